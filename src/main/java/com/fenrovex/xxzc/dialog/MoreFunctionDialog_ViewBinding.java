/*
 * Connects MoreFunctionDialog's three action views to its onClick. The constructor looks up
 * charge, nav_find_car and contact_car_owner in the source view, failing if any is absent. It then
 * gives each one a debouncing listener that forwards the tapped view to target.onClick, which
 * tells the three apart by id. The view references are kept only so unbind can detach those
 * listeners. unbind works once; a second call throws.
 */
package com.fenrovex.xxzc.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class MoreFunctionDialog_ViewBinding implements Unbinder {
    private MoreFunctionDialog target;

    private View chargeView;
    private View navFindCarView;
    private View contactCarOwnerView;

    /**
     * The one-argument form binds against the dialog window's decor view, so getWindow() must
     * return a window here.
     */
    @UiThread
    public MoreFunctionDialog_ViewBinding(MoreFunctionDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoreFunctionDialog_ViewBinding(final MoreFunctionDialog target, View source) {
        this.target = target;

        View view;
        // The message string only labels the failure if the charge id cannot be found in the
        // source view.
        view = Utils.findRequiredView(source, R.id.charge, "method 'onClick'");
        chargeView = view;
        // A debouncing listener is used, so a burst of repeated taps reaches onClick once instead
        // of firing the action and dismiss several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.nav_find_car, "method 'onClick'");
        navFindCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.contact_car_owner, "method 'onClick'");
        contactCarOwnerView = view;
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
        // target is cleared on the first call, so a repeated unbind hits this exception instead of
        // touching listeners already removed.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener drops the anonymous classes that keep a reference to the dialog.
        chargeView.setOnClickListener(null);
        chargeView = null;
        navFindCarView.setOnClickListener(null);
        navFindCarView = null;
        contactCarOwnerView.setOnClickListener(null);
        contactCarOwnerView = null;
    }
}
