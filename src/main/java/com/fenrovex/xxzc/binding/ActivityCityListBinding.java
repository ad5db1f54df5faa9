/*
 * Binds the city list layout, a LinearLayout root holding one ListView, so callers can reach both
 * without their own lookups. Inflate builds the layout and passes its root to bind, which finds
 * the list by id and throws naming that id if it is absent.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class ActivityCityListBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final ListView listView;

    private ActivityCityListBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull ListView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }


    @androidx.annotation.NonNull
    public static ActivityCityListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    /**
     * With attachToParent true, parent must be non-null because addView is called on it. The
     * inflater itself never attaches, so the view passed to bind is always the layout root.
     */
    @androidx.annotation.NonNull
    public static ActivityCityListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_city_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    @androidx.annotation.NonNull
    public static ActivityCityListBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing view
        missingId: {
            id = R.id.listView;
            ListView listView = (ListView) rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException if the given view is not a LinearLayout.
            return new ActivityCityListBinding((LinearLayout) rootView, listView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
