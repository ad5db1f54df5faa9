/*
 * Wraps the item_level_card layout, giving typed access to a level icon and a current-level text
 * view under a RelativeLayout root. Each inflate overload inflates the layout and then delegates
 * to bind. bind looks up both children, throws if either is absent, and otherwise constructs the
 * binding, whose fields are fixed from then on.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;

public final class ItemLevelCardBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final RelativeLayout rootView;
    @androidx.annotation.NonNull
    public final TextView currentLevel;
    @androidx.annotation.NonNull
    public final ImageView levelIcon;

    /**
     * Takes the icon before the text, which is the reverse of the order the fields are declared
     * in. bind passes them in this parameter order, so both must change together.
     */
    private ItemLevelCardBinding(@androidx.annotation.NonNull RelativeLayout rootView,
                                 @androidx.annotation.NonNull ImageView levelIcon, @androidx.annotation.NonNull TextView currentLevel) {
        this.rootView = rootView;
        this.currentLevel = currentLevel;
        this.levelIcon = levelIcon;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemLevelCardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemLevelCardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                               @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent is used only for layout parameters; attaching, when requested, is done
        // in the next step.
        View root = inflater.inflate(R.layout.item_level_card, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException if the caller asks to attach but passes a null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemLevelCardBinding bind(@androidx.annotation.NonNull View rootView) {
        // Looks up every required child; the first one missing is reported by its resource name.
        int id;
        missingId:
        {
            // The icon is checked first, so if a layout lacks both views, the error names
            // iv_level.
            id = R.id.iv_level;
            ImageView levelIcon = rootView.findViewById(id);
            if (levelIcon == null) {
                break missingId;
            }

            id = R.id.tv_current_level;
            TextView currentLevel = rootView.findViewById(id);
            if (currentLevel == null) {
                break missingId;
            }

            // Casts the root to RelativeLayout; any other root type throws ClassCastException at
            // this point.
            return new ItemLevelCardBinding((RelativeLayout) rootView, levelIcon, currentLevel);
        }
        // The id left from the failed step is resolved to its resource name, for example
        // package:id/tv_current_level when only the text view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
