/*
 * Exposes the four views of a system message row in layout_system_msg_item: a title, a time,
 * content text views and a status image, all under a LinearLayout root. The inflate overloads
 * inflate the layout and then call bind. Callers that already hold a row view can call bind
 * directly. bind finds each child by id in order and builds the binding only when all four are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;

public final class LayoutSystemMsgItemBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final TextView content;
    @androidx.annotation.NonNull
    public final ImageView status;
    @androidx.annotation.NonNull
    public final TextView time;
    @androidx.annotation.NonNull
    public final TextView title;

    /**
     * The constructor takes content, status, time and title in that order, the same order the
     * fields are declared in; bind passes them in that order.
     */
    private LayoutSystemMsgItemBinding(@androidx.annotation.NonNull LinearLayout rootView,
                                       @androidx.annotation.NonNull TextView content, @androidx.annotation.NonNull ImageView status,
                                       @androidx.annotation.NonNull TextView time, @androidx.annotation.NonNull TextView title) {
        this.rootView = rootView;
        this.content = content;
        this.status = status;
        this.time = time;
        this.title = title;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutSystemMsgItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutSystemMsgItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                     @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the row view itself is returned. A non-null parent only
        // provides layout parameters, which suits list rows inflated with attachToParent false.
        View root = inflater.inflate(R.layout.layout_system_msg_item, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and then parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutSystemMsgItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // Looks up every required child; the first one missing is reported by its resource name.
        int id;
        missingId:
        {
            // Checks run msg_content, msg_status, msg_time, msg_title. If only msg_time is absent,
            // the first two pass and the block exits with id set to msg_time.
            id = R.id.msg_content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.msg_status;
            // The found view is cast to ImageView, so a view with this id of another class throws
            // ClassCastException rather than failing the null check.
            ImageView status = rootView.findViewById(id);
            if (status == null) {
                break missingId;
            }

            id = R.id.msg_time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            id = R.id.msg_title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; any other root type throws ClassCastException even
            // though every child was found.
            return new LayoutSystemMsgItemBinding((LinearLayout) rootView, content, status, time,
                    title);
        }
        // The failing id is turned into its package:id/name form so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
