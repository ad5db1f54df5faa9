/*
 * ButterKnife binding for BasicScannerActivity: the constructor looks up R.id.scanner_view in
 * source and stores it in target.mScannerView, which initScanner and the pause/resume calls then
 * use. unbind clears that field and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.fenrovex.xxzc.scannner;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.scanner.ScannerView;

/**
 * Binds the scanner view every scanner screen holds.
 */
public class BasicScannerActivity_ViewBinding implements Unbinder {
  private BasicScannerActivity target;

  @UiThread
  public BasicScannerActivity_ViewBinding(BasicScannerActivity target, View source) {
    this.target = target;
    target.mScannerView = Utils.findRequiredViewAsType(source, R.id.scanner_view, "field 'mScannerView'", ScannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicScannerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScannerView = null;
  }
}
