/*
 * Binds HomeTitleBar's thirteen view fields by id and wires its six tab views to its onClick
 * through debouncing listeners. unbind reverses this: it nulls every field in the target, detaches
 * each tab listener and drops the stored tab references. Any missing view id makes the constructor
 * throw, since each lookup uses the required-view helpers.
 */
package com.fenrovex.xxzc.view;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class HomeTitleBar_ViewBinding implements Unbinder {
    private HomeTitleBar target;

    /**
     * Held so unbind can remove the click listeners after the target's fields have been nulled.
     */
    private View tabMyCarView;
    private View tabShareView;
    private View tabEnterpriseView;
    private View tabChargeView;
    private View tabRentView;
    private View tabBuyView;

    @UiThread
    public HomeTitleBar_ViewBinding(HomeTitleBar target) {
        // The title bar itself is the source view, since its layout is inflated into it.
        this(target, target);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeTitleBar target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLeftIcon = null;
        target.mIvRedDot = null;
        target.mTabMyCar = null;
        target.mTabShare = null;
        target.mTabEnterprise = null;
        target.mTabCharge = null;
        target.mTabRent = null;
        target.mTabBuy = null;
        target.mCurrentAddr = null;
        target.mAddrContainer = null;
        target.mTaskIcon = null;
        target.mScrollContainer = null;
        target.mIvHomeUserGrade = null;

        // Clearing the listeners releases the target that each anonymous listener captures.
        tabMyCarView.setOnClickListener(null);
        tabMyCarView = null;
        tabShareView.setOnClickListener(null);
        tabShareView = null;
        tabEnterpriseView.setOnClickListener(null);
        tabEnterpriseView = null;
        tabChargeView.setOnClickListener(null);
        tabChargeView = null;
        tabRentView.setOnClickListener(null);
        tabRentView = null;
        tabBuyView.setOnClickListener(null);
        tabBuyView = null;
    }

    @UiThread
    public HomeTitleBar_ViewBinding(HomeTitleBar target, View source) {
        this.target = target;

        target.mLeftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'mLeftIcon'", ImageView.class);
        target.mIvRedDot = Utils.findRequiredViewAsType(source, R.id.red_dot, "field 'mIvRedDot'", ImageView.class);
        View view;
        // Each tab is looked up once and stored both in the target field and locally for unbind.
        // It is then given a listener that forwards to target.onClick; DebouncingOnClickListener
        // ignores rapid repeat clicks.
        view = Utils.findRequiredView(source, R.id.tab_my_car, "field 'mTabMyCar' and method 'onClick'");
        target.mTabMyCar = Utils.castView(view, R.id.tab_my_car, "", TextView.class);
        tabMyCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_share, "field 'mTabShare' and method 'onClick'");
        target.mTabShare = Utils.castView(view, R.id.tab_share, "field 'mTabShare'", TextView.class);
        tabShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_enterprise, "field 'mTabEnterprise' and method 'onClick'");
        target.mTabEnterprise = Utils.castView(view, R.id.tab_enterprise, "field 'mTabEnterprise'", TextView.class);
        tabEnterpriseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_charge, "field 'mTabCharge' and method 'onClick'");
        target.mTabCharge = Utils.castView(view, R.id.tab_charge, "field 'mTabCharge'", TextView.class);
        tabChargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_rent, "field 'mTabRent' and method 'onClick'");
        target.mTabRent = Utils.castView(view, R.id.tab_rent, "field 'mTabRent'", TextView.class);
        tabRentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_buy, "field 'mTabBuy' and method 'onClick'");
        target.mTabBuy = Utils.castView(view, R.id.tab_buy, "field 'mTabBuy'", TextView.class);
        tabBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The remaining views need no listeners and are only stored on the target.
        target.mCurrentAddr = Utils.findRequiredViewAsType(source, R.id.current_addr, "field 'mCurrentAddr'", TextView.class);
        target.mAddrContainer = Utils.findRequiredView(source, R.id.address_container, "field 'mAddrContainer'");
        target.mTaskIcon = Utils.findRequiredViewAsType(source, R.id.iv_msgs, "field 'mTaskIcon'", ImageView.class);
        target.mScrollContainer = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'mScrollContainer'", HorizontalScrollView.class);
        target.mIvHomeUserGrade = Utils.findRequiredViewAsType(source, R.id.iv_home_user_grade, "field 'mIvHomeUserGrade'", ImageView.class);
    }
}
