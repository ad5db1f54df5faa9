/*
 * Finds the fragment's list, empty view, search field, delete icon and search bar under the given
 * root view, and routes delete-icon taps to onClick through a debouncing listener. unbind nulls
 * those fields and detaches the listener, and it throws if called twice.
 */
package com.fenrovex.xxzc.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.xxzc.R;

public class BlackListMemberFragment_ViewBinding implements Unbinder {
  private BlackListMemberFragment target;

  private View deleteView;

  @UiThread
  public BlackListMemberFragment_ViewBinding(final BlackListMemberFragment target, View source) {
    this.target = target;

    View view;
    target.mLvMemberList = Utils.findRequiredViewAsType(source, R.id.lv_member_list, "field 'mLvMemberList'", ListView.class);
    target.mLlNoInfo = Utils.findRequiredViewAsType(source, R.id.ll_no_info, "field 'mLlNoInfo'", LinearLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onClick'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    // Kept so unbind can detach the click listener.
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.mFlSearchBar = Utils.findRequiredViewAsType(source, R.id.fl_search_bar, "field 'mFlSearchBar'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackListMemberFragment target = this.target;
    // target is nulled on the first call, so a repeated unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvMemberList = null;
    target.mLlNoInfo = null;
    target.mEtSearch = null;
    target.mIvDelete = null;
    target.mFlSearchBar = null;

    // Removing the listener drops the view's reference to the fragment.
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
