/*
 * Binds the apply-info screen's list view and confirm text into the activity's fields and sends
 * taps on the confirm text to onViewClicked. The one-argument constructor searches the decor view,
 * so the content view must already be set. The activity's onCreate sets it before binding. unbind
 * nulls both fields, detaches the listener and throws if it is called twice.
 */
package com.fenrovex.xxzc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.xxzc.R;

public class UseCarApplyInfoActivity_ViewBinding implements Unbinder {
    private UseCarApplyInfoActivity target;

    /**
     * Held so that unbind can remove the listener from the exact view it was set on.
     */
    private View confirmView;

    @UiThread
    public UseCarApplyInfoActivity_ViewBinding(UseCarApplyInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UseCarApplyInfoActivity_ViewBinding(final UseCarApplyInfoActivity target, View source) {
        this.target = target;

        View view;
        target.mLvUseCarInfo = Utils.findRequiredViewAsType(source, R.id.lv_use_car_info, "field 'mLvUseCarInfo'", ListView.class);
        // Fetched once as a plain View so it can be cast into the field and also receive the
        // debouncing click listener.
        view = Utils.findRequiredView(source, R.id.tv_use_car_info_confirm, "field 'mTvUseCarInfoConfirm' and method 'onViewClicked'");
        target.mTvUseCarInfoConfirm = Utils.castView(view, R.id.tv_use_car_info_confirm, "field 'mTvUseCarInfoConfirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UseCarApplyInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLvUseCarInfo = null;
        target.mTvUseCarInfoConfirm = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
