/*
 * Binds the dialog's description text and header image from its window's decor view, and attaches
 * a DebouncingOnClickListener to tv_i_know that calls onViewClicked. The button view is kept so
 * unbind can detach that listener. unbind also nulls both fields and throws IllegalStateException
 * if it runs twice.
 */
package com.fenrovex.xxzc.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class CoinConfirmDialog_ViewBinding implements Unbinder {
  private CoinConfirmDialog target;

  private View knowButtonView;

  @UiThread
  public CoinConfirmDialog_ViewBinding(CoinConfirmDialog target) {
    // The decor view holds the content only after setContentView, which is why the dialog binds in
    // onCreate after setting its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoinConfirmDialog_ViewBinding(final CoinConfirmDialog target, View source) {
    this.target = target;

    View view;
    target.mCongratulationsDesc = Utils.findRequiredViewAsType(source, R.id.xiang_money_count, "field 'mCongratulationsDesc'", TextView.class);
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_i_know, "method 'onViewClicked'");
    knowButtonView = view;
    // Debouncing drops rapid repeat taps, so one press triggers one dismiss.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    CoinConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCongratulationsDesc = null;
    target.mIvHeader = null;

    // Detaching the listener stops a later tap from reaching the dialog after unbind.
    knowButtonView.setOnClickListener(null);
    knowButtonView = null;
  }
}
