/*
 * Connects SearchReturnPointActivity's input, clear icon and result list to views from its layout
 * and routes clear-icon taps to onViewClicked. The one-argument constructor uses the activity's
 * decor view as the source; the other looks up each id, fails if one is missing, and keeps the
 * clear icon so unbind can detach its listener. unbind clears the fields and may run only once.
 */
package com.fenrovex.xxzc.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class SearchReturnPointActivity_ViewBinding implements Unbinder {
  private SearchReturnPointActivity target;

  private View deleteTextButton;

  @UiThread
  public SearchReturnPointActivity_ViewBinding(SearchReturnPointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchReturnPointActivity_ViewBinding(final SearchReturnPointActivity target,
      View source) {
    this.target = target;

    target.mEtSearchInput = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'mEtSearchInput'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_delete_text, "field 'mIvDeleteText' and method 'onViewClicked'");
    target.mIvDeleteText = Utils.castView(view, R.id.iv_delete_text, "field 'mIvDeleteText'", ImageView.class);
    deleteTextButton = view;
    // The debouncing listener ignores a tap that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLvSearchResult = Utils.findRequiredViewAsType(source, R.id.lv_search_result, "field 'mLvSearchResult'", ListView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SearchReturnPointActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearchInput = null;
    target.mIvDeleteText = null;
    target.mLvSearchResult = null;

    deleteTextButton.setOnClickListener(null);
    deleteTextButton = null;
  }
}
