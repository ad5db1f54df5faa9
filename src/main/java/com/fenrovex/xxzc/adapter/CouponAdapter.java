/*
 * Binds home-screen coupon records from the inherited list to rows of a list layout, showing at
 * most the first three. getView reuses rows through a holder kept in the view tag, picks one of
 * two visual styles from coupon_type, and then writes the validity period.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.HomeCouponInfo;
import com.fenrovex.common.lib.util.DateUtils;

public class CouponAdapter extends BaseListAdapter2<HomeCouponInfo.Coupon> {

    public CouponAdapter(Context ctx) {
        super(ctx);
    }

    /**
     * Caches the row's child views so findViewById runs only once for each inflated row.
     */
    class CouponViewHolder {
        public TextView moneyText;          // 优惠金额
        public TextView timeText;           // 优惠券时间范围
        public TextView conditionText;      // 优惠券使用条件
        public TextView fullDeductionText;  // "满减"
        public TextView parkingCostText;    // "元停车费"
        public TextView yuanSymbolText;     // "￥"
        public View styleOneView;           // 样式一
        public View styleTwoView;           // 样式二
    }

    /**
     * Caps the row count at three, so 5 coupons give 3 rows and 2 coupons give 2.
     */
    @Override
    public int getCount() {
        // 只显示前3条优惠券信息
        return mList.size() <= 3 ? mList.size() : 3;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CouponViewHolder holder;
        // A new row is inflated and its views are looked up once, with the holder stored in the
        // tag; a recycled row gets its holder back from that tag.
        if(convertView == null) {
            holder = new CouponViewHolder();
            convertView = View.inflate(mContext, R.layout.layout_home_coupon_item, null);
            holder.moneyText = (TextView) convertView.findViewById(R.id.coupon_money);
            holder.timeText = (TextView) convertView.findViewById(R.id.coupon_time);
            holder.conditionText = (TextView) convertView.findViewById(R.id.coupon_condition);
            holder.fullDeductionText = (TextView) convertView.findViewById(R.id.tv_full_deduction);
            holder.parkingCostText = (TextView) convertView.findViewById(R.id.parking_cost);
            holder.yuanSymbolText = (TextView) convertView.findViewById(R.id.tv_yuan_symbol);
            holder.styleOneView = convertView.findViewById(R.id.coupon_style_one);
            holder.styleTwoView = convertView.findViewById(R.id.coupon_style_two);
            convertView.setTag(holder);
        }else {
            holder = (CouponViewHolder) convertView.getTag();
        }

        HomeCouponInfo.Coupon info = getItem(position);

        // Types 4 and 5 use style two with no threshold, and only type 5 shows the parking-cost
        // label; every branch sets both style visibilities because a recycled row may still show
        // the other style.
        if (info.coupon_type==4||info.coupon_type==5) {
            holder.conditionText.setText("满任意金额使用");
            holder.styleOneView.setVisibility(View.GONE);
            holder.styleTwoView.setVisibility(View.VISIBLE);
            if(info.coupon_type==5) {
                holder.parkingCostText.setVisibility(View.VISIBLE);
            } else {
                holder.parkingCostText.setVisibility(View.GONE);
            }
        } else {
            // 优惠金额
            holder.moneyText.setText(info.discount_amount);
            // All other types use style one with the discount amount, and a threshold of 50 reads
            // "满50元可用".
            holder.styleOneView.setVisibility(View.VISIBLE);
            holder.styleTwoView.setVisibility(View.GONE);
            // 使用条件 "满xx元可用"
            holder.conditionText.setText("满" + info.threshold_amount + "元可用");
        }

        // Both dates are formatted as yyyy.MM.dd first; an end value of "0" means no expiry, and
        // any other value shows "start-end".
        String validTimeStart = DateUtils.formatTimestampString("yyyy.MM.dd", info.valid_time_start);
        String validTimeEnd = DateUtils.formatTimestampString("yyyy.MM.dd", info.valid_time_end);
        if ("0".equals(info.valid_time_end)) {
            holder.timeText.setText("永久有效");
        } else {
            holder.timeText.setText(validTimeStart + "-" + validTimeEnd);
        }
        return convertView;
    }
}
