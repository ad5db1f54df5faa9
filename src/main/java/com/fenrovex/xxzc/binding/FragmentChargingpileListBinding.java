/*
 * Holds the ListView and the ll_no_info LinearLayout of the fragment_chargingpile_list layout,
 * whose root must be a LinearLayout. inflate hands the inflated root to bind, which requires both
 * children and otherwise throws naming the missing one.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fenrovex.rental.R;

public final class FragmentChargingpileListBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final ListView listView;

    @androidx.annotation.NonNull
    public final LinearLayout llNoInfo;

    private FragmentChargingpileListBinding(
        @androidx.annotation.NonNull LinearLayout rootView,
        @androidx.annotation.NonNull ListView listView,
        @androidx.annotation.NonNull LinearLayout llNoInfo
    ) {
        this.rootView = rootView;
        this.listView = listView;
        this.llNoInfo = llNoInfo;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentChargingpileListBinding bind(@androidx.annotation.NonNull View view) {
        int id;
        // Only two lookups run, listView first and then ll_no_info; a missing listView ends
        // binding before ll_no_info is searched.
        missingId:
        {
            id = R.id.listView;
            ListView listView = view.findViewById(R.id.listView);
            if (listView != null) {
                id = R.id.ll_no_info;
                LinearLayout llNoInfo = view.findViewById(R.id.ll_no_info);
                if (llNoInfo != null) {
                    // The root is cast, not looked up; a root that is not a LinearLayout throws
                    // ClassCastException here.
                    return new FragmentChargingpileListBinding((LinearLayout) view, listView, llNoInfo);
                }
            }
            break missingId;
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static FragmentChargingpileListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentChargingpileListBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToParent is not forwarded to the inflater; the root is inflated detached and added
        // to parent afterwards only if requested.
        View root = inflater.inflate(R.layout.fragment_chargingpile_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
