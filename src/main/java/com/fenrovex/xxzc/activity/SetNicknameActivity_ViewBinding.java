/*
 * Connects SetNicknameActivity's nickname field to its view and sends confirm-button taps to its
 * onClick. The confirm button is kept only so unbind can remove its listener, and unbind may run
 * only once.
 */
package com.fenrovex.xxzc.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class SetNicknameActivity_ViewBinding implements Unbinder {
  private SetNicknameActivity target;

  private View confirmButton;

  @UiThread
  public SetNicknameActivity_ViewBinding(SetNicknameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNicknameActivity_ViewBinding(final SetNicknameActivity target, View source) {
    this.target = target;

    target.mEtNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mEtNickname'", EditText.class);
    View view;
    // The confirm button has no field; this lookup only checks that the id exists.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    confirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SetNicknameActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNickname = null;

    confirmButton.setOnClickListener(null);
    confirmButton = null;
  }
}
