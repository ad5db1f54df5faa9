// Stand-in for PickerView 3.x (com.bigkoo.pickerview.TimePickerView and its Builder): the same dialog
// of date wheels as the 4.x stand-in, under the 3.x names.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private final com.bigkoo.pickerview.view.TimePickerView picker;

    private TimePickerView(Builder b) {
        picker = new com.bigkoo.pickerview.view.TimePickerView(b.context, (date, v) -> b.listener.onTimeSelect(date, v),
                b.type.fields, null, null, b.start, b.end, b.title, b.submitText, b.cancelText, b.titleBgColor);
    }

    public void show() {
        picker.show();
    }

    /**
     * Offers only this one layout, while PickerView 3.x also has others such as year-month-day
     * alone.
     */
    public enum Type {
        YEAR_MONTH_DAY_HOUR_MIN(new boolean[]{true, true, true, true, true, false});

        final boolean[] fields;

        Type(boolean[] fields) {
            this.fields = fields;
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Type type = Type.YEAR_MONTH_DAY_HOUR_MIN;
        private Calendar start;
        private Calendar end;
        private String title;
        private String submitText;
        private String cancelText;
        private int titleBgColor = Color.WHITE;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public Builder setTitleText(String text) {
            title = text;
            return this;
        }

        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            titleBgColor = color;
            return this;
        }

        /**
         * This setter and the two after it drop the colour, while PickerView applies it to the
         * title bar.
         */
        public Builder setTitleColor(int color) {
            return this;
        }

        public Builder setSubmitColor(int color) {
            return this;
        }

        public Builder setCancelColor(int color) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
