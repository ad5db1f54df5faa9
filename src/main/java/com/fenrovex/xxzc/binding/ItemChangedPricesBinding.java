/*
 * Exposes the three text views of the item_changed_prices row layout, a title and two content
 * fields, through typed fields on a LinearLayout root. Callers get an instance either by inflating
 * through one of the inflate overloads, which ends in bind, or by calling bind on a row view they
 * already have. bind checks the children in declaration order and fails on the first one that is
 * absent. Otherwise it returns a binding whose fields are all non-null.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;

public final class ItemChangedPricesBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final TextView contentBelow;
    @androidx.annotation.NonNull
    public final TextView contentRight;
    @androidx.annotation.NonNull
    public final TextView priceTitle;

    /**
     * The arguments arrive in the same order in which the fields are declared; bind's constructor
     * call follows that order.
     */
    private ItemChangedPricesBinding(@androidx.annotation.NonNull LinearLayout rootView,
                                     @androidx.annotation.NonNull TextView contentBelow, @androidx.annotation.NonNull TextView contentRight,
                                     @androidx.annotation.NonNull TextView priceTitle) {
        this.rootView = rootView;
        this.contentBelow = contentBelow;
        this.contentRight = contentRight;
        this.priceTitle = priceTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemChangedPricesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemChangedPricesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                   @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated row comes back instead of the parent. Adapters
        // that reuse rows normally call the three-argument form with attachToParent false.
        View root = inflater.inflate(R.layout.item_changed_prices, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and then parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemChangedPricesBinding bind(@androidx.annotation.NonNull View rootView) {
        // Looks up every required child; the first one missing is reported by its resource name.
        int id;
        // id is updated before each lookup, so when a check breaks out, id is the one that failed.
        // For example, with tv_content_right absent, the loop stops there and never tries
        // tv_price_title.
        missingId:
        {
            id = R.id.tv_content_below;
            TextView contentBelow = rootView.findViewById(id);
            if (contentBelow == null) {
                break missingId;
            }

            id = R.id.tv_content_right;
            TextView contentRight = rootView.findViewById(id);
            if (contentRight == null) {
                break missingId;
            }

            id = R.id.tv_price_title;
            TextView priceTitle = rootView.findViewById(id);
            if (priceTitle == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException for any other kind of root, even
            // when all three children were found.
            return new ItemChangedPricesBinding((LinearLayout) rootView, contentBelow, contentRight,
                    priceTitle);
        }
        // getResourceName yields the full package:id/name form, so the message shows the id name
        // rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
