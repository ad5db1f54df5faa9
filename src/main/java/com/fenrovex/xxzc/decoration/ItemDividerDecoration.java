/*
 * Builds RecyclerView item dividers: a gap after each item, and a filled rectangle painted into
 * that gap for vertical lists. getItemOffsets reserves dividerHeight pixels below each item, or to
 * its right when horizontal. onDraw then paints below each visible child except the last and the
 * one at skipPosition. Heights given in dp pass through DensityUtil.dp2px, in the constructor and
 * in setDividerHeight, so the stored context must still be usable for later height changes.
 */
package com.fenrovex.xxzc.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovex.xxzc.util.DensityUtil;

/**
 * 通用的item分割线
 */
public class ItemDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Only LinearLayoutManager.VERTICAL or HORIZONTAL can be set here, because setOrientation
     * rejects any other value.
     */
    private int orientation = LinearLayoutManager.VERTICAL;

    /**
     * Holds pixels, not dp; the constructor always overwrites the initial 2 with the converted
     * argument.
     */
    private int dividerHeight = 2;
    private Paint dividerPaint;
    /**
     * -1 means nothing is skipped; otherwise it is compared with the attached-child index i in
     * drawVertical, which is not the adapter position.
     */
    private int skipPosition = -1;
    private Context context;

    public ItemDividerDecoration(Context context, float dividerHeightDp) {
        this.context = context;
        this.dividerHeight = DensityUtil.dp2px(context, dividerHeightDp);
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The paint starts transparent, so the reserved gap shows nothing until a color setter
        // runs.
        dividerPaint.setColor(Color.TRANSPARENT);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Vertical lists get space under each item, horizontal lists get space to its right; both
        // use the same dividerHeight.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    public void setDividerColorRes(@ColorInt int colorRes) {
        dividerPaint.setColor(colorRes);
    }

    public void setDividerColor(String color) {
        // Color.parseColor throws IllegalArgumentException for text it cannot parse, for example
        // "red1"; "#FF0000" is accepted.
        dividerPaint.setColor(Color.parseColor(color));
    }

    /**
     * Takes dp like the constructor and stores the converted pixel value.
     */
    public void setDividerHeight(float dividerHeight) {
        this.dividerHeight = DensityUtil.dp2px(context, dividerHeight);
    }

    public void setOrientation(int orientation) {
        // Anything other than the two LinearLayoutManager constants fails right away instead of
        // leaving an orientation that getItemOffsets would treat as horizontal.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请传入正确的参数");
        }
        this.orientation = orientation;
    }

    public void setSkipPosition(int skipPosition) {
        this.skipPosition = skipPosition;
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        // The divider spans the parent's content width, between its left and right padding.
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();

        final int childSize = parent.getChildCount();
        if (childSize == 0) {
            return;
        }
        // Stops at childSize - 1, so no rectangle is drawn under the last attached child, although
        // its offset is still reserved.
        for (int i = 0; i < childSize - 1; i++) {
            if (skipPosition != -1 && skipPosition == i) {
                continue;
            }
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the child's bottom margin so it fills exactly the gap getItemOffsets
            // added; e.g. bottom 200, margin 0, height 2 gives a rectangle from 200 to 202.
            final int top = child.getBottom() + layoutParams.bottomMargin;
            final int bottom = top + dividerHeight;
            c.drawRect(left, top, right, bottom, dividerPaint);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Horizontal lists only get spacing from getItemOffsets; nothing is painted for them.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        }
    }
}
