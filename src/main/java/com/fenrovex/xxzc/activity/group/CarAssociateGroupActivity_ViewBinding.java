/*
 * Binds the four required views of CarAssociateGroupActivity by id into its fields and clears them
 * again in unbind. The one-argument constructor looks them up under the window's decor view.
 * findRequiredViewAsType throws when a view is missing or of the wrong type, naming the field in
 * its message.
 */
package com.fenrovex.xxzc.activity.group;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class CarAssociateGroupActivity_ViewBinding implements Unbinder {
    private CarAssociateGroupActivity target;

    @UiThread
    public CarAssociateGroupActivity_ViewBinding(CarAssociateGroupActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarAssociateGroupActivity_ViewBinding(CarAssociateGroupActivity target, View source) {
        this.target = target;

        target.mTvPlate = Utils.findRequiredViewAsType(source, R.id.tv_plate, "field 'mTvPlate'", TextView.class);
        target.mLvGroups = Utils.findRequiredViewAsType(source, R.id.lv_groups, "field 'mLvGroups'", ListView.class);
        target.mLlNoInfo = Utils.findRequiredViewAsType(source, R.id.ll_no_info, "field 'mLlNoInfo'", LinearLayout.class);
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarAssociateGroupActivity target = this.target;
        // A second call throws, because the first unbind sets target to null before clearing the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPlate = null;
        target.mLvGroups = null;
        target.mLlNoInfo = null;
        target.mLlContent = null;
    }
}
