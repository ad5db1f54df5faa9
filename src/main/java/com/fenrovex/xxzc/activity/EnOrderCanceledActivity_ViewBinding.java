/*
 * Binds the two text views of EnOrderCanceledActivity and sends taps on the re-apply view to its
 * onClick. unbind undoes both, and it may run only once.
 */
package com.fenrovex.xxzc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.xxzc.R;

public class EnOrderCanceledActivity_ViewBinding implements Unbinder {
  private EnOrderCanceledActivity target;

  private View recreateOrderView;

  @UiThread
  public EnOrderCanceledActivity_ViewBinding(EnOrderCanceledActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnOrderCanceledActivity_ViewBinding(final EnOrderCanceledActivity target, View source) {
    this.target = target;

    View view;
    target.mTvCanceledTitle = Utils.findRequiredViewAsType(source, R.id.tv_canceled_title, "field 'mTvCanceledTitle'", TextView.class);
    target.mTvCanceledDesc = Utils.findRequiredViewAsType(source, R.id.tv_canceled_desc, "field 'mTvCanceledDesc'", TextView.class);
    // No field is bound for this view, so it is held only here for unbind. If the id is missing,
    // the lookup throws IllegalStateException naming method 'onClick'.
    view = Utils.findRequiredView(source, R.id.tv_recreate_order, "method 'onClick'");
    recreateOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnOrderCanceledActivity target = this.target;
    // A repeated unbind throws rather than touching the already-nulled listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCanceledTitle = null;
    target.mTvCanceledDesc = null;

    // Clearing the listener drops the view's reference to the activity through the anonymous
    // class.
    recreateOrderView.setOnClickListener(null);
    recreateOrderView = null;
  }
}
