/*
 * Binds DongFengDialog's three view fields by id, wires its two buttons to the dialog's onClick,
 * and undoes all of it in unbind. The click listeners are ButterKnife DebouncingOnClickListeners,
 * which drop a click that arrives right after another one. The button views are kept in fields so
 * that unbind can detach their listeners.
 */
package com.fenrovex.xxzc.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

@SuppressWarnings("ALL")
public class DongFengDialog_ViewBinding implements Unbinder {
    private DongFengDialog target;

    private View stopUseCarView;
    private View understandView;

    @UiThread
    public DongFengDialog_ViewBinding(DongFengDialog target) {
        // Searches from the window's decor view, where the content layout lives.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DongFengDialog_ViewBinding(final DongFengDialog target, View source) {
        this.target = target;

        target.mTvAlertTitle = Utils.findRequiredViewAsType(source, R.id.tv_alert_title, "field 'mTvAlertTitle'", TextView.class);
        target.mLvAlertContent = Utils.findRequiredViewAsType(source, R.id.lv_alert_content, "field 'mLvAlertContent'", ListView.class);
        target.mTvDisClaimer = Utils.findRequiredViewAsType(source, R.id.tv_disclaimer, "field 'mTvDisClaimer'", TextView.class);

        // Both buttons forward to the same target.onClick, which tells them apart by view id.
        stopUseCarView = Utils.findRequiredView(source, R.id.tv_stop_use_car, "method 'onClick'");
        stopUseCarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        understandView = Utils.findRequiredView(source, R.id.tv_i_understand, "method 'onClick'");
        understandView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DongFengDialog target = this.target;
        // Clearing target first means a repeated unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAlertTitle = null;
        target.mLvAlertContent = null;
        target.mTvDisClaimer = null;

        // Removing the listeners stops the views from holding the dialog through the anonymous
        // classes that capture target.
        stopUseCarView.setOnClickListener(null);
        stopUseCarView = null;
        understandView.setOnClickListener(null);
        understandView = null;
    }
}
