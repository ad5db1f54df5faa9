/*
 * Gives typed access to the views of the grid_item_membership_privilege layout, whose root is a
 * RelativeLayout. The inflate overloads create the layout and pass its root to bind. Bind resolves
 * the two images and the title by id in a fixed order and throws, naming the first id it cannot
 * find, so a returned binding has no null fields.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;

public final class MembershipPrivilegeItemBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView ivPrivilegePic;

    @androidx.annotation.NonNull
    public final ImageView ivPrivilegeUpgradeIcon;

    @androidx.annotation.NonNull
    public final TextView tvPrivilegeTitle;

    /**
     * Private, so instances come only from bind, which has already checked each argument for null.
     */
    private MembershipPrivilegeItemBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull ImageView ivPrivilegePic, @androidx.annotation.NonNull ImageView ivPrivilegeUpgradeIcon,
            @androidx.annotation.NonNull TextView tvPrivilegeTitle) {
        this.rootView = rootView;
        this.ivPrivilegePic = ivPrivilegePic;
        this.ivPrivilegeUpgradeIcon = ivPrivilegeUpgradeIcon;
        this.tvPrivilegeTitle = tvPrivilegeTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static MembershipPrivilegeItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static MembershipPrivilegeItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater use the parent's layout
        // parameters without adding the view; the addView below attaches it only on request.
        View root = inflater.inflate(R.layout.grid_item_membership_privilege, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static MembershipPrivilegeItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view breaks out of the block with its id set.
        int id;
        // Ids are tried in alphabetical order of their names. If iv_privilege_pic exists but both
        // others are missing, id holds R.id.iv_privilege_upgrade_icon at the break and only that
        // name is reported.
        missingId: {
            id = R.id.iv_privilege_pic;
            ImageView ivPrivilegePic = rootView.findViewById(id);
            if (ivPrivilegePic == null) {
                break missingId;
            }

            id = R.id.iv_privilege_upgrade_icon;
            ImageView ivPrivilegeUpgradeIcon = rootView.findViewById(id);
            if (ivPrivilegeUpgradeIcon == null) {
                break missingId;
            }

            id = R.id.tv_privilege_title;
            TextView tvPrivilegeTitle = rootView.findViewById(id);
            if (tvPrivilegeTitle == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails here with ClassCastException, and only
            // after all three child lookups have passed.
            return new MembershipPrivilegeItemBinding((RelativeLayout) rootView, ivPrivilegePic, ivPrivilegeUpgradeIcon,
                    tvPrivilegeTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
