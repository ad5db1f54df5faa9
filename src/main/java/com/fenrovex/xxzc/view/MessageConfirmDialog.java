/*
 * Builds a non-cancelable confirm dialog from stored fields: an icon, a title, a message (plain,
 * aligned, HTML or spannable) and one or two buttons. The constructors and setters only record
 * values, and initViews applies them once, from onCreate, so setters have to be called before the
 * first show. A button click dismisses the dialog and then calls the
 * OnMessageDialogActionListener. A separate text link opens a rules page without closing it.
 */
package com.fenrovex.xxzc.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.WebViewNewActivity;
import com.fenrovex.xxzc.util.StringUtils;

public class MessageConfirmDialog extends Dialog implements View.OnClickListener {
    private Context context;

    private MessageConfirmDialog.OnMessageDialogActionListener listener;
    private int iconRes;
    private String title;
    private String message;
    /**
     * When non-null, this is applied last in initViews, overriding both message and htmlMessage in
     * the plain view.
     */
    private CharSequence messageText;//支持spannable 文本显示
    private String posText;
    private String negText;
    /**
     * 0 leaves the layout color; other values color only mMessage.
     */
    private int msgColor;
    /**
     * 0 leaves the layout color; other values color only the two-button positive view.
     */
    private int posColor;
    private String htmlMessage;
    /**
     * Set in initViews, so getMessageView returns null before the dialog is created.
     */
    private TextView mMessage;
    /**
     * True only for the one-argument Activity constructor, or when passed to the (Activity,
     * boolean) form; every other constructor leaves it false.
     */
    private boolean alignEnabled; //是否启用align style 如果字数足够多启用这个style对起

    public MessageConfirmDialog(Activity context) {
        this(context, true);
    }

    public MessageConfirmDialog(Activity context, boolean alignEnabled) {
        super(context, R.style.toast_dialog);
        this.context = context;
        this.alignEnabled = alignEnabled;

    }

    /**
     * Alignment stays off, so every message goes to the plain view.
     */
    public MessageConfirmDialog(Context context) {
        super(context, R.style.toast_dialog);
        this.context = context;
    }


    /**
     * Icon and title stay unset and hidden; the HTML text fills mMessage.
     */
    public MessageConfirmDialog(Activity context, String htmlMessage, String posText, String negText) {
        super(context, R.style.toast_dialog);
        this.context = context;
        this.htmlMessage = htmlMessage;
        this.posText = posText;
        this.negText = negText;
    }

    /**
     * Alignment stays off here, so long messages are not aligned.
     */
    public MessageConfirmDialog(Activity context, int iconRes, String title, String message, String posText, String negText) {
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
        View outerView = LayoutInflater.from(context).inflate(R.layout.dialog_with_pos_neg, null);
        setContentView(outerView);
        // Back and outside touches cannot close the dialog; only the button handlers in onClick
        // dismiss it.
        setCancelable(false);

        ImageView iv_icon = (ImageView) outerView.findViewById(R.id.dialog_iv_icon);
        TextView tv_title = (TextView) outerView.findViewById(R.id.dialog_tv_title);
        TextView tv_message = (AlignTextView) outerView.findViewById(R.id.dialog_tv_msg_align);
        mMessage = (TextView) outerView.findViewById(R.id.dialog_tv_msg);
        TextView tv_pos = (TextView) outerView.findViewById(R.id.dialog_tv_pos);
        TextView tv_neg = (TextView) outerView.findViewById(R.id.dialog_tv_neg);
        TextView tv_only_pos = (TextView) outerView.findViewById(R.id.dialog_tv_only_pos);
        TextView tempRentRules = (TextView) outerView.findViewById(R.id.tv_temp_rent_rules);
        LinearLayout ll_pos_neg = (LinearLayout) outerView.findViewById(R.id.dialog_ll_pos_neg);

        // setIconRes keeps this at 0, which hides the icon, or at a positive resource id.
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

        // With a null message, both message views keep their layout visibility unless a later
        // branch sets them.
        if (message != null) {
            // The aligned view needs alignment on, text StringUtils accepts, and more than 20
            // characters; 30 characters qualify, 20 do not.
            if (alignEnabled && !StringUtils.isUnsuitableForAlign(message) && message.length() > 20) {
                tv_message.setText(message);
                tv_message.setVisibility(View.VISIBLE);
                mMessage.setVisibility(View.GONE);
            } else {
                mMessage.setText(message);
                mMessage.setVisibility(View.VISIBLE);
                tv_message.setVisibility(View.GONE);
            }
        }

        // Coming after the message branch, this replaces the plain text and hides the aligned view
        // even if the branch above had chosen it.
        if (null != htmlMessage) { //支持html富文本
            mMessage.setText(Html.fromHtml(htmlMessage));
            mMessage.setVisibility(View.VISIBLE);
            tv_message.setVisibility(View.GONE);
        }

        // Applied after htmlMessage, so when both are set the spannable text is what shows.
        if (messageText != null) {
            mMessage.setText(messageText);
            mMessage.setVisibility(View.VISIBLE);
            tv_message.setVisibility(View.GONE);
        }
        // Only the plain message field is tested, so the rules link never appears for htmlMessage
        // or messageText.
        if (null != message&&message.contains("开始用车")) {
            tempRentRules.setVisibility(View.VISIBLE);
        }
        // A null negText switches to the single button carrying posText; posColor then has no
        // visible effect, since it targets tv_pos.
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

        if (msgColor != 0) {
            mMessage.setTextColor(msgColor);
        }

        if (posColor != 0) {
            tv_pos.setTextColor(posColor);
        }

        tv_pos.setOnClickListener(this);
        tv_neg.setOnClickListener(this);
        tv_only_pos.setOnClickListener(this);
        tempRentRules.setOnClickListener(this);
    }

    /**
     * Null until onCreate has run.
     */
    public View getMessageView() {
        return mMessage;
    }


    public void setListener(MessageConfirmDialog.OnMessageDialogActionListener listener) {
        this.listener = listener;
    }

    /**
     * Negative values are ignored, and 0 clears the icon.
     */
    public void setIconRes(int iconRes) {
        if (iconRes >= 0)
            this.iconRes = iconRes;
    }

    public void setDialogTitle(String title) {
        this.title = title;
    }

    /**
     * Stores the resolved text for the custom header instead of the window title; ids of 0 or less
     * are ignored.
     */
    @Override
    public void setTitle(int titleId) {
        if (titleId > 0)
            this.title = context.getString(titleId);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageText(CharSequence messageText) {
        this.messageText = messageText;
    }

    /**
     * Ids of 0 or less keep the current message.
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

    /**
     * Any id goes straight to getString, with no range check.
     */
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
        // Each button dismisses before calling the listener, and with a null listener the click
        // only closes the dialog.
        switch (v.getId()) {
            case R.id.dialog_tv_pos:
                dismiss();
                if (listener != null) {
                    listener.onPositive();
                }
                break;
            case R.id.dialog_tv_neg:
                dismiss();
                if (listener != null) {
                    listener.onNegative();
                }
                break;
            case R.id.dialog_tv_only_pos:
                dismiss();
                if (listener != null) {
                    listener.onPositive();
                }
                break;
            case R.id.tv_temp_rent_rules:
                WebViewNewActivity.startFromContext(context, "https://web.carshare.example/web/instructions/car_rental_instructions");
                // Opens a fixed rules page in the in-app web view; the dialog is not dismissed.
                break;
        }
    }

    public interface OnMessageDialogActionListener {
        void onPositive();

        void onNegative();
    }
}
