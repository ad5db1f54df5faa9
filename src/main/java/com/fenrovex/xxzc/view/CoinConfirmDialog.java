/*
 * Confirmation dialog that renders an HTML message. The constructor only stores the text, and
 * onCreate sets the layout, binds the views and shows the message. The tv_i_know button dismisses
 * the dialog, and touches outside do not close it.
 */
package com.fenrovex.xxzc.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrovex.rental.R;

public class CoinConfirmDialog extends Dialog {

    @BindView(R.id.xiang_money_count)
    TextView mCongratulationsDesc;
    @BindView(R.id.iv_header)
    ImageView mIvHeader;
    String message;
    private Context context;

    public CoinConfirmDialog(@NonNull Context context, String s) {
        super(context, R.style.toast_dialog);
        message = s;
        this.context = context;

    }

    /**
     * The text view is bound in onCreate, so this works only after the dialog has been shown.
     */
    public void setDescription(String description) {
        mCongratulationsDesc.setText(Html.fromHtml(description));
    }

    /**
     * show() comes first so the window exists and onCreate has run. The width is then set to 75%
     * of the display width, so 1080 px gives 810.
     */
    public void showFullWidth() {
        show();

        WindowManager systemService = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = systemService.getDefaultDisplay();

        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = (int) (defaultDisplay.getWidth() * 0.75);
        getWindow().setAttributes(attributes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_coin);
        ButterKnife.bind(this);
        mCongratulationsDesc.setText(Html.fromHtml(message));
        setCanceledOnTouchOutside(false);

    }

    @OnClick(R.id.tv_i_know)
    public void onViewClicked() {
        dismiss();
    }
}
