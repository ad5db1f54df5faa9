/*
 * Links GroupChargeRuleEditActivity's single RecyclerView field to its layout and clears it again.
 * The one-argument constructor searches the activity's decor view. unbind nulls the field and
 * drops the target, so it can succeed only once.
 */
package com.fenrovex.xxzc.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class GroupChargeRuleEditActivity_ViewBinding implements Unbinder {
    private GroupChargeRuleEditActivity target;

    @UiThread
    public GroupChargeRuleEditActivity_ViewBinding(GroupChargeRuleEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupChargeRuleEditActivity_ViewBinding(GroupChargeRuleEditActivity target, View source) {
        this.target = target;

        // Throws during binding if rv_container is missing or is not a RecyclerView, before
        // initRecyclerView uses the field.
        target.mRvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'mRvContainer'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupChargeRuleEditActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvContainer = null;
    }
}
