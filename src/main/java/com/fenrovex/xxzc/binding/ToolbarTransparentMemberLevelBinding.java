/*
 * Gives typed access to the toolbar_transparent_member_level layout, whose RelativeLayout root
 * holds a title text, a back FrameLayout and a right-hand title text. inflate builds the layout
 * and hands its root to bind. bind can also be given a toolbar already placed in a larger view, as
 * long as the view passed is the toolbar's RelativeLayout root.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class ToolbarTransparentMemberLevelBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final FrameLayout titleBack;

    @NonNull
    public final TextView titleRight;

    private ToolbarTransparentMemberLevelBinding(@NonNull RelativeLayout rootView, @NonNull TextView title,
            @NonNull FrameLayout titleBack, @NonNull TextView titleRight) {
        this.rootView = rootView;
        this.title = title;
        this.titleBack = titleBack;
        this.titleRight = titleRight;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarTransparentMemberLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarTransparentMemberLevelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only, so the inflater returns the toolbar root
        // rather than the parent. addView then attaches the root, and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.toolbar_transparent_member_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarTransparentMemberLevelBinding bind(@NonNull View rootView) {
        // The current ID is kept so that a missing view can be named in the exception.
        int id;
        missingId: {
            // The three lookups run title, title_back, then title_right. The first one that
            // returns null ends the block with id still set to it, so only that name appears in
            // the exception.
            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_back;
            FrameLayout titleBack = rootView.findViewById(id);
            if (titleBack == null) {
                break missingId;
            }

            id = R.id.title_right;
            TextView titleRight = rootView.findViewById(id);
            if (titleRight == null) {
                break missingId;
            }

            return new ToolbarTransparentMemberLevelBinding((RelativeLayout) rootView, title, titleBack, titleRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
