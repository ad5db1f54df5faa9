/*
 * Connects ReturnPointChooseActivity's annotated fields to views from its layout and routes the
 * save button to its onClick. The one-argument constructor uses the activity's decor view as the
 * source; the other looks up each id, fails if one is missing, and keeps the save button so unbind
 * can detach its listener. unbind clears the activity's fields and may run only once.
 */
package com.fenrovex.xxzc.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.CommonBottomButton;

public class ReturnPointChooseActivity_ViewBinding implements Unbinder {
  private ReturnPointChooseActivity target;

  private View saveButton;

  @UiThread
  public ReturnPointChooseActivity_ViewBinding(ReturnPointChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnPointChooseActivity_ViewBinding(final ReturnPointChooseActivity target,
      View source) {
    this.target = target;

    // Looks up the id and casts the view to the requested type, failing when the id is missing.
    target.mLvReturnPoints = Utils.findRequiredViewAsType(source, R.id.lv_return_points, "field 'mLvReturnPoints'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'mTvAddReturnPoint' and method 'onClick'");
    target.mTvAddReturnPoint = Utils.castView(view, R.id.bt_save, "field 'mTvAddReturnPoint'", CommonBottomButton.class);
    saveButton = view;
    // The debouncing listener ignores a tap that follows another too closely, which limits
    // duplicate saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlNoInfo = Utils.findRequiredViewAsType(source, R.id.ll_no_info, "field 'mLlNoInfo'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ReturnPointChooseActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvReturnPoints = null;
    target.mTvAddReturnPoint = null;
    target.mLlNoInfo = null;

    saveButton.setOnClickListener(null);
    saveButton = null;
  }
}
