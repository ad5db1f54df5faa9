/*
 * Inflates or wraps the activity_car_detail layout and exposes its required views as typed fields.
 * The 3-argument inflate builds the view tree and passes its root to bind, as do the shorter
 * inflate and any caller that already holds a root. bind looks up nine ids in a fixed order and
 * returns a fully filled instance only if every lookup succeeds. On the first missing id it stops
 * and throws, naming that id. The view with id car_info is handed on to
 * ReservationCarInfoBinding.bind, so this binding holds a nested binding rather than that view.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;

/**
 * Instances come only from bind, because the constructor is private and bind calls it only after
 * every lookup returned non-null. So every public field of an existing instance refers to a real
 * view or nested binding.
 */
public final class ActivityCarDetailBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    /**
     * Holds the nested binding built from the view with id car_info, not the view itself; reach
     * the included layout's children through this object.
     */
    @androidx.annotation.NonNull
    public final ReservationCarInfoBinding carInfo;

    @androidx.annotation.NonNull
    public final LinearLayout llPickupCondition;

    @androidx.annotation.NonNull
    public final LinearLayout llRenewalLog;

    @androidx.annotation.NonNull
    public final LinearLayout llReplaceCarLog;

    @androidx.annotation.NonNull
    public final LinearLayout llReturnCondition;

    @androidx.annotation.NonNull
    public final TextView tvActuallyReturnTime;

    @androidx.annotation.NonNull
    public final TextView tvDuration;

    @androidx.annotation.NonNull
    public final TextView tvPickupTime;

    @androidx.annotation.NonNull
    public final TextView tvPredictReturnTime;

    /**
     * Stores the references exactly as given and checks nothing; bind has already done the null
     * checks before calling it.
     */
    private ActivityCarDetailBinding(@androidx.annotation.NonNull LinearLayout rootView,
                                     @androidx.annotation.NonNull ReservationCarInfoBinding carInfo,
                                     @androidx.annotation.NonNull LinearLayout llPickupCondition,
                                     @androidx.annotation.NonNull LinearLayout llRenewalLog,
                                     @androidx.annotation.NonNull LinearLayout llReplaceCarLog,
                                     @androidx.annotation.NonNull LinearLayout llReturnCondition,
                                     @androidx.annotation.NonNull TextView tvActuallyReturnTime,
                                     @androidx.annotation.NonNull TextView tvDuration,
                                     @androidx.annotation.NonNull TextView tvPickupTime,
                                     @androidx.annotation.NonNull TextView tvPredictReturnTime) {
        this.rootView = rootView;
        this.carInfo = carInfo;
        this.llPickupCondition = llPickupCondition;
        this.llRenewalLog = llRenewalLog;
        this.llReplaceCarLog = llReplaceCarLog;
        this.llReturnCondition = llReturnCondition;
        this.tvActuallyReturnTime = tvActuallyReturnTime;
        this.tvDuration = tvDuration;
        this.tvPickupTime = tvPickupTime;
        this.tvPredictReturnTime = tvPredictReturnTime;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout; the object is the same root that bind
     * received and cast.
     */
    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root's layout attributes are not resolved
     * against any parent.
     */
    @androidx.annotation.NonNull
    public static ActivityCarDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because the parent is dereferenced to add the
     * root.
     */
    @androidx.annotation.NonNull
    public static ActivityCarDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                   @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes LayoutInflater return the layout's own root instead of the
        // parent, which is the view bind must search. Passing the parent still lets the root's
        // layout attributes be resolved against it.
        View root = inflater.inflate(R.layout.activity_car_detail, parent, false);
        if (attachToParent) {
            // Attaching happens here, after inflation; a true flag with a null parent throws
            // NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView's subtree with findViewById for each required id, in the order the fields
     * are declared. It either returns a complete binding or throws, and nothing is cached between
     * calls, so each call repeats all lookups.
     */
    @androidx.annotation.NonNull
    public static ActivityCarDetailBinding bind(@androidx.annotation.NonNull View rootView) {
        // id tracks the view being looked up, for the error message.
        int id;
        // A failed null check falls out of this labelled block with id still set to the id that
        // failed. For example, if tv_duration is absent, the checks for the four ll_ views and
        // tv_actually_return_time pass, id is left at R.id.tv_duration, and the message names it.
        // Only the first missing view is reported, even if several are absent.
        missingId: {
            id = R.id.car_info;
            View carInfo = rootView.findViewById(R.id.car_info);
            if (carInfo != null) {
                // This runs before the remaining lookups. A view missing inside the included
                // layout is therefore reported by ReservationCarInfoBinding.bind, and the ll_ and tv_ views
                // below are not checked yet. The nested binding is also built even if a later
                // lookup fails.
                ReservationCarInfoBinding binding_carInfo = ReservationCarInfoBinding.bind(carInfo);
                id = R.id.ll_pickup_condition;
                LinearLayout llPickupCondition = rootView.findViewById(R.id.ll_pickup_condition);
                if (llPickupCondition != null) {
                    id = R.id.ll_renewal_log;
                    LinearLayout llRenewalLog = rootView.findViewById(R.id.ll_renewal_log);
                    if (llRenewalLog != null) {
                        id = R.id.ll_replace_car_log;
                        LinearLayout llReplaceCarLog = rootView.findViewById(R.id.ll_replace_car_log);
                        if (llReplaceCarLog != null) {
                            id = R.id.ll_return_condition;
                            LinearLayout llReturnCondition = rootView.findViewById(R.id.ll_return_condition);
                            if (llReturnCondition != null) {
                                id = R.id.tv_actually_return_time;
                                TextView tvActuallyReturnTime = rootView.findViewById(R.id.tv_actually_return_time);
                                if (tvActuallyReturnTime != null) {
                                    id = R.id.tv_duration;
                                    TextView tvDuration = rootView.findViewById(R.id.tv_duration);
                                    if (tvDuration != null) {
                                        id = R.id.tv_pickup_time;
                                        TextView tvPickupTime = rootView.findViewById(R.id.tv_pickup_time);
                                        if (tvPickupTime != null) {
                                            id = R.id.tv_predict_return_time;
                                            TextView tvPredictReturnTime = rootView.findViewById(R.id.tv_predict_return_time);
                                            if (tvPredictReturnTime != null) {
                                                // The cast expects the layout root to be a
                                                // LinearLayout; a different root type throws
                                                // ClassCastException here, after all nine lookups
                                                // have succeeded.
                                                return new ActivityCarDetailBinding((LinearLayout) rootView, binding_carInfo,
                                                        llPickupCondition, llRenewalLog, llReplaceCarLog, llReturnCondition,
                                                        tvActuallyReturnTime, tvDuration, tvPickupTime, tvPredictReturnTime);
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
        // getResourceName converts the numeric id into its full resource name, in the form
        // package:id/name, so the message shows a readable id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only when a lookup returned null; the exception is a NullPointerException,
        // although no null was actually dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
