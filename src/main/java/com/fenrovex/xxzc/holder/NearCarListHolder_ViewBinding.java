/*
 * Connects NearCarListHolder's click handler to its row views and detaches it again. The
 * constructor first lets the base binding fill the shared view fields. It then looks up five views
 * by id and gives each a debouncing listener that forwards the tapped view to onViewClicked. Each
 * view is kept so unbind can remove its listener. unbind works only once: it clears the target,
 * detaches the five listeners, and then lets the base binding clear its own fields.
 */
package com.fenrovex.xxzc.holder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class NearCarListHolder_ViewBinding extends CarViewHolderNew_ViewBinding {

    private NearCarListHolder target;

    private View shareHeaderView;

    private View mainView;

    private View groupActionView;

    private View reservationDescView;

    private View shareFooterView;

    @UiThread
    public NearCarListHolder_ViewBinding(final NearCarListHolder target, View source) {
        super(target, source);
        this.target = target;
        View view;
        // findRequiredView throws if the id is missing from the layout; the text names the bound
        // method in that error.
        view = Utils.findRequiredView(source, R.id.ll_share_header, "method 'onViewClicked'");
        shareHeaderView = view;
        // The debouncing listener drops a tap that arrives while an earlier one is still pending,
        // so a quick double tap does not fire the callback twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_main, "method 'onViewClicked'");
        mainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_group_action, "method 'onViewClicked'");
        groupActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reservation_desc, "method 'onViewClicked'");
        reservationDescView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share_footer, "method 'onViewClicked'");
        shareFooterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NearCarListHolder target = this.target;
        // A second unbind call throws instead of calling setOnClickListener on fields that are
        // already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        shareHeaderView.setOnClickListener(null);
        shareHeaderView = null;
        mainView.setOnClickListener(null);
        mainView = null;
        groupActionView.setOnClickListener(null);
        groupActionView = null;
        reservationDescView.setOnClickListener(null);
        reservationDescView = null;
        shareFooterView.setOnClickListener(null);
        shareFooterView = null;

        // The base fields are cleared last, after this class's own listeners are gone.
        super.unbind();
    }
}
