/*
 * Butter Knife binding for MemberListFragment. The constructor looks up each bound view id in the
 * inflated layout and assigns it to the matching fragment field, and unbind nulls those same
 * fields. Binding must happen before initViews and bindListeners touch the views.
 */
package com.fenrovex.xxzc.fragments.group;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberListFragment_ViewBinding implements Unbinder {
  private MemberListFragment target;

  @UiThread
  public MemberListFragment_ViewBinding(MemberListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mLvMemberList = Utils.findRequiredViewAsType(source, R.id.lv_member_list, "field 'mLvMemberList'", ListView.class);
    target.mLlNoInfo = Utils.findRequiredViewAsType(source, R.id.ll_no_info, "field 'mLlNoInfo'", LinearLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    target.mFlSearchBar = Utils.findRequiredViewAsType(source, R.id.fl_search_bar, "field 'mFlSearchBar'", FrameLayout.class);
    target.mSrlMembers = Utils.findRequiredViewAsType(source, R.id.srl_members, "field 'mSrlMembers'", SmartRefreshLayout.class);
    target.mIvNoDataImage = Utils.findRequiredViewAsType(source, R.id.iv_no_data_image, "field 'mIvNoDataImage'", ImageView.class);
    target.mTvNoDataDesc = Utils.findRequiredViewAsType(source, R.id.tv_no_data_desc, "field 'mTvNoDataDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberListFragment target = this.target;
    // unbind works only once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so this binding no longer holds the fragment even
    // though the field resets follow.
    this.target = null;

    target.mLvMemberList = null;
    target.mLlNoInfo = null;
    target.mEtSearch = null;
    target.mIvDelete = null;
    target.mFlSearchBar = null;
    target.mSrlMembers = null;
    target.mIvNoDataImage = null;
    target.mTvNoDataDesc = null;
  }
}
