/*
 * Binds the enterprise number input into EnterpriseCertActivity and sends confirm button clicks to
 * its onClick. unbind nulls the input field and removes the listener, and it throws if it is
 * called a second time.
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

public class EnterpriseCertActivity_ViewBinding implements Unbinder {
  private EnterpriseCertActivity target;

  private View viewConfirmCompany;

  @UiThread
  public EnterpriseCertActivity_ViewBinding(EnterpriseCertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseCertActivity_ViewBinding(final EnterpriseCertActivity target, View source) {
    this.target = target;

    View view;
    target.mEtCompanyNum = Utils.findRequiredViewAsType(source, R.id.et_company_num, "field 'mEtCompanyNum'", EditText.class);
    // The confirm button has no field on the activity. It is kept only in viewConfirmCompany so
    // unbind can reach it.
    view = Utils.findRequiredView(source, R.id.bt_confirm_company, "method 'onClick'");
    viewConfirmCompany = view;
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
    EnterpriseCertActivity target = this.target;
    // A repeated unbind finds target null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtCompanyNum = null;

    // Removing the listener drops its captured reference to the activity.
    viewConfirmCompany.setOnClickListener(null);
    viewConfirmCompany = null;
  }
}
