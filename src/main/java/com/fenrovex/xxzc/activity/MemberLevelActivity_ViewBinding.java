/*
 * Connects MemberLevelActivity's nine view fields and five click targets to the inflated layout,
 * and undoes both in unbind. Fields are looked up as required views of the expected type, so a
 * missing id or wrong class fails during binding. Each click target gets a debouncing listener
 * that forwards to the activity's single onClick, which switches on the view id. The clickable
 * views are kept in their own fields here because the activity holds no reference to them, and
 * unbind must clear their listeners.
 */
package com.fenrovex.xxzc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.MyScrollView;
import com.fenrovex.xxzc.view.memberlevel.ArcGradeView;

public class MemberLevelActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a non-null value means the bindings are live.
   */
  private MemberLevelActivity target;

  /**
   * Kept only so unbind can detach the listener; the four view fields below serve the same purpose
   * for the other click targets.
   */
  private View titleBackView;

  private View titleRightView;

  private View useLengthView;

  private View contributeValueView;

  private View creditScoreView;

  @androidx.annotation.UiThread
  public MemberLevelActivity_ViewBinding(MemberLevelActivity target) {
    // Binds against the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @androidx.annotation.UiThread
  public MemberLevelActivity_ViewBinding(final MemberLevelActivity target, View source) {
    this.target = target;

    // Reused for each click target in turn before being stored in its own field.
    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_levels, "field 'mViewPager'", ViewPager.class);
    target.mTopBarsContainer = Utils.findRequiredViewAsType(source, R.id.top_bars_container, "field 'mTopBarsContainer'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", MyScrollView.class);
    target.mStatusBarPlaceholder = Utils.findRequiredView(source, R.id.status_bar_placeholder, "field 'mStatusBarPlaceholder'");
    target.mIvTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'mIvTopBg'", ImageView.class);
    target.mRvPrivileges = Utils.findRequiredViewAsType(source, R.id.rv_privileges, "field 'mRvPrivileges'", RecyclerView.class);
    target.mArcTimeLength = Utils.findRequiredViewAsType(source, R.id.arc_time_length, "field 'mArcTimeLength'", ArcGradeView.class);
    target.mArcContributeValue = Utils.findRequiredViewAsType(source, R.id.arc_contribute_value, "field 'mArcContributeValue'", ArcGradeView.class);
    target.mArcCreditScore = Utils.findRequiredViewAsType(source, R.id.arc_credit_score, "field 'mArcCreditScore'", ArcGradeView.class);
    // The description "method 'onClick'" is what appears in the exception if this id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a double
    // tap does not trigger onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right, "method 'onClick'");
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_use_length, "method 'onClick'");
    useLengthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contribute_value, "method 'onClick'");
    contributeValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_credit_score, "method 'onClick'");
    creditScoreView = view;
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
    MemberLevelActivity target = this.target;
    // Guards against a second unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTopBarsContainer = null;
    target.mScrollView = null;
    target.mStatusBarPlaceholder = null;
    target.mIvTopBg = null;
    target.mRvPrivileges = null;
    target.mArcTimeLength = null;
    target.mArcContributeValue = null;
    target.mArcCreditScore = null;

    // Removing the listeners drops the anonymous classes' references to the activity before the
    // view fields are nulled.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    useLengthView.setOnClickListener(null);
    useLengthView = null;
    contributeValueView.setOnClickListener(null);
    contributeValueView = null;
    creditScoreView.setOnClickListener(null);
    creditScoreView = null;
  }
}
