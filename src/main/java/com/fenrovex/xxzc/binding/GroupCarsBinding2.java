/*
 * Holds typed references to the twenty-three child views of the item_group_cars layout, whose root
 * is a FrameLayout: three images, one LinearLayout, six RelativeLayout rows and thirteen text
 * views. inflate and inflateAndAttach inflate the layout and hand its root to bind. bind checks
 * each child ID in a fixed order and builds the binding only when all of them are present. A
 * lookup that returns null ends the chain at once and the method throws with that ID's resource
 * name, so no field of a returned instance is null.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;

public final class GroupCarsBinding2 implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView ivBatteryImg;

    @androidx.annotation.NonNull
    public final ImageView ivCarImg;

    @androidx.annotation.NonNull
    public final ImageView ivRentType;

    @androidx.annotation.NonNull
    public final LinearLayout llCarInfo;

    @androidx.annotation.NonNull
    public final RelativeLayout rlCarLocation;

    @androidx.annotation.NonNull
    public final RelativeLayout rlChargeStandard;

    @androidx.annotation.NonNull
    public final RelativeLayout rlCurrentGroup;

    @androidx.annotation.NonNull
    public final RelativeLayout rlCurrentMode;

    @androidx.annotation.NonNull
    public final RelativeLayout rlRenter;

    @androidx.annotation.NonNull
    public final RelativeLayout rlShareModeConfig;

    @androidx.annotation.NonNull
    public final TextView tvBatteryValue;

    @androidx.annotation.NonNull
    public final TextView tvCarLocation;

    @androidx.annotation.NonNull
    public final TextView tvCarModel;

    @androidx.annotation.NonNull
    public final TextView tvCarType;

    @androidx.annotation.NonNull
    public final TextView tvCurrentGroup;

    @androidx.annotation.NonNull
    public final TextView tvCurrentMode;

    @androidx.annotation.NonNull
    public final TextView tvElePrice;

    @androidx.annotation.NonNull
    public final TextView tvMileage;

    @androidx.annotation.NonNull
    public final TextView tvNetStatus;

    @androidx.annotation.NonNull
    public final TextView tvPlate;

    @androidx.annotation.NonNull
    public final TextView tvRenter;

    @androidx.annotation.NonNull
    public final TextView tvTimePrice;

    @androidx.annotation.NonNull
    public final TextView tvUseStatus;

    /**
     * The constructor is private, so bind is the only way an instance is made. The parameter order
     * matches the lookup order in bind and must stay in step with the call that creates the
     * instance. Most arguments share a type with their neighbours, so swapping two of them, such
     * as tvPlate and tvRenter, would still compile.
     */
    private GroupCarsBinding2(@androidx.annotation.NonNull FrameLayout rootView, @androidx.annotation.NonNull ImageView ivBatteryImg,
            @androidx.annotation.NonNull ImageView ivCarImg, @androidx.annotation.NonNull ImageView ivRentType,
            @androidx.annotation.NonNull LinearLayout llCarInfo, @androidx.annotation.NonNull RelativeLayout rlCarLocation,
            @androidx.annotation.NonNull RelativeLayout rlChargeStandard, @androidx.annotation.NonNull RelativeLayout rlCurrentGroup,
            @androidx.annotation.NonNull RelativeLayout rlCurrentMode, @androidx.annotation.NonNull RelativeLayout rlRenter,
            @androidx.annotation.NonNull RelativeLayout rlShareModeConfig, @androidx.annotation.NonNull TextView tvBatteryValue,
            @androidx.annotation.NonNull TextView tvCarLocation, @androidx.annotation.NonNull TextView tvCarModel,
            @androidx.annotation.NonNull TextView tvCarType, @androidx.annotation.NonNull TextView tvCurrentGroup,
            @androidx.annotation.NonNull TextView tvCurrentMode, @androidx.annotation.NonNull TextView tvElePrice,
            @androidx.annotation.NonNull TextView tvMileage, @androidx.annotation.NonNull TextView tvNetStatus,
            @androidx.annotation.NonNull TextView tvPlate, @androidx.annotation.NonNull TextView tvRenter,
            @androidx.annotation.NonNull TextView tvTimePrice, @androidx.annotation.NonNull TextView tvUseStatus) {
        this.rootView = rootView;
        this.ivBatteryImg = ivBatteryImg;
        this.ivCarImg = ivCarImg;
        this.ivRentType = ivRentType;
        this.llCarInfo = llCarInfo;
        this.rlCarLocation = rlCarLocation;
        this.rlChargeStandard = rlChargeStandard;
        this.rlCurrentGroup = rlCurrentGroup;
        this.rlCurrentMode = rlCurrentMode;
        this.rlRenter = rlRenter;
        this.rlShareModeConfig = rlShareModeConfig;
        this.tvBatteryValue = tvBatteryValue;
        this.tvCarLocation = tvCarLocation;
        this.tvCarModel = tvCarModel;
        this.tvCarType = tvCarType;
        this.tvCurrentGroup = tvCurrentGroup;
        this.tvCurrentMode = tvCurrentMode;
        this.tvElePrice = tvElePrice;
        this.tvMileage = tvMileage;
        this.tvNetStatus = tvNetStatus;
        this.tvPlate = tvPlate;
        this.tvRenter = tvRenter;
        this.tvTimePrice = tvTimePrice;
        this.tvUseStatus = tvUseStatus;
    }

    @androidx.annotation.NonNull
    public static GroupCarsBinding2 bind(@androidx.annotation.NonNull View rootView) {
        // id is reassigned before each lookup, so after the nested checks fall through it holds
        // the ID that came back null. Example: with tv_mileage and tv_plate both absent, the chain
        // stops at tv_mileage, the eighteenth lookup, and tv_plate is never looked up.
        int id;
        id = R.id.iv_battery_img;
        ImageView ivBatteryImg = rootView.findViewById(R.id.iv_battery_img);
        if (ivBatteryImg != null) {
            id = R.id.iv_car_img;
            ImageView ivCarImg = rootView.findViewById(R.id.iv_car_img);
            if (ivCarImg != null) {
                id = R.id.iv_rent_type;
                ImageView ivRentType = rootView.findViewById(R.id.iv_rent_type);
                if (ivRentType != null) {
                    id = R.id.ll_car_info;
                    LinearLayout llCarInfo = rootView.findViewById(R.id.ll_car_info);
                    if (llCarInfo != null) {
                        id = R.id.rl_car_location;
                        RelativeLayout rlCarLocation = rootView.findViewById(R.id.rl_car_location);
                        if (rlCarLocation != null) {
                            id = R.id.rl_charge_standard;
                            RelativeLayout rlChargeStandard = rootView.findViewById(R.id.rl_charge_standard);
                            if (rlChargeStandard != null) {
                                id = R.id.rl_current_group;
                                RelativeLayout rlCurrentGroup = rootView.findViewById(R.id.rl_current_group);
                                if (rlCurrentGroup != null) {
                                    id = R.id.rl_current_mode;
                                    RelativeLayout rlCurrentMode = rootView.findViewById(R.id.rl_current_mode);
                                    if (rlCurrentMode != null) {
                                        id = R.id.rl_renter;
                                        RelativeLayout rlRenter = rootView.findViewById(R.id.rl_renter);
                                        if (rlRenter != null) {
                                            id = R.id.rl_share_mode_config;
                                            RelativeLayout rlShareModeConfig = rootView.findViewById(R.id.rl_share_mode_config);
                                            if (rlShareModeConfig != null) {
                                                // From here on the lookups are the thirteen text
                                                // views. This point is reached only after
                                                // rl_share_mode_config and every earlier view were
                                                // found.
                                                id = R.id.tv_battery_value;
                                                TextView tvBatteryValue = rootView.findViewById(R.id.tv_battery_value);
                                                if (tvBatteryValue != null) {
                                                    id = R.id.tv_car_location;
                                                    TextView tvCarLocation = rootView.findViewById(R.id.tv_car_location);
                                                    if (tvCarLocation != null) {
                                                        id = R.id.tv_car_model;
                                                        TextView tvCarModel = rootView.findViewById(R.id.tv_car_model);
                                                        if (tvCarModel != null) {
                                                            id = R.id.tv_car_type;
                                                            TextView tvCarType = rootView.findViewById(R.id.tv_car_type);
                                                            if (tvCarType != null) {
                                                                id = R.id.tv_current_group;
                                                                TextView tvCurrentGroup = rootView.findViewById(R.id.tv_current_group);
                                                                if (tvCurrentGroup != null) {
                                                                    id = R.id.tv_current_mode;
                                                                    TextView tvCurrentMode = rootView.findViewById(R.id.tv_current_mode);
                                                                    if (tvCurrentMode != null) {
                                                                        id = R.id.tv_ele_price;
                                                                        TextView tvElePrice = rootView.findViewById(R.id.tv_ele_price);
                                                                        if (tvElePrice != null) {
                                                                            id = R.id.tv_mileage;
                                                                            TextView tvMileage = rootView.findViewById(R.id.tv_mileage);
                                                                            if (tvMileage != null) {
                                                                                id = R.id.tv_net_status;
                                                                                TextView tvNetStatus = rootView.findViewById(R.id.tv_net_status);
                                                                                if (tvNetStatus != null) {
                                                                                    id = R.id.tv_plate;
                                                                                    TextView tvPlate = rootView.findViewById(R.id.tv_plate);
                                                                                    if (tvPlate != null) {
                                                                                        id = R.id.tv_renter;
                                                                                        TextView tvRenter = rootView.findViewById(R.id.tv_renter);
                                                                                        if (tvRenter != null) {
                                                                                            id = R.id.tv_time_price;
                                                                                            TextView tvTimePrice = rootView.findViewById(R.id.tv_time_price);
                                                                                            if (tvTimePrice != null) {
                                                                                                id = R.id.tv_use_status;
                                                                                                TextView tvUseStatus = rootView.findViewById(R.id.tv_use_status);
                                                                                                if (tvUseStatus != null) {
                                                                                                    // This is reached only when all twenty-three lookups
                                                                                                    // returned non-null. The FrameLayout cast of the
                                                                                                    // root happens here, as the last step.
                                                                                                    return new GroupCarsBinding2((FrameLayout) rootView, ivBatteryImg, ivCarImg, ivRentType, llCarInfo, rlCarLocation, rlChargeStandard, rlCurrentGroup, rlCurrentMode, rlRenter, rlShareModeConfig, tvBatteryValue, tvCarLocation, tvCarModel, tvCarType, tvCurrentGroup, tvCurrentMode, tvElePrice, tvMileage, tvNetStatus, tvPlate, tvRenter, tvTimePrice, tvUseStatus);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName renders the failing ID as its full resource name, which is then joined
        // onto the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static GroupCarsBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With no parent and no attach, the root comes back detached and without layout params
        // from a parent.
        return inflateAndAttach(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static GroupCarsBinding2 inflateAndAttach(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach even when attaching is asked for, so the parent only
        // shapes the layout params and the explicit addView attaches. A true attachToParent
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_group_cars, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
