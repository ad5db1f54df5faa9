/*
 * Shows each coupon of a deposit balance as a single image row, loading the coupon's image URL
 * with Glide into an ImageView cached in the row's holder.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.DepositBalance;

public class CouponAdapter2 extends BaseListAdapter2<DepositBalance.CouponsBean> {

    public CouponAdapter2(Context context) {
        super(context);
    }

    @Override
    public View getView(int i, View v, ViewGroup viewGroup) {
        DepositBalance.CouponsBean coupon = getItem(i);
        CouponViewHolder holder;
        if (v == null) {
            holder = new CouponViewHolder();
            v = View.inflate(mContext, R.layout.layout_violation_money_item, null);
            holder.imageView = (ImageView) v.findViewById(R.id.imageView);
            v.setTag(holder);
        } else {
            holder = (CouponViewHolder) v.getTag();
        }

        // Loading into the same ImageView replaces any earlier Glide request for it, so a recycled
        // row ends up showing this coupon's image.
        com.bumptech.glide.Glide.with(mContext).load(coupon.coupon_img_url).into(holder.imageView);

        return v;
    }

    class CouponViewHolder {
        ImageView imageView;
    }

}
