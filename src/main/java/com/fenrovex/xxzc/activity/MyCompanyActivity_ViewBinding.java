/*
 * Binds MyCompanyActivity's five text fields and sends clicks on the quit button to its onClick.
 * By default the decor view is the root. The quit button is looked up only for its click handler,
 * so no field keeps it, and a local reference is held so unbind can remove the listener. Calling
 * unbind twice throws.
 */
package com.fenrovex.xxzc.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class MyCompanyActivity_ViewBinding implements Unbinder {
  private MyCompanyActivity target;

  private View viewQuitCompany;

  @UiThread
  public MyCompanyActivity_ViewBinding(MyCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCompanyActivity_ViewBinding(final MyCompanyActivity target, View source) {
    this.target = target;

    target.mOrganizeName = Utils.findRequiredViewAsType(source, R.id.organize_name, "field 'mOrganizeName'", TextView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvCompanyAdmin = Utils.findRequiredViewAsType(source, R.id.tv_company_admin, "field 'mTvCompanyAdmin'", TextView.class);
    target.mTvQuotaMonthly = Utils.findRequiredViewAsType(source, R.id.tv_limit_monthly, "field 'mTvQuotaMonthly'", TextView.class);
    target.mTvQuotaLeft = Utils.findRequiredViewAsType(source, R.id.tv_balance_left, "field 'mTvQuotaLeft'", TextView.class);
    // Finding the view fails at bind time if the layout has no tv_quit_company; the message names
    // the onClick method that needs it.
    View view = Utils.findRequiredView(source, R.id.tv_quit_company, "method 'onClick'");
    viewQuitCompany = view;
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
    MyCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrganizeName = null;
    target.mTvCompanyName = null;
    target.mTvCompanyAdmin = null;
    target.mTvQuotaMonthly = null;
    target.mTvQuotaLeft = null;

    // Removing the listener stops a later tap from reaching the activity after unbind.
    viewQuitCompany.setOnClickListener(null);
    viewQuitCompany = null;
  }
}
