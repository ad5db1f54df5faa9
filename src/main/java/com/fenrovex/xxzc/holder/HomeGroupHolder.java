/*
 * A home-list row for a group car at an outlet. bindCar fills the outlet header and the first
 * car's details from a NearShareCarInfo. onClick, wired up by the generated binding, turns taps
 * into navigation, rule dialogs, package selection, return-outlet screens or EventBus messages.
 * Every click path reads shareInfo and carInfo, so taps act on whatever was bound last, and the
 * car's group membership, use status and share type decide which views and actions are live.
 */
package com.fenrovex.xxzc.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.PackSelectActivityNew;
import com.fenrovex.xxzc.activity.ReturnOutletsActivity;
import com.fenrovex.xxzc.bean.car.NearShareCarInfo;
import com.fenrovex.xxzc.bean.usecarrule.UseCarRuleInfo;
import com.fenrovex.xxzc.constant.CarServiceTypes;
import com.fenrovex.xxzc.constant.OrderTypes2;
import com.fenrovex.xxzc.dialog.GroupUseCarRuleDialog;
import com.fenrovex.xxzc.dialog.MapNavDialog;
import com.fenrovex.xxzc.event.EventMessage;
import com.fenrovex.xxzc.view.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class HomeGroupHolder extends CarViewHolderNew implements View.OnClickListener {

    @BindView(R.id.tv_outlet_location)
    TextView mTvOutletLocation;
    @BindView(R.id.tv_outlet_name)
    TextView mOutletName;
    @BindView(R.id.v_title_divider)
    View mVTitleDivider;
    @BindView((R.id.tv_nav))
    TextView mTvNav;
    @BindView(R.id.ll_header_all)
    LinearLayout mOutletHeader;
    /**
     * Field initializers run after the superclass constructor returns, so this dialog gets
     * whatever context that constructor left in place.
     */
    private MapNavDialog navDialog = new MapNavDialog(context);
    private NearShareCarInfo.CarListBean carInfo;
    private NearShareCarInfo shareInfo;

    public HomeGroupHolder(View itemView) {
        super(itemView);
    }

    public void bindCar(NearShareCarInfo info) {
        // shareInfo is replaced before the check, so after a rejected entry the nav tap reads the
        // new shareInfo while carInfo still holds the previous car.
        this.shareInfo = info;
        // A null entry, or a null or empty car list, shows a short toast and leaves the rest of
        // the row as it was.
        if (info == null || (info.car_list == null || info.car_list.size() == 0)) {
            ToastUtils.showShortToast("该车辆数据有异常");
            return;
        }
        //底部的分割
        mVFooterDivider.setVisibility(View.VISIBLE);
        mOutletHeader.setBackgroundResource(R.drawable.shape_bg_outlet_header_top_round);
        mLlMainAll.setBackgroundResource(R.drawable.shape_bg_outlet_content_bottom_round);
        // Only the first car in car_list is shown, and any further cars are ignored by this row.
        carInfo = info.car_list.get(0);
        mTvNav.setText(dataMapper.getFormattedDistance(info.distance));
        mVTitleDivider.setVisibility(View.GONE);
        mLlShareFooter.setVisibility(View.VISIBLE);
        mLlShareHeader.setVisibility(View.VISIBLE);
        //网点名字
        mOutletName.setText(shareInfo.title);
        mOutletName.setTextColor(context.getResources().getColor(R.color.title_black));
        mTvOutletLocation.setText("");
        mTvCarModel.setText(carInfo.brand + "" + carInfo.model);
        // For example, carriage 2 and seat 5 give 2厢5座.
        mTvCarType.setText(carInfo.carriage + "厢" + carInfo.seat + "座");
        Glide.with(context)
                .load(carInfo.main_picture)
                .into(mIvCarImg);
        //持有团体名称
        mTvGroupName.setText("团体：" + ellipsize(carInfo.group_name));
        mTvBatteryValue.setText(carInfo.soc + "%");
        mTvPlate.setText(carInfo.license_plate);
        mTvMileage.setText("续航" + carInfo.mileage_surplus + "km");
        mTvElePrice.setText(carInfo.electricity_prices + "元/度");
        mTvTimePrice.setText(carInfo.starting_price + "元/小时");
        mCarOwner.setText("车主：" + carInfo.owner_nickname);
        // Share-use cars show their end time, or -- when it is empty, and other share types show a
        // fixed tip in its place.
        if (OrderTypes2.isShareUse(carInfo.share_type)) {
            mTvShareEndTime.setText("共享结束时间：" + (TextUtils.isEmpty(carInfo.use_end_time) ? "--" : carInfo.use_end_time));
        } else {
            mTvShareEndTime.setText("共享结束时间：" + context.getString(R.string.current_car_use_mode_tips));
        }
        mTvBatteryValue.setText(carInfo.soc + "%");
        // use_status 1 or 2 gets the blue rented label and any other value gets the green idle
        // label, and the label is visible only for group members.
        if (carInfo.use_status == 1 || carInfo.use_status == 2) {
            mTvUseStatus.setText("在租");
            mTvUseStatus.setBackgroundResource(R.drawable.bg_rec_blue_radius);
            mTvUseStatus.setTextColor(context.getResources().getColor(R.color.colorAccent));
        } else {
            mTvUseStatus.setText("空闲");
            mTvUseStatus.setBackgroundResource(R.drawable.bg_rec_green_radius);
            mTvUseStatus.setTextColor(context.getResources().getColor(R.color.idle_color));
        }
        mTvUseStatus.setVisibility(carInfo.is_in_group ? View.VISIBLE : View.GONE);
        // Both battery helpers get the charge level and whether charge_status equals 1.
        setBatteryImage(carInfo.soc, carInfo.charge_status == 1);
        setBatteryTextColor(carInfo.soc, carInfo.charge_status == 1);
        // The red-packet flag takes priority over the rent type, and resource 0 clears the icon
        // when neither applies.
        if (carInfo.red_packet_car == 1) {
            mIvRentType.setImageResource(R.drawable.ic_rent_type_red_bag);
        } else if (CarServiceTypes.isPersonalRent(carInfo.rent_type)) {
            mIvRentType.setImageResource(R.drawable.ic_rent_type_share);
        } else {
            mIvRentType.setImageResource(0);
        }

        // Members get the return-point row, with the arrow only when the car is idle (use_status
        // 0). Non-members get either the applying message or the join action, and no return count.
        if (carInfo.is_in_group) {

            if (carInfo.use_status == 0) {
                mIvArrow.setVisibility(View.VISIBLE);
            } else {
                mIvArrow.setVisibility(View.GONE);
            }
            mTvGroupMsg.setText("还车点");

            // Self-use cars also drop the trailing arrow drawable, and other cars show the count
            // with it, for example 3个 for return_address_num 3.
            if (OrderTypes2.isSelfUse(carInfo.share_type)) {
                //个人使用车辆，没有还车点
                mReturnNumber.setText(R.string.self_use_car_tips);
                mReturnNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                mReturnNumber.setText(carInfo.return_address_num + "个");
                mReturnNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_orange_right_arrow, 0);
            }
            mReturnNumber.setVisibility(View.VISIBLE);
            mTvGroupAction.setVisibility(View.GONE);
        } else {
            if (carInfo.is_applying_group) {
                mIvArrow.setVisibility(View.GONE);
                mTvGroupAction.setVisibility(View.GONE);
                mTvGroupMsg.setText(R.string.applying_group);
            } else {
                mIvArrow.setVisibility(View.GONE);
                mTvGroupAction.setVisibility(View.VISIBLE);
                mTvGroupMsg.setText(R.string.not_apply_group);
            }

            mReturnNumber.setVisibility(View.GONE);
        }
        mTvGroupName.requestLayout();

    }

    /**
     * Copies the fields the rule dialog needs from carInfo, so carInfo must have been set by an
     * earlier successful bindCar.
     */
    private UseCarRuleInfo buildUseCarRule() {
        UseCarRuleInfo useCarRuleInfo = new UseCarRuleInfo();
        // String concatenation turns a null end time into the text null rather than leaving the
        // field null.
        useCarRuleInfo.shareEndTime = carInfo.use_end_time + "";
        useCarRuleInfo.groupName = carInfo.group_name;
        useCarRuleInfo.ownerNickName = carInfo.owner_nickname;
        useCarRuleInfo.share_type = carInfo.share_type;
        // owner_id and returnTip are set only when their nested objects exist, and otherwise they
        // keep UseCarRuleInfo's defaults.
        if (carInfo.group != null) {
            useCarRuleInfo.owner_id = carInfo.group.owner_id;
        }
        if (carInfo.return_address != null) {
            useCarRuleInfo.returnTip = carInfo.return_address.return_note;
        }
        useCarRuleInfo.use_coupon = carInfo.use_coupon;
        useCarRuleInfo.penaltyPrice = carInfo.penalty_pirce;
        return useCarRuleInfo;
    }

    /**
     * The generated binding attaches a debounced listener to each of these five ids that forwards
     * here, so this holder is never registered as a listener by hand.
     */
    @OnClick({R.id.ll_main, R.id.ll_share_footer, R.id.ll_share_header, R.id.tv_nav, R.id.tv_group_action})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_group_action:
                // Posts event code 1006 carrying the current car to the default EventBus.
                EventMessage eventMessage = new EventMessage(1006);
                eventMessage.setData(carInfo);
                EventBus.getDefault().post(eventMessage);
                break;
            case R.id.tv_nav:
                if (shareInfo == null) {
                    break;
                }
                // The dialog gets latitude first and longitude second, both as strings.
                navDialog.setLocation(String.valueOf(shareInfo.latitude), String.valueOf(shareInfo.longitude));
                navDialog.show();
                break;
            // Self-use cars go straight to package selection. Others show the rules with openWay 2,
            // and only when idle and in the group.
            case R.id.ll_main:
                if (OrderTypes2.isSelfUse(carInfo.share_type)) {
                    PackSelectActivityNew.start(context, carInfo.car_unique_id);
                } else {
                    if (carInfo.use_status == 0 && carInfo.is_in_group) {
                        //使用规则
                        openUseCarRule(buildUseCarRule(), 2, shareInfo.car_unique_id);
                    }
                }
                break;
            // The rule dialog opens with openWay 1 whatever the car's status or membership.
            case R.id.ll_share_header:
                //使用规则
                openUseCarRule(buildUseCarRule(), 1, shareInfo.car_unique_id);
                break;
            case R.id.ll_share_footer:
                // Only share-use cars in the group open the return outlets, and the null check
                // covers taps made before any car was bound.
                if (carInfo != null && OrderTypes2.isShareUse(carInfo.share_type)&&carInfo.is_in_group) {
                    //还车点
                    openReturnOutlets();
                }
                break;
        }
    }

    /**
     * Posts event code 1010 first, then starts ReturnOutletsActivity for the current car with mode
     * 2.
     */
    private void openReturnOutlets() {
        EventMessage message = new EventMessage(1010);
        EventBus.getDefault().post(message);
        ReturnOutletsActivity.launch(context, carInfo.car_unique_id, 2);
    }


    // openWay 1 shows the rules with one confirm button, any other value with the two-button countdown
    private void openUseCarRule(UseCarRuleInfo info, int openWay, String carId) {
        if (openWay == 1) {
            GroupUseCarRuleDialog dialog = new GroupUseCarRuleDialog(context);
            dialog.showRuleInfo(info, 1, carId);
            dialog.show();
        } else {
            GroupUseCarRuleDialog dialog = new GroupUseCarRuleDialog(context);
            dialog.showRuleInfo(info, openWay, carId);
            dialog.show();
        }
    }
}
