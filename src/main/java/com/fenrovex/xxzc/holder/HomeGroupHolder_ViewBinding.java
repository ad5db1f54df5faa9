/*
 * Generated ButterKnife binding for the home group row. After the car-row base binding runs, it
 * assigns the outlet header views and attaches a debounced click listener to five views that all
 * forward to the holder's onClick. Each clicked view is kept in its own field, because three of
 * them have no holder field and unbind must still detach their listeners.
 */
package com.fenrovex.xxzc.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class HomeGroupHolder_ViewBinding extends CarViewHolderNew_ViewBinding {
  private HomeGroupHolder target;

  private View navView;

  private View shareHeaderView;

  private View groupActionView;

  private View mainView;

  private View shareFooterView;

  @UiThread
  public HomeGroupHolder_ViewBinding(final HomeGroupHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTvOutletLocation = Utils.findRequiredViewAsType(source, R.id.tv_outlet_location, "field 'mTvOutletLocation'", TextView.class);
    target.mOutletName = Utils.findRequiredViewAsType(source, R.id.tv_outlet_name, "field 'mOutletName'", TextView.class);
    target.mVTitleDivider = Utils.findRequiredView(source, R.id.v_title_divider, "field 'mVTitleDivider'");
    // tv_nav is both a field and a click source, so it is found once, cast to TextView, and then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_nav, "field 'mTvNav' and method 'onClick'");
    target.mTvNav = Utils.castView(view, R.id.tv_nav, "field 'mTvNav'", TextView.class);
    navView = view;
    // The debouncing wrapper drops a repeat click that arrives before the main thread has run
    // again, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mOutletHeader = Utils.findRequiredViewAsType(source, R.id.ll_header_all, "field 'mOutletHeader'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_share_header, "method 'onClick'");
    shareHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group_action, "method 'onClick'");
    groupActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main, "method 'onClick'");
    mainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_footer, "method 'onClick'");
    shareFooterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeGroupHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes a second unbind throw, and only this level's fields are cleared
    // before the base binding clears its own.
    this.target = null;

    target.mTvOutletLocation = null;
    target.mOutletName = null;
    target.mVTitleDivider = null;
    target.mTvNav = null;
    target.mOutletHeader = null;

    // Detaching the listeners drops their references to the holder, which each anonymous listener
    // captured through the final target parameter.
    navView.setOnClickListener(null);
    navView = null;
    shareHeaderView.setOnClickListener(null);
    shareHeaderView = null;
    groupActionView.setOnClickListener(null);
    groupActionView = null;
    mainView.setOnClickListener(null);
    mainView = null;
    shareFooterView.setOnClickListener(null);
    shareFooterView = null;

    super.unbind();
  }
}
