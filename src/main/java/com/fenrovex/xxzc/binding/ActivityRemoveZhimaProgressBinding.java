/*
 * Wraps the activity_remove_zhima_progress layout: a LinearLayout root holding a RecyclerView and
 * a description TextView. Inflating sends the new root through bind. bind accepts it only when
 * both children are found beneath it and otherwise reports the first missing ID.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrovex.rental.R;

public final class ActivityRemoveZhimaProgressBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final RecyclerView rvProgress;

    @androidx.annotation.NonNull
    public final TextView tvProgressDesc;

    private ActivityRemoveZhimaProgressBinding(
        @androidx.annotation.NonNull LinearLayout rootView,
        @androidx.annotation.NonNull RecyclerView rvProgress,
        @androidx.annotation.NonNull TextView tvProgressDesc
    ) {
        this.rootView = rootView;
        this.rvProgress = rvProgress;
        this.tvProgressDesc = tvProgressDesc;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityRemoveZhimaProgressBinding bind(@androidx.annotation.NonNull View view) {
        int id;
        // The labeled block is left only through the break, which runs when either lookup gives
        // null; a successful bind returns from inside the block.
        missingId:
        {
            id = R.id.rv_progress;
            RecyclerView rvProgress = view.findViewById(R.id.rv_progress);
            if (rvProgress != null) {
                id = R.id.tv_progress_desc;
                TextView tvProgressDesc = view.findViewById(R.id.tv_progress_desc);
                if (tvProgressDesc != null) {
                    return new ActivityRemoveZhimaProgressBinding((LinearLayout) view, rvProgress, tvProgressDesc);
                }
            }
            break missingId;
        }
        // getResourceName expands the int ID into a package:id/name string for the exception text.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static ActivityRemoveZhimaProgressBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Passing a null parent means the root's layout_ attributes are not turned into
        // LayoutParams, and the view stays unattached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityRemoveZhimaProgressBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.activity_remove_zhima_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
