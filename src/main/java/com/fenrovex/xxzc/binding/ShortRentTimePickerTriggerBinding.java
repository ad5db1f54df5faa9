/*
 * Binds the short-rent time picker trigger layout to twelve typed children: one plain View, three
 * LinearLayouts named chooseStart, chooseEnd and choosePickOutlet, and eight TextViews. inflate
 * produces the tree and hands the root to bind. bind checks all twelve IDs in a fixed sequence,
 * throws for the first one absent, and only then constructs the holder, whose fields are final.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class ShortRentTimePickerTriggerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so the check for this ID accepts a view of any class.
     */
    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout chooseEnd;

    @NonNull
    public final LinearLayout choosePickOutlet;

    @NonNull
    public final LinearLayout chooseStart;

    @NonNull
    public final TextView duringTime;

    @NonNull
    public final TextView endDate;

    @NonNull
    public final TextView endWeekTime;

    @NonNull
    public final TextView pleaseChooseEnd;

    @NonNull
    public final TextView pleaseChooseStart;

    @NonNull
    public final TextView shortParkingName;

    @NonNull
    public final TextView startDate;

    @NonNull
    public final TextView startWeekTime;

    /**
     * Private: instances come only from bind, which supplies every argument non-null.
     */
    private ShortRentTimePickerTriggerBinding(@NonNull LinearLayout rootView, @NonNull View line,
            @NonNull LinearLayout chooseEnd, @NonNull LinearLayout choosePickOutlet,
            @NonNull LinearLayout chooseStart, @NonNull TextView duringTime, @NonNull TextView endDate,
            @NonNull TextView endWeekTime, @NonNull TextView pleaseChooseEnd, @NonNull TextView pleaseChooseStart,
            @NonNull TextView shortParkingName, @NonNull TextView startDate, @NonNull TextView startWeekTime) {
        this.rootView = rootView;
        this.line = line;
        this.chooseEnd = chooseEnd;
        this.choosePickOutlet = choosePickOutlet;
        this.chooseStart = chooseStart;
        this.duringTime = duringTime;
        this.endDate = endDate;
        this.endWeekTime = endWeekTime;
        this.pleaseChooseEnd = pleaseChooseEnd;
        this.pleaseChooseStart = pleaseChooseStart;
        this.shortParkingName = shortParkingName;
        this.startDate = startDate;
        this.startWeekTime = startWeekTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShortRentTimePickerTriggerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShortRentTimePickerTriggerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's root, which bind requires.
        // parent, when given, is used only for layout params until the optional addView below,
        // which needs it non-null.
        View root = inflater.inflate(R.layout.item_short_rent_time_picker_trigger, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShortRentTimePickerTriggerBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first one missing is reported by its ID name.
        int id;
        missingId: {
            // The sequence is line, the three ll_ sections, then the tv_ texts, which is
            // alphabetical by ID name.
            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ll_choose_end;
            // The generic lookup is assigned to LinearLayout, so a view with this ID of another
            // type throws ClassCastException here instead of a missing-ID error.
            LinearLayout chooseEnd = rootView.findViewById(id);
            if (chooseEnd == null) {
                break missingId;
            }

            id = R.id.ll_choose_pick_outlet;
            LinearLayout choosePickOutlet = rootView.findViewById(id);
            if (choosePickOutlet == null) {
                break missingId;
            }

            id = R.id.ll_choose_start;
            LinearLayout chooseStart = rootView.findViewById(id);
            if (chooseStart == null) {
                break missingId;
            }

            id = R.id.tv_during_time;
            TextView duringTime = rootView.findViewById(id);
            if (duringTime == null) {
                break missingId;
            }

            id = R.id.tv_end_date;
            TextView endDate = rootView.findViewById(id);
            if (endDate == null) {
                break missingId;
            }

            id = R.id.tv_end_week_time;
            TextView endWeekTime = rootView.findViewById(id);
            if (endWeekTime == null) {
                break missingId;
            }

            // Worked case: if only tv_please_choose_end and tv_start_date are missing, the first
            // seven checks pass, this one fails, and the exception names tv_please_choose_end;
            // tv_start_date is never checked.
            id = R.id.tv_please_choose_end;
            TextView pleaseChooseEnd = rootView.findViewById(id);
            if (pleaseChooseEnd == null) {
                break missingId;
            }

            id = R.id.tv_please_choose_start;
            TextView pleaseChooseStart = rootView.findViewById(id);
            if (pleaseChooseStart == null) {
                break missingId;
            }

            id = R.id.tv_short_parking_name;
            TextView shortParkingName = rootView.findViewById(id);
            if (shortParkingName == null) {
                break missingId;
            }

            id = R.id.tv_start_date;
            TextView startDate = rootView.findViewById(id);
            if (startDate == null) {
                break missingId;
            }

            id = R.id.tv_start_week_time;
            TextView startWeekTime = rootView.findViewById(id);
            if (startWeekTime == null) {
                break missingId;
            }

            // The root is cast only here, so a non-LinearLayout root is detected after all twelve
            // children have been found.
            return new ShortRentTimePickerTriggerBinding((LinearLayout) rootView, line, chooseEnd,
                    choosePickOutlet, chooseStart, duringTime, endDate, endWeekTime, pleaseChooseEnd,
                    pleaseChooseStart, shortParkingName, startDate, startWeekTime);
        }
        // The failing ID is converted to its resource name, of the form package:id/entry, so the
        // message identifies the view without a bare numeric ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
