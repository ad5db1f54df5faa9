/*
 * Shows a non-cancelable coupon popup whose width is the screen width minus 76dp. onCreate
 * inflates the layout, creates the CouponAdapter and points the close and more-info buttons at
 * onClick. setCoupons fills that adapter and the count text, so it must run after onCreate, which
 * a Dialog runs on its first show() or create(). Before that, the adapter and count view fields
 * are still null. onClick dismisses on either button, and more-info also starts MyCouponActivity
 * from the stored context.
 */
package com.fenrovex.xxzc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.MyCouponActivity;
import com.fenrovex.xxzc.adapter.CouponAdapter;
import com.fenrovex.xxzc.bean.HomeCouponInfo;
import com.fenrovex.xxzc.util.DensityUtil;
import com.fenrovex.xxzc.util.ScreenUtils;
import com.fenrovex.xxzc.view.FullHeightListView;

import java.util.List;

public class CouponDialog extends Dialog implements View.OnClickListener{
    private Context context;
    private TextView couponCountView;
    private CouponAdapter couponAdapter;
    public CouponDialog(@NonNull Context context) {
        super(context, R.style.toast_dialog);
        this.context = context;
    }

    /**
     * A null or empty list leaves the adapter and the count text as they were. For 3 coupons the
     * size is turned into the string "3" and passed as the format argument of
     * receive_some_coupons.
     */
    public void setCoupons(List<HomeCouponInfo.Coupon> coupons) {
        if (coupons != null && coupons.size() > 0) {
            couponAdapter.setItems(coupons);
            couponCountView.setText(context.getString(R.string.receive_some_coupons, ""+coupons.size()));
        }
    }

    @Override
    public void onClick(View view) {
        // Only the two ids registered in onCreate reach this switch; any other id falls through
        // and does nothing.
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.more_info:
                dismiss();
                // The activity is started after dismiss() so the popup is gone when the coupon
                // screen opens.
                Intent intent = new Intent(context, MyCouponActivity.class);
                context.startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_home_coupon_dialog, null);
        setContentView(view);
        // If dp2px returns 228 for 76dp, a 1080px-wide screen gives a width of 852px and the
        // height wraps the content.
        double layoutParamsWidth =(double) ScreenUtils.getScreenWidth() - DensityUtil.dp2px(context, 76);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) layoutParamsWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = (int) layoutParamsWidth;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(layoutParams);

        couponAdapter = new CouponAdapter(context);
        FullHeightListView listView = findViewById(R.id.listView);
        couponCountView = findViewById(R.id.coupon_count);
        findViewById(R.id.more_info).setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);
        listView.setAdapter(couponAdapter);

        // With cancel off, the back key cannot close the popup; within this class only the close
        // and more-info buttons dismiss it.
        setCancelable(false);
    }
}
