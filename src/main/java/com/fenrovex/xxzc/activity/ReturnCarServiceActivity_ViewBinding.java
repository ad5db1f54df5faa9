/*
 * Binds the address fields, the toggles, the note field and the tips text from the layout into
 * ReturnCarServiceActivity. It also connects the submit button to the activity's onClick. Unbind
 * nulls those fields and detaches the submit listener, and it may run only once.
 */
package com.fenrovex.xxzc.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class ReturnCarServiceActivity_ViewBinding implements Unbinder {
  private ReturnCarServiceActivity target;

  /**
   * This is held only so that unbind can remove the submit button's listener.
   */
  private View submitView;

  @UiThread
  public ReturnCarServiceActivity_ViewBinding(ReturnCarServiceActivity target) {
    // Lookups start from the window's decor view, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnCarServiceActivity_ViewBinding(final ReturnCarServiceActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different class, so a layout
    // mismatch fails as soon as binding starts.
    target.mGetCarAddrView = Utils.findRequiredViewAsType(source, R.id.get_car_addr, "field 'mGetCarAddrView'", EditText.class);
    target.mGetCarSwitch = Utils.findRequiredViewAsType(source, R.id.get_car_switch, "field 'mGetCarSwitch'", ToggleButton.class);
    target.mReturnCarAddrView = Utils.findRequiredViewAsType(source, R.id.return_car_addr, "field 'mReturnCarAddrView'", EditText.class);
    target.mReturnCarSwitch = Utils.findRequiredViewAsType(source, R.id.return_car_switch, "field 'mReturnCarSwitch'", ToggleButton.class);
    target.mOtherDescView = Utils.findRequiredViewAsType(source, R.id.other_desc, "field 'mOtherDescView'", EditText.class);
    target.mBackReturnCarDesc = Utils.findRequiredViewAsType(source, R.id.back_return_car_desc, "field 'mBackReturnCarDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    submitView = view;
    // A debouncing listener passes only one click from a quick burst to onClick, so submit does
    // not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnCarServiceActivity target = this.target;
    // A null target means unbind has already run; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGetCarAddrView = null;
    target.mGetCarSwitch = null;
    target.mReturnCarAddrView = null;
    target.mReturnCarSwitch = null;
    target.mOtherDescView = null;
    target.mBackReturnCarDesc = null;

    // The listener captures the activity, so removing it lets the button stop referencing the
    // activity after unbind.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
