/*
 * Connects DepositFreeMemberFragment to its layout. The constructor looks up each required view in
 * the inflated source, assigns it to the fragment's fields, and routes taps on iv_delete to the
 * fragment's onClick. unbind reverses all of this and may only be called once.
 */
package com.fenrovex.xxzc.fragments.group;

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

public class DepositFreeMemberFragment_ViewBinding implements Unbinder {
  private DepositFreeMemberFragment target;

  /**
   * Kept so that unbind can remove the click listener installed here.
   */
  private View deleteView;

  @UiThread
  public DepositFreeMemberFragment_ViewBinding(final DepositFreeMemberFragment target, View source) {
    this.target = target;

    View view;
    target.mLvMemberList = Utils.findRequiredViewAsType(source, R.id.lv_member_list, "field 'mLvMemberList'", ListView.class);
    target.mLlNoInfo = Utils.findRequiredViewAsType(source, R.id.ll_no_info, "field 'mLlNoInfo'", LinearLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onClick'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    deleteView = view;
    // The debouncing listener ignores rapid repeat taps before it calls onClick.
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
    DepositFreeMemberFragment target = this.target;
    // Because target is nulled straight after this check, a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvMemberList = null;
    target.mLlNoInfo = null;
    target.mEtSearch = null;
    target.mIvDelete = null;
    target.mFlSearchBar = null;

    // Removing the listener stops late taps from reaching the unbound fragment.
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
