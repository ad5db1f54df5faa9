// Stand-in for PickerView 4.x (com.bigkoo.pickerview.view.BasePickerView): a dialog with a title bar
// (cancel, title, confirm) over a row of wheels (android.widget.NumberPicker).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnDismissListener;

public abstract class BasePickerView {
    protected final Context context;
    protected final Dialog dialog;
    protected final LinearLayout container;
    protected final LinearLayout wheels;
    private OnDismissListener onDismissListener;

    protected BasePickerView(Context context, String title, String submitText, String cancelText, int titleBgColor) {
        this.context = context;
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(titleBgColor);
        TextView cancel = barText(cancelText == null ? "取消" : cancelText, 0);
        TextView titleView = barText(title == null ? "" : title, 1);
        TextView submit = barText(submitText == null ? "确定" : submitText, 0);
        bar.addView(cancel);
        bar.addView(titleView);
        bar.addView(submit);
        container.addView(bar);
        wheels = new LinearLayout(context);
        wheels.setId(context.getResources().getIdentifier("optionspicker", "id", context.getPackageName()));
        container.addView(wheels);
        dialog = new Dialog(context);
        dialog.setContentView(container);
        dialog.setOnDismissListener(d -> {
            if (onDismissListener != null) onDismissListener.onDismiss(this);
        });
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            returnData(v);
            dismiss();
        });
    }

    private TextView barText(String text, float weight) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(32, 24, 32, 24);
        tv.setLayoutParams(new LinearLayout.LayoutParams(weight > 0 ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return tv;
    }

    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(wheel);
        return wheel;
    }

    /** Hands the wheels' values to the listener; called on confirm. */
    protected abstract void returnData(View v);

    /**
     * Here the picker always opens in a Dialog; the library by default attaches the picker to the
     * activity's decor view and uses a dialog only when built in dialog mode.
     */
    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public BasePickerView setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    public void setKeyBackCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    public View findViewById(int id) {
        return container.findViewById(id);
    }
}
