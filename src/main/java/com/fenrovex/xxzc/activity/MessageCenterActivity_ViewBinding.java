/*
 * Binds four views of the message center screen (a list, an error view, a connection-error view
 * and a failure-message text) from the given root into the activity's fields, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root.
 * Utils.findRequiredView fails at bind time if an id is missing from the layout.
 */
package com.fenrovex.xxzc.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.ErrorView;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'mErrorView'", ErrorView.class);
    target.mConnectError = Utils.findRequiredView(source, R.id.connect_error, "field 'mConnectError'");
    target.mFailMsg = Utils.findRequiredViewAsType(source, R.id.fail_msg, "field 'mFailMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterActivity target = this.target;
    // Unbinding twice throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mErrorView = null;
    target.mConnectError = null;
    target.mFailMsg = null;
  }
}
