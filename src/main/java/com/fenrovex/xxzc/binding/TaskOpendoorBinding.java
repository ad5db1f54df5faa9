/*
 * Binds the views of a door-opening task screen. The screen has the car's brand and licence, a
 * step indicator, several time and countdown texts, and actions to find the car, call service,
 * flash and whistle, and open the car. inflate loads the layout and passes it to bind. bind looks
 * up twenty-two ids in a fixed order and builds the binding only when every one is found. If a
 * lookup returns null, bind stops and throws with that id's resource name, so a binding never
 * holds a null field. The root and each child reference are final, so the binding always points at
 * the same view tree.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.ImageTextView;
import com.fenrovex.xxzc.view.stepview.StepView;

import me.grantland.widget.AutofitTextView;

/**
 * 注释：开门界面
 */
public final class TaskOpendoorBinding implements ViewBinding {
    /**
     * The root of this layout is a RelativeLayout, unlike the LinearLayout roots of the other
     * bindings in this package.
     */
    @NonNull
    private final RelativeLayout root;

    /**
     * alertCancelTime is filled from the id atv_alert_cancel_time. The field name and the id do
     * not share the same prefix.
     */
    @NonNull
    public final AutofitTextView alertCancelTime;

    @NonNull
    public final TextView brandModel;

    @NonNull
    public final TextView carLicense;

    /**
     * chargingPadding and moveTaskLine are held as plain Views, so any view type with those ids
     * satisfies the lookup.
     */
    @NonNull
    public final View chargingPadding;

    @NonNull
    public final LinearLayout findWhistle;

    @NonNull
    public final LinearLayout llHour;

    @NonNull
    public final View moveTaskLine;

    @NonNull
    public final ImageTextView navFindCar;

    @NonNull
    public final RelativeLayout openGetCar;

    @NonNull
    public final ImageTextView servicePhone;

    /**
     * The field is named stepView, while its constructor parameter and its id are both spelled
     * stepview.
     */
    @NonNull
    public final StepView stepView;

    @NonNull
    public final LinearLayout timeAndLocation;

    @NonNull
    public final TextView tvFen;

    @NonNull
    public final TextView tvHeaderBottom;

    @NonNull
    public final TextView tvHour;

    @NonNull
    public final TextView tvLeftTimeOrStartTimeTitle;

    @NonNull
    public final TextView tvMiao;

    @NonNull
    public final TextView tvMinute;

    @NonNull
    public final TextView tvRentSuccessMsg;

    @NonNull
    public final TextView tvSecond;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final ImageTextView whistleFlashing;

    /**
     * The constructor is private and is reached only from bind. The arguments must come in the
     * same order as the assignments below, because several of them share the TextView type and
     * would compile if swapped.
     */
    private TaskOpendoorBinding(@NonNull RelativeLayout root, @NonNull AutofitTextView alertCancelTime, @NonNull TextView brandModel, @NonNull TextView carLicense, @NonNull View chargingPadding, @NonNull LinearLayout findWhistle, @NonNull LinearLayout llHour, @NonNull View moveTaskLine, @NonNull ImageTextView navFindCar, @NonNull RelativeLayout openGetCar, @NonNull ImageTextView servicePhone, @NonNull StepView stepview, @NonNull LinearLayout timeAndLocation, @NonNull TextView tvFen, @NonNull TextView tvHeaderBottom, @NonNull TextView tvHour, @NonNull TextView tvLeftTimeOrStartTimeTitle, @NonNull TextView tvMiao, @NonNull TextView tvMinute, @NonNull TextView tvRentSuccessMsg, @NonNull TextView tvSecond, @NonNull TextView tvStartTime, @NonNull ImageTextView whistleFlashing) {
        this.root = root;
        this.alertCancelTime = alertCancelTime;
        this.brandModel = brandModel;
        this.carLicense = carLicense;
        this.chargingPadding = chargingPadding;
        this.findWhistle = findWhistle;
        this.llHour = llHour;
        this.moveTaskLine = moveTaskLine;
        this.navFindCar = navFindCar;
        this.openGetCar = openGetCar;
        this.servicePhone = servicePhone;
        // This is where the parameter stepview is stored in the differently cased field stepView.
        this.stepView = stepview;
        this.timeAndLocation = timeAndLocation;
        this.tvFen = tvFen;
        this.tvHeaderBottom = tvHeaderBottom;
        this.tvHour = tvHour;
        this.tvLeftTimeOrStartTimeTitle = tvLeftTimeOrStartTimeTitle;
        this.tvMiao = tvMiao;
        this.tvMinute = tvMinute;
        this.tvRentSuccessMsg = tvRentSuccessMsg;
        this.tvSecond = tvSecond;
        this.tvStartTime = tvStartTime;
        this.whistleFlashing = whistleFlashing;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static TaskOpendoorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The boolean parameter here is named root, but it plays the attach-to-parent role, and the
     * inflated view is held in rootView.
     */
    @NonNull
    public static TaskOpendoorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean root) {
        // The parent only supplies layout params. Attaching is done by hand just below, so root
        // set to true needs a non-null parent.
        View rootView = inflater.inflate(R.layout.activity_task_opendoor, parent, false);
        if (root) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static TaskOpendoorBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set again before each lookup so that, after a break, it still names the view
            // that was not found. Later lookups are then skipped.
            id = R.id.atv_alert_cancel_time;
            AutofitTextView alertCancelTime = rootView.findViewById(id);
            if (alertCancelTime == null) {
                break missingId;
            }

            id = R.id.brand_model;
            TextView brandModel = rootView.findViewById(id);
            if (brandModel == null) {
                break missingId;
            }

            id = R.id.car_license;
            TextView carLicense = rootView.findViewById(id);
            if (carLicense == null) {
                break missingId;
            }

            id = R.id.charging_padding;
            View chargingPadding = rootView.findViewById(id);
            if (chargingPadding == null) {
                break missingId;
            }

            id = R.id.find_whistle;
            LinearLayout findWhistle = rootView.findViewById(id);
            if (findWhistle == null) {
                break missingId;
            }

            id = R.id.ll_hour;
            LinearLayout llHour = rootView.findViewById(id);
            if (llHour == null) {
                break missingId;
            }

            id = R.id.move_task_line;
            View moveTaskLine = rootView.findViewById(id);
            if (moveTaskLine == null) {
                break missingId;
            }

            id = R.id.nav_find_car;
            // findViewById takes its return type from this declaration. If the view with this id
            // is not an ImageTextView, the assignment throws a ClassCastException instead of the
            // missing-view error.
            ImageTextView navFindCar = rootView.findViewById(id);
            if (navFindCar == null) {
                break missingId;
            }

            id = R.id.open_get_car;
            RelativeLayout openGetCar = rootView.findViewById(id);
            if (openGetCar == null) {
                break missingId;
            }

            id = R.id.service_phone;
            ImageTextView servicePhone = rootView.findViewById(id);
            if (servicePhone == null) {
                break missingId;
            }

            // The StepView lookup works like the others: the declared type drives the cast, and a
            // missing id exits through the labelled break.
            id = R.id.stepview;
            StepView stepview = rootView.findViewById(id);
            if (stepview == null) {
                break missingId;
            }

            id = R.id.time_and_location;
            LinearLayout timeAndLocation = rootView.findViewById(id);
            if (timeAndLocation == null) {
                break missingId;
            }

            id = R.id.tv_fen;
            TextView tvFen = rootView.findViewById(id);
            if (tvFen == null) {
                break missingId;
            }

            id = R.id.tv_header_bottom;
            TextView tvHeaderBottom = rootView.findViewById(id);
            if (tvHeaderBottom == null) {
                break missingId;
            }

            id = R.id.tv_hour;
            TextView tvHour = rootView.findViewById(id);
            if (tvHour == null) {
                break missingId;
            }

            id = R.id.tv_left_time_or_start_time_title;
            TextView tvLeftTimeOrStartTimeTitle = rootView.findViewById(id);
            if (tvLeftTimeOrStartTimeTitle == null) {
                break missingId;
            }

            id = R.id.tv_miao;
            TextView tvMiao = rootView.findViewById(id);
            if (tvMiao == null) {
                break missingId;
            }

            id = R.id.tv_minute;
            TextView tvMinute = rootView.findViewById(id);
            if (tvMinute == null) {
                break missingId;
            }

            id = R.id.tv_rent_success_msg;
            TextView tvRentSuccessMsg = rootView.findViewById(id);
            if (tvRentSuccessMsg == null) {
                break missingId;
            }

            id = R.id.tv_second;
            TextView tvSecond = rootView.findViewById(id);
            if (tvSecond == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            TextView tvStartTime = rootView.findViewById(id);
            if (tvStartTime == null) {
                break missingId;
            }

            // whistleFlashing is the last lookup. Reaching the constructor below means all
            // twenty-two views were found.
            id = R.id.whistle_flashing;
            ImageTextView whistleFlashing = rootView.findViewById(id);
            if (whistleFlashing == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout, matching the type of root
            // and the return type of getRoot.
            return new TaskOpendoorBinding((RelativeLayout) rootView, alertCancelTime,
                    brandModel, carLicense, chargingPadding, findWhistle, llHour, moveTaskLine,
                    navFindCar, openGetCar, servicePhone, stepview, timeAndLocation, tvFen,
                    tvHeaderBottom, tvHour, tvLeftTimeOrStartTimeTitle, tvMiao, tvMinute,
                    tvRentSuccessMsg, tvSecond, tvStartTime, whistleFlashing);
        }
        // getResourceName yields the full package:type/name form of the failing id. If tv_miao
        // were the first missing view, for example, the message would end in id/tv_miao.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
