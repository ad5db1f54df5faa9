/*
 * Binds the views of a ReturnOutletBottomDialog layout into the dialog's fields and routes clicks
 * on the pick-car-here and navigation views to the dialog's onViewClicked. The one-argument
 * constructor uses the dialog window's decor view as the search root and hands off to the
 * two-argument one, which does every lookup and keeps the two clickable views. unbind nulls each
 * bound field and detaches both listeners, and it can run only once, because a second call throws.
 */
package com.fenrovex.xxzc.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;
import com.youth.banner.Banner;

public class ReturnOutletBottomDialog_ViewBinding implements Unbinder {
    /**
     * The dialog being bound. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private ReturnOutletBottomDialog target;

    /**
     * Kept apart from target's field so unbind can still reach the view to remove its listener
     * after the field is nulled.
     */
    private View viewPickCarHere;

    private View viewNav;

    @UiThread
    public ReturnOutletBottomDialog_ViewBinding(ReturnOutletBottomDialog target) {
        // Searching from the window's decor view means the dialog's window must already exist when
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReturnOutletBottomDialog_ViewBinding(final ReturnOutletBottomDialog target, View source) {
        this.target = target;

        View view;
        // Each findRequired lookup throws if the id is not under source. The quoted text names the
        // field in that error.
        target.mHeader = Utils.findRequiredViewAsType(source, R.id.ll_header_all, "field 'mHeader'", LinearLayout.class);
        target.mTitleDivider = Utils.findRequiredView(source, R.id.v_title_divider, "field 'mTitleDivider'");
        target.mTvOutletName = Utils.findRequiredViewAsType(source, R.id.tv_outlet_name, "field 'mTvOutletName'", TextView.class);
        target.mTvOutletLocation = Utils.findRequiredViewAsType(source, R.id.tv_outlet_location, "field 'mTvOutletLocation'", TextView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.mReturnNoteView = Utils.findRequiredViewAsType(source, R.id.return_note, "field 'mReturnNoteView'", TextView.class);
        target.mReturnNoteContainer = Utils.findRequiredView(source, R.id.return_note_container, "field 'mReturnNoteContainer'");
        target.mPoints = Utils.findRequiredViewAsType(source, R.id.points, "field 'mPoints'", LinearLayout.class);
        target.mLlOutletPics = Utils.findRequiredViewAsType(source, R.id.ll_outlet_pics, "field 'mLlOutletPics'", LinearLayout.class);
        // Fetched as a plain View so one reference can be cast into the field and also get the
        // click listener.
        view = Utils.findRequiredView(source, R.id.tv_pick_car_here, "field 'mTvPickCarHere' and method 'onViewClicked'");
        target.mTvPickCarHere = Utils.castView(view, R.id.tv_pick_car_here, "field 'mTvPickCarHere'", TextView.class);
        viewPickCarHere = view;
        // ButterKnife's DebouncingOnClickListener suppresses a repeated click that arrives before
        // the previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both clickable views call this same handler and pass the clicked view, so one
                // method can serve both buttons.
                target.onViewClicked(v);
            }
        });
        target.mLineAboveButton = Utils.findRequiredView(source, R.id.v_line_above_button, "field 'mLineAboveButton'");
        view = Utils.findRequiredView(source, R.id.tv_nav, "field 'mTvNav' and method 'onViewClicked'");
        target.mTvNav = Utils.castView(view, R.id.tv_nav, "field 'mTvNav'", TextView.class);
        viewNav = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReturnOutletBottomDialog target = this.target;
        // A second unbind finds target already null and fails here instead of clearing the
        // dialog's fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeader = null;
        target.mTitleDivider = null;
        target.mTvOutletName = null;
        target.mTvOutletLocation = null;
        target.mBanner = null;
        target.mReturnNoteView = null;
        target.mReturnNoteContainer = null;
        target.mPoints = null;
        target.mLlOutletPics = null;
        target.mTvPickCarHere = null;
        target.mLineAboveButton = null;
        target.mTvNav = null;

        // Removing the listeners drops the anonymous listeners, which hold the dialog, from the
        // views.
        viewPickCarHere.setOnClickListener(null);
        viewPickCarHere = null;
        viewNav.setOnClickListener(null);
        viewNav = null;
    }
}
