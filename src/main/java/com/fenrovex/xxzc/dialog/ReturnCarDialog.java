/*
 * Progress popup for a car return check. showResults turns status rows 1–4 from spinning rings
 * into success or error icons, and starts row 5's ring only when all of them passed.
 * showFinalStatus later resolves row 5, and showMessage writes the closing text and shows the back
 * button on failure. onCreate binds the views, collects rows 1–4 into three parallel arrays and
 * builds a 91-second countdown. The countdown starts when the dialog is shown, writes the
 * remaining seconds into tv_msg and dismisses at the end. Touch and back cannot cancel the dialog;
 * it closes through the countdown, the back button or the caller.
 */
package com.fenrovex.xxzc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.util.DialogUtil;
import com.fenrovex.xxzc.view.InfiniteProgressRing;

public class ReturnCarDialog extends Dialog {
    @BindView(R.id.iv_status_1)
    ImageView mIvStatus1;
    @BindView(R.id.progress_1)
    InfiniteProgressRing mProgress1;
    @BindView(R.id.tv_status_1)
    TextView mTvStatus1;
    @BindView(R.id.iv_status_2)
    ImageView mIvStatus2;
    @BindView(R.id.progress_2)
    InfiniteProgressRing mProgress2;
    @BindView(R.id.tv_status_2)
    TextView mTvStatus2;
    @BindView(R.id.iv_status_3)
    ImageView mIvStatus3;
    @BindView(R.id.progress_3)
    InfiniteProgressRing mProgress3;
    @BindView(R.id.tv_status_3)
    TextView mTvStatus3;
    @BindView(R.id.iv_status_4)
    ImageView mIvStatus4;
    @BindView(R.id.progress_4)
    InfiniteProgressRing mProgress4;
    @BindView(R.id.tv_status_4)
    TextView mTvStatus4;
    @BindView(R.id.iv_status_5)
    ImageView mIvStatus5;
    @BindView(R.id.progress_5)
    InfiniteProgressRing mProgress5;
    @BindView(R.id.tv_status_5)
    TextView mTvStatus5;
    @BindView(R.id.tv_msg)
    TextView mTvMsg;
    @BindView(R.id.bt_back)
    LinearLayout mBtBack;
    /**
     * These three arrays hold rows 1–4 in the same order, so index i refers to one row's ring,
     * icon and label. Row 5 is handled only through its own fields.
     */
    private InfiniteProgressRing[] progressRings;
    private ImageView[] statusIcons;
    private TextView[] statusTexts;
    private int successColor, errorColor;
    private CountDownTimer countDownTimer;
    /**
     * This is read once in onCreate to pick row 1's label, so setting it after the first show has
     * no visible effect.
     */
    private boolean atReturnPoint;

    public ReturnCarDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * This runs from the show listener. Once showMessage has cancelled and cleared the timer, a
     * later show does not restart the countdown.
     */
    private void startCountDown(DialogInterface Dialog) {
        if (countDownTimer != null)
            countDownTimer.start();
    }

    /**
     * status must have at most 4 entries, matching the arrays. For {true, false, true, true}, row
     * 2 gets the error icon and red text, success becomes false, and row 5's ring is not started.
     */
    public void showResults(boolean[] status) {
        boolean success = true;

        for (int i = 0; i < status.length; i++) {
            boolean current = status[i];
            progressRings[i].setVisibility(View.GONE);
            statusIcons[i].setVisibility(View.VISIBLE);
            statusIcons[i].setImageResource(current ? R.drawable.ic_pay_success : R.drawable.ic_dialog_error);
            statusTexts[i].setTextColor(current ? successColor : errorColor);
            if (!current) {
                success = false;
            }
        }

        // Row 5 starts spinning only when every entry was true; an empty array also counts as
        // success.
        if (success)
            mProgress5.start();
    }

    public void setAtReturnPoint(boolean atReturnPoint) {
        this.atReturnPoint = atReturnPoint;
    }

    /**
     * Both branches stop and hide row 5's ring and show its icon; they differ only in the icon
     * drawn and the text color.
     */
    public void showFinalStatus(boolean success) {
        if (!success) {
            mProgress5.stop();
            mProgress5.setVisibility(View.GONE);
            mIvStatus5.setVisibility(View.VISIBLE);
            mIvStatus5.setImageResource(R.drawable.ic_dialog_error);
            mTvStatus5.setTextColor(errorColor);
        } else {
            mProgress5.stop();
            mProgress5.setVisibility(View.GONE);
            mIvStatus5.setVisibility(View.VISIBLE);
            mIvStatus5.setImageResource(R.drawable.ic_pay_success);
            mTvStatus5.setTextColor(successColor);
        }
    }

    public void showMessage(boolean success, String message) {
        // The timer is cancelled and cleared first, so onTick cannot overwrite the message and
        // onFinish cannot dismiss the dialog afterwards.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // This local hides the field: the message uses positive_green on success, while the status
        // rows use title_black.
        int successColor = getContext().getResources().getColor(R.color.positive_green);
        // The back button appears only on failure, giving the user a way to close the
        // non-cancelable dialog.
        mBtBack.setVisibility(success ? View.GONE : View.VISIBLE);
        mTvMsg.setTextColor(success ? successColor : errorColor);
        mTvMsg.setText(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a window, binding, the row arrays, the colors and the timer are all skipped.
        if (getWindow() == null)
            return;

        // The window background is made fully transparent so only the layout's own background
        // shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.dialog_return_car_check_v2);
        ButterKnife.bind(this);

        DialogUtil.setWidthRatio(this, 0.75F);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        statusIcons = new ImageView[]{mIvStatus1, mIvStatus2, mIvStatus3, mIvStatus4};
        progressRings = new InfiniteProgressRing[]{mProgress1, mProgress2, mProgress3, mProgress4};
        statusTexts = new TextView[]{mTvStatus1, mTvStatus2, mTvStatus3, mTvStatus4};
        successColor = getContext().getResources().getColor(R.color.title_black);
        errorColor = getContext().getResources().getColor(R.color.theme_red);

        // Row 1's label is one of two fixed texts chosen by atReturnPoint.
        mTvStatus1.setText(atReturnPoint ? "车辆停在还车点" : "车辆停在还车网点");
        setOnShowListener(dialog -> startCountDown(dialog));
        // The first tick arrives near 91000 ms, which gives 91 s clamped to 90, so the display
        // counts down from 90. A tick at 45500 ms shows 45, and onFinish dismisses after about 91
        // s.
        countDownTimer = new CountDownTimer(91000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                if (seconds >= 90)
                    seconds = 90;
                mTvMsg.setText(String.format(getContext().getString(R.string.return_in_progress), seconds));
            }

            @Override
            public void onFinish() {
                dismiss();
            }
        };
    }

    @Override
    protected void onStop() {
        // Cancelling on stop keeps the timer from updating tv_msg or calling dismiss after the
        // dialog has stopped.
        super.onStop();
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    @OnClick(R.id.bt_back)
    public void onViewClicked() {
        ReturnCarDialog.this.dismiss();
    }
}
