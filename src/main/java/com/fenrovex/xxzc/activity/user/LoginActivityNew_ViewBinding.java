/*
 * Binds LoginActivityNew's input views into its fields, and routes clicks on five views to the
 * activity's single onClick method. Views that carry a click listener are also kept in this
 * object's own fields, so unbind() can detach the listeners as well as nulling the activity
 * fields. Lookups throw if an id is missing or has the wrong type.
 */
package com.fenrovex.xxzc.activity.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.login.PhoneNumEditText;

public class LoginActivityNew_ViewBinding implements Unbinder {
    private LoginActivityNew target;

    /**
     * These hold the clickable views so unbind() can remove their listeners. Three of them have no
     * matching field on the activity.
     */
    private View phoneView;
    private View deleteView;
    private View nextView;
    private View termsView;
    private View privacyView;

    @UiThread
    public LoginActivityNew_ViewBinding(LoginActivityNew target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivityNew_ViewBinding(LoginActivityNew target, View source) {
        this.target = target;

        // The phone field is looked up once, then cast and stored, and also given a click
        // listener, so one view serves both as a field and as a click source.
        phoneView = Utils.findRequiredView(source, R.id.et_phone, "field 'mEtPhone' and method 'onClick'");
        target.mEtPhone = Utils.castView(phoneView, R.id.et_phone, "field 'mEtPhone'", PhoneNumEditText.class);
        // Every listener forwards the clicked view to target.onClick, which switches on the view
        // id. DebouncingOnClickListener makes a quick double tap invoke it once.
        phoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mCheckState = Utils.findRequiredViewAsType(source, R.id.check_State, "field 'mCheckState'", CheckBox.class);
        deleteView = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onClick'");
        target.mIvDelete = Utils.castView(deleteView, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
        deleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'mScrollView'", ScrollView.class);

        // The next, terms and privacy views are only click sources. The activity holds no field
        // for them.
        nextView = Utils.findRequiredView(source, R.id.bt_next, "method 'onClick'");
        nextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        termsView = Utils.findRequiredView(source, R.id.tv_terms_of_use, "method 'onClick'");
        termsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        privacyView = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
        privacyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivityNew target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind() fail at the guard above instead of
        // nulling the fields twice.
        this.target = null;

        target.mEtPhone = null;
        target.mCheckState = null;
        target.mIvDelete = null;
        target.mScrollView = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // call back into the released activity.
        phoneView.setOnClickListener(null);
        phoneView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        termsView.setOnClickListener(null);
        termsView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
    }


}
