/*
 * Binds the long-rent payment result layout: a status icon, status and note texts and two text
 * links under a LinearLayout root. Inflate builds the layout and passes its root to bind. Bind
 * finds four children by id and treats the root itself as the content container. It then returns
 * the holder or throws naming the first id it cannot find.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class ActivityLongrentPayresultBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView: bind takes the root itself rather than searching for a child, so
     * any change made through content applies to the root.
     */
    @androidx.annotation.NonNull
    public final LinearLayout content;

    @androidx.annotation.NonNull
    public final ImageView iconStatus;

    @androidx.annotation.NonNull
    public final TextView jumpHome;

    @androidx.annotation.NonNull
    public final TextView jumpOrder;

    @androidx.annotation.NonNull
    public final TextView orderStatus;

    @androidx.annotation.NonNull
    public final TextView payNote;

    private ActivityLongrentPayresultBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull LinearLayout content, @androidx.annotation.NonNull ImageView iconStatus, @androidx.annotation.NonNull TextView jumpHome, @androidx.annotation.NonNull TextView jumpOrder, @androidx.annotation.NonNull TextView orderStatus, @androidx.annotation.NonNull TextView payNote) {
        this.rootView = rootView;
        this.content = content;
        this.iconStatus = iconStatus;
        this.jumpHome = jumpHome;
        this.jumpOrder = jumpOrder;
        this.orderStatus = orderStatus;
        this.payNote = payNote;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }


    @androidx.annotation.NonNull
    public static ActivityLongrentPayresultBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    /**
     * The inflater is given parent only to build layout params and does not attach, so bind
     * receives the layout root. When attachToParent is true, parent must be non-null because
     * addView is called on it.
     */
    @androidx.annotation.NonNull
    public static ActivityLongrentPayresultBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_longrent_payresult, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    @androidx.annotation.NonNull
    public static ActivityLongrentPayresultBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing view
        missingId: {
            // The content view is the root itself, so it needs no lookup and can never trigger the
            // missing-view error. The cast throws ClassCastException if the root is not a
            // LinearLayout.
            LinearLayout content = (LinearLayout) rootView;

            // Lookups run icon, home link, order link, status text, then note; the first null
            // decides which id is reported.
            id = R.id.icon_status;
            ImageView iconStatus = (ImageView) rootView.findViewById(id);
            if (iconStatus == null) {
                break missingId;
            }

            id = R.id.jump_home;
            TextView jumpHome = (TextView) rootView.findViewById(id);
            if (jumpHome == null) {
                break missingId;
            }

            id = R.id.jump_order;
            TextView jumpOrder = (TextView) rootView.findViewById(id);
            if (jumpOrder == null) {
                break missingId;
            }

            id = R.id.order_status;
            TextView orderStatus = (TextView) rootView.findViewById(id);
            if (orderStatus == null) {
                break missingId;
            }

            id = R.id.pay_note;
            TextView payNote = (TextView) rootView.findViewById(id);
            if (payNote == null) {
                break missingId;
            }

            return new ActivityLongrentPayresultBinding((LinearLayout) rootView, content, iconStatus,
                    jumpHome, jumpOrder, orderStatus, payNote);
        }
        // id still holds the failed lookup's value, so getResourceName yields the missing view's
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
