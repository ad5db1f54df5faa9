/*
 * Collects the twenty-four named views of the activity_task_driving layout, under a ScrollView
 * root, into final fields. inflate produces the tree and passes it to bind, and bind can also be
 * given a tree inflated elsewhere. bind looks up every id, in alphabetical order of id, inside one
 * labeled block and throws on the first miss, so a returned binding has all fields set. The fields
 * mix platform widgets with the ImageTextView and StepView types, and each is cast at lookup.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.ImageTextView;
import com.fenrovex.xxzc.view.stepview.StepView;

public final class TaskDrivingBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final ScrollView rootView;

    @androidx.annotation.NonNull
    public final TextView batteryRemain;

    @androidx.annotation.NonNull
    public final ImageView bltState;

    @androidx.annotation.NonNull
    public final ImageView chargeFlag;

    @androidx.annotation.NonNull
    public final TextView chargingPiles;

    /**
     * contactService, destination and exceptionUpload share the ImageTextView type, so their
     * lookups cast to it rather than to TextView.
     */
    @androidx.annotation.NonNull
    public final ImageTextView contactService;

    @androidx.annotation.NonNull
    public final ImageTextView destination;

    @androidx.annotation.NonNull
    public final ImageTextView exceptionUpload;

    @androidx.annotation.NonNull
    public final RelativeLayout getCarContainer;

    @androidx.annotation.NonNull
    public final TextView ignite;

    @androidx.annotation.NonNull
    public final ImageView ivLogo;

    @androidx.annotation.NonNull
    public final TextView licensePlate;

    @androidx.annotation.NonNull
    public final LinearLayout llClickRefresh;

    @androidx.annotation.NonNull
    public final LinearLayout llDrivingInfo;

    @androidx.annotation.NonNull
    public final TextView lock;

    @androidx.annotation.NonNull
    public final TextView mileageRemain;

    @androidx.annotation.NonNull
    public final TextView remainTime;

    @androidx.annotation.NonNull
    public final TextView returnCar;

    @androidx.annotation.NonNull
    public final TextView returnCarAddr;

    @androidx.annotation.NonNull
    public final StepView stepView;

    @androidx.annotation.NonNull
    public final ToggleButton switchButton;

    @androidx.annotation.NonNull
    public final TextView tempPark;

    @androidx.annotation.NonNull
    public final TextView totalCost;

    @androidx.annotation.NonNull
    public final TextView unlock;

    @androidx.annotation.NonNull
    public final TextView whistle;

    /**
     * Private and called only from bind, once every lookup has returned non-null. Thirteen
     * parameters are declared TextView, three ImageView and three ImageTextView.
     */
    private TaskDrivingBinding(@androidx.annotation.NonNull ScrollView rootView,
            @androidx.annotation.NonNull TextView batteryRemain,
            @androidx.annotation.NonNull ImageView bltState,
            @androidx.annotation.NonNull ImageView chargeFlag,
            @androidx.annotation.NonNull TextView chargingPiles,
            @androidx.annotation.NonNull ImageTextView contactService,
            @androidx.annotation.NonNull ImageTextView destination,
            @androidx.annotation.NonNull ImageTextView exceptionUpload,
            @androidx.annotation.NonNull RelativeLayout getCarContainer,
            @androidx.annotation.NonNull TextView ignite, @androidx.annotation.NonNull ImageView ivLogo,
            @androidx.annotation.NonNull TextView licensePlate,
            @androidx.annotation.NonNull LinearLayout llClickRefresh,
            @androidx.annotation.NonNull LinearLayout llDrivingInfo, @androidx.annotation.NonNull TextView lock,
            @androidx.annotation.NonNull TextView mileageRemain,
            @androidx.annotation.NonNull TextView remainTime, @androidx.annotation.NonNull TextView returnCar,
            @androidx.annotation.NonNull TextView returnCarAddr, @androidx.annotation.NonNull StepView stepView,
            @androidx.annotation.NonNull ToggleButton switchButton,
            @androidx.annotation.NonNull TextView tempPark, @androidx.annotation.NonNull TextView totalCost,
            @androidx.annotation.NonNull TextView unlock, @androidx.annotation.NonNull TextView whistle) {
        this.rootView = rootView;
        this.batteryRemain = batteryRemain;
        this.bltState = bltState;
        this.chargeFlag = chargeFlag;
        this.chargingPiles = chargingPiles;
        this.contactService = contactService;
        this.destination = destination;
        this.exceptionUpload = exceptionUpload;
        this.getCarContainer = getCarContainer;
        this.ignite = ignite;
        this.ivLogo = ivLogo;
        this.licensePlate = licensePlate;
        this.llClickRefresh = llClickRefresh;
        this.llDrivingInfo = llDrivingInfo;
        this.lock = lock;
        this.mileageRemain = mileageRemain;
        this.remainTime = remainTime;
        this.returnCar = returnCar;
        this.returnCarAddr = returnCarAddr;
        this.stepView = stepView;
        this.switchButton = switchButton;
        this.tempPark = tempPark;
        this.totalCost = totalCost;
        this.unlock = unlock;
        this.whistle = whistle;
    }

    @Override
    @androidx.annotation.NonNull
    public ScrollView getRoot() {
        // Returns the ScrollView typed narrowly, so callers need no cast.
        return rootView;
    }

    @androidx.annotation.NonNull
    public static TaskDrivingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With a null parent, the ScrollView's own layout_* attributes produce no layout params at
        // inflation.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static TaskDrivingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation is always detached, because with attachToParent true inflate would return
        // parent, and the ScrollView cast in bind would then apply to the wrong view. parent must
        // be non-null when attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.activity_task_driving, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static TaskDrivingBinding bind(@androidx.annotation.NonNull View rootView) {
        // Leaves the block with id holding the first view that could not be found.
        int id;
        // Each id is stored before its findViewById, which searches the root and all of its
        // descendants. A null result breaks out with id still set and skips the constructor. Views
        // found earlier are simply dropped, because the lookups do not change the tree.
        missingId: {
            id = R.id.battery_remain;
            TextView batteryRemain = (TextView) rootView.findViewById(id);
            if (batteryRemain == null) {
                break missingId;
            }

            id = R.id.blt_state;
            ImageView bltState = (ImageView) rootView.findViewById(id);
            if (bltState == null) {
                break missingId;
            }

            id = R.id.charge_flag;
            ImageView chargeFlag = (ImageView) rootView.findViewById(id);
            if (chargeFlag == null) {
                break missingId;
            }

            id = R.id.charging_piles;
            TextView chargingPiles = (TextView) rootView.findViewById(id);
            if (chargingPiles == null) {
                break missingId;
            }

            id = R.id.contact_service;
            // Casts to ImageTextView, so a view of any other class with this id throws
            // ClassCastException here rather than reaching the missing-id message.
            ImageTextView contactService = (ImageTextView) rootView.findViewById(id);
            if (contactService == null) {
                break missingId;
            }

            id = R.id.destination;
            ImageTextView destination = (ImageTextView) rootView.findViewById(id);
            if (destination == null) {
                break missingId;
            }

            id = R.id.exception_upload;
            ImageTextView exceptionUpload = (ImageTextView) rootView.findViewById(id);
            if (exceptionUpload == null) {
                break missingId;
            }

            id = R.id.get_car_container;
            RelativeLayout getCarContainer = (RelativeLayout) rootView.findViewById(id);
            if (getCarContainer == null) {
                break missingId;
            }

            id = R.id.ignite;
            TextView ignite = (TextView) rootView.findViewById(id);
            if (ignite == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = (ImageView) rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.license_plate;
            TextView licensePlate = (TextView) rootView.findViewById(id);
            if (licensePlate == null) {
                break missingId;
            }

            id = R.id.ll_click_refresh;
            LinearLayout llClickRefresh = (LinearLayout) rootView.findViewById(id);
            if (llClickRefresh == null) {
                break missingId;
            }

            id = R.id.ll_driving_info;
            LinearLayout llDrivingInfo = (LinearLayout) rootView.findViewById(id);
            if (llDrivingInfo == null) {
                break missingId;
            }

            id = R.id.lock;
            TextView lock = (TextView) rootView.findViewById(id);
            if (lock == null) {
                break missingId;
            }

            id = R.id.mileage_remain;
            TextView mileageRemain = (TextView) rootView.findViewById(id);
            if (mileageRemain == null) {
                break missingId;
            }

            id = R.id.remain_time;
            TextView remainTime = (TextView) rootView.findViewById(id);
            if (remainTime == null) {
                break missingId;
            }

            id = R.id.return_car;
            TextView returnCar = (TextView) rootView.findViewById(id);
            if (returnCar == null) {
                break missingId;
            }

            id = R.id.return_car_addr;
            TextView returnCarAddr = (TextView) rootView.findViewById(id);
            if (returnCarAddr == null) {
                break missingId;
            }

            id = R.id.stepview;
            // The id is stepview written as one word while the field is stepView, so this lookup
            // must follow the id as spelled in the layout.
            StepView stepView = (StepView) rootView.findViewById(id);
            if (stepView == null) {
                break missingId;
            }

            id = R.id.switch_button;
            // Looked up as ToggleButton, so a plain Button or Switch carrying this id fails the
            // cast with ClassCastException.
            ToggleButton switchButton = (ToggleButton) rootView.findViewById(id);
            if (switchButton == null) {
                break missingId;
            }

            id = R.id.temp_park;
            TextView tempPark = (TextView) rootView.findViewById(id);
            if (tempPark == null) {
                break missingId;
            }

            id = R.id.total_cost;
            TextView totalCost = (TextView) rootView.findViewById(id);
            if (totalCost == null) {
                break missingId;
            }

            id = R.id.unlock;
            TextView unlock = (TextView) rootView.findViewById(id);
            if (unlock == null) {
                break missingId;
            }

            // This is the last lookup, so whistle is reported missing only when the twenty-three
            // ids before it were all found.
            id = R.id.whistle;
            TextView whistle = (TextView) rootView.findViewById(id);
            if (whistle == null) {
                break missingId;
            }

            // Arguments follow the constructor's order exactly. The thirteen TextView slots would
            // accept each other's views, so a reorder here compiles yet binds fields to the wrong
            // widgets.
            return new TaskDrivingBinding((ScrollView) rootView, batteryRemain, bltState, chargeFlag,
                    chargingPiles, contactService, destination, exceptionUpload, getCarContainer,
                    ignite, ivLogo, licensePlate, llClickRefresh, llDrivingInfo, lock, mileageRemain,
                    remainTime, returnCar, returnCarAddr, stepView, switchButton, tempPark, totalCost,
                    unlock, whistle);
        }
        // Converts the failing id to its resource name for the message. For example, if both lock
        // and unlock are absent the exception names lock, because lock is searched fourteenth and
        // unlock twenty-third.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
