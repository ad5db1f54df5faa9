/*
 * Binds the layout_easywin_dialog layout, a LinearLayout root with one ListView and four
 * TextViews, to public final fields. A caller inflates through either inflate overload or hands an
 * existing root to bind. bind resolves the five children by id in order and returns a binding only
 * when every one is present. Otherwise it throws a NullPointerException that names the missing id.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrovex.rental.R;

public final class LayoutEasywinDialogBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    /**
     * A ListView, so its rows come from whatever adapter callers set; the binding only holds the
     * reference.
     */
    @androidx.annotation.NonNull
    public final ListView lvAlertContent;
    @androidx.annotation.NonNull
    public final TextView tvAlertTitle;
    @androidx.annotation.NonNull
    public final TextView tvDisclaimer;
    @androidx.annotation.NonNull
    public final TextView tvIUnderstand;
    @androidx.annotation.NonNull
    public final TextView tvStopUseCar;

    private LayoutEasywinDialogBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull ListView lvAlertContent,
                                        @androidx.annotation.NonNull TextView tvAlertTitle, @androidx.annotation.NonNull TextView tvDisclaimer,
                                        @androidx.annotation.NonNull TextView tvIUnderstand, @androidx.annotation.NonNull TextView tvStopUseCar) {
        this.rootView = rootView;
        this.lvAlertContent = lvAlertContent;
        this.tvAlertTitle = tvAlertTitle;
        this.tvDisclaimer = tvDisclaimer;
        this.tvIUnderstand = tvIUnderstand;
        this.tvStopUseCar = tvStopUseCar;
    }

    @androidx.annotation.NonNull
    public static LayoutEasywinDialogBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup records its id, so the error below names the first missing view.
        int id;
        // Any failed check breaks out of this block, skipping later lookups and the constructor,
        // with id still holding the failed view's id.
        missingId:
        {
            // For example, if lv_alert_content is present but tv_disclaimer is missing, the
            // lookups stop at tv_disclaimer. tv_i_understand and tv_stop_use_car are then never
            // checked.
            id = R.id.lv_alert_content;
            ListView lvAlertContent = rootView.findViewById(id);
            if (lvAlertContent == null) {
                break missingId;
            }

            id = R.id.tv_alert_title;
            TextView tvAlertTitle = rootView.findViewById(id);
            if (tvAlertTitle == null) {
                break missingId;
            }

            id = R.id.tv_disclaimer;
            TextView tvDisclaimer = rootView.findViewById(id);
            if (tvDisclaimer == null) {
                break missingId;
            }

            id = R.id.tv_i_understand;
            TextView tvIUnderstand = rootView.findViewById(id);
            if (tvIUnderstand == null) {
                break missingId;
            }

            id = R.id.tv_stop_use_car;
            TextView tvStopUseCar = rootView.findViewById(id);
            if (tvStopUseCar == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException even
            // though all children were found.
            return new LayoutEasywinDialogBinding((LinearLayout) rootView, lvAlertContent, tvAlertTitle,
                    tvDisclaimer, tvIUnderstand, tvStopUseCar);
        }
        // The name comes back as package:id/entry, such as one ending in id/tv_alert_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static LayoutEasywinDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutEasywinDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Parent, when given, only supplies layout params here. The view is attached by the
        // addView below, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.layout_easywin_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

}
