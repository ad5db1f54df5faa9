/*
 * Connects the share fragment's wechat, wechat_circle and cancel views to its onClick. Each view
 * gets a debouncing listener that forwards the tapped view, and onClick tells the three apart by
 * id. The constructor needs an explicit source view, which is the root inflated in onCreateView.
 * unbind detaches all three listeners once and throws on a repeat call.
 */
package com.fenrovex.xxzc.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class ShareToWechatBottomDialogFragment_ViewBinding implements Unbinder {
    private ShareToWechatBottomDialogFragment target;

    private View wechatView;
    private View wechatCircleView;
    private View cancelView;

    @UiThread
    public ShareToWechatBottomDialogFragment_ViewBinding(final ShareToWechatBottomDialogFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.wechat, "method 'onClick'");
        wechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.wechat_circle, "method 'onClick'");
        wechatCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
        cancelView = view;
        // Cancel is routed to onClick like the share buttons, so it too depends on a listener
        // being set before it dismisses.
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
        // target is cleared on the first unbind, so a second call throws here instead of touching
        // views already released.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Each listener is removed and its reference dropped, breaking the link from the views
        // back to the fragment.
        wechatView.setOnClickListener(null);
        wechatView = null;
        wechatCircleView.setOnClickListener(null);
        wechatCircleView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
