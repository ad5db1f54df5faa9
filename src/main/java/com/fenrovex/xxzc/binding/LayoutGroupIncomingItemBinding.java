/*
 * Binds an icon ImageView and the title and value TextViews of the layout_group_incoming_item
 * layout. Its only inflate requires a parent and inflates the layout straight into it. It then
 * binds the parent itself, so getRoot returns that parent. bind looks up the three children in
 * order and throws naming the first one missing.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrovex.rental.R;

public final class LayoutGroupIncomingItemBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Typed as View, and bind does no cast, so any view type can serve as the root.
     */
    @androidx.annotation.NonNull
    private final View rootView;

    @androidx.annotation.NonNull
    public final ImageView itemIcon;

    @androidx.annotation.NonNull
    public final TextView itemTitle;

    @androidx.annotation.NonNull
    public final TextView itemValue;

    private LayoutGroupIncomingItemBinding(
        @androidx.annotation.NonNull View rootView,
        @androidx.annotation.NonNull ImageView itemIcon,
        @androidx.annotation.NonNull TextView itemTitle,
        @androidx.annotation.NonNull TextView itemValue
    ) {
        this.rootView = rootView;
        this.itemIcon = itemIcon;
        this.itemTitle = itemTitle;
        this.itemValue = itemValue;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutGroupIncomingItemBinding bind(@androidx.annotation.NonNull View view) {
        int id;
        missingId:
        {
            id = R.id.item_icon;
            ImageView itemIcon = view.findViewById(R.id.item_icon);
            if (itemIcon != null) {
                id = R.id.item_title;
                TextView itemTitle = view.findViewById(R.id.item_title);
                if (itemTitle != null) {
                    id = R.id.item_value;
                    TextView itemValue = view.findViewById(R.id.item_value);
                    if (itemValue != null) {
                        return new LayoutGroupIncomingItemBinding(view, itemIcon, itemTitle, itemValue);
                    }
                }
            }
            break missingId;
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static LayoutGroupIncomingItemBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.NonNull ViewGroup parent
    ) {
        // Checked explicitly because @NonNull is not enforced at runtime.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to parent. bind therefore
        // searches parent, and the binding's root is parent rather than a view created here.
        inflater.inflate(R.layout.layout_group_incoming_item, parent);
        return bind(parent);
    }
}
