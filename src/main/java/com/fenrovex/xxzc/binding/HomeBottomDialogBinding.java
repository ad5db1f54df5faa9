/*
 * Gives typed access to the views of the layout_home_bottom_dialog layout: outlet name, address
 * and distance texts, a nav text, a ListView, an empty-info panel, and the layout holding name and
 * distance. inflate creates the layout and passes its root to bind. bind finds all seven children
 * by ID, in the order the fields are declared, and throws naming the first missing one before any
 * binding is built.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class HomeBottomDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView address;

    @NonNull
    public final TextView distance;

    @NonNull
    public final LinearLayout emptyInfo;

    @NonNull
    public final ListView listView;

    @NonNull
    public final LinearLayout nameDistanceLayout;

    @NonNull
    public final TextView nav;

    @NonNull
    public final TextView outletName;

    private HomeBottomDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView address, @NonNull TextView distance, @NonNull LinearLayout emptyInfo,
            @NonNull ListView listView, @NonNull LinearLayout nameDistanceLayout, @NonNull TextView nav,
            @NonNull TextView outletName) {
        this.rootView = rootView;
        this.address = address;
        this.distance = distance;
        this.emptyInfo = emptyInfo;
        this.listView = listView;
        this.nameDistanceLayout = nameDistanceLayout;
        this.nav = nav;
        this.outletName = outletName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. With attachToRoot true the inflater
        // would return the parent, and bind would then search the wrong view. Attaching is done by
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_home_bottom_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeBottomDialogBinding bind(@NonNull View rootView) {
        // The current ID is kept so that a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.address;
            TextView address = rootView.findViewById(id);
            if (address == null) {
                break missingId;
            }

            id = R.id.distance;
            TextView distance = rootView.findViewById(id);
            if (distance == null) {
                break missingId;
            }

            id = R.id.empty_info;
            LinearLayout emptyInfo = rootView.findViewById(id);
            if (emptyInfo == null) {
                break missingId;
            }

            id = R.id.listView;
            ListView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.ll_name_distance;
            LinearLayout nameDistanceLayout = rootView.findViewById(id);
            if (nameDistanceLayout == null) {
                break missingId;
            }

            id = R.id.nav;
            TextView nav = rootView.findViewById(id);
            if (nav == null) {
                break missingId;
            }

            id = R.id.outlet_name;
            TextView outletName = rootView.findViewById(id);
            if (outletName == null) {
                break missingId;
            }

            // The constructor runs only after all seven lookups succeed, so every public field of
            // a returned binding holds a view, as the @NonNull markings state. The root must be a
            // LinearLayout or this cast throws ClassCastException.
            return new HomeBottomDialogBinding((LinearLayout) rootView, address, distance,
                    emptyInfo, listView, nameDistanceLayout, nav, outletName);
        }
        // getResourceName turns the numeric ID into its package:type/entry form for the message.
        // It throws Resources.NotFoundException itself if the ID is not among the app's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
