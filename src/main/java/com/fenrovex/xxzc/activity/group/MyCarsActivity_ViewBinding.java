/*
 * Looks up the three views MyCarsActivity uses by resource id, assigns them to its fields, and
 * clears those fields again on unbind.
 */
package com.fenrovex.xxzc.activity.group;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCarsActivity_ViewBinding implements Unbinder {
    private MyCarsActivity target;

    @UiThread
    public MyCarsActivity_ViewBinding(MyCarsActivity target) {
        // Binds against the activity's decor view, so the content view must already be set;
        // onCreate satisfies this by calling setContentView before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCarsActivity_ViewBinding(MyCarsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, naming the field in
        // the message.
        target.mLvCars = Utils.findRequiredViewAsType(source, R.id.lv_cars, "field 'mLvCars'", ListView.class);
        target.mSrlContainer = Utils.findRequiredViewAsType(source, R.id.srl_container, "field 'mSrlContainer'", SmartRefreshLayout.class);
        target.mLlNoInfo = Utils.findRequiredViewAsType(source, R.id.ll_no_info, "field 'mLlNoInfo'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCarsActivity target = this.target;
        // A second unbind call fails instead of clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLvCars = null;
        target.mSrlContainer = null;
        target.mLlNoInfo = null;
    }
}
