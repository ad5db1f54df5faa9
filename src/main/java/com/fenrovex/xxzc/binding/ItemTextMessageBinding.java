/*
 * Binds a layout whose root is a single TextView, exposing that one view both as the root and as
 * the text field.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class ItemTextMessageBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final TextView rootView;

    /**
     * Refers to the same TextView as rootView, since bind assigns the root to both.
     */
    @androidx.annotation.NonNull
    public final TextView text;

    private ItemTextMessageBinding(@androidx.annotation.NonNull TextView rootView, @androidx.annotation.NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @androidx.annotation.NonNull
    public TextView getRoot() {
        return this.rootView;
    }


    @androidx.annotation.NonNull
    public static ItemTextMessageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    @androidx.annotation.NonNull
    public static ItemTextMessageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_text_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    /**
     * No child lookup is done. The only failures are a null root, which throws a
     * NullPointerException naming rootView, and a root that is not a TextView, which throws
     * ClassCastException.
     */
    @androidx.annotation.NonNull
    public static ItemTextMessageBinding bind(@androidx.annotation.NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView text = (TextView) rootView;

        return new ItemTextMessageBinding((TextView) rootView, text);
    }
}
