/*
 * Connects MyCertificationActivity's view fields to views found under the given root and routes
 * clicks on three of those views into the activity's onClick. The title arrow and the main
 * rent-or-upload button are not wired here; the activity's bindClickListeners does that. unbind
 * clears every field and removes the three listeners, and calling it a second time throws.
 */
package com.fenrovex.xxzc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.AuthFailView;
import com.fenrovex.xxzc.view.ErrorView;

public class MyCertificationActivity_ViewBinding implements Unbinder {
  private MyCertificationActivity target;

  /**
   * These three references are kept only so unbind can remove the click listeners it set.
   */
  private View viewPhoneNum;

  private View viewFinishSign;

  private View viewBackHome;

  @UiThread
  public MyCertificationActivity_ViewBinding(MyCertificationActivity target) {
    // With only the activity given, the root is the window's decor view, so the whole window is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCertificationActivity_ViewBinding(final MyCertificationActivity target, View source) {
    this.target = target;

    View view;
    target.mIvAuthStatusSign = Utils.findRequiredViewAsType(source, R.id.iv_auth_status_sign, "field 'mIvAuthStatusSign'", ImageView.class);
    target.mTvAuthStatus = Utils.findRequiredViewAsType(source, R.id.tv_auth_status, "field 'mTvAuthStatus'", TextView.class);
    target.mTvToastTitle = Utils.findRequiredViewAsType(source, R.id.tv_toast_title, "field 'mTvToastTitle'", TextView.class);
    target.mTvToastDesc = Utils.findRequiredViewAsType(source, R.id.tv_toast_desc, "field 'mTvToastDesc'", TextView.class);
    target.mTvRentOrUpload = Utils.findRequiredViewAsType(source, R.id.tv_rent_or_upload, "field 'mTvRentOrUpload'", TextView.class);
    target.mIvHeaderBg = Utils.findRequiredViewAsType(source, R.id.iv_header_bg, "field 'mIvHeaderBg'", ImageView.class);
    target.mToolBarContainer = Utils.findRequiredView(source, R.id.toolbar_container, "field 'mToolBarContainer'");
    target.mStatusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'mStatusBar'");
    // One lookup serves both the field and the click binding. The message names both, so a missing
    // id in the layout reports both in the bind-time error.
    view = Utils.findRequiredView(source, R.id.phoneNum, "field 'mPhoneNum' and method 'onClick'");
    target.mPhoneNum = Utils.castView(view, R.id.phoneNum, "field 'mPhoneNum'", TextView.class);
    viewPhoneNum = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled. This guards against double dials or repeated navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Clicks go to the same onClick switch the activity uses, and it dispatches on the view
        // id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish_sign, "field 'mTvFinishSign' and method 'onClick'");
    target.mTvFinishSign = Utils.castView(view, R.id.tv_finish_sign, "field 'mTvFinishSign'", TextView.class);
    viewFinishSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_home, "field 'mTvBackHome' and method 'onClick'");
    target.mTvBackHome = Utils.castView(view, R.id.tv_back_home, "field 'mTvBackHome'", TextView.class);
    viewBackHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mDemoPicContainer = Utils.findRequiredView(source, R.id.demo_pic_container, "field 'mDemoPicContainer'");
    target.mLeftRealPic = Utils.findRequiredViewAsType(source, R.id.left_real_pic, "field 'mLeftRealPic'", AuthFailView.class);
    target.mRightRealPic = Utils.findRequiredViewAsType(source, R.id.right_demo_pic, "field 'mRightRealPic'", AuthFailView.class);
    target.mContainer = Utils.findRequiredView(source, R.id.parent, "field 'mContainer'");
    target.mPlaceHolderLine = Utils.findRequiredView(source, R.id.placeholder_line, "field 'mPlaceHolderLine'");
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'mErrorView'", ErrorView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContentView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAuthStatusSign = null;
    target.mTvAuthStatus = null;
    target.mTvToastTitle = null;
    target.mTvToastDesc = null;
    target.mTvRentOrUpload = null;
    target.mIvHeaderBg = null;
    target.mToolBarContainer = null;
    target.mStatusBar = null;
    target.mPhoneNum = null;
    target.mTvFinishSign = null;
    target.mTvBackHome = null;
    target.mDemoPicContainer = null;
    target.mLeftRealPic = null;
    target.mRightRealPic = null;
    target.mContainer = null;
    target.mPlaceHolderLine = null;
    target.mErrorView = null;
    target.mContentView = null;

    // Listeners are removed before the references are dropped, so the views no longer call into a
    // finished activity.
    viewPhoneNum.setOnClickListener(null);
    viewPhoneNum = null;
    viewFinishSign.setOnClickListener(null);
    viewFinishSign = null;
    viewBackHome.setOnClickListener(null);
    viewBackHome = null;
  }
}
