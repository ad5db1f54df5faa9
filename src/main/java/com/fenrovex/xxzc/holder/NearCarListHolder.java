/*
 * Fills one car row of a grouped list from a CarItemBean and sends taps on the row back through a
 * CarItemCallback. bindCarItem mostly copies ready-made display values (texts, colours, visibility
 * flags) onto views inherited from CarViewHolderNew. It works out only two things itself: the
 * return-point text and the share-end-time text. Clicks ignore the bound bean: onViewClicked maps
 * the adapter position through the GroupAdapter to a group and child index, then reads the item
 * from the adapter's current data. setListeners must run before any tap, since both the callback
 * and the adapter are used there without null checks.
 */
package com.fenrovex.xxzc.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.bumptech.glide.Glide;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.adapter.decoration.GroupAdapter;
import com.fenrovex.xxzc.bean.carlist.CarGroupBean;
import com.fenrovex.xxzc.bean.carlist.CarItemBean;
import com.fenrovex.xxzc.carcontrol.CarItemCallback;
import com.fenrovex.xxzc.constant.OrderTypes2;

public class NearCarListHolder extends CarViewHolderNew {
    private CarItemCallback listener;

    private GroupAdapter<CarGroupBean, OutletViewHolderNew, NearCarListHolder> groupAdapter;

    public NearCarListHolder(View itemView) {
        super(itemView);
    }

    public void bindCarItem(CarItemBean itemBean) {
        // A zero rentTypeImg skips the load, so a recycled view keeps its previous image unless
        // showRentType hides it on the next line.
        if (itemBean.rentTypeImg != 0)
            Glide.with(context).load(itemBean.rentTypeImg).into(mIvRentType);
        mIvRentType.setVisibility(itemBean.showRentType ? View.VISIBLE : View.GONE);

        Glide.with(context).load(itemBean.carImgUrl).into(mIvCarImg);
        mTvCarModel.setText(itemBean.carModel);
        mTvCarType.setText(itemBean.carType);
        mTvPlate.setText(itemBean.plate);

        mTvUseStatus.setText(itemBean.useStatus);
        if (itemBean.showUseStatus) {
            mTvUseStatus.setVisibility(View.VISIBLE);
            mTvUseStatus.setBackgroundResource(itemBean.useStatusBg);
            // useStatusColor must be a string Color.parseColor accepts, such as "#FF0000";
            // anything else throws IllegalArgumentException while binding.
            mTvUseStatus.setTextColor(Color.parseColor(itemBean.useStatusColor));
        } else {
            mTvUseStatus.setVisibility(View.GONE);
        }

        //电量+续航
        Glide.with(context).load(itemBean.batteryIcon).into(mIvBatteryImg);
        mTvBatteryValue.setText(itemBean.batteryPercent);
        mTvBatteryValue.setTextColor(itemBean.batteryPercentColor);
        mTvMileage.setText(itemBean.mileage);

        //价格
        mTvTimePrice.setText(itemBean.timePrice);
        mTvElePrice.setText(itemBean.elePrice);

        // The arrow is shown exactly when middleClickable is true, which matches the check on
        // ll_main taps in onViewClicked.
        mIvArrow.setVisibility(itemBean.middleClickable ? View.VISIBLE : View.GONE);
        //预约
        if (itemBean.showReservationDesc) {
            mTvReservationDesc.setVisibility(View.VISIBLE);
            mTvReservationDesc.setText(itemBean.reservationDesc);
        } else {
            mTvReservationDesc.setVisibility(View.GONE);
        }
        //分享头部
        mLlShareHeader.setVisibility(itemBean.showHeader ? View.VISIBLE : View.GONE);
        mTvGroupName.setText("团体：" + ellipsize(itemBean.groupName));
        //分享尾部
        mLlShareFooter.setVisibility(itemBean.showFooter ? View.VISIBLE : View.GONE);
        mVFooterDivider.setVisibility(itemBean.showFooter ? View.VISIBLE : View.GONE);
        mTvGroupAction.setVisibility(itemBean.showFooterButton ? View.VISIBLE : View.GONE);
        // The return-point text and the footer button share one slot, so whenever one is shown the
        // other is hidden.
        mReturnNumber.setVisibility(itemBean.showFooterButton ? View.GONE : View.VISIBLE);

        // 当团体状态为申请中时不显示还车网点区域
        if (!itemBean.showFooterButton) {

            if (OrderTypes2.isSelfUse(itemBean.share_type)) {//自用车
                mReturnNumber.setText(R.string.self_use_car_tips);
                mReturnNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            } else {
                mReturnNumber.setText(itemBean.return_address_num + "个");
                mReturnNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_orange_right_arrow, 0);
            }
            // A group that is still being applied for hides the return-point text, overriding the
            // VISIBLE set above.
            if (itemBean.is_applying_group) {
                mReturnNumber.setVisibility(View.GONE);
            }
        }

        //共享结束时间
        if (OrderTypes2.isShareUse(itemBean.share_type)) {// 共享
            // TextUtils.isEmpty is true for null as well as "", so either case shows "--".
            mTvShareEndTime.setText("共享结束时间：" + (TextUtils.isEmpty(itemBean.shareEndTime) ? "--" : itemBean.shareEndTime));
        } else {// 自用
            mTvShareEndTime.setText("共享结束时间：" + context.getString(R.string.current_car_use_mode_tips));
        }
        mCarOwner.setText("车主：" + itemBean.owner_nickname);

        //底部提示消息
        mTvGroupMsg.setText(itemBean.footerMsg);
        mLlMainAll.setBackgroundColor(Color.WHITE);

        mTvGroupName.requestLayout();
    }

    public void setListeners(CarItemCallback listener, GroupAdapter<CarGroupBean, OutletViewHolderNew, NearCarListHolder> groupAdapter) {
        this.listener = listener;
        this.groupAdapter = groupAdapter;
    }

    @OnClick({R.id.tv_reservation_desc, R.id.tv_group_action, R.id.ll_share_header, R.id.ll_main, R.id.ll_share_footer})
    public void onViewClicked(View view) {
        // The position is resolved at tap time, so a recycled row reports the item that now sits
        // at its adapter position.
        GroupAdapter.GroupPosition groupPosition = groupAdapter.getPosition(getAdapterPosition());
        int groupIndex = groupPosition.groupIndex;
        int childIndex = groupPosition.childIndex;
        // A childIndex of -1 means the position has no car item, so the tap is ignored.
        if (childIndex == -1) return;
        CarGroupBean groupBean = groupAdapter.getGroup(groupIndex);
        CarItemBean itemBean = groupBean.carItemList.get(childIndex);
        switch (view.getId()) {
            case R.id.tv_reservation_desc:
                listener.onCarDetail(itemBean);
                break;
            case R.id.tv_group_action:
                listener.onCarBook(itemBean);
                break;
            case R.id.ll_share_header:
                listener.onCarLock(itemBean);
                break;
            case R.id.ll_share_footer:
                listener.onCarUnlock(itemBean);
                break;
            case R.id.ll_main:
                // A row that is not middle-clickable ignores taps on its main area, just as it
                // hides its arrow.
                if (!itemBean.middleClickable) return;
                listener.onCarSelected(groupBean, itemBean);
                break;
        }
    }
}
