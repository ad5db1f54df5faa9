// Stand-in for PickerView 4.x (com.bigkoo.pickerview.view.TimePickerView): wheels for the fields the
// type array switches on (year, month, day, hour, minute, second) within the given range; confirm
// returns the Date.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener listener;
    private final Calendar current = Calendar.getInstance();
    private final Calendar start;
    private final Calendar end;
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, String[] labels,
                          Calendar date, Calendar start, Calendar end,
                          String title, String submitText, String cancelText, int titleBgColor) {
        super(context, title, submitText, cancelText, titleBgColor);
        this.listener = listener;
        this.start = start;
        this.end = end;
        if (date != null) current.setTimeInMillis(date.getTimeInMillis());
        clamp();
        for (int i = 0; i < 6; i++) {
            final int field = FIELDS[i];
            wheels[i] = addWheel();
            if (type != null && i < type.length && !type[i]) wheels[i].setVisibility(View.GONE);
            final String label = labels != null && i < labels.length && labels[i] != null ? labels[i] : "";
            final int offset = field == Calendar.MONTH ? 1 : 0;
            wheels[i].setFormatter(value -> value + offset + label);
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                current.set(field, newVal);
                clamp();
                refresh();
            });
        }
        refresh();
    }

    public void setDate(Calendar date) {
        current.setTimeInMillis(date.getTimeInMillis());
        clamp();
        refresh();
    }

    private void clamp() {
        if (start != null && current.before(start)) current.setTimeInMillis(start.getTimeInMillis());
        if (end != null && current.after(end)) current.setTimeInMillis(end.getTimeInMillis());
    }

    private void refresh() {
        for (int i = 0; i < 6; i++) {
            int field = FIELDS[i];
            // Month and day wheels here span the field's full range, and clamp pulls an
            // out-of-range pick back afterwards; the library narrows these wheels at the start and
            // end years.
            int min = current.getActualMinimum(field);
            int max = current.getActualMaximum(field);
            // Without a start or end, the year wheel spans 50 years each side of the current year,
            // where the library defaults to 1900–2100.
            if (field == Calendar.YEAR) {
                min = start != null ? start.get(Calendar.YEAR) : current.get(Calendar.YEAR) - 50;
                max = end != null ? end.get(Calendar.YEAR) : current.get(Calendar.YEAR) + 50;
            }
            wheels[i].setMinValue(min);
            wheels[i].setMaxValue(Math.max(min, max));
            wheels[i].setValue(current.get(field));
        }
    }

    @Override
    protected void returnData(View v) {
        if (listener != null) listener.onTimeSelect(current.getTime(), v);
    }
}
