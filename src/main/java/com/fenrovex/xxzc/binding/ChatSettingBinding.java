/*
 * Wraps the chat settings layout in a typed binding whose only required child is the setting
 * image. inflate builds the tree and delegates to bind, which finds that child and casts the root
 * to LinearLayout.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class ChatSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView setting;

    private ChatSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView setting) {
        this.rootView = rootView;
        this.setting = setting;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the layout's own root comes back for bind. The parent, when
        // given, only shapes its layout params, and addView below attaches the root on request,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_chat_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatSettingBinding bind(@NonNull View rootView) {
        // A missing required child is reported by its ID name.
        int id;
        missingId: {
            id = R.id.setting;
            ImageView setting = rootView.findViewById(id);
            if (setting == null) {
                break missingId;
            }

            return new ChatSettingBinding((LinearLayout) rootView, setting);
        }
        // id holds the ID that failed, turned into a name such as package:id/setting.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
