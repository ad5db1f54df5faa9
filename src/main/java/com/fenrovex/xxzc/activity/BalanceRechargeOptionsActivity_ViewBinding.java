/*
 * Connects BalanceRechargeOptionsActivity's fields and clicks to its layout through Butter Knife.
 * The constructor finds each required view under the given root and stores the six amount tiles,
 * the custom-amount EditText, the two checkbox images and two containers in the activity's fields.
 * Each of the nine clickable views gets a debouncing listener that forwards to the activity's
 * single onClick. Those nine views are kept here so unbind can detach their listeners after
 * nulling the activity's fields. unbind works once, and a second call throws.
 */
package com.fenrovex.xxzc.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class BalanceRechargeOptionsActivity_ViewBinding implements Unbinder {
    private BalanceRechargeOptionsActivity target;
    /**
     * Each of these nine fields holds a view that received a click listener and exists only so
     * unbind can remove it.
     */
    private View rmb100View;
    private View rmb150View;
    private View rmb200View;
    private View rmb300View;
    private View rmb400View;
    private View rmb500View;
    private View alipayItemView;
    private View wechatPayItemView;
    private View rechargeNowView;

    @UiThread
    public BalanceRechargeOptionsActivity_ViewBinding(BalanceRechargeOptionsActivity balanceRechargeOptionsActivity) {
        // Uses the window's decor view as the root for every lookup.
        this(balanceRechargeOptionsActivity, balanceRechargeOptionsActivity.getWindow().getDecorView());
    }

    @UiThread
    public BalanceRechargeOptionsActivity_ViewBinding(final BalanceRechargeOptionsActivity target, View source) {
        this.target = target;
        // If rmb_100 is absent, findRequiredView throws with this description naming the field and
        // the handler it was needed for.
        View view = Utils.findRequiredView(source, R.id.rmb_100, "field 'mRmb100' and method 'onClick'");
        target.mRmb100 = Utils.castView(view, R.id.rmb_100, "", TextView.class);
        this.rmb100View = view;
        // All six tiles forward to the same onClick, which tells them apart by view id, and the
        // debouncing listener drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.rmb_150, "field 'mRmb150' and method 'onClick'");
        target.mRmb150 = Utils.castView(view2, R.id.rmb_150, "", TextView.class);
        this.rmb150View = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.rmb_200, "field 'mRmb200' and method 'onClick'");
        target.mRmb200 = Utils.castView(view3, R.id.rmb_200, "", TextView.class);
        this.rmb200View = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.rmb_300, "field 'mRmb300' and method 'onClick'");
        target.mRmb300 = Utils.castView(view4, R.id.rmb_300, "", TextView.class);
        this.rmb300View = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.rmb_400, "field 'mRmb400' and method 'onClick'");
        target.mRmb400 = Utils.castView(view5, R.id.rmb_400, "", TextView.class);
        this.rmb400View = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.rmb_500, "field 'mRmb500' and method 'onClick'");
        target.mRmb500 = Utils.castView(view6, R.id.rmb_500, "", TextView.class);
        this.rmb500View = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The text field, checkboxes and containers get no listeners, so nothing about them is
        // kept for unbind.
        target.mOtherMoney = Utils.findRequiredViewAsType(source, R.id.other_money, "field 'mOtherMoney'", EditText.class);
        target.mAlipayCheckbox = Utils.findRequiredViewAsType(source, R.id.iv_alipay_checkbox, "field 'mAlipayCheckbox'", ImageView.class);
        target.mWechatPayCheckbox = Utils.findRequiredViewAsType(source, R.id.iv_wechat_pay_checkbox, "field 'mWechatPayCheckbox'", ImageView.class);
        // The two containers are plain View fields, so findRequiredView is enough and no cast is
        // needed.
        target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
        target.mOtherMoneyContainer = Utils.findRequiredView(source, R.id.other_money_container, "field 'mOtherMoneyContainer'");
        // The two payment rows and the recharge button have handlers but no activity field; they
        // are kept here only for unbind.
        View view7 = Utils.findRequiredView(source, R.id.rl_item_alipay, "method 'onClick'");
        this.alipayItemView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.rl_item_wechat_pay, "method 'onClick'");
        this.wechatPayItemView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.bt_recharge_now, "method 'onClick'");
        this.rechargeNowView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BalanceRechargeOptionsActivity target = this.target;
        // target is the bound flag: clearing it first makes any later call reach the exception.
        if (target != null) {
            this.target = null;
            target.mRmb100 = null;
            target.mRmb150 = null;
            target.mRmb200 = null;
            target.mRmb300 = null;
            target.mRmb400 = null;
            target.mRmb500 = null;
            target.mOtherMoney = null;
            target.mAlipayCheckbox = null;
            target.mWechatPayCheckbox = null;
            target.mContainer = null;
            target.mOtherMoneyContainer = null;
            // Listeners are removed from the kept views so those views no longer point at the
            // activity.
            this.rmb100View.setOnClickListener(null);
            this.rmb100View = null;
            this.rmb150View.setOnClickListener(null);
            this.rmb150View = null;
            this.rmb200View.setOnClickListener(null);
            this.rmb200View = null;
            this.rmb300View.setOnClickListener(null);
            this.rmb300View = null;
            this.rmb400View.setOnClickListener(null);
            this.rmb400View = null;
            this.rmb500View.setOnClickListener(null);
            this.rmb500View = null;
            this.alipayItemView.setOnClickListener(null);
            this.alipayItemView = null;
            this.wechatPayItemView.setOnClickListener(null);
            this.wechatPayItemView = null;
            this.rechargeNowView.setOnClickListener(null);
            this.rechargeNowView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
