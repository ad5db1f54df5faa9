/*
 * Wires the deposit-free result screen's views into its activity. The constructor looks up four
 * views under a root view and stores them in the activity's fields. It also routes clicks on the
 * remove button to the activity's onViewClicked, and unbind reverses all of it. Construct it after
 * the layout is set, and call unbind only once.
 */
package com.fenrovex.xxzc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.CommonBottomButton;

public class DepositFreeResultActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind sets it to null and uses that null to reject
   * a second call.
   */
  private DepositFreeResultActivity target;

  private View viewBtRemoveZhimaAuth;

  @UiThread
  public DepositFreeResultActivity_ViewBinding(DepositFreeResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositFreeResultActivity_ViewBinding(final DepositFreeResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvRemoveTips = Utils.findRequiredViewAsType(source, R.id.tv_remove_tips, "field 'mTvRemoveTips'", TextView.class);
    target.mTvTipTitle = Utils.findRequiredViewAsType(source, R.id.tv_tip_title, "field 'mTvTipTitle'", TextView.class);
    // Fetched as a plain View first, so the same object can be cast into the field and also kept
    // for removing the listener later.
    view = Utils.findRequiredView(source, R.id.bt_remove_zhima_auth, "field 'mBtRemoveZhimaAuth' and method 'onViewClicked'");
    target.mBtRemoveZhimaAuth = Utils.castView(view, R.id.bt_remove_zhima_auth, "field 'mBtRemoveZhimaAuth'", CommonBottomButton.class);
    viewBtRemoveZhimaAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mIvFreeType = Utils.findRequiredViewAsType(source, R.id.iv_free_type, "field 'mIvFreeType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositFreeResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRemoveTips = null;
    target.mTvTipTitle = null;
    target.mBtRemoveZhimaAuth = null;
    target.mIvFreeType = null;

    viewBtRemoveZhimaAuth.setOnClickListener(null);
    viewBtRemoveZhimaAuth = null;
  }
}
