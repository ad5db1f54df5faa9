/*
 * Gives typed access to the nineteen required children of the item_pager_cars layout under a
 * RelativeLayout root. inflate builds the tree and bind walks it with nineteen nested findViewById
 * checks in a fixed order. The first null ends the walk and raises an exception naming that id, so
 * a constructed instance never has a missing view. All fields are final and public, set once in
 * the private constructor, and point into the tree that getRoot returns.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;

public final class ItemPagerCarsBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;
    @androidx.annotation.NonNull
    public final TextView batteryLeft;
    @androidx.annotation.NonNull
    public final ImageView carPic;
    @androidx.annotation.NonNull
    public final ImageButton ibNext;
    @androidx.annotation.NonNull
    public final ImageButton ibPrevious;
    /**
     * The field is named arrowRight but is read from the id iv_arrow_right, so searching the
     * layout by field name will not find it.
     */
    @androidx.annotation.NonNull
    public final ImageView arrowRight;
    /**
     * Likewise read from iv_location_pointer, not an id matching the field name.
     */
    @androidx.annotation.NonNull
    public final ImageView locationPointer;
    @androidx.annotation.NonNull
    public final TextView licenseNum;
    /**
     * line2 and line3 are typed as bare View, so any widget class with those ids satisfies bind.
     */
    @androidx.annotation.NonNull
    public final View line2;
    @androidx.annotation.NonNull
    public final View line3;
    /**
     * Typed as LinearLayout; if the layout changes this element's class, the cast at the lookup
     * throws ClassCastException instead of the missing-view message.
     */
    @androidx.annotation.NonNull
    public final LinearLayout llBrandModel;
    @androidx.annotation.NonNull
    public final LinearLayout llMainPic;
    @androidx.annotation.NonNull
    public final TextView numCar;
    /**
     * A RelativeLayout nested inside the root, distinct from rootView even though both have the
     * same class.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout rlLocation;
    @androidx.annotation.NonNull
    public final TextView sumCars;
    @androidx.annotation.NonNull
    public final TextView tvCarBrand;
    @androidx.annotation.NonNull
    public final TextView tvCarModel;
    @androidx.annotation.NonNull
    public final TextView tvLocation;
    @androidx.annotation.NonNull
    public final TextView tvMilesPower;
    @androidx.annotation.NonNull
    public final TextView tvOutletLocation;

    /**
     * Nine parameters are TextView, three ImageView, and ImageButton, View, LinearLayout and
     * RelativeLayout take two each. Swapping two same-typed arguments in the call from bind would
     * still compile but put the wrong view in a field, so the argument order there must match this
     * list.
     */
    private ItemPagerCarsBinding(@androidx.annotation.NonNull RelativeLayout rootView,
                                 @androidx.annotation.NonNull TextView batteryLeft,
                                 @androidx.annotation.NonNull ImageView carPic,
                                 @androidx.annotation.NonNull ImageButton ibNext,
                                 @androidx.annotation.NonNull ImageButton ibPrevious,
                                 @androidx.annotation.NonNull ImageView arrowRight,
                                 @androidx.annotation.NonNull ImageView locationPointer,
                                 @androidx.annotation.NonNull TextView licenseNum,
                                 @androidx.annotation.NonNull View line2,
                                 @androidx.annotation.NonNull View line3,
                                 @androidx.annotation.NonNull LinearLayout llBrandModel,
                                 @androidx.annotation.NonNull LinearLayout llMainPic,
                                 @androidx.annotation.NonNull TextView numCar,
                                 @androidx.annotation.NonNull RelativeLayout rlLocation,
                                 @androidx.annotation.NonNull TextView sumCars,
                                 @androidx.annotation.NonNull TextView tvCarBrand,
                                 @androidx.annotation.NonNull TextView tvCarModel,
                                 @androidx.annotation.NonNull TextView tvLocation,
                                 @androidx.annotation.NonNull TextView tvMilesPower,
                                 @androidx.annotation.NonNull TextView tvOutletLocation) {
        this.rootView = rootView;
        this.batteryLeft = batteryLeft;
        this.carPic = carPic;
        this.ibNext = ibNext;
        this.ibPrevious = ibPrevious;
        this.arrowRight = arrowRight;
        this.locationPointer = locationPointer;
        this.licenseNum = licenseNum;
        this.line2 = line2;
        this.line3 = line3;
        this.llBrandModel = llBrandModel;
        this.llMainPic = llMainPic;
        this.numCar = numCar;
        this.rlLocation = rlLocation;
        this.sumCars = sumCars;
        this.tvCarBrand = tvCarBrand;
        this.tvCarModel = tvCarModel;
        this.tvLocation = tvLocation;
        this.tvMilesPower = tvMilesPower;
        this.tvOutletLocation = tvOutletLocation;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemPagerCarsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemPagerCarsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent with attachToRoot false only lends layout params to the new root.
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_pager_cars, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemPagerCarsBinding bind(@androidx.annotation.NonNull View rootView) {
        // id is reassigned before every lookup, so when a null result drops control out of the
        // labelled block, id holds the first missing view. Example: if every view through
        // rl_location exists but sum_cars does not, id equals R.id.sum_cars and the message ends
        // in "<package>:id/sum_cars".
        int id;
        missingId:
        {
            // Lookups follow the field declaration order, which is also the constructor's
            // parameter order; keeping the three aligned makes the call at the end easy to check.
            id = R.id.battery_left;
            TextView batteryLeft = rootView.findViewById(R.id.battery_left);
            if (batteryLeft != null) {
                id = R.id.car_pic;
                ImageView carPic = rootView.findViewById(R.id.car_pic);
                if (carPic != null) {
                    id = R.id.ib_next;
                    // findViewById checks rootView itself and then its descendants and returns the
                    // first match, so if the layout ever repeats an id, the earlier view in the
                    // tree is the one bound.
                    ImageButton ibNext = rootView.findViewById(R.id.ib_next);
                    if (ibNext != null) {
                        id = R.id.ib_previous;
                        ImageButton ibPrevious = rootView.findViewById(R.id.ib_previous);
                        if (ibPrevious != null) {
                            id = R.id.iv_arrow_right;
                            ImageView arrowRight = rootView.findViewById(R.id.iv_arrow_right);
                            if (arrowRight != null) {
                                id = R.id.iv_location_pointer;
                                ImageView locationPointer = rootView.findViewById(R.id.iv_location_pointer);
                                if (locationPointer != null) {
                                    id = R.id.license_num;
                                    TextView licenseNum = rootView.findViewById(R.id.license_num);
                                    if (licenseNum != null) {
                                        id = R.id.line2;
                                        View line2 = rootView.findViewById(R.id.line2);
                                        if (line2 != null) {
                                            id = R.id.line3;
                                            View line3 = rootView.findViewById(R.id.line3);
                                            if (line3 != null) {
                                                id = R.id.ll_brand_model;
                                                LinearLayout llBrandModel = rootView.findViewById(R.id.ll_brand_model);
                                                if (llBrandModel != null) {
                                                    id = R.id.ll_main_pic;
                                                    LinearLayout llMainPic = rootView.findViewById(R.id.ll_main_pic);
                                                    if (llMainPic != null) {
                                                        id = R.id.num_car;
                                                        TextView numCar = rootView.findViewById(R.id.num_car);
                                                        if (numCar != null) {
                                                            id = R.id.rl_location;
                                                            // This lookup is for the nested RelativeLayout, not
                                                            // the root, which is cast separately only after all
                                                            // lookups pass.
                                                            RelativeLayout rlLocation = rootView.findViewById(R.id.rl_location);
                                                            if (rlLocation != null) {
                                                                id = R.id.sum_cars;
                                                                TextView sumCars = rootView.findViewById(R.id.sum_cars);
                                                                if (sumCars != null) {
                                                                    id = R.id.tv_car_brand;
                                                                    TextView tvCarBrand = rootView.findViewById(R.id.tv_car_brand);
                                                                    if (tvCarBrand != null) {
                                                                        id = R.id.tv_car_model;
                                                                        TextView tvCarModel = rootView.findViewById(R.id.tv_car_model);
                                                                        if (tvCarModel != null) {
                                                                            id = R.id.tv_location;
                                                                            TextView tvLocation = rootView.findViewById(R.id.tv_location);
                                                                            if (tvLocation != null) {
                                                                                id = R.id.tv_miles_power;
                                                                                TextView tvMilesPower = rootView.findViewById(R.id.tv_miles_power);
                                                                                if (tvMilesPower != null) {
                                                                                    id = R.id.tv_outlet_location;
                                                                                    TextView tvOutletLocation = rootView.findViewById(R.id.tv_outlet_location);
                                                                                    if (tvOutletLocation != null) {
                                                                                        // The root cast comes after all nineteen lookups, so
                                                                                        // a root of the wrong class with every child present
                                                                                        // throws ClassCastException here, while a missing
                                                                                        // child is always reported first as
                                                                                        // NullPointerException.
                                                                                        return new ItemPagerCarsBinding((RelativeLayout) rootView,
                                                                                                batteryLeft, carPic, ibNext, ibPrevious,
                                                                                                arrowRight, locationPointer, licenseNum,
                                                                                                line2, line3, llBrandModel, llMainPic,
                                                                                                numCar, rlLocation, sumCars, tvCarBrand,
                                                                                                tvCarModel, tvLocation, tvMilesPower,
                                                                                                tvOutletLocation);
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
        // Reached only by falling out of the labelled block, since every successful path returns
        // above.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
