/*
 * Binds the activity_login_new layout, rooted in a ScrollView, to its phone-entry views: a
 * PhoneNumEditText, a delete icon, a checkbox, a next control and two text views. Callers get a
 * binding from inflate or bind. bind finds the six children by ID in a fixed order and fails on
 * the first absent one.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.login.PhoneNumEditText;

/**
 * A view binding implementing {@link androidx.viewbinding.ViewBinding} to simplify interfacing with
 * the layout views of an activity.
 */
public final class LoginNewBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final ScrollView rootView;

    /**
     * Looked up as a TextView, so the layout view at bt_next must be a TextView or a subclass of
     * it.
     */
    @androidx.annotation.NonNull
    public final TextView btNext;

    @androidx.annotation.NonNull
    public final CheckBox checkState;

    @androidx.annotation.NonNull
    public final PhoneNumEditText etPhone;

    @androidx.annotation.NonNull
    public final ImageView ivDelete;

    /**
     * Same object as rootView: bind casts the root and passes it for both constructor arguments.
     */
    @androidx.annotation.NonNull
    public final ScrollView scrollView;

    @androidx.annotation.NonNull
    public final TextView tvPrivacy;

    @androidx.annotation.NonNull
    public final TextView tvTermsOfUse;

    private LoginNewBinding(@androidx.annotation.NonNull ScrollView rootView,
            @androidx.annotation.NonNull TextView btNext, @androidx.annotation.NonNull CheckBox checkState,
            @androidx.annotation.NonNull PhoneNumEditText etPhone, @androidx.annotation.NonNull ImageView ivDelete,
            @androidx.annotation.NonNull ScrollView scrollView, @androidx.annotation.NonNull TextView tvPrivacy,
            @androidx.annotation.NonNull TextView tvTermsOfUse) {
        this.rootView = rootView;
        this.btNext = btNext;
        this.checkState = checkState;
        this.etPhone = etPhone;
        this.ivDelete = ivDelete;
        this.scrollView = scrollView;
        this.tvPrivacy = tvPrivacy;
        this.tvTermsOfUse = tvTermsOfUse;
    }

    @Override
    @androidx.annotation.NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LoginNewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A fresh view is inflated without attaching, then added with addView when asked. This way
     * bind always receives the inflated ScrollView rather than parent. attachToParent true needs a
     * non-null parent.
     */
    @androidx.annotation.NonNull
    public static LoginNewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * For example, with iv_delete absent, the fourth check breaks while id is R.id.iv_delete, so
     * the exception message ends with that view's full resource name.
     */
    @androidx.annotation.NonNull
    public static LoginNewBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing required view leaves the block with its ID in "id".
        int id;
        missingId: {
            id = R.id.bt_next;
            TextView btNext = rootView.findViewById(id);
            if (btNext == null) {
                break missingId;
            }

            id = R.id.check_State;
            CheckBox checkState = rootView.findViewById(id);
            if (checkState == null) {
                break missingId;
            }

            id = R.id.et_phone;
            PhoneNumEditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }

            // No lookup and no change to id here. If the root is not a ScrollView, this cast
            // throws ClassCastException before the remaining checks run.
            ScrollView scrollView = (ScrollView) rootView;

            id = R.id.tv_privacy;
            TextView tvPrivacy = rootView.findViewById(id);
            if (tvPrivacy == null) {
                break missingId;
            }

            id = R.id.tv_terms_of_use;
            TextView tvTermsOfUse = rootView.findViewById(id);
            if (tvTermsOfUse == null) {
                break missingId;
            }

            // scrollView fills both the rootView and scrollView parameters, since the root doubles
            // as the scroll container.
            return new LoginNewBinding(scrollView, btNext, checkState, etPhone, ivDelete,
                    scrollView, tvPrivacy, tvTermsOfUse);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
