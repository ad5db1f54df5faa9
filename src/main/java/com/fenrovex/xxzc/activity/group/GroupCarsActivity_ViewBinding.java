/*
 * Binds GroupCarsActivity's list view and empty-state layout into its fields, failing on a missing
 * id or a wrong view type, and unbind nulls them again.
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

public class GroupCarsActivity_ViewBinding implements Unbinder {
	private GroupCarsActivity target;

	@UiThread
	public GroupCarsActivity_ViewBinding(GroupCarsActivity target) {
		// The one-argument form searches the whole window through its decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public GroupCarsActivity_ViewBinding(GroupCarsActivity target,
			View source) {
		this.target = target;

		target.mLvCars = Utils.findRequiredViewAsType(source,
				R.id.lv_cars, "field 'mLvCars'", ListView.class);
		target.mLlNoInfo = Utils.findRequiredViewAsType(source,
				R.id.ll_no_info, "field 'mLlNoInfo'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		GroupCarsActivity target = this.target;
		// A second unbind throws because the first one cleared target.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mLvCars = null;
		target.mLlNoInfo = null;
	}
}
