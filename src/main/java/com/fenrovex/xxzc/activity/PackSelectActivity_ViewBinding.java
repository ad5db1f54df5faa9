/*
 * Finds the pack list view in a view hierarchy and stores it in the activity's field; unbind()
 * nulls that field and the stored target, so a second call throws.
 */
package com.fenrovex.xxzc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.xxzc.R;

public class PackSelectActivity_ViewBinding implements Unbinder {
  private PackSelectActivity target;

  @UiThread
  public PackSelectActivity_ViewBinding(PackSelectActivity target) {
    // Searches from the window's decor view, so the whole activity layout is the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PackSelectActivity_ViewBinding(PackSelectActivity target, View source) {
    this.target = target;

    target.mLvPacks = Utils.findRequiredViewAsType(source, R.id.lv_packs, "field 'mLvPacks'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvPacks = null;
  }
}
