/*
 * Gives typed access to the activity_my_coupon layout: an active-code text view, a TabLayout and a
 * ViewPager under a LinearLayout root. inflate creates the layout and passes the root to bind,
 * which finds each child by ID and throws naming the first absent one. The binding only holds
 * these references and does not link the views to each other.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fenrovex.rental.R;

public final class MyCouponBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView activeCode;

    @NonNull
    public final TabLayout slidingTabs;

    @NonNull
    public final ViewPager viewPager;

    private MyCouponBinding(@NonNull LinearLayout rootView, @NonNull TextView activeCode,
            @NonNull TabLayout slidingTabs, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.activeCode = activeCode;
        this.slidingTabs = slidingTabs;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the new root the parent's layout
        // parameters while still returning that root for bind. addView attaches it afterwards, so
        // a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_my_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyCouponBinding bind(@NonNull View rootView) {
        // The current ID is kept so that a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.bt_active_code;
            TextView activeCode = rootView.findViewById(id);
            if (activeCode == null) {
                break missingId;
            }

            id = R.id.sliding_tabs;
            TabLayout slidingTabs = rootView.findViewById(id);
            if (slidingTabs == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when bt_active_code, sliding_tabs and viewPager were all found, in that
            // order. The root must be a LinearLayout, or this cast throws ClassCastException
            // instead of the missing-view exception.
            return new MyCouponBinding((LinearLayout) rootView, activeCode, slidingTabs, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
