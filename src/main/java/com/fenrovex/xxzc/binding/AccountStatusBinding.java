/*
 * Gives typed, final references to the views of the account status layout so callers skip their
 * own lookups. Both inflate overloads build the view tree and pass its root to bind, which
 * resolves each required child by ID and only then calls the private constructor. A caller already
 * holding an inflated root can call bind directly. Because the constructor is private, bind is the
 * only way to get an instance.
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

public final class AccountStatusBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView accountButton;

    @NonNull
    public final TextView accountStatus;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final TextView freezeNote;

    @NonNull
    public final ImageView statusIcon;

    private AccountStatusBinding(@NonNull LinearLayout rootView, @NonNull TextView accountButton,
            @NonNull TextView accountStatus, @NonNull LinearLayout content, @NonNull TextView freezeNote,
            @NonNull ImageView statusIcon) {
        this.rootView = rootView;
        this.accountButton = accountButton;
        this.accountStatus = accountStatus;
        this.content = content;
        this.freezeNote = freezeNote;
        this.statusIcon = statusIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater size the root for that parent
        // while still returning the layout's own root, which bind needs; attaching is then done by
        // hand below.
        View root = inflater.inflate(R.layout.activity_account_status, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountStatusBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first one missing is reported by its ID name.
        int id;
        missingId: {
            id = R.id.account_button;
            TextView accountButton = rootView.findViewById(id);
            if (accountButton == null) {
                break missingId;
            }

            id = R.id.account_status;
            TextView accountStatus = rootView.findViewById(id);
            if (accountStatus == null) {
                break missingId;
            }

            // content is not looked up: it is the root itself, so content and getRoot() return the
            // same LinearLayout, and a root of any other type fails here with a
            // ClassCastException.
            LinearLayout content = (LinearLayout) rootView;

            id = R.id.freeze_note;
            TextView freezeNote = rootView.findViewById(id);
            if (freezeNote == null) {
                break missingId;
            }

            id = R.id.status_icon;
            ImageView statusIcon = rootView.findViewById(id);
            if (statusIcon == null) {
                break missingId;
            }

            return new AccountStatusBinding((LinearLayout) rootView, accountButton, accountStatus, content, freezeNote, statusIcon);
        }
        // id still holds the ID whose lookup returned null; getResourceName turns it into a name
        // of the form package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
