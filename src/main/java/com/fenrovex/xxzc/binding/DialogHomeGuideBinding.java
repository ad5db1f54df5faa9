/*
 * Binds the views of the dialog_home_guide layout to typed public fields, so callers reach them
 * without calling findViewById again. Both inflate overloads inflate the layout and then pass its
 * root to bind. A caller can also hand bind a root it already inflated. bind resolves each child
 * by resource id and passes them all to the private constructor, so every field is set once and is
 * non-null afterwards. The root must be a RelativeLayout because bind casts it.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;

/**
 * Holds view references and no other state; it neither creates nor changes the views it points to.
 */
public final class DialogHomeGuideBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final RelativeLayout rootView;
    @androidx.annotation.NonNull
    public final ImageView chargingTab;
    @androidx.annotation.NonNull
    public final RelativeLayout guideLayout;
    @androidx.annotation.NonNull
    public final LinearLayout firstStep;
    @androidx.annotation.NonNull
    public final TextView know;
    @androidx.annotation.NonNull
    public final TextView next;
    @androidx.annotation.NonNull
    public final LinearLayout secondStep;

    private DialogHomeGuideBinding(@androidx.annotation.NonNull RelativeLayout rootView,
                                   @androidx.annotation.NonNull ImageView chargingTab, @androidx.annotation.NonNull RelativeLayout guideLayout,
                                   @androidx.annotation.NonNull LinearLayout firstStep, @androidx.annotation.NonNull TextView know,
                                   @androidx.annotation.NonNull TextView next, @androidx.annotation.NonNull LinearLayout secondStep) {
        this.rootView = rootView;
        this.chargingTab = chargingTab;
        this.guideLayout = guideLayout;
        this.firstStep = firstStep;
        this.know = know;
        this.next = next;
        this.secondStep = secondStep;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static DialogHomeGuideBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout parameters from, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DialogHomeGuideBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                 @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given. The parent still supplies layout
        // parameters, and the inflater returns the inflated root instead of the parent, which is
        // the view bind needs.
        View root = inflater.inflate(R.layout.dialog_home_guide, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; a null parent throws a
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DialogHomeGuideBinding bind(@androidx.annotation.NonNull View rootView) {
        // Looks up every required child; the first one missing is reported by its resource name.
        int id;
        // Each failed check breaks out of this labeled block while id still holds the id just
        // tried, so the code after the block can name the view that was absent.
        missingId:
        {
            id = R.id.charging_tab;
            ImageView chargingTab = rootView.findViewById(id);
            if (chargingTab == null) {
                break missingId;
            }

            // Not looked up, because the guide layout is the root itself; a null check cannot fail
            // here, but a root that is not a RelativeLayout throws ClassCastException.
            RelativeLayout guideLayout = (RelativeLayout) rootView;

            id = R.id.first_step;
            LinearLayout firstStep = rootView.findViewById(id);
            if (firstStep == null) {
                break missingId;
            }

            id = R.id.know;
            TextView know = rootView.findViewById(id);
            if (know == null) {
                break missingId;
            }

            id = R.id.next;
            TextView next = rootView.findViewById(id);
            if (next == null) {
                break missingId;
            }

            id = R.id.second_step;
            LinearLayout secondStep = rootView.findViewById(id);
            if (secondStep == null) {
                break missingId;
            }

            return new DialogHomeGuideBinding((RelativeLayout) rootView, chargingTab, guideLayout,
                    firstStep, know, next, secondStep);
        }
        // Converts the numeric id into its full resource name, in the form package:id/first_step,
        // so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
