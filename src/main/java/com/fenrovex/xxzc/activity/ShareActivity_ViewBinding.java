/*
 * Connects the ShareActivity layout to its four statistic fields and routes taps on the share and
 * go-home buttons to ShareActivity.onClick. The constructor looks up each required view in the
 * given source view. unbind() reverses every assignment and listener, so the activity no longer
 * holds the views.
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

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View shareButton;

  private View goHomeButton;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // With no explicit source, views are searched in the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    target.mTvGreenMiles = Utils.findRequiredViewAsType(source, R.id.tv_green_miles, "field 'mTvGreenMiles'", TextView.class);
    target.mTvGasSaved = Utils.findRequiredViewAsType(source, R.id.tv_gas_saved, "field 'mTvGasSaved'", TextView.class);
    target.mTvExhaustReduce = Utils.findRequiredViewAsType(source, R.id.tv_exhaust_reduce, "field 'mTvExhaustReduce'", TextView.class);
    target.mTvTreesPlanted = Utils.findRequiredViewAsType(source, R.id.tv_trees_planted, "field 'mTvTreesPlanted'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_share, "method 'onClick'");
    shareButton = view;
    // The debouncing listener ignores further taps until the main thread has handled the pending
    // one, so a quick double tap opens the share panel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_go_home, "method 'onClick'");
    goHomeButton = view;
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
    ShareActivity target = this.target;
    // A second unbind() call fails at once because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGreenMiles = null;
    target.mTvGasSaved = null;
    target.mTvExhaustReduce = null;
    target.mTvTreesPlanted = null;

    // The listeners are cleared along with the fields, since each one captures the activity.
    shareButton.setOnClickListener(null);
    shareButton = null;
    goHomeButton.setOnClickListener(null);
    goHomeButton = null;
  }
}
