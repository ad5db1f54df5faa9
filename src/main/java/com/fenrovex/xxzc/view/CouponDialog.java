/*
 * Non-cancelable dialog announcing a coupon. The constructor stores the amount, conditions, title,
 * valid date and restrictions, together with the simple class name of the opening Activity.
 * onCreate calls initViews, which sets the layout, binds the views, loads four decorative
 * drawables through Glide and fills the texts. Taps on the close icon and the check-coupons button
 * go to the CouponDialogListener given to setOnClickListener. The dialog never dismisses itself,
 * and when opened from RedemptionCodeActiveActivity it hides the close icon and the button reads
 * 我知道了.
 */
package com.fenrovex.xxzc.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.RedemptionCodeActiveActivity;

public class CouponDialog extends Dialog implements View.OnClickListener{
    private String tag = CouponDialog.class.getSimpleName();
    private Context context;
    /**
     * Simple class name of the opening Activity, compared in initViews.
     */
    private String activityName;

    @BindView(R.id.iv_coupon_bg_1)
    ImageView mIvCouponBg1;
    @BindView(R.id.iv_coupon_text_img)
    ImageView mIvCouponTextImg;
    @BindView(R.id.iv_coupon_bg_2)
    ImageView mIvCouponBg2;
    @BindView(R.id.iv_coupon_bg_3)
    ImageView mIvCouponBg3;
    @BindView(R.id.iv_coupon_ticket_small)
    ImageView mIvCouponTicketSmall;
    @BindView(R.id.tv_coupon_amount)
    TextView mTvCouponAmount;
    @BindView(R.id.tv_coupon_conditions_of_use)
    TextView mTvCouponConditionsOfUse;
    @BindView(R.id.tv_coupon_title)
    TextView mTvCouponTitle;
    @BindView(R.id.tv_coupon_valid_date)
    TextView mTvCouponValidDate;
    @BindView(R.id.tv_coupon_use_restrictions)
    TextView mTvCouponUseRestrictions;
    @BindView(R.id.tv_check_coupons)
    TextView mTvCheckCoupons;
    @BindView(R.id.iv_close_dialog)
    ImageView mIvCloseDialog;
    private CouponDialogListener listener;
    private String amount;
    private String conditionsOfUse;
    private String title;
    private String validDate;
    private String useRestrictions;

    /**
     * Takes an Activity rather than a Context so its class name can be recorded; the values are
     * only kept here and shown in onCreate.
     */
    public CouponDialog(@NonNull Activity context, String amount, String conditionsOfUse, String title, String validDate, String useRestrictions) {
        super(context, R.style.toast_dialog);
        this.context = context;
        this.activityName = context.getClass().getSimpleName();
        this.amount = amount;
        this.conditionsOfUse = conditionsOfUse;
        this.title = title;
        this.validDate = validDate;
        this.useRestrictions = useRestrictions;
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_coupon, null);
        setContentView(view);
        // Binding must follow setContentView because the views are looked up in the window's decor
        // view.
        ButterKnife.bind(this);
        // The back key and outside taps cannot close it, so leaving depends on the listener.
        setCancelable(false);

        Glide.with(context).load(R.drawable.picture_background_window_coupon1).into(mIvCouponBg1);
        Glide.with(context).load(R.drawable.picture_background_window_coupon2).into(mIvCouponBg2);
        Glide.with(context).load(R.drawable.picture_background_window_coupon3).into(mIvCouponBg3);
        Glide.with(context).load(R.drawable.picture_background_coupon_small).into(mIvCouponTicketSmall);
        // Matching is by simple class name. With the close icon gone, the renamed button is the
        // only control left.
        if (RedemptionCodeActiveActivity.class.getSimpleName().equals(activityName)) {
            mIvCloseDialog.setVisibility(View.GONE);
            mTvCheckCoupons.setText("我知道了");
        }
        mTvCouponAmount.setText(amount);
        mTvCouponConditionsOfUse.setText(conditionsOfUse);
        mTvCouponTitle.setText(title);
        mTvCouponValidDate.setText(validDate);
        mTvCouponUseRestrictions.setText(useRestrictions);
        // Both controls route through onClick below.
        mTvCheckCoupons.setOnClickListener(this);
        mIvCloseDialog.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.iv_close_dialog:
                listener.onCloseClicked();
                break;
            case R.id.tv_check_coupons:
                //前往查看代金券
                listener.onCheckCouponsClicked();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
    }
    /**
     * Has to be called before the user taps, since onClick calls the listener directly.
     */
    public void setOnClickListener(CouponDialogListener listener){
        this.listener = listener;
    }
    /**
     * Receives the dialog's two taps.
     */
    public interface CouponDialogListener{
        void onCloseClicked();
        void onCheckCouponsClicked();
    }
}
