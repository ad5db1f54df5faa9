/*
 * Inflates layout_order_notice_item straight into a caller-supplied parent and binds against that
 * parent. There is no standalone root and no one-argument inflate. bind finds the notice text view
 * and wraps it together with whatever view it was given as the root.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrovex.rental.R;

public final class LayoutOrderNoticeItemBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final View rootView;
    @androidx.annotation.NonNull
    public final TextView noticeTips;

    private LayoutOrderNoticeItemBinding(@androidx.annotation.NonNull View rootView,
                                         @androidx.annotation.NonNull TextView noticeTips) {
        this.rootView = rootView;
        this.noticeTips = noticeTips;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutOrderNoticeItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                       @androidx.annotation.NonNull ViewGroup parent) {
        // The check runs before inflating, so a null parent throws here and nothing is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout is inflated straight into the parent, which then serves as the root.
        inflater.inflate(R.layout.layout_order_notice_item, parent);
        // bind searches the whole parent, so if the parent already held a notice_tips view, for
        // example from an earlier call with the same parent, the first match in traversal order is
        // bound and may not be the view just added.
        return bind(parent);
    }

    @androidx.annotation.NonNull
    public static LayoutOrderNoticeItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // With only one id to check, no labelled block is needed; the message is built from
        // R.id.notice_tips directly.
        TextView noticeTips = rootView.findViewById(R.id.notice_tips);
        if (noticeTips == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.notice_tips)));
        }

        // No cast is applied, so any View accepted by bind becomes the root.
        return new LayoutOrderNoticeItemBinding(rootView, noticeTips);
    }
}
