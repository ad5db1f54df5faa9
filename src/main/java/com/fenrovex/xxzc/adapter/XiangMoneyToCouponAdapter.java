/*
 * Lists coupons that can be bought with a xiang-money balance. Each row shows the coupon's name,
 * validity, either its amount or a full-deduction label, a type icon and an expandable
 * description. The exchange button passes the coupon's cost, discount and id to the registered
 * ExchangeClickListener. setXiangMoney must be called before rows are drawn, since getView parses
 * the balance to compare it against each coupon's cost. Tapping the rule title flips the bean's
 * isDescVisible and redraws the list.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.coupon.XiangExchangeCouponBean;
import com.fenrovex.xxzc.view.coupon.RatioLinearLayout;

public class XiangMoneyToCouponAdapter extends BaseListAdapter2<XiangExchangeCouponBean> {
    /**
     * Balance held as a numeric string. Double.valueOf throws NullPointerException while it is
     * null and NumberFormatException if it is not a number.
     */
    private String xiangMoney;
    /**
     * Must be set through setOnExchangeClickListener before the exchange button is tapped, because
     * the click handler calls it directly.
     */
    private ExchangeClickListener exchangeListener;

    public void setXiangMoney(String xiangMoney) {
        this.xiangMoney = xiangMoney;
    }

    public XiangMoneyToCouponAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_coupon, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // These three are reset on every bind, so a recycled row always shows the exchange button
        // and dotted line and never the check icon.
        holder.mIvCheck.setVisibility(View.GONE);
        holder.mTvExchange.setVisibility(View.VISIBLE);
        holder.mIvCouponDottedLine.setVisibility(View.VISIBLE);
        final XiangExchangeCouponBean coupon = mList.get(position);
        holder.mTvCouponDesc.setText(coupon.brief);
        // Expansion state lives on the bean, so it survives row recycling and the
        // notifyDataSetChanged in the rule-title click.
        holder.mTvCouponDesc.setVisibility(coupon.isDescVisible ? View.VISIBLE : View.GONE);
        holder.mTvCouponName.setText(coupon.title);
        holder.mTvRuleTitle.setVisibility(View.GONE);
        // Type 4 replaces the amount and threshold pair with the full-deduction label; other types
        // show the pair and hide the label.
        if (coupon.coupon_type == 4) {
            holder.mTvDiscountAmount.setVisibility(View.GONE);
            holder.mTvThresholdAmount.setVisibility(View.GONE);
            holder.mTvFullDeduction.setVisibility(View.VISIBLE);
        } else {
            holder.mTvDiscountAmount.setVisibility(View.VISIBLE);
            holder.mTvThresholdAmount.setVisibility(View.VISIBLE);
            holder.mTvFullDeduction.setVisibility(View.GONE);
        }
        holder.mTvDiscountAmount.setText(coupon.discount_amount);
        // For a threshold_amount of "50" this reads 时租费, then a line break, then 满50元可用.
        holder.mTvThresholdAmount.setText("时租费\n" + "满" + coupon.threshold_amount + "元可用");
        holder.mTvValidTime.setText(coupon.title_desc);
        holder.mTvExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exchangeListener.onExchange(coupon.exchange_xiang_money_num,coupon.discount_amount,coupon.coupon_id);
            }
        });

        // Both sides are parsed as doubles: a balance of "120" against a cost of "100" gives 120.0
        // >= 100.0, so canExchange is true.
        boolean canExchange = (Double.valueOf(xiangMoney)) >= (Double.valueOf(coupon.exchange_xiang_money_num));
        if (canExchange) {
            holder.mRllCouponContainer.setBackgroundResource(R.drawable.bg_coupon_blue_big);
            holder.mTvExchange.setClickable(true);
            holder.mTvCouponName.setTextColor(mContext.getResources().getColor(R.color.recharge_color));
            holder.mTvRuleTitle.setTextColor(Color.parseColor("#4097FC"));
            holder.mTvExchange.setTextColor(Color.parseColor("#4097FC"));
            holder.mTvValidTime.setTextColor(mContext.getResources().getColor(R.color.open_car_color));
            holder.mTvCouponDesc.setTextColor(Color.parseColor("#666666"));

        } else {
            holder.mRllCouponContainer.setBackgroundResource(R.drawable.bg_coupon_blue_big);
            holder.mTvExchange.setClickable(true);
            holder.mTvCouponName.setTextColor(mContext.getResources().getColor(R.color.recharge_color));
            holder.mTvRuleTitle.setTextColor(Color.parseColor("#4097FC"));
            holder.mTvExchange.setTextColor(Color.parseColor("#4097FC"));
            holder.mTvValidTime.setTextColor(mContext.getResources().getColor(R.color.open_car_color));
            holder.mTvCouponDesc.setTextColor(Color.parseColor("#666666"));
        }

        // 0 marks an unknown coupon_type. The icon is then left unchanged, so a recycled row keeps
        // the image it last had.
        int iconResID = 0;

        switch (coupon.coupon_type) {
            // 优惠券类型(1-租金折扣券;2-租金抵扣券;3:购车优惠券;4:免费时长券)
            case 1:
                iconResID = R.drawable.icon_coupon_discount_blue;
                break;

            case 2:
                iconResID = R.drawable.icon_coupon_cash_yellow;
                break;

            case 3:
                iconResID = R.drawable.ic_coupon_buy_car_red;
                break;

            case 4:
                iconResID = R.drawable.ic_coupon_experience;
                break;
        }

        if (iconResID != 0) {
            holder.mIvCouponType.setImageResource(iconResID);
        }


        // An up arrow means the description is open, and a down arrow means it is closed.
        if (coupon.isDescVisible) {
            holder.mTvRuleTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_blue, 0);
        } else {
            holder.mTvRuleTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_blue, 0);
        }

        holder.mTvRuleTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the bean and redrawing the whole list lets getView apply both the
                // description visibility and the arrow.
                coupon.isDescVisible = !coupon.isDescVisible;
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    public void setOnExchangeClickListener(ExchangeClickListener listener) {
        this.exchangeListener = listener;
    }

    public interface ExchangeClickListener {
        void onExchange(String xiangMoney,String discountAmount,String couponId);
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
        @BindView(R.id.tv_exchange)
        TextView mTvExchange;
        @BindView(R.id.tv_coupon_desc)
        TextView mTvCouponDesc;
        @BindView(R.id.iv_coupon_dotted_line)
        ImageView mIvCouponDottedLine;
        @BindView(R.id.tv_rule_title)
        TextView mTvRuleTitle;
        @BindView(R.id.iv_coupon_type)
        ImageView mIvCouponType;
        @BindView(R.id.rll_coupon_container)
        RatioLinearLayout mRllCouponContainer;
        @BindView(R.id.tv_full_deduction)
        TextView mTvFullDeduction;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
