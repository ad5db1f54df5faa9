/*
 * A title bar with a status bar spacer, a title, a back arrow and a setting button. Clicks on back
 * and setting both go to the single listener given to setOnclickListener. setStatusBarHeight sizes
 * the spacer so the bar sits below the status bar. applyTransparency clears the container
 * background and can hide the container.
 */
package com.fenrovex.xxzc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenrovex.rental.R;

public class TranslucentActionBar extends LinearLayout implements View.OnClickListener {
    private View statusBar;
    private TextView title;
    private ImageView back;
    private View container;
    /**
     * Separate from View's own click listener. onClick forwards to it, so it has to be set before
     * back or setting can be tapped.
     */
    private OnClickListener clickListener;

    public TranslucentActionBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        // Passing this as root attaches the layout, so v is this bar and the lookups search its
        // children.
        View v = inflate(getContext(), R.layout.layout_translate_toolbar, this);
        statusBar = v.findViewById(R.id.statusbar);
        title = (TextView) v.findViewById(R.id.title);
        back = (ImageView) v.findViewById(R.id.back);
        container = v.findViewById(R.id.container);
        back.setOnClickListener(this);
        back.setImageResource(R.drawable.ic_title_left_white_arrow);
        v.findViewById(R.id.setting).setOnClickListener(this);
    }

    public void makeTransparent() {
        applyTransparency(true, true);
    }

    public void applyTransparency(boolean transparent, boolean iconWhite) {
        if (transparent) {
            // A color of 0x0 has zero alpha, so the container's background becomes fully
            // transparent.
            container.setBackgroundColor(0x0);
        }
        // When iconWhite is false the whole container is hidden rather than recolored.
        if (!iconWhite) {
            container.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        clickListener.onClick(v);
    }

    public void setOnclickListener(OnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * The height is in pixels and is written into the spacer's existing layout params.
     */
    public void setStatusBarHeight(int height) {
        ViewGroup.LayoutParams lp = statusBar.getLayoutParams();
        lp.height = height;
        statusBar.setLayoutParams(lp);
    }

    public void setTitle(int strId) {
        title.setText(strId);
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE.
     */
    public void setTitleVisible(int visible) {
        title.setVisibility(visible);
    }
}
