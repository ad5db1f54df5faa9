/*
 * Fills OutletViewHolderNew's annotated view fields from the row layout and wires the distance
 * text to onViewClicked, then clears both in unbind. Each lookup throws if its id is missing or
 * the view has the wrong type. The tv_nav view is also kept in its own field, so its listener can
 * still be removed after the holder's fields are set to null.
 */
package com.fenrovex.xxzc.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class OutletViewHolderNew_ViewBinding implements Unbinder {

    private OutletViewHolderNew target;

    private View navView;

    @UiThread
    public OutletViewHolderNew_ViewBinding(final OutletViewHolderNew target, View source) {
        this.target = target;

        target.mTvOutletName = Utils.findRequiredViewAsType(source, R.id.tv_outlet_name, "field 'mTvOutletName'", TextView.class);
        target.mTvOutletLocation = Utils.findRequiredViewAsType(source, R.id.tv_outlet_location, "field 'mTvOutletLocation'", TextView.class);
        target.mLlHeaderAll = Utils.findRequiredViewAsType(source, R.id.ll_header_all, "field 'mLlHeaderAll'", LinearLayout.class);
        // tv_nav is looked up once and used both for the mTvNav field and as the click target; the
        // message names both uses in case the lookup fails.
        View view = Utils.findRequiredView(source, R.id.tv_nav, "field 'mTvNav' and method 'onViewClicked'");
        target.mTvNav = Utils.castView(view, R.id.tv_nav, "field 'mTvNav'", TextView.class);
        navView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // No cast is needed because mVTitleDivider is declared as a plain View.
        target.mVTitleDivider = Utils.findRequiredView(source, R.id.v_title_divider, "field 'mVTitleDivider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        OutletViewHolderNew target = this.target;
        // Unbinding twice throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvOutletName = null;
        target.mTvOutletLocation = null;
        target.mLlHeaderAll = null;
        target.mTvNav = null;
        target.mVTitleDivider = null;

        // The listener is removed through navView, since target.mTvNav was set to null just above.
        navView.setOnClickListener(null);
        navView = null;
    }
}
