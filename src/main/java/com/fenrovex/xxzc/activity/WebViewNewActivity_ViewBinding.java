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
 * Binds the web page screen's @BindView fields and wires its @OnClick ids (share, back, agree,
 * not agree) to onClick.
 */
public class WebViewNewActivity_ViewBinding implements Unbinder {
    private WebViewNewActivity target;
    private View[] clickViews;

    @UiThread
    public WebViewNewActivity_ViewBinding(WebViewNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewNewActivity_ViewBinding(final WebViewNewActivity target, View source) {
        this.target = target;
        target.mLlAgreeOrNot = Utils.findRequiredViewAsType(source, R.id.ll_agree_or_not, "field 'mLlAgreeOrNot'", LinearLayout.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
        target.mTvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'mTvAgree'", TextView.class);
        target.mTvNotAgree = Utils.findRequiredViewAsType(source, R.id.tv_not_agree, "field 'mTvNotAgree'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        int[] ids = {R.id.right_view, R.id.title_back, R.id.tv_agree, R.id.tv_not_agree};
        clickViews = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        WebViewNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mLlAgreeOrNot = null;
        target.mProgress = null;
        target.mTvAgree = null;
        target.mTvNotAgree = null;
        target.mWebView = null;
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
