/*
 * Connects NormalRentHolder's onClick to its main area and its reservation text once the base
 * binding has filled the shared view fields, and undoes both in unbind. Each listener is debounced
 * and passes on the tapped view, so onClick tells the two views apart by id. unbind may run only
 * once, and it removes this class's listeners before the base fields are cleared.
 */
package com.fenrovex.xxzc.holder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class NormalRentHolder_ViewBinding extends CarViewHolderNew_ViewBinding {

    private NormalRentHolder target;

    private View mainView;

    private View reservationDescView;

    @UiThread
    public NormalRentHolder_ViewBinding(final NormalRentHolder target, View source) {
        super(target, source);
        this.target = target;
        View view;
        // findRequiredView throws if ll_main is absent from the inflated layout.
        view = Utils.findRequiredView(source, R.id.ll_main, "method 'onClick'");
        mainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reservation_desc, "method 'onClick'");
        reservationDescView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NormalRentHolder target = this.target;
        if (target == null) {
            // A second unbind call throws instead of touching listener fields that are already
            // null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        mainView.setOnClickListener(null);
        mainView = null;
        reservationDescView.setOnClickListener(null);
        reservationDescView = null;

        super.unbind();
    }
}
