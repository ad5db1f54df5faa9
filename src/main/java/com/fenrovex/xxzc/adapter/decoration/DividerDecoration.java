/*
 * Draws a divider drawable above each list item, picking it from the item type that the
 * GroupAdapter reports for the item's position. RecyclerView calls getItemOffsets for each child
 * before onDraw. getItemOffsets reserves a top strip as tall as the chosen drawable's intrinsic
 * height and stores that drawable in the view's tag under R.id.item_divider. onDraw later reads
 * only that tag, so a view draws whatever was stored for it during offset calculation. Setters
 * supply the drawables, and any left unset stays null, which means no space and no divider for
 * that type.
 */
package com.fenrovex.xxzc.adapter.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovex.rental.R;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    private GroupAdapter adapter;

    /**
     * Defaults to true; when false, the item at layout position 0 gets neither space nor a
     * divider, whatever its type.
     */
    private boolean drawFirstItem = true;
    private Drawable groupTitleDrawable;
    private Drawable firstChildDrawable;
    private Drawable notFirstChildDrawable;
    private Drawable firstGroupTitleDrawable;

    public DividerDecoration(GroupAdapter adapter) {
        this.adapter = adapter;
    }

    @Nullable
    private Drawable getDividerDrawable(int position) {
        // Only three item types map to a drawable; every other type yields null. Position 0 is
        // checked only for group titles, so a title at the very top can use its own drawable.
        GroupAdapter.ItemType type = adapter.getItemType(position);
        switch (type) {
            case GROUP_TITLE:
                if (position == 0) {
                    return firstGroupTitleDrawable;
                }
                return groupTitleDrawable;
            case FIRST_CHILD:
                return firstChildDrawable;
            case NOT_FIRST_CHILD:
                return notFirstChildDrawable;
            default:
                break;
        }

        return null;
    }

    /**
     * Scratch rectangle reused by onDraw for every child, so no Rect is allocated per child per
     * frame.
     */
    private final Rect bounds = new Rect();

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // This uses the layout position, the one the view is laid out at right now, so the type
        // lookup matches what is on screen.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (!drawFirstItem && position == 0) {
            // The tag is cleared so that a recycled view cannot draw a drawable stored for an
            // earlier item. outRect is not touched, so no space is reserved.
            view.setTag(R.id.item_divider, null);
            return;
        }
        Drawable drawable = getDividerDrawable(position);
        // A null drawable reserves no space, but the tag is still overwritten with null below.
        if (drawable != null) {
            // For example, a drawable with an intrinsic height of 2 pushes the item down by 2,
            // opening the strip that onDraw fills.
            outRect.top = drawable.getIntrinsicHeight();
        }
        //不要对Drawable设置bounds，onDraw统一设置
        view.setTag(R.id.item_divider, drawable);
    }

    public void setNotFirstChildDrawable(Drawable drawable) {
        this.notFirstChildDrawable = drawable;
    }

    public void setDrawFirstItem(boolean drawFirstItem) {
        this.drawFirstItem = drawFirstItem;
    }

    public void setGroupTitleDrawable(Drawable groupTitleDrawable) {
        this.groupTitleDrawable = groupTitleDrawable;
    }

    public void setFirstChildDrawable(Drawable firstChildDrawable) {
        this.firstChildDrawable = firstChildDrawable;
    }

    public void setFirstGroupTitleDrawable(Drawable firstGroupTitleDrawable) {
        this.firstGroupTitleDrawable = firstGroupTitleDrawable;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() == null) {
            return;
        }
        // The canvas is saved so that restore undoes the padding clip after the loop.
        c.save();
        final int left;
        final int right;
        // With clipToPadding, dividers span only the padded width and are clipped to the padded
        // area. Otherwise they span the full width.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            c.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // The decorated bounds include the top offset added above, so bounds.top is the top of
            // the reserved strip.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            Object object = child.getTag(R.id.item_divider);
            if (object != null && object instanceof Drawable) {
                Drawable drawable = (Drawable) object;
                // Adding translationY makes the divider follow an animated item. With bounds.top
                // 100, a translation of 10.4 and a height of 2, the divider covers 110 to 112.
                drawable.setBounds(left, bounds.top + Math.round(child.getTranslationY()), right,
                        bounds.top + Math.round(child.getTranslationY()) + drawable.getIntrinsicHeight());
                drawable.draw(c);
            }

        }
        c.restore();
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only the default runs here; nothing is drawn over the items.
        super.onDrawOver(c, parent, state);

    }
}
