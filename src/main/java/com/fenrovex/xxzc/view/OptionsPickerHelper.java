/*
 * Wraps the pickerview options builder to show a two-column picker and pass back the two chosen
 * indices. One builder is created per helper and reused by each show call, which builds a new
 * picker view from it. On confirm, the library calls onOptionsSelect on this helper, and the
 * helper forwards the indices to the listener set through setOnOptsSelectedListener.
 */
package com.fenrovex.xxzc.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.util.DensityUtil;

import java.util.List;

public class OptionsPickerHelper implements com.bigkoo.pickerview.listener.OnOptionsSelectListener {
    private final com.bigkoo.pickerview.builder.OptionsPickerBuilder pickerView;
    private OnOptionsSelectedListener listener;

    public OptionsPickerHelper(Context context) {
        pickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, this);
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        listener.onOptionsSelected(options1, options2);
    }

    public void show(String title, List<String> optionUnits, List<List<String>> options, @Nullable int[] checkedNumbers) {
        // A null array starts both columns at index 0. Arrays shorter than 2 are rejected, and
        // entries after the second are ignored. For example, {2, 1} preselects the third item of
        // the first column and the second item of the second column.
        if (checkedNumbers == null) checkedNumbers = new int[]{0, 0};
        if (checkedNumbers.length < 2)
            throw new IllegalArgumentException("Options size must not be smaller than 2!");

        com.bigkoo.pickerview.view.OptionsPickerView fpv;
        fpv = pickerView.setTitleText(title)
                .isCenterLabel(true)
                .setTitleBgColor(Color.WHITE)
                .setSubmitColor(Color.parseColor("#4097FC"))
                .setCancelColor(Color.parseColor("#9EA3A7"))
                .setLineSpacingMultiplier(2f)
                .setSelectOptions(checkedNumbers[0], checkedNumbers[1])
                .build();
        // optionUnits fills the first column, and options.get(i) supplies the second column shown
        // when first-column item i is selected.
        fpv.setPicker(optionUnits,options);
        View view = fpv.getDialogContainerLayout().findViewById(R.id.optionspicker);
        // The 214dp minimum is converted to pixels for the current screen density.
        view.setMinimumHeight(DensityUtil.dp2px(214f));
        fpv.show();
    }

    public void setOnOptsSelectedListener(OnOptionsSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnOptionsSelectedListener {
        void onOptionsSelected(int optionsItem1, int optionsItem2);
    }
}
