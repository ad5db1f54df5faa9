/*
 * Wires a CarLocationActivity to its layout: the constructor looks up the map view and address
 * text into the activity's fields and routes taps on the bt_user_car button to onViewClicked, and
 * unbind undoes all of it. unbind may run only once per binding, since the first call clears
 * target.
 */
package com.fenrovex.xxzc.activity.group;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.fenrovex.rental.R;

public class CarLocationActivity_ViewBinding implements Unbinder {
	private CarLocationActivity target;

	/**
	 * The button has no field on the activity, so this reference is the only way unbind can later
	 * detach its listener.
	 */
	private View userCarView;

	@UiThread
	public CarLocationActivity_ViewBinding(CarLocationActivity target) {
		// With no explicit root, lookups search the window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CarLocationActivity_ViewBinding(final CarLocationActivity target,
			View source) {
		this.target = target;

		target.mMapView = Utils.findRequiredViewAsType(source,
				R.id.map_view, "field 'mMapView'", MapView.class);
		target.mTvAddress = Utils.findRequiredViewAsType(source,
				R.id.tv_address, "field 'mTvAddress'", TextView.class);
		View view;
		view = Utils.findRequiredView(source,
				R.id.bt_user_car, "method 'onViewClicked'");
		userCarView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		CarLocationActivity target = this.target;
		// A second unbind finds target null and throws.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mMapView = null;
		target.mTvAddress = null;

		userCarView.setOnClickListener(null);
		userCarView = null;
	}
}
