// Stand-in for FloatMenu (com.noober.menu.FloatMenu): a popup list of text items shown at a touch point;
// a tap reports the item's position.
package com.noober.menu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class FloatMenu extends PopupWindow {
    private final Activity activity;
    private final LinearLayout list;
    private OnItemClickListener onItemClickListener;

    public FloatMenu(Activity activity) {
        super(activity);
        this.activity = activity;
        list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        setContentView(list);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void items(int itemWidth, String... items) {
        list.removeAllViews();
        setWidth(itemWidth);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < items.length; i++) {
            final int position = i;
            TextView item = new TextView(activity);
            item.setText(items[i]);
            item.setPadding(24, 24, 24, 24);
            item.setOnClickListener(v -> {
                dismiss();
                if (onItemClickListener != null) onItemClickListener.onClick(v, position);
            });
            list.addView(item, new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Places the popup's top-left corner at the point as given, while the library shifts it by
     * screen half and menu height so it stays on screen.
     */
    public void show(Point point) {
        View anchor = activity.getWindow().getDecorView();
        showAtLocation(anchor, Gravity.TOP | Gravity.START, point.x, point.y);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onClick(View v, int position);
    }
}
