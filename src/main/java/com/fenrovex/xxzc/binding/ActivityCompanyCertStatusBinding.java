/*
 * Binds the activity_company_cert_status layout, a LinearLayout root with six TextViews, to public
 * final fields. Callers either inflate the layout through one of the two inflate overloads or pass
 * an existing root to bind. Both paths end in bind, which resolves every child by id in a fixed
 * order. It constructs the binding only once all six are found.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;

public final class ActivityCompanyCertStatusBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final TextView organizeName;
    @androidx.annotation.NonNull
    public final TextView tvBalanceLeft;
    @androidx.annotation.NonNull
    public final TextView tvCompanyAdmin;
    @androidx.annotation.NonNull
    public final TextView tvCompanyName;
    @androidx.annotation.NonNull
    public final TextView tvLimitMonthly;
    @androidx.annotation.NonNull
    public final TextView tvQuitCompany;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ActivityCompanyCertStatusBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull TextView organizeName,
                                             @androidx.annotation.NonNull TextView tvBalanceLeft, @androidx.annotation.NonNull TextView tvCompanyAdmin,
                                             @androidx.annotation.NonNull TextView tvCompanyName, @androidx.annotation.NonNull TextView tvLimitMonthly,
                                             @androidx.annotation.NonNull TextView tvQuitCompany) {
        this.rootView = rootView;
        this.organizeName = organizeName;
        this.tvBalanceLeft = tvBalanceLeft;
        this.tvCompanyAdmin = tvCompanyAdmin;
        this.tvCompanyName = tvCompanyName;
        this.tvLimitMonthly = tvLimitMonthly;
        this.tvQuitCompany = tvQuitCompany;
    }

    @androidx.annotation.NonNull
    public static ActivityCompanyCertStatusBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup records its id, so the error below names the first missing view.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path, skipping the
        // remaining lookups and the constructor call.
        missingId:
        {
            // Lookups run in field order and stop at the first miss. If both tv_balance_left and
            // tv_quit_company are absent, only tv_balance_left is reported.
            id = R.id.organize_name;
            TextView organizeName = rootView.findViewById(id);
            if (organizeName == null) {
                break missingId;
            }

            id = R.id.tv_balance_left;
            TextView tvBalanceLeft = rootView.findViewById(id);
            if (tvBalanceLeft == null) {
                break missingId;
            }

            id = R.id.tv_company_admin;
            TextView tvCompanyAdmin = rootView.findViewById(id);
            if (tvCompanyAdmin == null) {
                break missingId;
            }

            id = R.id.tv_company_name;
            TextView tvCompanyName = rootView.findViewById(id);
            if (tvCompanyName == null) {
                break missingId;
            }

            id = R.id.tv_limit_monthly;
            TextView tvLimitMonthly = rootView.findViewById(id);
            if (tvLimitMonthly == null) {
                break missingId;
            }

            id = R.id.tv_quit_company;
            TextView tvQuitCompany = rootView.findViewById(id);
            if (tvQuitCompany == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded. The root must itself be a LinearLayout,
            // or this cast throws ClassCastException.
            return new ActivityCompanyCertStatusBinding((LinearLayout) rootView, organizeName, tvBalanceLeft,
                    tvCompanyAdmin, tvCompanyName, tvLimitMonthly, tvQuitCompany);
        }
        // getResourceName yields the full name in the form package:id/entry, for example one
        // ending in id/tv_company_name when that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static ActivityCompanyCertStatusBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityCompanyCertStatusBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_company_cert_status, parent, false);
        // When attachToParent is true, parent must be non-null. The view is added after inflation
        // but before binding, so bind sees the same tree either way.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

}
