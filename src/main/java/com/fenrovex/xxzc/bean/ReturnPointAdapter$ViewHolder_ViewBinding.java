/*
 * Binds the six views of one return point row to a ReturnPointAdapter.ViewHolder and clears them
 * again on unbind; ButterKnife.bind in the ViewHolder constructor finds this class by name and
 * calls its constructor.
 */
package com.fenrovex.xxzc.bean;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class ReturnPointAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReturnPointAdapter.ViewHolder target;

  /**
   * Each lookup finds the id under source and casts it to the given class; findRequiredViewAsType
   * throws IllegalStateException when the view is missing or of another type. tv_set_point is
   * bound as a CheckBox.
   */
  @UiThread
  public ReturnPointAdapter$ViewHolder_ViewBinding(ReturnPointAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
    target.mTvSetPoint = Utils.findRequiredViewAsType(source, R.id.tv_set_point, "field 'mTvSetPoint'", CheckBox.class);
    target.mLlEditArea = Utils.findRequiredViewAsType(source, R.id.ll_edit_area, "field 'mLlEditArea'", LinearLayout.class);
    target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
  }

  /**
   * target is cleared before the fields are nulled, so a second unbind throws instead of running
   * twice; nulling the fields lets the holder let go of its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReturnPointAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAddress = null;
    target.mTvNote = null;
    target.mTvSetPoint = null;
    target.mLlEditArea = null;
    target.mTvEdit = null;
    target.mTvDelete = null;
  }
}
