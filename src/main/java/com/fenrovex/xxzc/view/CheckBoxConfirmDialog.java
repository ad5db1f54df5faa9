/*
 * Builds a non-cancelable confirmation dialog whose two-button positive action follows a check
 * box. Constructors and setters only store text, colors and an icon in fields. Nothing reaches the
 * screen until onCreate runs initViews, which inflates the layout and chooses the message view and
 * the button row from those fields. As a result, every setter has to be called before the dialog
 * is first shown. Button clicks and check changes both come back to this object: it dismisses
 * itself and then reports the choice to the registered OnCheckDialogActionListener.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.WebViewNewActivity;
import com.fenrovex.xxzc.util.StringUtils;

public class CheckBoxConfirmDialog extends Dialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private Context context;

    private OnCheckDialogActionListener listener;
    private int iconRes;
    private String title;
    private String message;
    /**
     * When non-null, initViews applies this after message and htmlMessage, so it replaces them in
     * the plain message view.
     */
    private CharSequence messageText;//支持spannable 文本显示
    private String posText;
    private String negText;
    /**
     * 0 means keep the layout's color; any other value is applied only to the plain message view,
     * never to the aligned one.
     */
    private int msgColor;
    /**
     * 0 means keep the layout's color; any other value is applied only to the two-button positive
     * view, not to the single positive button.
     */
    private int posColor;
    private String htmlMessage;
    /**
     * Assigned in initViews, so it stays null until the dialog has been created.
     */
    private TextView messageView;
    /**
     * Only the two Activity constructors that end in the (Activity, boolean) form set this; the
     * one-argument Activity form passes true, and every other constructor leaves it false.
     */
    private boolean alignEnabled; //是否启用align style 如果字数足够多启用这个style对起
    private CheckBox checkBox;
    /**
     * The positive button of the two-button row; its enabled state is driven by the check box.
     */
    private TextView posView;//确认按钮

    public CheckBoxConfirmDialog(Activity context) {
        this(context, true);
    }

    public CheckBoxConfirmDialog(Activity context, boolean alignEnabled) {
        super(context, R.style.toast_dialog);
        this.context = context;
        this.alignEnabled = alignEnabled;

    }

    /**
     * alignEnabled stays false here, so a message always goes to the plain view whatever its
     * length.
     */
    public CheckBoxConfirmDialog(Context context) {
        super(context, R.style.toast_dialog);
        this.context = context;
    }


    /**
     * Icon and title stay unset, so initViews hides both; htmlMessage fills the plain message
     * view.
     */
    public CheckBoxConfirmDialog(Activity context, String htmlMessage, String posText, String negText) {
        super(context, R.style.toast_dialog);
        this.context = context;
        this.htmlMessage = htmlMessage;
        this.posText = posText;
        this.negText = negText;
    }

    /**
     * alignEnabled stays false, so even a long message is shown in the plain view.
     */
    public CheckBoxConfirmDialog(Activity context, int iconRes, String title, String message, String posText, String negText) {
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
        View outerView = LayoutInflater.from(context).inflate(R.layout.dialog_with_pos_neg_with_chech_box, null);
        setContentView(outerView);
        // With cancel disabled, neither back nor an outside touch closes the dialog; only the
        // dismiss calls in onClick do.
        setCancelable(false);

        ImageView iv_icon = (ImageView) outerView.findViewById(R.id.dialog_iv_icon);
        TextView tv_title = (TextView) outerView.findViewById(R.id.dialog_tv_title);
        TextView tv_message = (AlignTextView) outerView.findViewById(R.id.dialog_tv_msg_align);
        messageView = (TextView) outerView.findViewById(R.id.dialog_tv_msg);
        posView = (TextView) outerView.findViewById(R.id.dialog_tv_pos);
        TextView tv_neg = (TextView) outerView.findViewById(R.id.dialog_tv_neg);
        TextView tv_only_pos = (TextView) outerView.findViewById(R.id.dialog_tv_only_pos);
        TextView tempRentRules = (TextView) outerView.findViewById(R.id.tv_temp_rent_rules);
        LinearLayout ll_pos_neg = (LinearLayout) outerView.findViewById(R.id.dialog_ll_pos_neg);
        checkBox = outerView.findViewById(R.id.dialog_checkBox);
        // setIconRes rejects negative values, so iconRes is either 0, which hides the icon, or a
        // positive resource id.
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

        // When message is null, neither message view is changed here and both keep their layout
        // visibility unless htmlMessage or messageText set it below.
        if (message != null) {
            // The aligned view needs alignment on, text that StringUtils does not reject, and more
            // than 20 characters. For example, a 25-character message goes to the aligned view,
            // while one of exactly 20 goes to the plain view.
            if (alignEnabled && !StringUtils.isUnsuitableForAlign(message) && message.length() > 20) {
                tv_message.setText(message);
                tv_message.setVisibility(View.VISIBLE);
                messageView.setVisibility(View.GONE);
            } else {
                messageView.setText(message);
                messageView.setVisibility(View.VISIBLE);
                tv_message.setVisibility(View.GONE);
            }
        }

        // This runs after the message branch, so HTML text overwrites the plain view and hides the
        // aligned view even if that view was just chosen.
        if (null != htmlMessage) { //支持html富文本
            messageView.setText(Html.fromHtml(htmlMessage));
            messageView.setVisibility(View.VISIBLE);
            tv_message.setVisibility(View.GONE);
        }

        if (messageText != null) {
            messageView.setText(messageText);
            messageView.setVisibility(View.VISIBLE);
            tv_message.setVisibility(View.GONE);
        }
        // Only the plain message field is checked for this phrase; text given through htmlMessage
        // or messageText never reveals the rules link.
        if (null != message&&message.contains("开始用车")) {
            tempRentRules.setVisibility(View.VISIBLE);
        }
        // A null negText selects the single-button row showing posText. The check box is wired
        // only to posView, so it has no effect on that lone button.
        if (negText != null) {
            tv_only_pos.setVisibility(View.GONE);
            ll_pos_neg.setVisibility(View.VISIBLE);

            posView.setText(posText);
            tv_neg.setText(negText);
        } else {
            tv_only_pos.setVisibility(View.VISIBLE);
            ll_pos_neg.setVisibility(View.GONE);

            tv_only_pos.setText(posText);
        }

        if (msgColor != 0) {
            messageView.setTextColor(msgColor);
        }

        if (posColor != 0) {
            posView.setTextColor(posColor);
        }

        // All four views share onClick, which tells them apart by id.
        posView.setOnClickListener(this);
        tv_neg.setOnClickListener(this);
        tv_only_pos.setOnClickListener(this);
        tempRentRules.setOnClickListener(this);
        checkBox.setOnCheckedChangeListener(this);
    }

    /**
     * Returns null until onCreate has run initViews.
     */
    public View getMessageView() {
        return messageView;
    }


    public void setListener(OnCheckDialogActionListener listener) {
        this.listener = listener;
    }

    /**
     * Negative values are ignored; passing 0 clears the icon.
     */
    public void setIconRes(int iconRes) {
        if (iconRes >= 0)
            this.iconRes = iconRes;
    }

    public void setDialogTitle(String title) {
        this.title = title;
    }

    /**
     * Overrides Dialog.setTitle to store the resource text for the custom header instead of
     * setting the window title; ids of 0 or less are ignored.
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
     * Ids of 0 or less leave the current message unchanged.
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
     * Unlike setMessageRes, any id is passed straight to getString.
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
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // This runs only on a change of state, so before the first toggle posView keeps whatever
        // enabled state the layout gives it.
        switch (buttonView.getId()){
            case R.id.dialog_checkBox:
                posView.setEnabled(isChecked);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Each button dismisses the dialog before calling the listener, so the callback runs with
        // the dialog already dismissed; a null listener just closes it.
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
                // Opens a fixed rules page in the in-app web view and leaves the dialog open.
                WebViewNewActivity.startFromContext(context, "https://web.carshare.example/web/instructions/car_rental_instructions");
                break;
        }
    }

    /**
     * onNegative can only come from the two-button row; both row layouts send their positive
     * button to onPositive.
     */
    public interface OnCheckDialogActionListener {
        void onPositive();
        void onNegative();
    }
}
