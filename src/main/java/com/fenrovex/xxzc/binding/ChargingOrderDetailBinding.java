/*
 * Connects the activity_charging_order_detail layout to typed view references. inflate builds the
 * view tree from the layout resource and hands its root to bind. bind looks up each required child
 * by ID and passes them to the private constructor. The resulting instance only holds these
 * references in final fields, so callers read views such as chargingCost or finishCharging
 * directly instead of calling findViewById. Lookups run in a fixed order and stop at the first
 * missing view, which becomes an exception naming that view's resource.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.fenrovex.rental.R;

/**
 * A view binding implementing {@link androidx.viewbinding.ViewBinding} to simplify interfacing with
 * the layout views of an activity.
 */
public final class ChargingOrderDetailBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot(). bind stores the same object here and in
     * rootLayout.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final LottieAnimationView chargingAnimation;

    @androidx.annotation.NonNull
    public final TextView chargingCost;

    @androidx.annotation.NonNull
    public final TextView chargingNum;

    @androidx.annotation.NonNull
    public final TextView chargingStationName;

    @androidx.annotation.NonNull
    public final TextView chargingTime;

    /**
     * Not a lookup result: bind casts the root itself to RelativeLayout, so this field and
     * rootView refer to one object.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout rootLayout;

    @androidx.annotation.NonNull
    public final TextView currentType;

    @androidx.annotation.NonNull
    public final TextView finishCharging;

    @androidx.annotation.NonNull
    public final TextView power;

    @androidx.annotation.NonNull
    public final TextView powerDesc;

    @androidx.annotation.NonNull
    public final TextView serviceCost;

    @androidx.annotation.NonNull
    public final TextView servicePower;

    @androidx.annotation.NonNull
    public final TextView totalPower;

    @androidx.annotation.NonNull
    public final TextView voltageDesc;

    /**
     * Only bind calls this, after every argument has been found non-null, so each field holds a
     * live view from a single tree.
     */
    private ChargingOrderDetailBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull LottieAnimationView chargingAnimation,
            @androidx.annotation.NonNull TextView chargingCost, @androidx.annotation.NonNull TextView chargingNum,
            @androidx.annotation.NonNull TextView chargingStationName,
            @androidx.annotation.NonNull TextView chargingTime, @androidx.annotation.NonNull RelativeLayout rootLayout,
            @androidx.annotation.NonNull TextView currentType, @androidx.annotation.NonNull TextView finishCharging,
            @androidx.annotation.NonNull TextView power, @androidx.annotation.NonNull TextView powerDesc,
            @androidx.annotation.NonNull TextView serviceCost, @androidx.annotation.NonNull TextView servicePower,
            @androidx.annotation.NonNull TextView totalPower, @androidx.annotation.NonNull TextView voltageDesc) {
        this.rootView = rootView;
        this.chargingAnimation = chargingAnimation;
        this.chargingCost = chargingCost;
        this.chargingNum = chargingNum;
        this.chargingStationName = chargingStationName;
        this.chargingTime = chargingTime;
        this.rootLayout = rootLayout;
        this.currentType = currentType;
        this.finishCharging = finishCharging;
        this.power = power;
        this.powerDesc = powerDesc;
        this.serviceCost = serviceCost;
        this.servicePower = servicePower;
        this.totalPower = totalPower;
        this.voltageDesc = voltageDesc;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers get the layout type
     * without a cast.
     */
    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; the caller must add getRoot() to a window or
     * container itself.
     */
    @androidx.annotation.NonNull
    public static ChargingOrderDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToParent false, then adds the view with addView when asked. This
     * keeps root as the inflated view rather than the parent that LayoutInflater returns on
     * attachment, while parent still supplies layout parameters. Passing attachToParent true with
     * a null parent fails at addView.
     */
    @androidx.annotation.NonNull
    public static ChargingOrderDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_charging_order_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each required child of rootView in a fixed order, and the first one findViewById
     * cannot find ends the search. For example, if charging_cost is missing, id holds
     * R.id.charging_cost at the break and the exception names that resource, even if later views
     * are missing too.
     */
    @androidx.annotation.NonNull
    public static ChargingOrderDetailBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing required view leaves the block with its ID in "id".
        int id;
        missingId: {
            id = R.id.charging_animation;
            LottieAnimationView chargingAnimation = rootView.findViewById(id);
            if (chargingAnimation == null) {
                break missingId;
            }

            id = R.id.charging_cost;
            TextView chargingCost = rootView.findViewById(id);
            if (chargingCost == null) {
                break missingId;
            }

            id = R.id.charging_num;
            TextView chargingNum = rootView.findViewById(id);
            if (chargingNum == null) {
                break missingId;
            }

            id = R.id.charging_station_name;
            TextView chargingStationName = rootView.findViewById(id);
            if (chargingStationName == null) {
                break missingId;
            }

            id = R.id.charging_time;
            TextView chargingTime = rootView.findViewById(id);
            if (chargingTime == null) {
                break missingId;
            }

            // The root is used directly rather than looked up, so id is not updated here. A root
            // that is not a RelativeLayout raises ClassCastException instead of the missing-view
            // message.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.current_type;
            TextView currentType = rootView.findViewById(id);
            if (currentType == null) {
                break missingId;
            }

            id = R.id.finish_charging;
            TextView finishCharging = rootView.findViewById(id);
            if (finishCharging == null) {
                break missingId;
            }

            id = R.id.power;
            TextView power = rootView.findViewById(id);
            if (power == null) {
                break missingId;
            }

            id = R.id.power_desc;
            TextView powerDesc = rootView.findViewById(id);
            if (powerDesc == null) {
                break missingId;
            }

            id = R.id.service_cost;
            TextView serviceCost = rootView.findViewById(id);
            if (serviceCost == null) {
                break missingId;
            }

            id = R.id.service_power;
            TextView servicePower = rootView.findViewById(id);
            if (servicePower == null) {
                break missingId;
            }

            id = R.id.total_power;
            TextView totalPower = rootView.findViewById(id);
            if (totalPower == null) {
                break missingId;
            }

            id = R.id.voltage_desc;
            TextView voltageDesc = rootView.findViewById(id);
            if (voltageDesc == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed; the root is passed twice, as
            // rootView and as rootLayout.
            return new ChargingOrderDetailBinding((RelativeLayout) rootView, chargingAnimation,
                    chargingCost, chargingNum, chargingStationName, chargingTime, rootLayout, currentType,
                    finishCharging, power, powerDesc, serviceCost, servicePower, totalPower, voltageDesc);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name, so the
        // message points at the layout view that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
