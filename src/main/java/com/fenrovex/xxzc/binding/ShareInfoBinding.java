/*
 * Gives typed access to the layout_share_info layout: an ImageView for a QR code and a tips text
 * view under a LinearLayout root. inflate creates the layout and passes the root to bind. bind
 * looks up qr_code, then share_tips, and throws naming the first one missing.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class ShareInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView qrCode;

    @NonNull
    public final TextView shareTips;

    private ShareInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView qrCode,
            @NonNull TextView shareTips) {
        this.rootView = rootView;
        this.qrCode = qrCode;
        this.shareTips = shareTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the inflater returns the new root, which bind needs, while still
        // taking layout parameters from the parent. addView attaches it afterwards and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_share_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareInfoBinding bind(@NonNull View rootView) {
        // The current ID is kept so that a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.qr_code;
            ImageView qrCode = rootView.findViewById(id);
            if (qrCode == null) {
                break missingId;
            }

            id = R.id.share_tips;
            TextView shareTips = rootView.findViewById(id);
            if (shareTips == null) {
                break missingId;
            }

            // Both children were found at this point. The root must be a LinearLayout, since it is
            // cast here; any other type throws ClassCastException.
            return new ShareInfoBinding((LinearLayout) rootView, qrCode, shareTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
