/*
 * Gives typed access to the fourteen child views of the activity_settings layout, whose root is a
 * RelativeLayout. The inflate overloads inflate it unattached and pass the root to bind. Bind
 * resolves every child by id in alphabetical order of the ids and only then calls the private
 * constructor. The first id not found stops the lookups and is reported in a NullPointerException,
 * so a returned binding holds no null fields.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;

public final class SettingsBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView imageView;

    @androidx.annotation.NonNull
    public final ImageView ivArrowRight1;

    @androidx.annotation.NonNull
    public final ImageView ivArrowRight2;

    @androidx.annotation.NonNull
    public final ImageView ivArrowRight3;

    /**
     * Typed as plain View, so whatever widget class the layout uses under id line2 is accepted
     * without a cast failure.
     */
    @androidx.annotation.NonNull
    public final View line2;

    /**
     * privacy, rateUs, rlAboutUs, rlUpdate and useHelp are all RelativeLayout, so the view under
     * each of their ids must be that class or bind fails with ClassCastException.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout privacy;

    @androidx.annotation.NonNull
    public final RelativeLayout rateUs;

    @androidx.annotation.NonNull
    public final RelativeLayout rlAboutUs;

    @androidx.annotation.NonNull
    public final RelativeLayout rlUpdate;

    /**
     * Found under id service_arrow, apart from the numbered iv_arrow_right ids.
     */
    @androidx.annotation.NonNull
    public final ImageView serviceArrow;

    @androidx.annotation.NonNull
    public final TextView tvLogOut;

    @androidx.annotation.NonNull
    public final TextView tvTripDetail;

    @androidx.annotation.NonNull
    public final TextView tvVersion;

    @androidx.annotation.NonNull
    public final RelativeLayout useHelp;

    /**
     * Private and positional, with fifteen parameters of repeated types. The call in bind must
     * keep this exact order, or views land in the wrong fields without a compile error.
     */
    private SettingsBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull ImageView imageView,
            @androidx.annotation.NonNull ImageView ivArrowRight1, @androidx.annotation.NonNull ImageView ivArrowRight2,
            @androidx.annotation.NonNull ImageView ivArrowRight3, @androidx.annotation.NonNull View line2,
            @androidx.annotation.NonNull RelativeLayout privacy, @androidx.annotation.NonNull RelativeLayout rateUs,
            @androidx.annotation.NonNull RelativeLayout rlAboutUs, @androidx.annotation.NonNull RelativeLayout rlUpdate,
            @androidx.annotation.NonNull ImageView serviceArrow, @androidx.annotation.NonNull TextView tvLogOut,
            @androidx.annotation.NonNull TextView tvTripDetail, @androidx.annotation.NonNull TextView tvVersion,
            @androidx.annotation.NonNull RelativeLayout useHelp) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.ivArrowRight1 = ivArrowRight1;
        this.ivArrowRight2 = ivArrowRight2;
        this.ivArrowRight3 = ivArrowRight3;
        this.line2 = line2;
        this.privacy = privacy;
        this.rateUs = rateUs;
        this.rlAboutUs = rlAboutUs;
        this.rlUpdate = rlUpdate;
        this.serviceArrow = serviceArrow;
        this.tvLogOut = tvLogOut;
        this.tvTripDetail = tvTripDetail;
        this.tvVersion = tvVersion;
        this.useHelp = useHelp;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static SettingsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // A null parent means no layout parameters are generated for the root and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SettingsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, and a non-null parent only supplies layout parameters. The
        // addView below runs only when attachToParent is true, and it throws NullPointerException
        // if parent is null.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SettingsBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view breaks out of the block with its id set.
        int id;
        // With the ids in alphabetical order, a layout missing both rate_us and tv_version has id
        // set to R.id.rate_us at the break. Only rate_us is reported until it is restored.
        missingId: {
            id = R.id.imageView;
            // findViewById also matches rootView itself before descending through its children.
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.iv_arrow_right1;
            ImageView ivArrowRight1 = rootView.findViewById(id);
            if (ivArrowRight1 == null) {
                break missingId;
            }

            id = R.id.iv_arrow_right2;
            ImageView ivArrowRight2 = rootView.findViewById(id);
            if (ivArrowRight2 == null) {
                break missingId;
            }

            id = R.id.iv_arrow_right3;
            ImageView ivArrowRight3 = rootView.findViewById(id);
            if (ivArrowRight3 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = rootView.findViewById(id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.privacy;
            RelativeLayout privacy = rootView.findViewById(id);
            if (privacy == null) {
                break missingId;
            }

            id = R.id.rate_us;
            RelativeLayout rateUs = rootView.findViewById(id);
            if (rateUs == null) {
                break missingId;
            }

            id = R.id.rl_about_us;
            RelativeLayout rlAboutUs = rootView.findViewById(id);
            if (rlAboutUs == null) {
                break missingId;
            }

            id = R.id.rl_update;
            RelativeLayout rlUpdate = rootView.findViewById(id);
            if (rlUpdate == null) {
                break missingId;
            }

            id = R.id.service_arrow;
            ImageView serviceArrow = rootView.findViewById(id);
            if (serviceArrow == null) {
                break missingId;
            }

            id = R.id.tv_log_out;
            TextView tvLogOut = rootView.findViewById(id);
            if (tvLogOut == null) {
                break missingId;
            }

            id = R.id.tv_trip_detail;
            TextView tvTripDetail = rootView.findViewById(id);
            if (tvTripDetail == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = rootView.findViewById(id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.use_help;
            RelativeLayout useHelp = rootView.findViewById(id);
            if (useHelp == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout, and it runs only after all
            // fourteen lookups succeed.
            return new SettingsBinding((RelativeLayout) rootView, imageView, ivArrowRight1, ivArrowRight2,
                    ivArrowRight3, line2, privacy, rateUs, rlAboutUs, rlUpdate, serviceArrow, tvLogOut, tvTripDetail,
                    tvVersion, useHelp);
        }
        // Labels and locals are separate namespaces, so this string named missingId does not clash
        // with the block label. getResourceName throws Resources.NotFoundException for an id
        // without a resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
