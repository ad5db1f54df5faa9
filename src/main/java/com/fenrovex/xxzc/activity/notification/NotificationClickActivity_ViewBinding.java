/*
 * Binds the progress bar and message text of the notification-click screen into
 * NotificationClickActivity's fields, and clears them again in unbind(). Both lookups throw if the
 * id is missing or has the wrong widget type.
 */
package com.fenrovex.xxzc.activity.notification;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class NotificationClickActivity_ViewBinding implements Unbinder {
    private NotificationClickActivity target;

    @UiThread
    public NotificationClickActivity_ViewBinding(NotificationClickActivity target) {
        // Uses the decor view as the lookup root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotificationClickActivity_ViewBinding(NotificationClickActivity target, View source) {
        this.target = target;

        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mProgressBar'", ProgressBar.class);
        target.mTvMsgBody = Utils.findRequiredViewAsType(source, R.id.tv_msg_body, "field 'mTvMsgBody'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationClickActivity target = this.target;
        // A second unbind() throws, because target was set to null on the first call. The two
        // fields are then nulled so the views are no longer held.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgressBar = null;
        target.mTvMsgBody = null;
    }
}
