/*
 * Binds IncomeWithdrawApplicationListActivity's refresh layout and recycler view into its fields,
 * searching the given root or, by default, the window's decor view. unbind clears both fields, and
 * it may run only once.
 */
package com.fenrovex.xxzc.activity.group;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IncomeWithdrawApplicationListActivity_ViewBinding implements Unbinder {
	private IncomeWithdrawApplicationListActivity target;

	@UiThread
	public IncomeWithdrawApplicationListActivity_ViewBinding(
			IncomeWithdrawApplicationListActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public IncomeWithdrawApplicationListActivity_ViewBinding(
			IncomeWithdrawApplicationListActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing or the view has the wrong type,
		// naming the field in the message.
		target.mRefreshLayout = Utils.findRequiredViewAsType(source,
				R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
		target.mRvApplicationList = Utils.findRequiredViewAsType(source,
				R.id.rv_application_list, "field 'mRvApplicationList'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		IncomeWithdrawApplicationListActivity target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// Nulling target first makes a repeated unbind throw instead of clearing twice.
		this.target = null;

		target.mRefreshLayout = null;
		target.mRvApplicationList = null;
	}
}
