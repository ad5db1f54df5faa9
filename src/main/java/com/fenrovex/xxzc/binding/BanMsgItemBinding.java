/*
 * Binds the item_ban_msg layout, a LinearLayout root with two TextViews, into a holder with final
 * fields. The inflate overloads create the tree and pass its root to bind. bind looks each view up
 * by id in order and returns the holder. If a view is absent, it throws a NullPointerException
 * naming the first id it could not find.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class BanMsgItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final TextView actionText;

    @androidx.annotation.NonNull
    public final TextView nickNameText;

    private BanMsgItemBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull TextView actionText, @androidx.annotation.NonNull TextView nickNameText) {
        this.rootView = rootView;
        this.actionText = actionText;
        this.nickNameText = nickNameText;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static BanMsgItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static BanMsgItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached here even when attachToParent is true. The parent only shapes the root's
        // layout params, and the addView below does the attaching, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_ban_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static BanMsgItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId: {
            id = R.id.action;
            TextView actionText = rootView.findViewById(id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.nick_name;
            TextView nickNameText = rootView.findViewById(id);
            if (nickNameText == null) {
                break missingId;
            }

            // rootView is cast, not looked up, so the layout's root itself must be a LinearLayout
            // or this throws ClassCastException.
            return new BanMsgItemBinding((LinearLayout) rootView, actionText, nickNameText);
        }
        // id was last set to the view that was missing, so the message names that one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
