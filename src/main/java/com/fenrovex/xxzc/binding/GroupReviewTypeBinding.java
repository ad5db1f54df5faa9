/*
 * Gives typed access to the five text views of the activity_group_review_type layout: a group
 * name, a need-check and no-need-check pair, and a violation open and close pair. inflate builds
 * the layout and passes its root to bind. bind checks each ID in a fixed order and stops at the
 * first one missing, so the exception names only that ID even when several views are absent.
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

import com.fenrovex.rental.R;

public final class GroupReviewTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView groupName;

    @NonNull
    public final TextView needCheck;

    @NonNull
    public final TextView noNeedCheck;

    @NonNull
    public final TextView violationClose;

    @NonNull
    public final TextView violationOpen;

    private GroupReviewTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView groupName,
            @NonNull TextView needCheck, @NonNull TextView noNeedCheck, @NonNull TextView violationClose,
            @NonNull TextView violationOpen) {
        this.rootView = rootView;
        this.groupName = groupName;
        this.needCheck = needCheck;
        this.noNeedCheck = noNeedCheck;
        this.violationClose = violationClose;
        this.violationOpen = violationOpen;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupReviewTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupReviewTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the new root instead of the
        // parent, so bind searches the right view. addView then does the attaching, which needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_group_review_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupReviewTypeBinding bind(@NonNull View rootView) {
        // The current ID is kept so that a missing view can be named in the exception.
        int id;
        // Each step sets id before calling findViewById, so whichever check breaks out leaves id
        // holding the absent view's ID. For example, if tv_need_check is missing, tv_group_name
        // passes and the block exits at the second check. The message then carries the resource
        // name of tv_need_check, and the remaining three views are never looked up.
        missingId: {
            id = R.id.tv_group_name;
            TextView groupName = rootView.findViewById(id);
            if (groupName == null) {
                break missingId;
            }

            id = R.id.tv_need_check;
            TextView needCheck = rootView.findViewById(id);
            if (needCheck == null) {
                break missingId;
            }

            id = R.id.tv_no_need_check;
            TextView noNeedCheck = rootView.findViewById(id);
            if (noNeedCheck == null) {
                break missingId;
            }

            id = R.id.violation_close;
            TextView violationClose = rootView.findViewById(id);
            if (violationClose == null) {
                break missingId;
            }

            id = R.id.violation_open;
            TextView violationOpen = rootView.findViewById(id);
            if (violationOpen == null) {
                break missingId;
            }

            return new GroupReviewTypeBinding((LinearLayout) rootView, groupName, needCheck,
                    noNeedCheck, violationClose, violationOpen);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
