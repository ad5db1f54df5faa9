/*
 * Builds a centred, short-duration toast whose custom view is a rounded, translucent black panel
 * with an icon stacked above white message text. Padding and corner radius are given in dp and
 * scaled by the screen density.
 */
package org.hangar.xxzc.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast with an icon above its text.
 */
public class IconToast {

    public static void show(Context context, int iconRes, String message) {
        float density = context.getResources().getDisplayMetrics().density;
        // 16 dp converted to pixels: at density 2.0 this is 32 px, and the int cast drops any
        // fraction.
        int padding = (int) (16 * density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // An alpha of 204 out of 255 makes the panel about 80 percent opaque, so what lies behind
        // it shows faintly.
        background.setColor(Color.argb(204, 0, 0, 0));
        background.setCornerRadius(8 * density);
        content.setBackground(background);
        ImageView icon = new ImageView(context);
        icon.setImageResource(iconRes);
        content.addView(icon);
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setText(message);
        content.addView(text);
        Toast toast = new Toast(context);
        toast.setView(content);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
