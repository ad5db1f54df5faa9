/*
 * Holds typed references to the views of the activity_cancel_long_order layout, whose root is a
 * RelativeLayout. inflate and inflateAndAttach inflate the layout and pass its root to bind. bind
 * looks up five child views by ID in a fixed order and stops at the first one that is absent,
 * throwing with that ID's resource name. The container field is not a looked-up child but the root
 * itself, so container and getRoot return the same object.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.FullHeightListView;

public final class CancelLongOrderBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final TextView tvCancelOrder;

    @androidx.annotation.NonNull
    public final TextView tvCancelTips;

    @androidx.annotation.NonNull
    public final RelativeLayout container;

    @androidx.annotation.NonNull
    public final View lineNoName;

    @androidx.annotation.NonNull
    public final FullHeightListView listView;

    @androidx.annotation.NonNull
    public final TextView tvTipTitle;

    private CancelLongOrderBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull TextView tvCancelOrder, @androidx.annotation.NonNull TextView tvCancelTips,
            @androidx.annotation.NonNull RelativeLayout container, @androidx.annotation.NonNull View lineNoName,
            @androidx.annotation.NonNull FullHeightListView listView, @androidx.annotation.NonNull TextView tvTipTitle) {
        this.rootView = rootView;
        this.tvCancelOrder = tvCancelOrder;
        this.tvCancelTips = tvCancelTips;
        this.container = container;
        this.lineNoName = lineNoName;
        this.listView = listView;
        this.tvTipTitle = tvTipTitle;
    }

    @androidx.annotation.NonNull
    public static CancelLongOrderBinding bind(@androidx.annotation.NonNull View rootView) {
        // id is reassigned just before each lookup, so when the nested checks fall through it
        // holds the ID that came back null. Example: with cancel_tips absent, the message names
        // cancel_tips, and line_no_name, listView and tip_title are never looked up.
        int id;
        id = R.id.cancel_order;
        TextView tvCancelOrder = rootView.findViewById(R.id.cancel_order);
        if (tvCancelOrder != null) {
            id = R.id.cancel_tips;
            TextView tvCancelTips = rootView.findViewById(R.id.cancel_tips);
            if (tvCancelTips != null) {
                // This casts the root itself rather than looking up a child. A root that is not a
                // RelativeLayout throws ClassCastException here, before line_no_name is checked.
                RelativeLayout container = (RelativeLayout) rootView;
                id = R.id.line_no_name;
                View lineNoName = rootView.findViewById(R.id.line_no_name);
                if (lineNoName != null) {
                    id = R.id.listView;
                    FullHeightListView listView = rootView.findViewById(R.id.listView);
                    if (listView != null) {
                        id = R.id.tip_title;
                        TextView tvTipTitle = rootView.findViewById(R.id.tip_title);
                        if (tvTipTitle != null) {
                            return new CancelLongOrderBinding((RelativeLayout) rootView, tvCancelOrder, tvCancelTips, container, lineNoName, listView, tvTipTitle);
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null; getResourceName turns the numeric ID
        // into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static CancelLongOrderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With no parent and no attach, the root comes back detached and without layout params
        // from a parent.
        return inflateAndAttach(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static CancelLongOrderBinding inflateAndAttach(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the parent only shapes the layout params
        // and the addView below does the attaching. A true attachToParent requires a non-null
        // parent, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_cancel_long_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
