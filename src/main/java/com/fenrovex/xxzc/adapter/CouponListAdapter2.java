/*
 * Renders coupons in one of two looks chosen by state, which is shared by every row. State 0 gives
 * the blue background and coloured icons, and state 1 gives grey styling and shows the expired
 * mark. Each row also picks its layout from coupon_type: types 4 and 5 show the second style
 * block, and other types show the amount, the yuan symbol and the threshold. The validity period
 * is formatted from two timestamps. Tapping the rule title flips the bean's isDescVisible and
 * refreshes the list, so the expanded state lives in the data and survives row recycling.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrovex.common.lib.util.DateUtils;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.CouponListBean;
import com.fenrovex.xxzc.view.coupon.RatioLinearLayout;

public class CouponListAdapter2 extends BaseListAdapter2<CouponListBean.CouponInfo> {

    /**
     * 0 selects the normal look and 1 the grey look. Any other value runs neither styling block,
     * so a recycled row keeps the look from its previous bind.
     */
    private int state = 0;

    static class CouponViewHolder {
        RatioLinearLayout containerLayout;
        ImageView typeIcon, expireIcon, checkIcon;
        TextView yuanSymbolView, discountAmountView, thresholdAmountView, couponNameView, validTimeView, fullDeductionView, descView, ruleTitleView, parkingCostView;
        View styleTwoView;
    }

    public CouponListAdapter2(Context context) {
        super(context);
    }

    /**
     * Only stores the value; rows already on screen change their look at their next bind.
     */
    public void setState(int state) {
        this.state = state;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CouponViewHolder holder = null;
        if (convertView == null) {
            holder = new CouponViewHolder();
            convertView = View.inflate(mContext, R.layout.item_coupon, null);
            holder.discountAmountView = (TextView) convertView.findViewById(R.id.tv_discount_amount);
            holder.thresholdAmountView = (TextView) convertView.findViewById(R.id.tv_threshold_amount);
            holder.couponNameView = (TextView) convertView.findViewById(R.id.tv_coupon_name);
            holder.validTimeView = (TextView) convertView.findViewById(R.id.tv_valid_time);
            holder.descView = (TextView) convertView.findViewById(R.id.tv_coupon_desc);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.iv_check);
            holder.ruleTitleView = (TextView) convertView.findViewById(R.id.tv_rule_title);
            holder.containerLayout = (RatioLinearLayout) convertView.findViewById(R.id.rll_coupon_container);
            holder.typeIcon = (ImageView) convertView.findViewById(R.id.iv_coupon_type);
            holder.expireIcon = (ImageView) convertView.findViewById(R.id.iv_coupon_expire);
            holder.fullDeductionView = (TextView) convertView.findViewById(R.id.tv_full_deduction);
            holder.styleTwoView = convertView.findViewById(R.id.coupon_style_two);
            holder.parkingCostView = (TextView) convertView.findViewById(R.id.parking_cost);
            holder.yuanSymbolView = (TextView) convertView.findViewById(R.id.tv_yuan_symbol);
            convertView.setTag(holder);
        } else {
            holder = (CouponViewHolder) convertView.getTag();
        }
        // These are reset on every bind because the row may be recycled. The check icon is always
        // hidden and the rule title always shown in this adapter.
        holder.checkIcon.setVisibility(View.INVISIBLE);
        holder.ruleTitleView.setVisibility(View.VISIBLE);
        final CouponListBean.CouponInfo couponInfo = getItem(position);
        if (state == 0) {
            holder.containerLayout.setBackgroundResource(R.drawable.bg_coupon_blue_big);
            holder.couponNameView.setTextColor(Color.parseColor("#333333"));
            holder.validTimeView.setTextColor(Color.parseColor("#888888"));
            holder.descView.setTextColor(mContext.getResources().getColor(R.color.open_car_color));
            holder.ruleTitleView.setTextColor(Color.parseColor("#4097FC"));
            holder.expireIcon.setVisibility(View.GONE);
            // Type codes outside 1–5 leave iconResId at 0, so the icon is not replaced and a
            // recycled row keeps its old image.
            int iconResId = 0;
            switch (couponInfo.coupon_type) {
                case 5:
                    iconResId = R.drawable.ic_coupon_daibu;
                    break;
                case 2:
                    iconResId = R.drawable.icon_coupon_cash_yellow;
                    break;
                case 1:
                    iconResId = R.drawable.icon_coupon_discount_blue;
                    break;
                case 3:
                    iconResId = R.drawable.ic_coupon_buy_car_red;
                    break;
                case 4:
                    iconResId = R.drawable.ic_coupon_experience;
                    break;
            }
            if (iconResId != 0) {
                holder.typeIcon.setImageResource(iconResId);
            }
            // The arrow points up while the description is expanded and down while it is
            // collapsed.
            if (couponInfo.isDescVisible) {
                holder.ruleTitleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_blue, 0);
            } else {
                holder.ruleTitleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_blue, 0);
            }
        } else if (state == 1) {
            holder.containerLayout.setBackgroundResource(R.drawable.bg_coupon_gray_big);
            // The grey discount icon is set before the switch, so in this state an unknown type
            // still shows this icon rather than a stale one.
            holder.typeIcon.setImageResource(R.drawable.icon_coupon_discount_gray);
            holder.couponNameView.setTextColor(mContext.getResources().getColor(R.color.dialog_negative_color));
            holder.validTimeView.setTextColor(mContext.getResources().getColor(R.color.dialog_negative_color));
            holder.descView.setTextColor(mContext.getResources().getColor(R.color.dialog_negative_color));
            holder.ruleTitleView.setTextColor(mContext.getResources().getColor(R.color.dialog_negative_color));
            holder.expireIcon.setVisibility(View.VISIBLE);
            int iconResId = 0;
            switch (couponInfo.coupon_type) {
                case 5:
                    iconResId = R.drawable.ic_coupon_daibu_gray;
                    break;
                case 2:
                    iconResId = R.drawable.icon_coupon_cash_gray;
                    break;
                case 1:
                    iconResId = R.drawable.icon_coupon_discount_gray;
                    break;
                case 3:
                    iconResId = R.drawable.ic_coupon_buy_car_gray;
                    break;
                case 4:
                    iconResId = R.drawable.ic_coupon_experience_gray;
                    break;
            }
            if (iconResId != 0) {
                holder.typeIcon.setImageResource(iconResId);
            }
            if (couponInfo.isDescVisible) {
                holder.ruleTitleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_gray, 0);
            } else {
                holder.ruleTitleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_gray, 0);
            }
        }
        // Types 4 and 5 hide the amount, the yuan symbol and the threshold and show the second
        // style block. Only type 5 also shows the parking-cost view.
        if (couponInfo.coupon_type == 4 || couponInfo.coupon_type == 5) {
            holder.discountAmountView.setVisibility(View.GONE);
            holder.styleTwoView.setVisibility(View.VISIBLE);
            holder.yuanSymbolView.setVisibility(View.GONE);
            holder.thresholdAmountView.setVisibility(View.GONE);
            if (couponInfo.coupon_type == 5) {
                holder.parkingCostView.setVisibility(View.VISIBLE);
            } else {
                holder.parkingCostView.setVisibility(View.GONE);
            }
        } else {
            holder.styleTwoView.setVisibility(View.GONE);
            holder.thresholdAmountView.setVisibility(View.VISIBLE);
            holder.discountAmountView.setText(couponInfo.discount_amount);
            holder.discountAmountView.setVisibility(View.VISIBLE);
            holder.yuanSymbolView.setVisibility(View.VISIBLE);
        }
        // The threshold text is written for every type, even when the threshold view is hidden.
        // Example: threshold_amount "50" gives "时租费\n满50元可用".
        holder.thresholdAmountView.setText("时租费\n满" + couponInfo.threshold_amount + "元可用");
        holder.couponNameView.setText(couponInfo.coupon_type_des);
        String endTime = couponInfo.valid_time_end;
        // Both timestamps are formatted as yyyy.MM.dd by DateUtils.
        String startTime = DateUtils.formatTimestampString("yyyy.MM.dd", couponInfo.valid_time_start);
        endTime = DateUtils.formatTimestampString("yyyy.MM.dd", endTime);
        String timePeriod = startTime + " - " + endTime;
        // An end value of exactly "0" replaces the whole period with "永久有效", whatever the start
        // date.
        if ("0".equals(couponInfo.valid_time_end)) {
            timePeriod = "永久有效";
        }
        holder.validTimeView.setText(timePeriod);
        holder.descView.setText(couponInfo.brief);
        // The description's visibility comes from the bean, so it stays correct when the row is
        // recycled for another coupon.
        holder.descView.setVisibility(couponInfo.isDescVisible ? View.VISIBLE : View.GONE);
        // A new listener is attached on every bind and captures this row's current couponInfo. A
        // click therefore always toggles the item the row is showing now. notifyDataSetChanged
        // redraws all rows, so the arrow and the description update together.
        holder.ruleTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                couponInfo.isDescVisible = !couponInfo.isDescVisible;
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

}
