/*
 * Assigns the ListView with id lv_packs to the activity's mLvPacks field and clears it again on
 * unbind. The one-argument constructor looks the view up under the window's decor view.
 */
package com.fenrovex.xxzc.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class PackSelectActivityNew_ViewBinding implements Unbinder {
  private PackSelectActivityNew target;

  @UiThread
  public PackSelectActivityNew_ViewBinding(PackSelectActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PackSelectActivityNew_ViewBinding(PackSelectActivityNew target, View source) {
    this.target = target;

    target.mLvPacks = Utils.findRequiredViewAsType(source, R.id.lv_packs, "field 'mLvPacks'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackSelectActivityNew target = this.target;
    // unbind nulls target on its first call, so any second call throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvPacks = null;
  }
}
