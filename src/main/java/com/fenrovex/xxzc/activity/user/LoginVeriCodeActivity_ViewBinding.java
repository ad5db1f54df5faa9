/*
 * Binds LoginVeriCodeActivity's four view fields to views found by id under a source view, and
 * routes clicks on tv_veri_again to target.onClick through a DebouncingOnClickListener. unbind
 * nulls the fields and detaches the listener.
 */
package com.fenrovex.xxzc.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

import org.hangar.xxzc.view.codeview.VerificationCodeView;

public class LoginVeriCodeActivity_ViewBinding implements Unbinder {
  private LoginVeriCodeActivity target;

  private View viewVeriAgain;

  @UiThread
  public LoginVeriCodeActivity_ViewBinding(LoginVeriCodeActivity target) {
    // The one-argument form searches the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginVeriCodeActivity_ViewBinding(final LoginVeriCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mTvPhoneNum'", TextView.class);
    target.mTvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'mTvCountdown'", TextView.class);
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error. The view is fetched once because it serves both as a field and as a
    // click target.
    view = Utils.findRequiredView(source, R.id.tv_veri_again, "field 'mTvVeriAgain' and method 'onClick'");
    target.mTvVeriAgain = Utils.castView(view, R.id.tv_veri_again, "field 'mTvVeriAgain'", TextView.class);
    // Kept so unbind can detach the listener.
    viewVeriAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mVciVeriCode = Utils.findRequiredViewAsType(source, R.id.vci_veri_code, "field 'mVciVeriCode'", VerificationCodeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginVeriCodeActivity target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhoneNum = null;
    target.mTvCountdown = null;
    target.mTvVeriAgain = null;
    target.mVciVeriCode = null;

    viewVeriAgain.setOnClickListener(null);
    viewVeriAgain = null;
  }
}
