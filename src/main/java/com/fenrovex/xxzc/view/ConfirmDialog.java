/*
 * Builds a non-cancelable confirm dialog with an optional icon, title, message and one or two
 * buttons. Constructors and setters store values in fields that initViews reads once, from
 * onCreate, so changes after the first show do not reach the views. The message goes either to an
 * aligned text view or to a plain one, and an HTML message can replace it. Clicks are sent to the
 * OnDialogActionListener, but the dialog does not dismiss itself, so the caller must close it.
 */
package com.fenrovex.xxzc.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.WebViewNewActivity;
import com.fenrovex.xxzc.util.StringUtils;

public class ConfirmDialog extends Dialog implements View.OnClickListener {
    private Context context;

    private OnDialogActionListener listener;
    private int iconRes;
    private String title;
    private String message;
    private String posText;
    private String negText;
    private int msgColor;
    private int posColor;
    private String htmlMessage;
    /**
     * Set to true by the one-argument Activity and Context constructors; the HTML and full
     * constructors leave it false.
     */
    private boolean alignEnabled; //是否启用align style 如果字数足够多启用这个style对起

    public ConfirmDialog(Activity context) {
        this(context, true);
    }

    public ConfirmDialog(Activity context, boolean alignEnabled) {
        super(context, R.style.toast_dialog);
        this.context = context;
        this.alignEnabled = alignEnabled;

    }

    /**
     * The context is cast to Activity, so passing any other Context throws ClassCastException;
     * alignment is enabled.
     */
    public ConfirmDialog(Context context) {
        this((Activity) context, true);
    }

    /**
     * Icon and title stay unset and alignment stays off; the HTML message goes to the plain view.
     */
    public ConfirmDialog(Activity context, String htmlMessage, String posText, String negText) {
        super(context, R.style.toast_dialog);
        this.context = context;
        this.htmlMessage = htmlMessage;
        this.posText = posText;
        this.negText = negText;
    }

    /**
     * Alignment stays off, so even a long message uses the plain view.
     */
    public ConfirmDialog(Activity context, int iconRes, String title, String message, String posText, String negText) {
        super(context, R.style.toast_dialog);
        this.context = context;
        this.iconRes = iconRes;
        this.title = title;
        this.message = message;
        this.posText = posText;
        this.negText = negText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews(){
        View outerView = View.inflate(context, R.layout.dialog_with_pos_neg, null);
        setContentView(outerView);
        // Back presses and outside touches are ignored, and onClick never dismisses, so the dialog
        // closes only through an explicit dismiss() call.
        setCancelable(false);

        ImageView iv_icon = (ImageView) outerView.findViewById(R.id.dialog_iv_icon);
        TextView tv_title = (TextView) outerView.findViewById(R.id.dialog_tv_title);
        TextView tv_message = (AlignTextView) outerView.findViewById(R.id.dialog_tv_msg_align);
        TextView mMessageOld = (TextView) outerView.findViewById(R.id.dialog_tv_msg);
        TextView tv_pos = (TextView) outerView.findViewById(R.id.dialog_tv_pos);
        TextView tv_neg = (TextView) outerView.findViewById(R.id.dialog_tv_neg);
        TextView tv_only_pos = (TextView) outerView.findViewById(R.id.dialog_tv_only_pos);
        TextView tempRentRules = (TextView) outerView.findViewById(R.id.tv_temp_rent_rules);
        LinearLayout ll_pos_neg = (LinearLayout) outerView.findViewById(R.id.dialog_ll_pos_neg);

        // 0 hides the icon; setIconRes keeps the value at 0 or a positive id.
        if (iconRes != 0) {
            iv_icon.setVisibility(View.VISIBLE);
            iv_icon.setImageResource(iconRes);
        } else {
            iv_icon.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        } else {
            tv_title.setVisibility(View.GONE);
        }

        // A null message leaves both message views at their layout visibility unless htmlMessage
        // is set below.
        if (message != null) {
            // The aligned view needs alignment on, text accepted by StringUtils, and more than 20
            // characters; a 21-character message qualifies, a 20-character one falls back to the
            // plain view.
            if (alignEnabled && !StringUtils.isUnsuitableForAlign(message) && message.length() > 20) {
                tv_message.setText(message);
                tv_message.setVisibility(View.VISIBLE);
                mMessageOld.setVisibility(View.GONE);
            } else {
                mMessageOld.setText(message);
                mMessageOld.setVisibility(View.VISIBLE);
                tv_message.setVisibility(View.GONE);
            }
        }

        // Applied after the message branch, so HTML text replaces the plain message and hides the
        // aligned view.
        if (null != htmlMessage) { //支持html富文本
            mMessageOld.setText(Html.fromHtml(htmlMessage));
            mMessageOld.setVisibility(View.VISIBLE);
            tv_message.setVisibility(View.GONE);
        }

        // Only the plain message field is checked for this phrase, so an HTML-only message never
        // shows the rules link.
        if (null != message&&message.contains("开始用车")) {
            tempRentRules.setVisibility(View.VISIBLE);
        }

        // A non-null negText selects the two-button row; otherwise only posText is shown, on the
        // single button.
        if (negText != null) {
            tv_only_pos.setVisibility(View.GONE);
            ll_pos_neg.setVisibility(View.VISIBLE);

            tv_pos.setText(posText);
            tv_neg.setText(negText);
        } else {
            tv_only_pos.setVisibility(View.VISIBLE);
            ll_pos_neg.setVisibility(View.GONE);

            tv_only_pos.setText(posText);
        }

        // Colors only the plain message view; 0 keeps the layout color.
        if (msgColor != 0) {
            mMessageOld.setTextColor(msgColor);
        }

        // Colors only the two-button positive view, not the single button.
        if (posColor != 0) {
            tv_pos.setTextColor(posColor);
        }

        tv_pos.setOnClickListener(this);
        tv_neg.setOnClickListener(this);
        tv_only_pos.setOnClickListener(this);
        tempRentRules.setOnClickListener(this);
    }

    public void setListener(OnDialogActionListener listener) {
        this.listener = listener;
    }

    public void setIconRes(int iconRes) {
        if (iconRes >= 0)
            this.iconRes = iconRes;
    }

    public void setDialogTitle(String title) {
        this.title = title;
    }

    /**
     * Every id, including 0, is passed to getString.
     */
    @Override
    public void setTitle(int titleId) {
        this.title = context.getString(titleId);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Ids of 0 or less leave the message unchanged.
     */
    public void setMessageRes(int messageRes) {
        if (messageRes > 0) this.message = context.getString(messageRes);
    }

    public void setMsgColor(int msgColor) {
        this.msgColor = msgColor;
    }

    public void setPosText(String posText) {
        this.posText = posText;
    }

    public void setPosRes(int posRes) {
        this.posText = context.getString(posRes);
    }

    public void setPosColor(int posColor) {
        this.posColor = posColor;
    }

    public void setNegText(String negText) {
        this.negText = negText;
    }

    public void setNegRes(int negRes) {
        this.negText = context.getString(negRes);
    }

    @Override
    public void onClick(View v) {
        // None of these branches dismisses the dialog, and with a null listener a button click
        // does nothing at all.
        switch (v.getId()) {
            case R.id.dialog_tv_pos:
                if (listener != null) {
                    listener.onPositive();
                }
                break;
            case R.id.dialog_tv_neg:
                if (listener != null) {
                    listener.onNegative();
                }
                break;
            case R.id.dialog_tv_only_pos:
                if (listener != null) {
                    listener.onPositive();
                }
                break;
            case R.id.tv_temp_rent_rules:
                // Opens a fixed rules page in the in-app web view while the dialog stays up.
                WebViewNewActivity.startFromContext(context, "https://web.carshare.example/web/instructions/car_rental_instructions");
                break;
        }
    }

    public interface OnDialogActionListener {
        void onPositive();

        void onNegative();
    }
}
