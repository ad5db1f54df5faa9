/*
 * Binds the activity_trasaction_log layout into a holder of final fields under a LinearLayout
 * root. The fields hold two LinearLayout filter buttons, two TextViews, a SmartRefreshLayout and a
 * RecyclerView. inflate builds the tree and passes its root to bind. bind resolves the six
 * children by id in a fixed order and returns the holder only when all are found. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class TransactionLogBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final LinearLayout filterTimeButton;

    @androidx.annotation.NonNull
    public final LinearLayout filterTypeButton;

    /**
     * A view class from the SmartRefresh library; the element with refresh_layout must be of this
     * type or the assignment in bind throws ClassCastException.
     */
    @androidx.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;

    @androidx.annotation.NonNull
    public final RecyclerView itemsList;

    @androidx.annotation.NonNull
    public final TextView timeText;

    @androidx.annotation.NonNull
    public final TextView typeText;

    private TransactionLogBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull LinearLayout filterTimeButton,
            @androidx.annotation.NonNull LinearLayout filterTypeButton,
            @androidx.annotation.NonNull SmartRefreshLayout refreshLayout,
            @androidx.annotation.NonNull RecyclerView itemsList, @androidx.annotation.NonNull TextView timeText,
            @androidx.annotation.NonNull TextView typeText) {
        this.rootView = rootView;
        this.filterTimeButton = filterTimeButton;
        this.filterTypeButton = filterTypeButton;
        this.refreshLayout = refreshLayout;
        this.itemsList = itemsList;
        this.timeText = timeText;
        this.typeText = typeText;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static TransactionLogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root is left detached for the caller to place, for
        // example as an activity's content view.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static TransactionLogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns this layout's root rather than the parent; a
        // non-null parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_trasaction_log, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static TransactionLogBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId: {
            // Checked in this order, so with both tv_time and rv_items absent, rv_items is
            // reported because it comes first.
            id = R.id.bt_filter_time;
            LinearLayout filterTimeButton = rootView.findViewById(id);
            if (filterTimeButton == null) {
                break missingId;
            }

            id = R.id.bt_filter_type;
            LinearLayout filterTypeButton = rootView.findViewById(id);
            if (filterTypeButton == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_items;
            RecyclerView itemsList = rootView.findViewById(id);
            if (itemsList == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView typeText = rootView.findViewById(id);
            if (typeText == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed; the returned fields stay
            // fixed for the binding's lifetime.
            return new TransactionLogBinding((LinearLayout) rootView, filterTimeButton,
                    filterTypeButton, refreshLayout, itemsList, timeText, typeText);
        }
        // id holds the id that just failed, and its resource name becomes the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
