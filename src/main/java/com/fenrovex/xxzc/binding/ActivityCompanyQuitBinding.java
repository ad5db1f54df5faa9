/*
 * Binds the activity_company_quit layout, a LinearLayout root holding a Button and a TextView,
 * into an object with typed final fields. inflate builds the tree, attaches it only on request,
 * then hands it to bind. bind looks up each required child by id and throws on the first one
 * missing, so an instance exists only when both views are present.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;

public final class ActivityCompanyQuitBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final Button btCompanyQuit;
    @androidx.annotation.NonNull
    public final TextView tvEnterpriseName;

    private ActivityCompanyQuitBinding(@androidx.annotation.NonNull LinearLayout rootView,
                                       @androidx.annotation.NonNull Button btCompanyQuit,
                                       @androidx.annotation.NonNull TextView tvEnterpriseName) {
        this.rootView = rootView;
        this.btCompanyQuit = btCompanyQuit;
        this.tvEnterpriseName = tvEnterpriseName;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityCompanyQuitBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityCompanyQuitBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // With a non-null parent and attachToRoot false the parent only generates the root's
        // layout params; if attachToParent is true the parent must be non-null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_company_quit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityCompanyQuitBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // id always holds the id of the lookup in progress, so when a null result drops control
        // out of this block, id names the missing view for the message below. Example: if
        // bt_company_quit is found but tv_enterprise_name is not, id equals
        // R.id.tv_enterprise_name at the throw.
        missingId:
        {
            id = R.id.bt_company_quit;
            Button btCompanyQuit = rootView.findViewById(R.id.bt_company_quit);
            if (btCompanyQuit != null) {
                id = R.id.tv_enterprise_name;
                TextView tvEnterpriseName = rootView.findViewById(R.id.tv_enterprise_name);
                if (tvEnterpriseName != null) {
                    // The cast runs only after both lookups succeed and throws ClassCastException
                    // if the root is not a LinearLayout.
                    return new ActivityCompanyQuitBinding((LinearLayout) rootView, btCompanyQuit,
                            tvEnterpriseName);
                }
            }
        }
        // getResourceName gives the full package:type/entry form, so the message reads like
        // "Missing required view with ID: <package>:id/tv_enterprise_name".
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
