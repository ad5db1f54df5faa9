/*
 * Bottom-anchored action sheet offering find-car, charge and contact-owner actions. The
 * constructor sets up the window and then inflates and binds the layout, so every view exists as
 * soon as the object is built. setContactOwnerVisible and showWithChatTip can therefore be called
 * before show(). ButterKnife routes taps to onClick, which turns the view id into an ACTION_ code,
 * hands it to the single listener and dismisses. showWithChatTip reads a stored flag to pick the
 * contact icon and then shows the sheet.
 */
package com.fenrovex.xxzc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.util.ScreenUtils;

import com.fenrovex.xxzc.util.DensityUtil;
import com.fenrovex.xxzc.util.PreferenceUtil;

public class MoreFunctionDialog extends Dialog {
    /**
     * ACTION_FIRST is never produced by onClick; a listener receives only the charge, find-car and
     * contact-owner codes.
     */
    public static final int ACTION_FIRST = 1;
    public static final int ACTION_CHARGE = 2;
    public static final int ACTION_FIND_CAR = 3;
    public static final int ACTION_CONTACT_OWNER = 4;

    private Context context;
    private Window window;

    private OnFunctionSelectedListener listener;
    private TextView contactOwnerView;

    public MoreFunctionDialog(@NonNull Context context) {
        super(context, R.style.bottomDialogStyle);
        this.context = context;
        initWindow();
        initView();
    }

    /**
     * With no window, it returns early and skips the bottom gravity, the slide animation and
     * outside-touch cancelling.
     */
    private void initWindow() {
        window = getWindow();
        if (window == null)
            return;

        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottomDialog);
        setCanceledOnTouchOutside(true);
    }

    private void initView() {
        View content = View.inflate(context, R.layout.layout_more_function_dialog, null);
        setContentView(content);
        ButterKnife.bind(this, content);
        contactOwnerView = content.findViewById(R.id.contact_car_owner);

        // 边距
        int margin = DensityUtil.dp2px(context, 12);

        // The cast expects the parent given by setContentView to hand out margin-capable layout
        // params. The width is the screen width minus 12dp on each side, and the sheet sits 12dp
        // above the bottom edge.
        ViewGroup.MarginLayoutParams
                contentLayoutParams = (ViewGroup.MarginLayoutParams) content.getLayoutParams();

        contentLayoutParams.width = ScreenUtils.getScreenWidth() - margin * 2;
        contentLayoutParams.bottomMargin = margin;

        content.setLayoutParams(contentLayoutParams);
    }

    @OnClick({R.id.nav_find_car, R.id.contact_car_owner, R.id.charge})
    public void onClick(View view) {
        // With no listener, every tap returns here before dismiss(), so the sheet stays open.
        if (listener == null)
            return;

        switch (view.getId()) {
            case R.id.contact_car_owner:
                listener.onFunctionSelected(ACTION_CONTACT_OWNER);
                break;
            case R.id.charge:
                listener.onFunctionSelected(ACTION_CHARGE);
                break;
            case R.id.nav_find_car:
                listener.onFunctionSelected(ACTION_FIND_CAR);
                break;
        }

        dismiss();
    }

    /**
     * Only one listener is held; a new call replaces the previous one.
     */
    public void setOnClickListener(OnFunctionSelectedListener listener) {
        this.listener = listener;
    }

    public void setContactOwnerVisible(boolean visible) {
        contactOwnerView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // 检查一键咨询是否还有红点， 如果红点消失了，则图标也要对应地改变
    public void showWithChatTip() {
        // The flag "chat_owner_tip" defaults to true, so the red-dot icon shows until something
        // stores false under that key.
        int resource = (boolean) PreferenceUtil.get(context, "chat_owner_tip", true)
                ? R.drawable.ic_more_function_chat_red : R.drawable.ic_more_function_chat;

        // The chosen drawable goes in the top slot, above the label; the other slots are cleared.
        contactOwnerView.setCompoundDrawablesWithIntrinsicBounds(0, resource, 0, 0);
        show();
    }

    public interface OnFunctionSelectedListener {
        void onFunctionSelected(int action);
    }
}
