/*
 * Binds the title, time and score text views of a contribution row holder and clears them on
 * unbind. Each lookup is required, so a missing id or a view that is not a TextView throws during
 * binding. The stored holder reference makes unbind work only once.
 */
package com.fenrovex.xxzc.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class ContributionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContributionAdapter.ViewHolder holder;

  @UiThread
  public ContributionAdapter$ViewHolder_ViewBinding(ContributionAdapter.ViewHolder holder,
      View view) {
    // Kept until unbind; null afterwards means the binding is already cleared.
    this.holder = holder;

    holder.mTaskTitle = Utils.findRequiredViewAsType(view, R.id.task_title, "field 'mTaskTitle'", TextView.class);
    holder.mTaskTime = Utils.findRequiredViewAsType(view, R.id.task_time, "field 'mTaskTime'", TextView.class);
    holder.mTaskValue = Utils.findRequiredViewAsType(view, R.id.task_value, "field 'mTaskValue'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ContributionAdapter.ViewHolder holder = this.holder;
    // Repeated unbind throws here.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mTaskTitle = null;
    holder.mTaskTime = null;
    holder.mTaskValue = null;
  }
}
