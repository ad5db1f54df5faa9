/*
 * A dialog used as a toast. The icon, the message and an optional text colour are stored by the
 * constructor or the setters and applied to the views in onCreate, so they must be set before the
 * first show. showAutoDismiss shows the dialog and schedules its dismissal two seconds later on a
 * background timer.
 */
package com.fenrovex.xxzc.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.xxzc.R;

import java.util.Timer;
import java.util.TimerTask;

public class CustomToast extends Dialog {
    @BindView(R.id.iv_toast_img)
    ImageView mToastImg;
    @BindView(R.id.tv_toast_msg)
    TextView mToastMsg;
    private int iconRes;
    private String message;
    private Timer dismissTimer;
    private int textColor;

    public CustomToast(@NonNull Context context) {
        super(context, R.style.toast_dialog);
    }

    public CustomToast(@NonNull Context context, int iconRes, String message) {
        this(context);
        this.iconRes = iconRes;
        this.message = message;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    /**
     * The string is resolved immediately, so the message is fixed at the time of this call.
     */
    public void setMessageRes(int resId) {
        this.message = getContext().getString(resId);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_success);
        ButterKnife.bind(this);
        mToastMsg.setText(message);
        mToastImg.setImageResource(iconRes);
        // A textColor of 0 means no colour was set. Any other value is treated as a colour
        // resource id and resolved through getColor.
        if (textColor != 0) {
            mToastMsg.setTextColor(getContext().getResources().getColor(textColor));
        }
    }

    public void showAutoDismiss() {
        try {
            // A daemon timer is created on each call. dismissTimer is assigned only here.
            final Timer timer = new Timer(true);
            dismissTimer = timer;
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // This runs on the timer's thread. Dialog.dismiss posts the work to the
                    // dialog's own thread when called from another one.
                    dismiss();
                    // Cancelling after the single task lets the timer's thread end.
                    timer.cancel();
                }
            }, 2000);
            // Any exception from scheduling or showing is swallowed, so a failed show produces
            // nothing visible.
            super.show();
        } catch (Exception e) {
        }

    }
}
