/*
 * Acts as a ButterKnife Unbinder for WebViewNewActivity. The constructor finds three plain views
 * and two text views and puts them into the activity's fields. It attaches one shared debouncing
 * listener to four views, and that listener forwards every click to target.onClick. The four
 * clickable views are kept so unbind can remove their listeners. unbind clears the fields, removes
 * the listeners and forgets the target, so it can run only once.
 */
package com.fenrovex.xxzc.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

/**
 * Fills the web screen's view fields from the layout and sends clicks on share, back, agree and
 * not agree to target.onClick. unbind() clears both the fields and the listeners.
 */
public class WebViewNewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here means the bindings have already been
   * cleared.
   */
  private WebViewNewActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners later.
   */
  private View rightViewView;

  private View titleBackView;

  private View tvAgreeView;

  private View tvNotAgreeView;

  @UiThread
  public WebViewNewActivity_ViewBinding(WebViewNewActivity target) {
    // Looks the views up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewNewActivity_ViewBinding(final WebViewNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.mLlAgreeOrNot = Utils.findRequiredViewAsType(source, R.id.ll_agree_or_not, "field 'mLlAgreeOrNot'", LinearLayout.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    // One listener instance serves all four views, and it drops rapid repeat clicks before they
    // reach onClick.
    DebouncingOnClickListener toTarget = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // The found view is kept as a plain View for unbind and also cast into the activity's TextView
    // field.
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'mTvAgree' and method 'onClick'");
    target.mTvAgree = Utils.castView(view, R.id.tv_agree, "field 'mTvAgree'", TextView.class);
    tvAgreeView = view;
    view.setOnClickListener(toTarget);
    view = Utils.findRequiredView(source, R.id.tv_not_agree, "field 'mTvNotAgree' and method 'onClick'");
    target.mTvNotAgree = Utils.castView(view, R.id.tv_not_agree, "field 'mTvNotAgree'", TextView.class);
    tvNotAgreeView = view;
    view.setOnClickListener(toTarget);
    // The share and back views get only the click listener; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.right_view, "method 'onClick'");
    rightViewView = view;
    view.setOnClickListener(toTarget);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(toTarget);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewNewActivity target = this.target;
    // A second unbind throws instead of failing on the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so this call marks the bindings as released.
    this.target = null;

    target.mLlAgreeOrNot = null;
    target.mProgress = null;
    target.mTvAgree = null;
    target.mTvNotAgree = null;
    target.mWebView = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    rightViewView.setOnClickListener(null);
    rightViewView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    tvNotAgreeView.setOnClickListener(null);
    tvNotAgreeView = null;
  }
}
