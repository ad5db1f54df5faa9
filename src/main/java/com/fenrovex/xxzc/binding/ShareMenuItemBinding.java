/*
 * Holds typed references to the icon and label views of the socialize_share_menu_item layout,
 * whose root is a LinearLayout. The icon is a SocializeImageView from the Umeng social share board
 * library. inflate and inflateAndAttach inflate the layout and pass its root to bind. bind finds
 * both views by ID and throws naming the first one missing, so a returned instance never holds a
 * null view.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;
import com.umeng.socialize.shareboard.SocializeImageView;

public final class ShareMenuItemBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    /**
     * Found by socialize_image_view, the first ID checked, and typed as the library's image view
     * class.
     */
    @androidx.annotation.NonNull
    public final SocializeImageView socializeImageView;

    /**
     * Found by socialize_text_view, checked only after the image view was found.
     */
    @androidx.annotation.NonNull
    public final TextView socializeTextView;

    private ShareMenuItemBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull SocializeImageView socializeImageView,
            @androidx.annotation.NonNull TextView socializeTextView) {
        this.rootView = rootView;
        this.socializeImageView = socializeImageView;
        this.socializeTextView = socializeTextView;
    }

    @androidx.annotation.NonNull
    public static ShareMenuItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // id is whichever ID is being looked up. When the image view is absent, the message names
        // socialize_image_view, and the text view is never looked up.
        int id;
        id = R.id.socialize_image_view;
        SocializeImageView socializeImageView = rootView.findViewById(R.id.socialize_image_view);
        if (socializeImageView != null) {
            id = R.id.socialize_text_view;
            TextView socializeTextView = rootView.findViewById(R.id.socialize_text_view);
            if (socializeTextView != null) {
                // The root is cast only after both lookups succeed; a root that is not a
                // LinearLayout throws ClassCastException here.
                return new ShareMenuItemBinding((LinearLayout) rootView, socializeImageView, socializeTextView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static ShareMenuItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ShareMenuItemBinding inflateAndAttach(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params, and the addView below attaches the root. A
        // true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.socialize_share_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
