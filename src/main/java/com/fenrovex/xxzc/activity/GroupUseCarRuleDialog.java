/*
 * Bottom-styled rule dialog: the constructor inflates and binds the layout. show then fills in the
 * owner nickname, group name, share end time, penalty and pay tips, plus an optional return note.
 * It also chooses between a single confirm button and an accept/cancel pair. In the pair layout,
 * accept starts grey with no listener until the inner countdown timer enables it. Accepting opens
 * PackSelectActivityNew with the car id saved by show and then dismisses; confirm and cancel only
 * dismiss, stopping any pending timer first.
 */
package com.fenrovex.xxzc.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.xxzc.R;
import com.fenrovex.xxzc.bean.usecarrule.UseCarRuleInfo;
import com.fenrovex.xxzc.util.ScreenUtils;

import com.fenrovex.xxzc.util.DensityUtil;

/**
 * package: com.fenrovex.xxzc.activity
 * description: 用车规则弹窗
 */
public class GroupUseCarRuleDialog extends Dialog implements View.OnClickListener {

    /**
     * Only a dialogType equal to TYPE_SINGLE_BUTTON shows the confirm button; every other value,
     * TYPE_DOUBLE_BUTTON included, takes the countdown branch in show.
     */
    public static final int TYPE_SINGLE_BUTTON = 1;
    public static final int TYPE_DOUBLE_BUTTON = 2;
    private static final String DIALOG_TYPE_KEY = "dialogType";
    private static final String USE_RULE_INFO_KEY = "useRuleInfo";
    private static final String CAR_UNIQUE_ID_KEY = "carUniqueId";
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
    @BindView(R.id.ll_return_note)
    LinearLayout mLlReturnNote;
    @BindView(R.id.pay_tips)
    TextView mGroupPayTips;
    /**
     * Set only by the two-button branch of show and cleared by cancelAndDismiss, so it is null in
     * the single-button layout and after dismissal.
     */
    private AcceptCountDownTimer countDownTimer;
    private Context context;
    private String carUniqueId;

    public GroupUseCarRuleDialog(@NonNull Context context) {
        super(context, R.style.bottomDialogStyle);
        this.context = context;
        setupWindow();
        setupContentView();

    }

    private void setupWindow() {
        setCanceledOnTouchOutside(false);
    }

    private void setupContentView() {
        View view = View.inflate(context, R.layout.dialog_car_group_detail_info, null);
        setContentView(view);
        // Binds the fields through GroupUseCarRuleDialog_ViewBinding with this inflated view as
        // the source; a bound id missing from the layout makes binding throw.
        ButterKnife.bind(this, view);
        int dp48 = DensityUtil.dp2px(context, 48.0F);
        // The params exist only after setContentView has placed the view in the window's content
        // container, so this read must follow that call.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Leaves 48dp on each side: if dp2px gives 144 px for 48dp on a 1080 px wide screen, the
        // width is 1080 - 2 * 144 = 792.
        layoutParams.width = ScreenUtils.getScreenWidth() - dp48 * 2;
        view.setLayoutParams(layoutParams);
    }

    public void show(UseCarRuleInfo info, int dialogType, String carUniqueId) {
        this.carUniqueId = carUniqueId;
        mTvTitle.setText("用车规则");
        mTvCarOwnerName.setText(info.ownerNickName);
        mTvGroupName.setText(info.groupName);
        mTvAvailableTimePeriod.setText(info.shareEndTime);
        // The penalty price is put into the string resource first, then the whole text is parsed
        // as HTML so markup in the resource is rendered.
        mOverDueTips.setText(Html.fromHtml(String.format(context.getString(R.string.overdue_fines_tip), info.penaltyPrice)));
        // The return-note row is hidden both for an empty tip and for the literal text "null".
        if (TextUtils.isEmpty(info.returnTip) || "null".equals(info.returnTip)) {
            mLlReturnNote.setVisibility(View.GONE);
        } else {
            mLlReturnNote.setVisibility(View.VISIBLE);
            mTvReturnCarLocationDesc.setText(info.returnTip);
        }

        mGroupPayTips.setText(Html.fromHtml(context.getString(R.string.group_pay_tips)));

        if (dialogType == TYPE_SINGLE_BUTTON) {
            mTvConfirm.setVisibility(View.VISIBLE);
            mTvConfirm.setOnClickListener(this);
        } else {
            // A fresh timer per call; accept stays grey and has no click listener until onTick
            // enables it.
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
            case R.id.bt_confirm:
            case R.id.tv_cancel:
                cancelAndDismiss();
                break;
            case R.id.tv_accept:
                startPackSelect();
                cancelAndDismiss();
                break;
            default:
                break;
        }
    }

    private void startPackSelect() {
        Intent intent = new Intent(context, PackSelectActivityNew.class);
        intent.putExtra("carUniqueId", carUniqueId);
        context.startActivity(intent);
    }

    public void cancelAndDismiss() {
        // Cancelling first stops a pending tick from enabling accept after the dialog is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        dismiss();
    }

    private class AcceptCountDownTimer extends CountDownTimer {

        private AcceptCountDownTimer() {
            // Runs for 7000 ms, ticking every 1000 ms; the label reads 5 before the first tick.
            super(7000L, 1000L);
            mTvAccept.setText(String.format(context.getString(R.string.accept_count_button), 5));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left minus one: with 5998 ms left, 5998 / 1000 - 1 = 4. Once the
            // quotient is 1 (1000 to 1999 ms left), this label is replaced just below.
            mTvAccept.setText(String.format(context.getString(R.string.accept_count_button), millisUntilFinished / 1000 - 1));
            // At that tick the accept text, listener and accent color are installed and the timer
            // cancels itself, so onFinish is not reached on this path.
            if (millisUntilFinished / 1000 == 1) {
                mTvAccept.setText("我接受");
                mTvAccept.setOnClickListener(GroupUseCarRuleDialog.this);
                mTvAccept.setTextColor(context.getResources().getColor(R.color.colorAccent));
                cancel();
            }
        }

        @Override
        public void onFinish() {
        }
    }
}
