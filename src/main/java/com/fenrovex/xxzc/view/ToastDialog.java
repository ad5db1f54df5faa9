/*
 * A styled dialog that shows one icon and one message, both passed to the constructor and applied
 * in onCreate once the layout exists. The text color depends on whether the message matches one of
 * two fixed strings.
 */
package com.fenrovex.xxzc.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.xxzc.R;

public class ToastDialog extends Dialog {

    @BindView(R.id.iv_toast_img)
    ImageView mIvToastImg;
    @BindView(R.id.tv_toast_msg)
    TextView mTvToastMsg;
    private int iconRes;
    private String message;

    public ToastDialog(Context context, int iconRes, String message) {
        super(context, R.style.toast_dialog);

        this.iconRes = iconRes;
        this.message = message;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_success);
        // Binding must follow setContentView, because it looks up the image and text views in the
        // content just set. The fields are null until then.
        ButterKnife.bind(this);

        mIvToastImg.setImageResource(iconRes);
        mTvToastMsg.setText(message);

        // An exact match with either listed string gets one color, and any other message gets the
        // other.
        if (this.message.equals("操作成功") || this.message.equals("申请提交成功")) {
            mTvToastMsg.setTextColor(Color.parseColor("#09BB07"));
        } else {
            mTvToastMsg.setTextColor(Color.parseColor("#D14248"));
        }
    }

}
