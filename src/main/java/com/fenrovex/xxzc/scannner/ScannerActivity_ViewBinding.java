/*
 * Binds ScannerActivity's own fields and click handlers on top of the bindings its superclass
 * makes for the basic scanner screen. The one-argument constructor uses the activity window's
 * decor view as the lookup root. The two-argument constructor runs the parent binding first, then
 * fills seven fields and wires six clickable views to the activity's onClick. unbind clears this
 * class's fields and listeners first and then calls the parent's unbind, reversing the order of
 * setup.
 */
package com.fenrovex.xxzc.scannner;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class ScannerActivity_ViewBinding extends BasicScannerActivity_ViewBinding {
  /**
   * This class's own reference, separate from the parent binding. It is nulled in unbind so that a
   * repeated unbind throws.
   */
  private ScannerActivity target;

  /**
   * Clickable views are held so unbind can detach their listeners. Five of the six have no field
   * on the activity and are reachable only from here.
   */
  private View viewEnterTerminalNumber;

  private View viewSwitchToScanner;

  private View viewInputConfirm;

  private View viewChooseProvider;

  private View viewFlashLight;

  private View viewTitleBack;

  @UiThread
  public ScannerActivity_ViewBinding(ScannerActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity, title bar
    // included, can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScannerActivity_ViewBinding(final ScannerActivity target, View source) {
    // The parent binding runs first, so a required view missing from the parent's set fails before
    // any field here is assigned.
    super(target, source);

    this.target = target;

    View view;
    target.mLlBottomButtons = Utils.findRequiredViewAsType(source, R.id.ll_bottom_buttons, "field 'mLlBottomButtons'", LinearLayout.class);
    target.mLlInputArea = Utils.findRequiredViewAsType(source, R.id.ll_input_area, "field 'mLlInputArea'", LinearLayout.class);
    target.mTvProviderName = Utils.findRequiredViewAsType(source, R.id.tv_provider_name, "field 'mTvProviderName'", TextView.class);
    target.mEtEnterTerminalNumber = Utils.findRequiredViewAsType(source, R.id.et_enter_terminal_number, "field 'mEtEnterTerminalNumber'", EditText.class);
    target.mTitleContainer = Utils.findRequiredView(source, R.id.container, "field 'mTitleContainer'");
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_enter_terminal_number, "field 'mBtEnterTerminalNum' and method 'onClick'");
    // castView fails at bind time if bt_enter_terminal_number is not a Button.
    target.mBtEnterTerminalNum = Utils.castView(view, R.id.bt_enter_terminal_number, "field 'mBtEnterTerminalNum'", Button.class);
    viewEnterTerminalNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same onClick, which must dispatch on v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_switch_to_scanner, "method 'onClick'");
    viewSwitchToScanner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_input_confirm, "method 'onClick'");
    viewInputConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_provider, "method 'onClick'");
    viewChooseProvider = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flash_light, "method 'onClick'");
    viewFlashLight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScannerActivity target = this.target;
    // Calling unbind a second time throws, because target was already set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBottomButtons = null;
    target.mLlInputArea = null;
    target.mTvProviderName = null;
    target.mEtEnterTerminalNumber = null;
    target.mTitleContainer = null;
    target.mTitleView = null;
    target.mBtEnterTerminalNum = null;

    viewEnterTerminalNumber.setOnClickListener(null);
    viewEnterTerminalNumber = null;
    viewSwitchToScanner.setOnClickListener(null);
    viewSwitchToScanner = null;
    viewInputConfirm.setOnClickListener(null);
    viewInputConfirm = null;
    viewChooseProvider.setOnClickListener(null);
    viewChooseProvider = null;
    viewFlashLight.setOnClickListener(null);
    viewFlashLight = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;

    // The parent's unbind runs last. Leaving it out would keep the parent's bound views and
    // listeners attached to the activity.
    super.unbind();
  }
}
