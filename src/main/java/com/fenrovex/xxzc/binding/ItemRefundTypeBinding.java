/*
 * Binds the item_refund_type layout: a divider, a checkbox image, a LinearLayout with the id
 * refund_only_deposit, and description and title text views under a LinearLayout root. The inflate
 * overloads inflate the layout and pass its root to bind, which resolves all five children in the
 * order the fields are declared. If one is missing, bind throws a NullPointerException naming that
 * id; otherwise every field of the result is non-null.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;

public final class ItemRefundTypeBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    /**
     * Typed as a plain View, so whatever view carries the divider id is accepted without a class
     * check.
     */
    @androidx.annotation.NonNull
    public final View divider;
    /**
     * An ImageView, not a CheckBox, so any checked state has to be shown by the code that sets its
     * image.
     */
    @androidx.annotation.NonNull
    public final ImageView checkbox;
    @androidx.annotation.NonNull
    public final LinearLayout refundOnlyDeposit;
    @androidx.annotation.NonNull
    public final TextView desc;
    @androidx.annotation.NonNull
    public final TextView title;

    /**
     * The parameters follow field declaration order, and the call at the end of bind passes them
     * the same way.
     */
    private ItemRefundTypeBinding(@androidx.annotation.NonNull LinearLayout rootView,
                                  @androidx.annotation.NonNull View divider, @androidx.annotation.NonNull ImageView checkbox,
                                  @androidx.annotation.NonNull LinearLayout refundOnlyDeposit, @androidx.annotation.NonNull TextView desc,
                                  @androidx.annotation.NonNull TextView title) {
        this.rootView = rootView;
        this.divider = divider;
        this.checkbox = checkbox;
        this.refundOnlyDeposit = refundOnlyDeposit;
        this.desc = desc;
        this.title = title;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemRefundTypeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemRefundTypeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind receives the inflated root; the parent, if given,
        // only supplies layout parameters.
        View root = inflater.inflate(R.layout.item_refund_type, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemRefundTypeBinding bind(@androidx.annotation.NonNull View rootView) {
        // Looks up every required child; the first one missing is reported by its resource name.
        int id;
        // The checks run divider, iv_checkbox, refund_only_deposit, tv_desc, tv_title. Only the
        // first id that is absent is reported, even if later ones are absent too.
        missingId:
        {
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.iv_checkbox;
            ImageView checkbox = rootView.findViewById(id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.refund_only_deposit;
            // The found view is cast to LinearLayout. A view with this id of another class throws
            // ClassCastException instead of reaching the null check.
            LinearLayout refundOnlyDeposit = rootView.findViewById(id);
            if (refundOnlyDeposit == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView desc = rootView.findViewById(id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The cast of the root to LinearLayout fails with ClassCastException for any other
            // root type.
            return new ItemRefundTypeBinding((LinearLayout) rootView, divider, checkbox,
                    refundOnlyDeposit, desc, title);
        }
        // Resolves the failing id to its package:id/name form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
