/*
 * Binds the dialog_confirm_coin layout: a header ImageView and two TextViews, tv_i_know and
 * xiang_money_count, under a LinearLayout root. bind finds each child by ID in order. It either
 * returns a complete binding or throws a NullPointerException carrying the full resource name of
 * the first child not found. The inflate overloads feed it a freshly inflated root.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;

public final class DialogConfirmCoinBinding implements androidx.viewbinding.ViewBinding {

    /**
     * getRoot returns this as a LinearLayout, a narrower type than the View the ViewBinding
     * interface declares.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView ivHeader;

    @androidx.annotation.NonNull
    public final TextView tvIKnow;

    @androidx.annotation.NonNull
    public final TextView xiangMoneyCount;

    private DialogConfirmCoinBinding(
        @androidx.annotation.NonNull LinearLayout rootView,
        @androidx.annotation.NonNull ImageView ivHeader,
        @androidx.annotation.NonNull TextView tvIKnow,
        @androidx.annotation.NonNull TextView xiangMoneyCount
    ) {
        this.rootView = rootView;
        this.ivHeader = ivHeader;
        this.tvIKnow = tvIKnow;
        this.xiangMoneyCount = xiangMoneyCount;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * findViewById searches the given view and its descendants, so any view in that tree carrying
     * the matching ID satisfies each lookup.
     */
    @androidx.annotation.NonNull
    public static DialogConfirmCoinBinding bind(@androidx.annotation.NonNull View view) {
        int id;
        missingId:
        {
            id = R.id.iv_header;
            ImageView ivHeader = view.findViewById(R.id.iv_header);
            if (ivHeader != null) {
                id = R.id.tv_i_know;
                TextView tvIKnow = view.findViewById(R.id.tv_i_know);
                if (tvIKnow != null) {
                    id = R.id.xiang_money_count;
                    TextView xiangMoneyCount = view.findViewById(R.id.xiang_money_count);
                    if (xiangMoneyCount != null) {
                        return new DialogConfirmCoinBinding((LinearLayout) view, ivHeader, tvIKnow, xiangMoneyCount);
                    }
                }
            }
            break missingId;
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static DialogConfirmCoinBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the caller must place the returned root itself.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DialogConfirmCoinBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.dialog_confirm_coin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
