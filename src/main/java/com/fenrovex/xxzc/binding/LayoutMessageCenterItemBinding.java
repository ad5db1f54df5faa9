/*
 * Binds one message center list item under a LinearLayout root: a circular image, title, content,
 * time and count texts, and two plain views held as topLine and bottomLine. Inflate builds the
 * item and passes its root to bind. Bind finds the seven children by id in a fixed order and
 * builds the holder, or throws a NullPointerException with the first absent id's name. All fields
 * are final, so an instance stays tied to the view tree it was built from.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutMessageCenterItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    /**
     * Held as plain View because bind does no cast for it; a view of any class under bottom_line
     * is accepted.
     */
    @androidx.annotation.NonNull
    public final View bottomLine;

    @androidx.annotation.NonNull
    public final TextView msgContent;

    @androidx.annotation.NonNull
    public final TextView msgCount;

    /**
     * CircleImageView from the hdodenhof library; the cast in bind throws ClassCastException if
     * the view under msg_header is of another class.
     */
    @androidx.annotation.NonNull
    public final CircleImageView msgHeader;

    @androidx.annotation.NonNull
    public final TextView msgTime;

    @androidx.annotation.NonNull
    public final TextView msgTitle;

    /**
     * Like bottomLine, kept as plain View with no cast, so only its presence is checked.
     */
    @androidx.annotation.NonNull
    public final View topLine;

    private LayoutMessageCenterItemBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull View bottomLine, @androidx.annotation.NonNull TextView msgContent, @androidx.annotation.NonNull TextView msgCount, @androidx.annotation.NonNull CircleImageView msgHeader, @androidx.annotation.NonNull TextView msgTime, @androidx.annotation.NonNull TextView msgTitle, @androidx.annotation.NonNull View topLine) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.msgContent = msgContent;
        this.msgCount = msgCount;
        this.msgHeader = msgHeader;
        this.msgTime = msgTime;
        this.msgTitle = msgTitle;
        this.topLine = topLine;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }


    /**
     * With no parent, the inflater has no container to build layout params from, so the params
     * declared on the item root are not applied.
     */
    @androidx.annotation.NonNull
    public static LayoutMessageCenterItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    /**
     * Passing parent without attaching lets the inflater build layout params suited to parent
     * while still returning the item root for bind. With attachToParent true, parent must be
     * non-null since addView is called on it.
     */
    @androidx.annotation.NonNull
    public static LayoutMessageCenterItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_message_center_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    @androidx.annotation.NonNull
    public static LayoutMessageCenterItemBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing view
        missingId: {
            // Lookups run from bottom_line to top_line, so when several views are absent, the one
            // reported is the first in this sequence.
            id = R.id.bottom_line;
            View bottomLine = rootView.findViewById(id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.msg_content;
            TextView msgContent = (TextView) rootView.findViewById(id);
            if (msgContent == null) {
                break missingId;
            }

            id = R.id.msg_count;
            TextView msgCount = (TextView) rootView.findViewById(id);
            if (msgCount == null) {
                break missingId;
            }

            id = R.id.msg_header;
            CircleImageView msgHeader = (CircleImageView) rootView.findViewById(id);
            if (msgHeader == null) {
                break missingId;
            }

            id = R.id.msg_time;
            TextView msgTime = (TextView) rootView.findViewById(id);
            if (msgTime == null) {
                break missingId;
            }

            id = R.id.msg_title;
            TextView msgTitle = (TextView) rootView.findViewById(id);
            if (msgTitle == null) {
                break missingId;
            }

            id = R.id.top_line;
            View topLine = rootView.findViewById(id);
            if (topLine == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if rootView is not a LinearLayout.
            return new LayoutMessageCenterItemBinding((LinearLayout) rootView, bottomLine, msgContent,
                    msgCount, msgHeader, msgTime, msgTitle, topLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
