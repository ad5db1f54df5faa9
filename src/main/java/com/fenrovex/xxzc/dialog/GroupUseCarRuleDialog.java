/*
 * Shows a car's usage rules (owner, group, available period, overdue and payment tips) in a dialog
 * that an outside touch does not close. It has either one confirm button or a cancel/accept pair.
 * The constructor inflates and binds the layout at once, so showRuleInfo can be called before
 * show. In two-button mode, a countdown keeps the accept button grey and without a listener until
 * about a second remains. Accepting opens package selection with the car id given to showRuleInfo,
 * and each button ends by cancelling the timer and dismissing.
 */
package com.fenrovex.xxzc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.PackSelectActivityNew;
import com.fenrovex.xxzc.bean.usecarrule.UseCarRuleInfo;
import com.fenrovex.xxzc.constant.OrderTypes2;
import com.fenrovex.xxzc.util.ScreenUtils;

import com.fenrovex.xxzc.util.DensityUtil;

public class GroupUseCarRuleDialog extends Dialog implements View.OnClickListener {

    public static final int MODE_SINGLE_BUTTON = 1;
    public static final int MODE_TWO_BUTTON = 2;
    private static final String DIALOG_TYPE_KEY = "dialogType";
    private static final String USE_RULE_INFO_KEY = "useRuleInfo";
    private static final String CAR_UNIQUE_ID_KEY = "carUniqueId";
    private Context context;
    private AcceptCountDownTimer countDownTimer;
    private String carUniqueId;
    @BindView(R.id.bt_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_car_group_name)
    TextView mTvCarOwnerName;
    @BindView(R.id.tv_group_name)
    TextView mTvGroupName;
    @BindView(R.id.tv_available_time_period)
    TextView mTvAvailableTimePeriod;
    @BindView(R.id.overdue_tip)
    TextView mOverDueTips;
    @BindView(R.id.tv_return_car_location_desc)
    TextView mTvReturnCarLocationDesc;
    @BindView(R.id.ll_two_button)
    LinearLayout mLlTwoButton;
    @BindView(R.id.tv_accept)
    TextView mTvAccept;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.pay_tips)
    TextView mGroupPayTips;

    public GroupUseCarRuleDialog(@NonNull Context context) {
        super(context, R.style.bottomDialogStyle);
        this.context = context;
        //设置dialog的样式
        initWindow();
        //初始化视图
        initViews();
    }

    private void initWindow() {
        setCanceledOnTouchOutside(false);
    }

    private void initViews() {
        View view = View.inflate(context, R.layout.dialog_use_car_rule, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // 宽度为屏宽减去左右各48dp
        int margin = DensityUtil.dp2px(context, 48);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.width = ScreenUtils.getScreenWidth() - margin * 2;
        view.setLayoutParams(params);
    }

    /**
     * 打开选择套餐界面
     */
    private void openPackSelect() {
        Intent packSelectIntent = new Intent(context, PackSelectActivityNew.class);
        packSelectIntent.putExtra(CAR_UNIQUE_ID_KEY, carUniqueId);
        context.startActivity(packSelectIntent);
    }

    /**
     * 取消倒计时并关闭弹窗
     */
    public void cancelCountdownAndDismiss() {
        // The null check covers single-button mode, where no timer is created, and a repeated call
        // after the timer was cleared.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        dismiss();
    }

    /**
     * 显示用车规则
     *
     * @param ruleInfo 用车规则信息
     * @param mode     1 展示一个按钮 其他 展示两个按钮
     */
    public void showRuleInfo(UseCarRuleInfo ruleInfo, int mode, String carUniqueId) {
        this.carUniqueId = carUniqueId;
        mTvTitle.setText("用车规则");
        mTvCarOwnerName.setText(ruleInfo.ownerNickName);
        mTvGroupName.setText(ruleInfo.groupName);
        // 如果是自用车
        if (OrderTypes2.isSelfUse(ruleInfo.share_type)) {
            mTvAvailableTimePeriod.setText(R.string.current_car_use_mode_tips);
        } else {
            mTvAvailableTimePeriod.setText(ruleInfo.shareEndTime);
        }
        // Both tips are format strings that are filled in and then parsed as HTML. A use_coupon of
        // 1 yields "支持", and any other value yields "不支持".
        mOverDueTips.setText(Html.fromHtml(String.format(context.getString(R.string.overdue_fines_tip), ruleInfo.penaltyPrice)));
        mGroupPayTips.setText(Html.fromHtml(String.format(context.getString(R.string.group_pay_tips), ruleInfo.use_coupon == 1 ? "支持" : "不支持")));
        // Only exactly 1 gives the single button; any other mode shows the two buttons and starts
        // the countdown.
        if (mode == MODE_SINGLE_BUTTON) {
            mTvConfirm.setVisibility(View.VISIBLE);
            mTvConfirm.setOnClickListener(this);
        } else {
            // The timer's constructor already sets the first number on the accept label. The
            // accept view gets no click listener here, so taps do nothing until the timer adds
            // one.
            countDownTimer = new AcceptCountDownTimer();
            mTvAccept.setTextColor(context.getResources().getColor(R.color.line_gray));
            mLlTwoButton.setVisibility(View.VISIBLE);
            mTvCancel.setOnClickListener(this);
            countDownTimer.start();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_accept:
                // Package selection opens before the dismiss, using the carUniqueId stored by
                // showRuleInfo.
                openPackSelect();
                cancelCountdownAndDismiss();
                break;
            case R.id.bt_confirm:
            case R.id.tv_cancel:
                cancelCountdownAndDismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Counts down 7 s in 1 s ticks, shows one less than the whole seconds left, and enables
     * accepting once 1 whole second remains.
     */
    private class AcceptCountDownTimer extends CountDownTimer {
        private AcceptCountDownTimer() {
            super(7 * 1000, 1000);
            mTvAccept.setText(String.format(context.getString(R.string.accept_count_button), 5));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // For example, 4500 ms left gives 4500 / 1000 − 1 = 3 on the label.
            mTvAccept.setText(String.format(context.getString(R.string.accept_count_button), millisUntilFinished / 1000 - 1));
            // This is true at 1000–1999 ms left: the label turns to the accept text, the click
            // listener and accent colour are set, and the timer is cancelled so no later tick
            // overwrites them.
            if (millisUntilFinished / 1000 == 1) {
                mTvAccept.setText("我接受");
                mTvAccept.setOnClickListener(GroupUseCarRuleDialog.this);
                mTvAccept.setTextColor(context.getResources().getColor(R.color.colorAccent));
                cancel();
            }
        }

        /**
         * Left empty, because enabling happens in onTick, which cancels the timer first.
         */
        @Override
        public void onFinish() {
        }
    }
}
