/*
 * Gives typed access to activity_replace_car_log, a SmartRefreshLayout root wrapping a
 * RecyclerView of logs. inflate creates the layout and passes the root to bind. bind requires the
 * root to be a SmartRefreshLayout that contains rv_logs, and throws otherwise.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ReplaceCarLogBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final RecyclerView logList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private ReplaceCarLogBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView logList) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.logList = logList;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReplaceCarLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReplaceCarLogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is given the parent only for layout parameters and returns the inflated
        // root, not the parent. addView then attaches that root, which needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_replace_car_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReplaceCarLogBinding bind(@NonNull View rootView) {
        // The current ID is kept so that a missing view can be named in the exception.
        int id;
        missingId: {
            // The refresh layout is the root itself and is cast before any ID is set. A root of
            // the wrong type therefore fails here with ClassCastException rather than the
            // missing-view exception. refreshLayout and rootView end up as the same object.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

            id = R.id.rv_logs;
            RecyclerView logList = rootView.findViewById(id);
            if (logList == null) {
                break missingId;
            }

            return new ReplaceCarLogBinding((SmartRefreshLayout) rootView, refreshLayout, logList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
