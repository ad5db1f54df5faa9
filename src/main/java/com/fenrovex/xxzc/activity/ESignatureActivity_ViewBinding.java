/*
 * Binds the signature screen: it finds the pad and hint text under a root view and stores them in
 * the activity. It routes the save, clear and back buttons through debouncing listeners to the
 * activity's single onClick(v), which switches on the view id. unbind detaches those three
 * listeners and clears the fields, and may run only once.
 */
package com.fenrovex.xxzc.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.fenrovex.rental.R;

public class ESignatureActivity_ViewBinding implements Unbinder {
  private ESignatureActivity target;

  private View viewBtSave;

  private View viewBtClear;

  private View viewBtBack;

  @UiThread
  public ESignatureActivity_ViewBinding(ESignatureActivity target) {
    // Searches the whole window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ESignatureActivity_ViewBinding(final ESignatureActivity target, View source) {
    this.target = target;

    View view;
    target.mSignPad = Utils.findRequiredViewAsType(source, R.id.sign_pad, "field 'mSignPad'", SignaturePad.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    // The buttons have no activity fields, so the raw views are kept here only to remove their
    // listeners in unbind.
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onClick'");
    viewBtSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_clear, "method 'onClick'");
    viewBtClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'onClick'");
    viewBtBack = view;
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
    ESignatureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated unbind throws IllegalStateException rather than touching cleared
    // views.
    this.target = null;

    target.mSignPad = null;
    target.mTvHint = null;

    viewBtSave.setOnClickListener(null);
    viewBtSave = null;
    viewBtClear.setOnClickListener(null);
    viewBtClear = null;
    viewBtBack.setOnClickListener(null);
    viewBtBack = null;
  }
}
