/*
 * Wires the not-returned order screen's views into the activity's fields and sends taps on the
 * reorder text to the activity's onViewClicked. The one-argument constructor searches the window's
 * decor view, so the activity's content view must already be set, or the required lookups throw.
 * unbind nulls the same fields, detaches the click listener, and may run only once.
 */
package com.fenrovex.xxzc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.xxzc.R;

public class EnOrderCarNotReturnedActivity_ViewBinding implements Unbinder {
    private EnOrderCarNotReturnedActivity target;

    /**
     * Kept only so unbind can remove the click listener from the same view it was set on.
     */
    private View reorderView;

    @UiThread
    public EnOrderCarNotReturnedActivity_ViewBinding(EnOrderCarNotReturnedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EnOrderCarNotReturnedActivity_ViewBinding(final EnOrderCarNotReturnedActivity target,
                                                     View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // Fetched as a plain View first because it is used twice: it is cast into mTvReorder and
        // it also receives the click listener.
        view = Utils.findRequiredView(source, R.id.tv_reorder, "field 'mTvReorder' and method 'onViewClicked'");
        target.mTvReorder = Utils.castView(view, R.id.tv_reorder, "field 'mTvReorder'", TextView.class);
        reorderView = view;
        // The debouncing listener filters rapid repeated taps, so a quick double tap calls
        // onViewClicked once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mBtArea = Utils.findRequiredViewAsType(source, R.id.bt_area, "field 'mBtArea'", LinearLayout.class);
        target.mTvCanceledImg = Utils.findRequiredViewAsType(source, R.id.tv_canceled_img, "field 'mTvCanceledImg'", ImageView.class);
        target.mTvCanceledTitle = Utils.findRequiredViewAsType(source, R.id.tv_canceled_title, "field 'mTvCanceledTitle'", TextView.class);
        target.mTvCanceledDesc = Utils.findRequiredViewAsType(source, R.id.tv_canceled_desc, "field 'mTvCanceledDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnOrderCarNotReturnedActivity target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvReorder = null;
        target.mBtArea = null;
        target.mTvCanceledImg = null;
        target.mTvCanceledTitle = null;
        target.mTvCanceledDesc = null;

        reorderView.setOnClickListener(null);
        reorderView = null;
    }
}
