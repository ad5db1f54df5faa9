/*
 * Binds CheckMethodActivity to its layout. Five text views are looked up into the activity's
 * fields, and four of them also get a click listener that passes the tapped view to onViewClicked,
 * which tells the options apart by id. unbind clears the fields and detaches the four listeners,
 * and it throws if called a second time.
 */
package com.fenrovex.xxzc.activity.group;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class CheckMethodActivity_ViewBinding implements Unbinder {
	private CheckMethodActivity target;

	/**
	 * The four clickable views are kept here so unbind can still reach them after it has nulled
	 * the activity's fields.
	 */
	private View needCheckView;
	private View noNeedCheckView;
	private View violationOpenView;
	private View violationCloseView;

	@UiThread
	public CheckMethodActivity_ViewBinding(CheckMethodActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CheckMethodActivity_ViewBinding(final CheckMethodActivity target,
			View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the id is absent from the layout, putting the description
		// string in the message. castView then checks that the view is a TextView.
		view = Utils.findRequiredView(source,
				R.id.tv_need_check, "field 'mTvNeedCheck' and method 'onViewClicked'");
		target.mTvNeedCheck = Utils.castView(view,
				R.id.tv_need_check, "field 'mTvNeedCheck'", TextView.class);
		needCheckView = view;
		// DebouncingOnClickListener drops further taps on any such listener until the main thread
		// has handled the first, so a quick double tap gives one onViewClicked call.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source,
				R.id.tv_no_need_check, "field 'mTvNoNeedCheck' and method 'onViewClicked'");
		target.mTvNoNeedCheck = Utils.castView(view,
				R.id.tv_no_need_check, "field 'mTvNoNeedCheck'", TextView.class);
		noNeedCheckView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The group name only shows text, so it gets no listener or stored view.
		target.mTvGroupName = Utils.findRequiredViewAsType(source,
				R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
		view = Utils.findRequiredView(source,
				R.id.violation_open, "field 'mViolationMoneyOpen' and method 'onViewClicked'");
		target.mViolationMoneyOpen = Utils.castView(view,
				R.id.violation_open, "field 'mViolationMoneyOpen'", TextView.class);
		violationOpenView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source,
				R.id.violation_close, "field 'mViolationMoneyClose' and method 'onViewClicked'");
		target.mViolationMoneyClose = Utils.castView(view,
				R.id.violation_close, "field 'mViolationMoneyClose'", TextView.class);
		violationCloseView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		CheckMethodActivity target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first makes any later unbind call throw.
		this.target = null;

		target.mTvNeedCheck = null;
		target.mTvNoNeedCheck = null;
		target.mTvGroupName = null;
		target.mViolationMoneyOpen = null;
		target.mViolationMoneyClose = null;

		needCheckView.setOnClickListener(null);
		needCheckView = null;
		noNeedCheckView.setOnClickListener(null);
		noNeedCheckView = null;
		violationOpenView.setOnClickListener(null);
		violationOpenView = null;
		violationCloseView.setOnClickListener(null);
		violationCloseView = null;
	}
}
