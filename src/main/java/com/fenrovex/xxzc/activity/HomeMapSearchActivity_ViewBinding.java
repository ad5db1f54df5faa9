/*
 * Connects the search screen's city label, keyword box, result list and unavailable-city panel to
 * the activity's fields. Taps on the city label, the cancel text and the clear icon go to
 * onViewClicked, which tells them apart by id. Every lookup is required, so a layout lacking one
 * of these ids fails during construction. unbind nulls the four fields, removes all three
 * listeners, and may be called only once.
 */
package com.fenrovex.xxzc.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class HomeMapSearchActivity_ViewBinding implements Unbinder {
    private HomeMapSearchActivity target;

    /**
     * Held only for unbind. Cancel and clear have no field on the activity, so these are the only
     * references to those views here.
     */
    private View viewTvCity;
    private View viewTvCancel;
    private View viewIvClear;

    @UiThread
    public HomeMapSearchActivity_ViewBinding(HomeMapSearchActivity target) {
        // Relies on setContentView having run, since the views are searched under the window's
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeMapSearchActivity_ViewBinding(final HomeMapSearchActivity target, View source) {
        this.target = target;

        View view;
        // The city label is both a field and a click source, hence one lookup with a combined
        // description.
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onViewClicked'");
        target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
        viewTvCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'mEtKeyword'", EditText.class);
        target.mRvResults = Utils.findRequiredViewAsType(source, R.id.rv_results, "field 'mRvResults'", RecyclerView.class);
        target.mLlCityNotAvailable = Utils.findRequiredViewAsType(source, R.id.ll_city_not_available, "field 'mLlCityNotAvailable'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onViewClicked'");
        viewIvClear = view;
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
        HomeMapSearchActivity target = this.target;
        // Calling unbind again throws, because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCity = null;
        target.mEtKeyword = null;
        target.mRvResults = null;
        target.mLlCityNotAvailable = null;

        // Removing the listeners drops the anonymous classes' hold on the activity.
        viewTvCity.setOnClickListener(null);
        viewTvCity = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
        viewIvClear.setOnClickListener(null);
        viewIvClear = null;
    }
}
