/*
 * A dialog whose content is a rounded, translucent black panel with an indeterminate spinner above
 * a message line. The message line stays hidden until text is set. The window's own background is
 * made transparent so only the rounded panel shows, and a touch outside the panel does not dismiss
 * the dialog.
 */
package org.hangar.xxzc.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small modal dialog with a spinner and an optional message, shown while work is running.
 */
public class LoadingDialog extends Dialog {

    /**
     * The view is created GONE, so a dialog that never gets a message shows only the spinner.
     */
    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.argb(204, 0, 0, 0));
        background.setCornerRadius(8 * density);
        content.setBackground(background);
        content.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setVisibility(View.GONE);
        content.addView(messageView);
        setContentView(content);
        setCanceledOnTouchOutside(false);
        // The guard means the constructor does not throw when getWindow returns null; in that case
        // the default window background stays.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    /**
     * Null or empty text hides the line again, so setMessage("") shrinks the panel back to the
     * spinner alone.
     */
    public void setMessage(CharSequence message) {
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }
}
