/*
 * Gives typed access to the views of the activity_credit_point layout, whose root is a
 * SmartRefreshLayout. inflate builds the layout and hands its root to bind. bind looks up the
 * credit detail ListView by ID and throws, naming that ID, if the list is absent.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class CreditPointBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final ListView creditDetailList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private CreditPointBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull ListView creditDetailList, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.creditDetailList = creditDetailList;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreditPointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreditPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for layout parameters, and attaching is left to addView below
        // so that bind receives the inflated root rather than the parent. That call requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_credit_point, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreditPointBinding bind(@NonNull View rootView) {
        // The current ID is kept so that a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.lv_credit_detail;
            ListView creditDetailList = rootView.findViewById(id);
            if (creditDetailList == null) {
                break missingId;
            }

            // The refresh layout is the root view itself rather than a child, so it needs no
            // lookup, and refreshLayout and rootView refer to the same object. A root of any other
            // type throws ClassCastException here.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

            return new CreditPointBinding((SmartRefreshLayout) rootView, creditDetailList, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
