/*
 * Wraps a RecyclerView row so callers can look up its child views by id once and then set text,
 * colours, images and visibility through chained calls. Every setter goes through findView, so
 * repeated binds of the same row reuse the cached reference instead of searching the view tree
 * again. Each setter returns the holder itself, which lets a bind read as
 * holder.setText(...).setTextColor(...).
 */
package com.fenrovex.xxzc.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    /**
     * Per-holder cache from view id to child view. It lives as long as the holder, so its entries
     * only ever refer to views inside this itemView.
     */
    private SparseArray<View> viewCache = new SparseArray<>();

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);

    }

    /**
     * Returns the cached view, or searches itemView and stores the result. A missing id stores
     * null, and since get then returns null again, every later call for that id searches anew. The
     * cast to T is unchecked, so asking for the wrong type fails with ClassCastException at the
     * caller's assignment.
     */
    public <T extends View> T findView(int viewId) {
        View view = viewCache.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return (T) view;
    }

    public BaseRecyclerViewHolder setBackgroundColor(int viewId, @ColorInt int color) {
        View view = findView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    /**
     * 设置背景drawable
     */
    public BaseRecyclerViewHolder setBackgroundResource(int viewId, @DrawableRes int resId) {
        View view = findView(viewId);
        view.setBackgroundResource(resId);
        return this;
    }

    /**
     * 设置显示的文字
     *
     * @param viewId 控件的id
     */
    public BaseRecyclerViewHolder setText(int viewId, int value) {
        // The int goes to TextView.setText(int), which treats it as a string resource id rather
        // than a number to print. Use the String overload with String.valueOf to show a number.
        TextView view = findView(viewId);
        view.setText(value);
        return this;
    }

    public BaseRecyclerViewHolder setText(int viewId, String value) {
        TextView view = findView(viewId);
        view.setText(value);
        return this;
    }

    public BaseRecyclerViewHolder setVisibilityFlag(int viewId, boolean visibility) {
        View view = findView(viewId);
        // false gives GONE, not INVISIBLE. Use setVisibility to keep the view's space.
        view.setVisibility(visibility ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 设置显示的图片
     *
     * @param viewId   控件的id
     */
    public BaseRecyclerViewHolder setImageBitmap(int viewId, Bitmap drawable) {
        ImageView view = findView(viewId);
        view.setImageBitmap(drawable);
        return this;
    }

    public BaseRecyclerViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = findView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    /**
     * 设置显示的图片
     *
     * @param viewId 控件的id
     */
    public BaseRecyclerViewHolder setImageResource(int viewId, @DrawableRes int resId) {
        ImageView view = findView(viewId);
        view.setImageResource(resId);
        return this;
    }

    /**
     * 设置字体颜色
     *
     * @param viewId 控件id
     */
    public BaseRecyclerViewHolder setTextColor(int viewId, @ColorInt int color) {
        TextView view = findView(viewId);
        view.setTextColor(color);
        return this;
    }

    /**
     * 设置字体大小
     *
     * @param viewId 控件id
     */
    public BaseRecyclerViewHolder setTextSize(int viewId, int size) {
        TextView view = findView(viewId);
        // TextView.setTextSize(float) reads the size in scaled pixels (sp), so 14 means 14sp.
        view.setTextSize(size);
        return this;
    }

    /**
     * 设置控件是否显示
     *
     * @param viewId     控件id
     * @param visibility 显示或隐藏的 int 值
     */
    public BaseRecyclerViewHolder setVisibility(int viewId, int visibility) {
        View view = findView(viewId);
        view.setVisibility(visibility);
        return this;
    }
}
