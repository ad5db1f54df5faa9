/*
 * Binds EditReturnPointActivity to its layout in the ButterKnife style. The constructor finds each
 * required view, assigns it to the activity's field, and gives the address row and the confirm
 * button click listeners that forward to onViewClicked. unbind reverses all of this.
 */
package com.fenrovex.xxzc.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.CommonBottomButton;

public class EditReturnPointActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private EditReturnPointActivity target;

  private View rlAddressView;

  private View btConfirmView;

  @UiThread
  public EditReturnPointActivity_ViewBinding(EditReturnPointActivity target) {
    // Searches the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditReturnPointActivity_ViewBinding(final EditReturnPointActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired helpers throw when the id is missing or the type does not match,
    // and the message names the field.
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'mRlAddress' and method 'onViewClicked'");
    target.mRlAddress = Utils.castView(view, R.id.rl_address, "field 'mRlAddress'", LinearLayout.class);
    // Kept so unbind can detach the listener afterwards.
    rlAddressView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive before the next frame,
    // so one double tap cannot send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'mEtNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'mBtConfirm' and method 'onViewClicked'");
    target.mBtConfirm = Utils.castView(view, R.id.bt_confirm, "field 'mBtConfirm'", CommonBottomButton.class);
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditReturnPointActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAddress = null;
    target.mRlAddress = null;
    target.mEtNote = null;
    target.mBtConfirm = null;
    target.mTvCount = null;

    // Removing the listeners drops the views' references to the activity.
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
