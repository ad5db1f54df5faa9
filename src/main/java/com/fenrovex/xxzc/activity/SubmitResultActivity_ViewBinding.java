/*
 * Connects SubmitResultActivity's two buttons to its onClick and removes that link on unbind. The
 * one-argument constructor searches the whole window from its decor view. findRequiredView fails
 * when either id is missing from the layout. Each button uses DebouncingOnClickListener, which
 * ignores rapid repeat clicks. unbind may run only once, because a second call finds target null
 * and throws; it clears both listeners so the views stop holding the activity.
 */
package com.fenrovex.xxzc.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class SubmitResultActivity_ViewBinding implements Unbinder {
  private SubmitResultActivity target;

  private View contactServiceView;

  private View jumpTaskHomeView;

  @UiThread
  public SubmitResultActivity_ViewBinding(SubmitResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitResultActivity_ViewBinding(final SubmitResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.contact_service, "method 'onClick'");
    contactServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jump_task_home, "method 'onClick'");
    jumpTaskHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    contactServiceView.setOnClickListener(null);
    contactServiceView = null;
    jumpTaskHomeView.setOnClickListener(null);
    jumpTaskHomeView = null;
  }
}
