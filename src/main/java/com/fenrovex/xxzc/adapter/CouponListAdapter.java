/*
 * Renders a list of coupons, where each row's layout, colors, type icon and checkbox depend on
 * coupon_type and on whether the coupon can be used, and each row can expand or collapse its rule
 * text. The constructor loads the initial list through the base adapter's addItems. getView reuses
 * rows through the ViewHolder in the view's tag, so each bind rewrites the visibility and colors
 * of the shared views to clear state left by the previous item. The expanded state lives on the
 * CouponInfo item itself: the rule title click flips it and notifyDataSetChanged redraws. The
 * holder saves the rule title's original color list so that usable rows can restore it after a
 * gray row has used the same view.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.fenrovex.common.lib.util.DateUtils;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.coupon.CouponInfo;
import com.fenrovex.xxzc.view.coupon.RatioLinearLayout;

import java.util.List;

/**
 * 优惠券列表Adapter
 */
public class CouponListAdapter extends BaseListAdapter2<CouponInfo> {

    /**
     * The list given here becomes the adapter's starting data through the base class.
     */
    public CouponListAdapter(Context context, List<CouponInfo> couponList) {
        super(context);
        addItems(couponList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A tagged holder exists only for views this adapter inflated itself.
        ViewHolder holder;

        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_coupon, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final CouponInfo couponInfo = getItem(position);

        // Checkbox state comes from the item's isChecked flag, which this adapter only reads.
        if (couponInfo.isChecked) {
            Glide.with(mContext).load(R.drawable.checkbox_checked).into(holder.mIvCheck);
        } else {
            Glide.with(mContext).load(R.drawable.checkbox_uncheck).into(holder.mIvCheck);
        }

        holder.mTvCouponName.setText(couponInfo.coupon_type_des);
        // Always made visible again, so no earlier state of a recycled row can keep it hidden.
        holder.mTvRuleTitle.setVisibility(View.VISIBLE);

        // 4.体验券， 5.代步券 分别 布局
        if (couponInfo.coupon_type == 4 || couponInfo.coupon_type == 5) {
            // 隐藏 - 体验券，代步券 阶梯消费
            holder.mTvThresholdAmount.setVisibility(View.GONE);

            // 隐藏 - 体验券，代步券 阶梯消费布局
            holder.mCouponStyleOne.setVisibility(View.GONE);
            // Types 4 and 5 use the second style layout, and of these only type 5 shows the
            // parking cost.
            holder.mCouponStyleTwo.setVisibility(View.VISIBLE);

            if (couponInfo.coupon_type == 5){
                holder.mParkingCost.setVisibility(View.VISIBLE);
            } else {
                holder.mParkingCost.setVisibility(View.GONE);
            }
        } else {
            // 显示 - 优惠券 阶梯消费
            holder.mTvThresholdAmount.setVisibility(View.VISIBLE);

            // 显示 - 普通优惠券 阶梯消费布局
            holder.mCouponStyleOne.setVisibility(View.VISIBLE);
            // The parking cost view is not touched in this branch, so it keeps whatever visibility
            // the row was last given.
            holder.mCouponStyleTwo.setVisibility(View.GONE);
        }

        holder.mTvDiscountAmount.setText(couponInfo.discount_amount);
        // Set even when hidden for types 4 and 5; for example a threshold of 50 gives
        // "时租费\n满50元可用".
        holder.mTvThresholdAmount.setText("时租费\n满" + couponInfo.threshold_amount + "元可用");

        // Both ends are formatted before the end is checked, so formatting also runs when the
        // result is not used.
        String expireStartTime = DateUtils.formatTimestampString("yyyy.MM.dd", couponInfo.valid_time_start);
        String expireEndTime = DateUtils.formatTimestampString("yyyy.MM.dd", couponInfo.valid_time_end);
        String expireTime;

        // An end value of exactly the string "0" means no expiry and shows "永久有效" instead of the
        // date range.
        if ("0".equals(couponInfo.valid_time_end)) {
            expireTime = "永久有效";
        } else {
            expireTime = expireStartTime + " - " + expireEndTime;
        }

        holder.mTvValidTime.setText(expireTime);

        // 有效优惠券
        if (!"0".equals(couponInfo.can_use)) {
            // 0 means no matching type; the icon is changed only when one of types 1 to 5 matches.
            int couponImg = 0;
            holder.mRllCouponContainer.setBackgroundResource(R.drawable.bg_coupon_blue_big);
            holder.mTvCouponName.setTextColor(Color.parseColor("#333333"));
            holder.mIvCheck.setVisibility(View.VISIBLE);
            holder.mTvValidTime.setTextColor(Color.parseColor("#999999"));
            // Restores the color list captured when the holder was created, undoing the gray that
            // an unusable coupon may have left on this view.
            holder.mTvRuleTitle.setTextColor(holder.mRuleTitleColors);
            holder.mTvCouponDesc.setTextColor(Color.parseColor("#666666"));

            switch (couponInfo.coupon_type) {
                case 1: // 折扣券
                    couponImg = R.drawable.icon_coupon_discount_blue;
                    break;

                case 2: // 现金券
                    couponImg = R.drawable.icon_coupon_cash_yellow;
                    break;

                case 3: // 购车券
                    couponImg = R.drawable.ic_coupon_buy_car_red;
                    break;

                case 4: // 体验券
                    couponImg = R.drawable.ic_coupon_experience;
                    break;

                case 5: // 代步券
                    couponImg = R.drawable.ic_coupon_daibu;
                    break;
            }

            if (couponImg != 0) {
                holder.mIvCouponType.setImageResource(couponImg);
            }

            if (couponInfo.isDescVisible) { // 规则说明可见
                // The arrow points up when the rule text is expanded and down when it is
                // collapsed, in blue for usable coupons.
                holder.mTvRuleTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_blue, 0);
            } else {
                holder.mTvRuleTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_blue, 0);
            }

        } else { // 失效优惠券
            int couponImg = 0;
            holder.mRllCouponContainer.setBackgroundResource(R.drawable.bg_coupon_gray_big);
            holder.mTvCouponName.setTextColor(Color.parseColor("#999999"));
            // INVISIBLE keeps the checkbox's space, so usable and unusable rows line up the same.
            holder.mIvCheck.setVisibility(View.INVISIBLE);
            holder.mTvValidTime.setTextColor(Color.parseColor("#999999"));
            holder.mTvRuleTitle.setTextColor(Color.parseColor("#999999"));
            holder.mTvCouponDesc.setTextColor(Color.parseColor("#999999"));

            switch (couponInfo.coupon_type) {
                case 1: // 折扣券
                    couponImg = R.drawable.icon_coupon_discount_gray;
                    break;

                case 2: // 现金券
                    couponImg = R.drawable.icon_coupon_cash_gray;
                    break;

                case 3: // 购车券
                    couponImg = R.drawable.ic_coupon_buy_car_gray;
                    break;

                case 4: // 体验券
                    couponImg = R.drawable.ic_coupon_experience_gray;

                    break;

                case 5: // 代步券
                    couponImg = R.drawable.ic_coupon_daibu_gray;

                    break;
            }

            if (couponImg != 0) {
                holder.mIvCouponType.setImageResource(couponImg);
            }

            if (couponInfo.isDescVisible) { // 规则说明可见
                holder.mTvRuleTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_gray, 0);
            } else {
                holder.mTvRuleTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_gray, 0);
            }
        }

        holder.mTvCouponDesc.setText(couponInfo.brief);

        // The rule text follows the same isDescVisible flag that picks the arrow direction above.
        if (couponInfo.isDescVisible) {
            holder.mTvCouponDesc.setVisibility(View.VISIBLE);
        } else {
            holder.mTvCouponDesc.setVisibility(View.GONE);
        }

        // 规则说明 显示或隐藏
        holder.mTvRuleTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                couponInfo.isDescVisible = !couponInfo.isDescVisible;
                // Redraws every visible row, so this row's arrow and rule text show the new state.
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_discount_amount)
        TextView mTvDiscountAmount;
        @BindView(R.id.tv_threshold_amount)
        TextView mTvThresholdAmount;
        @BindView(R.id.tv_coupon_name)
        TextView mTvCouponName;
        @BindView(R.id.tv_valid_time)
        TextView mTvValidTime;
        @BindView(R.id.iv_check)
        ImageView mIvCheck;
        @BindView(R.id.tv_coupon_desc)
        TextView mTvCouponDesc;
        @BindView(R.id.tv_rule_title)
        TextView mTvRuleTitle;
        @BindView(R.id.iv_coupon_type)
        ImageView mIvCouponType;
        @BindView(R.id.rll_coupon_container)
        RatioLinearLayout mRllCouponContainer;
        @BindView(R.id.tv_yuan_symbol)
        TextView mTvYuanSymbol;
        @BindView(R.id.tv_full_deduction)
        TextView mTvFullDeduction;
        @BindView(R.id.coupon_style_one)
        View mCouponStyleOne;
        @BindView(R.id.coupon_style_two)
        View mCouponStyleTwo;
        @BindView(R.id.parking_cost)
        TextView mParkingCost;

        /**
         * Not set by ButterKnife; read from the rule title once the holder has been created.
         */
        ColorStateList mRuleTitleColors;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Has to run after bind, since mTvRuleTitle is only set by it, and before any bind has
            // grayed the text.
            mRuleTitleColors = mTvRuleTitle.getTextColors();
        }
    }
}
