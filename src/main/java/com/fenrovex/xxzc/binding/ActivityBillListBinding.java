/*
 * Binds the activity_bill_list layout to typed fields: its root is a SmartRefreshLayout that holds
 * one RecyclerView. Both inflate overloads build the view tree and hand it to bind. bind looks up
 * the child by id and either returns a binding or throws, naming the missing id. getRoot then
 * exposes the root view.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrovex.rental.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityBillListBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final SmartRefreshLayout rootView;
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;
    /**
     * Same object as rootView, because bind casts the root itself rather than looking up a child.
     * Refresh calls and root calls therefore act on one view.
     */
    @androidx.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;

    private ActivityBillListBinding(@androidx.annotation.NonNull SmartRefreshLayout rootView, @androidx.annotation.NonNull RecyclerView recyclerView,
                                    @androidx.annotation.NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @androidx.annotation.NonNull
    public static ActivityBillListBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup records its id, so the error below names the first missing view.
        int id;
        missingId:
        {
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // No lookup is done here, since the root view serves as the refresh layout. A root of
            // any other class fails here with ClassCastException.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

            return new ActivityBillListBinding((SmartRefreshLayout) rootView, recyclerView, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static ActivityBillListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityBillListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view. The add happens below only when attachToParent is true, and
        // then parent must be non-null.
        View root = inflater.inflate(R.layout.activity_bill_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    @Override
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

}
