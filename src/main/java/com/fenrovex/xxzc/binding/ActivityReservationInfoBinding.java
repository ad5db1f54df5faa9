/*
 * Inflates or wraps the activity_reservation_info layout, whose FrameLayout root must contain a
 * ListView with id lv_reservation_info. bind returns a binding holding both, or throws naming that
 * id when the ListView is absent.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.fenrovex.rental.R;

public final class ActivityReservationInfoBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout rootView;

    @androidx.annotation.NonNull
    public final ListView lvReservationInfo;

    private ActivityReservationInfoBinding(@androidx.annotation.NonNull FrameLayout rootView,
                                           @androidx.annotation.NonNull ListView lvReservationInfo) {
        this.rootView = rootView;
        this.lvReservationInfo = lvReservationInfo;
    }

    /**
     * Narrows the ViewBinding return type to FrameLayout; the object is the root that bind
     * received.
     */
    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityReservationInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityReservationInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                         @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout's own root; a true attachToParent with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.activity_reservation_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With a single lookup, whenever the throw below is reached, id is R.id.lv_reservation_info.
     */
    @androidx.annotation.NonNull
    public static ActivityReservationInfoBinding bind(@androidx.annotation.NonNull View rootView) {
        // id tracks the view being looked up, for the error message.
        int id;
        missingId: {
            id = R.id.lv_reservation_info;
            ListView lvReservationInfo = rootView.findViewById(R.id.lv_reservation_info);
            if (lvReservationInfo != null) {
                // The cast expects a FrameLayout root, so a layout with another root type throws
                // ClassCastException here.
                return new ActivityReservationInfoBinding((FrameLayout) rootView, lvReservationInfo);
            }
        }
        // getResourceName turns the id into its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
