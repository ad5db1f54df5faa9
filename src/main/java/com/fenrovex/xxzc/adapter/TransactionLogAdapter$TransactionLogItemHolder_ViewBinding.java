/*
 * Looks up the three text views of a TransactionLogAdapter.TransactionLogItemHolder by id inside
 * its row view and assigns them to the holder's fields. unbind clears those fields and forgets the
 * holder, so it can run only once; a second call throws IllegalStateException.
 */
package com.fenrovex.xxzc.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class TransactionLogAdapter$TransactionLogItemHolder_ViewBinding implements Unbinder {
  private TransactionLogAdapter.TransactionLogItemHolder target;

  @UiThread
  public TransactionLogAdapter$TransactionLogItemHolder_ViewBinding(TransactionLogAdapter.TransactionLogItemHolder target,
      View source) {
    this.target = target;

    // A missing id or a view that is not a TextView fails immediately, and the error names the
    // field.
    target.mTvLeftTop = Utils.findRequiredViewAsType(source, R.id.tv_left_top, "field 'mTvLeftTop'", TextView.class);
    target.mTvLeftBottom = Utils.findRequiredViewAsType(source, R.id.tv_left_bottom, "field 'mTvLeftBottom'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    TransactionLogAdapter.TransactionLogItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLeftTop = null;
    target.mTvLeftBottom = null;
    target.mTvRight = null;
  }
}
