/*
 * Shows a confirm/cancel dialog with an optional icon, title and message. Text and icon can be
 * given through the constructor or the setters at any time. Each setter stores the value and also
 * applies it once the views are bound, and onCreate binds the layout and then replays every stored
 * value through those same setters. A null text or a zero icon hides the matching view. Button
 * taps reach onClick, which chooses between an ActionListener and separate DialogClickListeners.
 */
package com.fenrovex.xxzc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.R;

public class ChargingFailDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private int iconResId;
    private String title, message, confirmText, cancelText;
    private ActionListener actionListener;
    private DialogClickListener positiveListener;
    private DialogClickListener negativeListener;
    @BindView(R.id.cancel)
    TextView mCancelView;
    @BindView(R.id.confirm)
    TextView mConfirmView;
    @BindView(R.id.dialog_msg)
    TextView mMessageView;
    @BindView(R.id.dialog_title)
    TextView mDialogTitle;
    @BindView(R.id.dialog_icon)
    ImageView mDialogIcon;

    /**
     * Sizes the window to 80% of the display width; for example a 1080 px display gives 864 px,
     * and the int cast drops any fraction.
     */
    public ChargingFailDialog(@NonNull Context context) {
        super(context, R.style.toast_dialog);
        this.context = context;
        Window window = getWindow();
        WindowManager manager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (display.getWidth() * 0.8);
        window.setAttributes(params);
    }

    /**
     * Only stores the values; they reach the views when onCreate replays them.
     */
    public ChargingFailDialog(Context context, int iconResId, String title, String message, String confirmText, String cancelText) {
        this(context);
        this.iconResId = iconResId;
        this.title = title;
        this.message = message;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    /**
     * 对话框消息内容
     *
     * @param resId String资源id
     */
    public void setMessageResource(int resId) {
        // Resolves the text through the dialog's context and then goes through setMessage, so null
        // and not-yet-bound cases are handled the same way.
        String message = context.getString(resId);
        setMessage(message);
    }

    /**
     * 对话框消息内容
     *
     * @param message 消息内容
     */
    public void setMessage(String message) {
        // Views stay null until onCreate binds them, so before that the value is only stored for
        // the replay.
        if (mMessageView != null) {
            if (message == null) {
                mMessageView.setVisibility(View.GONE);
            } else {
                mMessageView.setText(message);
            }
        }
        this.message = message;
    }

    public void setActionListener(ActionListener listener) {
        this.actionListener = listener;
    }


    /**
     * 图标资源id，如不需要设置，值要为0。
     *
     * @param resId resource id
     */
    public void setIconResource(int resId) {
        // An id of 0 hides the icon; any other id is shown as its image.
        if (mDialogIcon != null) {
            if (resId == 0) {
                mDialogIcon.setVisibility(View.GONE);
            } else {
                mDialogIcon.setImageResource(resId);
            }
        }
        this.iconResId = resId;
    }

    /**
     * 设置取消按钮文字
     *
     * @param resId String资源id
     */
    public void setCancelTextResource(int resId) {
        String cancelText = context.getString(resId);
        setCancelText(cancelText);
    }

    /**
     * 设置取消按钮文字
     *
     * @param cancelText 按钮文字
     */
    public void setCancelText(String cancelText) {
        if (mCancelView != null) {
            if (cancelText == null) {
                mCancelView.setVisibility(View.GONE);
            } else {
                mCancelView.setText(cancelText);
            }
        }
        this.cancelText = cancelText;
    }

    /**
     * 设置确定按钮文字
     *
     * @param resId String资源id
     */
    public void setConfirmTextResource(int resId) {
        String confirmText = context.getString(resId);
        setConfirmText(confirmText);
    }

    /**
     * 设置确定按钮文字
     *
     * @param confirmText 按钮文字
     */
    public void setConfirmText(String confirmText) {
        if (mConfirmView != null) {
            if (confirmText == null) {
                mConfirmView.setVisibility(View.GONE);
            } else {
                mConfirmView.setText(confirmText);
            }
        }
        this.confirmText = confirmText;
    }

    @Override
    public void setTitle(int titleId) {
        // Zero hides the title view when it is bound; before binding, it clears the stored title
        // so that onCreate hides the title instead.
        if (titleId == 0) {
            if (mDialogTitle != null) {
                mDialogTitle.setVisibility(View.GONE);
            } else {
                title = null;
            }
        } else {
            String title = context.getString(titleId);
            showTitle(title);
        }
    }

    public void showTitle(String title) {
        if (mDialogTitle != null) {
            if (title == null) {
                mDialogTitle.setVisibility(View.GONE);
            } else {
                mDialogTitle.setText(title);
            }
        }
        this.title = title;
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // On cancel, an ActionListener takes priority over the negative listener, and with
            // neither set the dialog dismisses itself.
            case R.id.cancel:
                if (actionListener != null) {
                    actionListener.onCancel();
                } else {
                    if (negativeListener != null) {
                        negativeListener.onClick(this);
                    } else {
                        this.dismiss();
                    }
                }
                break;
            // On confirm, the positive listener runs and then the ActionListener runs, both if
            // both are set. Nothing here dismisses the dialog, so that is left to the callbacks.
            case R.id.confirm:
                if (positiveListener != null) {
                    positiveListener.onClick(this);
                }
                if (actionListener != null) {
                    actionListener.onConfirm();
                }
                break;
        }
    }

    /**
     * 设置确定按钮点击事件
     *
     * @param positiveListener 确定按钮点击事件回调
     */
    public void setPositiveListener(DialogClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    /**
     * 设置取消按钮点击事件
     *
     * @param negativeListener 取消按钮点击事件回调
     */
    public void setNegativeListener(DialogClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_charging_fail_dialog);
        // Binding must come before the replay below, because the setters skip their views while
        // those are still null.
        ButterKnife.bind(this);
        setIconResource(iconResId);
        showTitle(title);
        setMessage(message);
        setCancelText(cancelText);
        setConfirmText(confirmText);

        // Listeners are attached after binding because the button fields are null before it.
        mCancelView.setOnClickListener(this);
        mConfirmView.setOnClickListener(this);
    }

    public interface ActionListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * 对话框按钮点击事件回调
     */
    public interface DialogClickListener {
        void onClick(Dialog dialog);
    }
}
