/*
 * Binds LoginActivity's eight view fields to views of its layout by id and clears them again on
 * unbind. Unlike the home map binding it attaches no listeners; the activity registers its own in
 * onCreate. unbind may be called only once.
 */
package com.fenrovex.xxzc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.xxzc.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Looks up views in the activity's whole window, so its layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of a different type, naming the field
    // in the message.
    target.mBtLogin = Utils.findRequiredViewAsType(source, R.id.login_bt_start, "field 'mBtLogin'", TextView.class);
    target.mTvGetVeryCode = Utils.findRequiredViewAsType(source, R.id.tv_get_very_code, "field 'mTvGetVeryCode'", TextView.class);
    target.mEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'mEtPhoneNum'", EditText.class);
    target.mEtVeryCode = Utils.findRequiredViewAsType(source, R.id.et_very_code, "field 'mEtVeryCode'", EditText.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvInputPhone = Utils.findRequiredViewAsType(source, R.id.tv_input_phone, "field 'mTvInputPhone'", TextView.class);
    target.mTvInputVery = Utils.findRequiredViewAsType(source, R.id.tv_input_very, "field 'mTvInputVery'", TextView.class);
    target.mTvTerms = Utils.findRequiredViewAsType(source, R.id.tv_terms_of_use, "field 'mTvTerms'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail with the exception above.
    this.target = null;

    target.mBtLogin = null;
    target.mTvGetVeryCode = null;
    target.mEtPhoneNum = null;
    target.mEtVeryCode = null;
    target.mIvLogo = null;
    target.mTvInputPhone = null;
    target.mTvInputVery = null;
    target.mTvTerms = null;
  }
}
