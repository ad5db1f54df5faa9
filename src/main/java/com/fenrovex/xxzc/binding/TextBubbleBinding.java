/*
 * Gives typed access to the views of the text_bubble layout, a LinearLayout holding an ImageView
 * and a TextView. Each inflate path hands the inflated root to bind. bind resolves point_icon and
 * then text, and throws with the first missing id.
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

public final class TextBubbleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView pointIcon;

    @NonNull
    public final TextView text;

    private TextBubbleBinding(@NonNull LinearLayout rootView, @NonNull ImageView pointIcon, @NonNull TextView text) {
        this.rootView = rootView;
        this.pointIcon = pointIcon;
        this.text = text;
    }

    @NonNull
    public static TextBubbleBinding bind(@NonNull View view) {
        // Lookups run in the order point_icon, then text. i keeps the id of the current lookup for
        // the exception message.
        int i = R.id.point_icon;
        ImageView pointIcon = (ImageView) view.findViewById(i);
        if (pointIcon != null) {
            i = R.id.text;
            TextView text = (TextView) view.findViewById(i);
            if (text != null) {
                // This is reached only when both children are found. The root is then cast to
                // LinearLayout, and any other root class throws ClassCastException.
                return new TextBubbleBinding((LinearLayout) view, pointIcon, text);
            }
        }
        // Example: if text is absent, i is R.id.text, so that resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static TextBubbleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent, the bubble's layout_ attributes are not applied until it is added to
        // a container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TextBubbleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here. The bubble is attached to it only when
        // attachToParent is true, and attachToParent true with a null viewGroup throws.
        View inflate = layoutInflater.inflate(R.layout.text_bubble, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
