/*
 * Inflates or wraps the activity_my_groups layout and exposes three required views: a
 * CommonBottomButton, a TabLayout and a ViewPager. inflate creates the tree and passes its root to
 * bind. bind finds the three ids in order and returns a complete instance, or throws naming the
 * first id not found. The class only finds these views; it does not connect the tabs to the pager.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.CommonBottomButton;

public final class ActivityMyGroupsBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final CommonBottomButton btCreate;

    @androidx.annotation.NonNull
    public final TabLayout tabs;

    @androidx.annotation.NonNull
    public final ViewPager viewPager;

    private ActivityMyGroupsBinding(@androidx.annotation.NonNull LinearLayout rootView,
                                    @androidx.annotation.NonNull CommonBottomButton btCreate,
                                    @androidx.annotation.NonNull TabLayout tabs,
                                    @androidx.annotation.NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.btCreate = btCreate;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityMyGroupsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent. The root is inflated with attachToRoot false
     * so that inflate returns it rather than the parent, and it is added to the parent afterwards.
     */
    @androidx.annotation.NonNull
    public static ActivityMyGroupsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                  @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_my_groups, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up bt_create, tabs and viewPager in that order through findViewById on rootView's
     * subtree; each call repeats the lookups.
     */
    @androidx.annotation.NonNull
    public static ActivityMyGroupsBinding bind(@androidx.annotation.NonNull View rootView) {
        // id tracks the view being looked up, for the error message.
        int id;
        // A failed check exits this block with id still set to that lookup's id. For example, if
        // bt_create is found but tabs is not, id holds R.id.tabs, and the viewPager lookup is
        // never reached.
        missingId: {
            id = R.id.bt_create;
            CommonBottomButton btCreate = rootView.findViewById(R.id.bt_create);
            if (btCreate != null) {
                id = R.id.tabs;
                TabLayout tabs = rootView.findViewById(R.id.tabs);
                if (tabs != null) {
                    id = R.id.viewPager;
                    ViewPager viewPager = rootView.findViewById(R.id.viewPager);
                    if (viewPager != null) {
                        // The cast expects a LinearLayout root; any other root type throws
                        // ClassCastException here.
                        return new ActivityMyGroupsBinding((LinearLayout) rootView, btCreate, tabs, viewPager);
                    }
                }
            }
        }
        // Converts the failing id to its package:id/name resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
