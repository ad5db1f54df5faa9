/*
 * Assigns MyGroupsActivity's four bound fields from views in its layout and routes clicks on the
 * create-group row to the activity's onClick. The one-argument constructor searches the activity
 * window's decor view. unbind clears every field and detaches the listener, and a second unbind
 * call throws.
 */
package com.fenrovex.xxzc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.xxzc.R;

public class MyGroupsActivity_ViewBinding implements Unbinder {
  private MyGroupsActivity target;

  /**
   * Kept so unbind can remove the click listener set on this view.
   */
  private View viewCreateGroup;

  @UiThread
  public MyGroupsActivity_ViewBinding(MyGroupsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGroupsActivity_ViewBinding(final MyGroupsActivity target, View source) {
    this.target = target;

    View view;
    target.mLvMyGroups = Utils.findRequiredViewAsType(source, R.id.lv_my_groups, "field 'mLvMyGroups'", ListView.class);
    // Looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.ll_create_group, "field 'mLlCreateGroup' and method 'onClick'");
    target.mLlCreateGroup = Utils.castView(view, R.id.ll_create_group, "field 'mLlCreateGroup'", LinearLayout.class);
    viewCreateGroup = view;
    // The debouncing listener collapses clicks that arrive in quick succession before forwarding
    // one to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlBottomCreateArea = Utils.findRequiredViewAsType(source, R.id.ll_bottom_create_area, "field 'mLlBottomCreateArea'", LinearLayout.class);
    target.mLlNoInfo = Utils.findRequiredViewAsType(source, R.id.ll_no_info, "field 'mLlNoInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGroupsActivity target = this.target;
    // Clearing target first makes a repeated unbind fail instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvMyGroups = null;
    target.mLlCreateGroup = null;
    target.mLlBottomCreateArea = null;
    target.mLlNoInfo = null;

    viewCreateGroup.setOnClickListener(null);
    viewCreateGroup = null;
  }
}
