/*
 * Connects HomeGroupBottomDialog's four @OnClick views to its onClick method. The constructor
 * looks up each view by id in the source view, which is the dialog's decor view by default. It
 * gives each view a DebouncingOnClickListener that forwards the click to the dialog. unbind may
 * run only once: it drops the dialog reference and removes each listener, and a second call throws
 * IllegalStateException.
 */
package com.fenrovex.xxzc.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.xxzc.R;

public class HomeGroupBottomDialog_ViewBinding implements Unbinder {
  private HomeGroupBottomDialog target;

  private View naviView;

  private View applyJoinView;

  private View useCarView;

  private View groupInfoBriefView;

  @UiThread
  public HomeGroupBottomDialog_ViewBinding(HomeGroupBottomDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeGroupBottomDialog_ViewBinding(final HomeGroupBottomDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so the layout must contain all four views.
    view = Utils.findRequiredView(source, R.id.ll_navi, "method 'onClick'");
    naviView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.atv_apply_join, "method 'onClick'");
    applyJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_car, "method 'onClick'");
    useCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_group_info_brief, "method 'onClick'");
    groupInfoBriefView = view;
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
    // target doubles as the bound flag, which makes a repeated unbind fail at once instead of
    // dereferencing the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    naviView.setOnClickListener(null);
    naviView = null;
    applyJoinView.setOnClickListener(null);
    applyJoinView = null;
    useCarView.setOnClickListener(null);
    useCarView = null;
    groupInfoBriefView.setOnClickListener(null);
    groupInfoBriefView = null;
  }
}
