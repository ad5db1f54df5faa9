/*
 * Binds UpgradeActivity's view fields and click handlers by resource id, and undoes that in
 * unbind. The one-argument constructor searches from the activity window's decor view. The
 * two-argument constructor looks up each id and casts it to the field's type, and for tv_back and
 * bt_confirm it installs a click listener that forwards to onViewClicked. The two clickable views
 * are kept in their own fields so unbind can remove their listeners after clearing the activity's
 * fields.
 */
package com.fenrovex.xxzc.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class UpgradeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private UpgradeActivity target;

  private View backView;
  private View confirmView;

  @UiThread
  public UpgradeActivity_ViewBinding(UpgradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpgradeActivity_ViewBinding(final UpgradeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup carries a description that ButterKnife puts into the error it raises
    // when the id is missing or has another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
    backView = view;
    // The debouncing listener filters rapid repeated clicks before doClick passes the view to the
    // activity, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.bt_confirm, "field 'mTvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlDialog = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'mLlDialog'", LinearLayout.class);
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeActivity target = this.target;
    // A second call fails immediately instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvBack = null;
    target.mTvConfirm = null;
    target.mLlDialog = null;
    target.mVLine = null;

    // The listeners are removed from the kept views so those views no longer reference the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
