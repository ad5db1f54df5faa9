// Stand-in for PickerView 3.x (com.bigkoo.pickerview.OptionsPickerView and its Builder): the same
// dialog of wheels as the 4.x stand-in, under the 3.x names.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.lib.WheelView;

import java.util.List;

public class OptionsPickerView<T> {
    private final com.bigkoo.pickerview.view.OptionsPickerView<T> picker;

    private OptionsPickerView(Builder builder) {
        picker = new com.bigkoo.pickerview.view.OptionsPickerView<>(builder.context,
                (o1, o2, o3, v) -> builder.listener.onOptionsSelect(o1, o2, o3, v), null,
                builder.title, builder.submitText, builder.cancelText, builder.titleBgColor, builder.option1, 0);
    }

    public void setPicker(List<T> options1Items) {
        picker.setPicker(options1Items);
    }

    public void show() {
        picker.show();
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title;
        private String submitText;
        private String cancelText;
        private int titleBgColor = Color.WHITE;
        private int option1;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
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

        public Builder setSelectOptions(int option1) {
            this.option1 = option1;
            return this;
        }

        /**
         * This setter and the three after it return the builder without storing anything, while
         * PickerView applies linkage, divider style, centre text colour and text size.
         */
        public Builder setLinkage(boolean linkage) {
            return this;
        }

        public Builder setDividerType(WheelView.DividerType type) {
            return this;
        }

        public Builder setTextColorCenter(int color) {
            return this;
        }

        public Builder setContentTextSize(int size) {
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
