/*
 * Binds the group-name screen: the constructor stores the name field in the activity and sends
 * debounced clicks on the confirm view to the activity's onClick(v). unbind clears both and throws
 * if it is called a second time.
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

public class EditGroupNameActivity_ViewBinding implements Unbinder {
  private EditGroupNameActivity target;

  private View viewConfirm;

  @UiThread
  public EditGroupNameActivity_ViewBinding(EditGroupNameActivity target) {
    // The lookups search the whole window, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditGroupNameActivity_ViewBinding(final EditGroupNameActivity target, View source) {
    this.target = target;

    View view;
    target.mEtGroupName = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'mEtGroupName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    // Kept because the confirm view has no activity field, and unbind needs it to remove the
    // listener that holds the activity.
    viewConfirm = view;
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
    EditGroupNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtGroupName = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
