// Stand-in for PickerView 4.x (com.bigkoo.pickerview.view.OptionsPickerView): up to three wheels of
// options, linked (setPicker: each column lists the children of the one before) or independent
// (setNPicker); confirm returns the selected indexes.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener selectListener;
    private final OnOptionsSelectChangeListener changeListener;
    /**
     * Here the columns are android.widget.NumberPicker, whereas the library draws its own
     * WheelView columns with their own styling options.
     */
    private final NumberPicker[] columns = new NumberPicker[3];
    private List<T> items1;
    private List<?> items2;
    private List<?> items3;
    private boolean linked;
    private final int[] selected = new int[3];

    public OptionsPickerView(Context context, OnOptionsSelectListener selectListener, OnOptionsSelectChangeListener changeListener,
                             String title, String submitText, String cancelText, int titleBgColor, int option1, int option2) {
        super(context, title, submitText, cancelText, titleBgColor);
        this.selectListener = selectListener;
        this.changeListener = changeListener;
        selected[0] = option1;
        selected[1] = option2;
        for (int i = 0; i < 3; i++) {
            final int column = i;
            columns[i] = addWheel();
            columns[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                selected[column] = newVal;
                if (linked && column < 2) {
                    for (int c = column + 1; c < 3; c++) selected[c] = 0;
                }
                refresh();
                if (this.changeListener != null) this.changeListener.onOptionsSelectChanged(selected[0], selected[1], selected[2]);
            });
        }
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        linked = true;
        refresh();
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        linked = false;
        refresh();
    }

    /**
     * Unlike the library, which sets only the first index and keeps the second, this overload
     * resets the second index to 0.
     */
    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        selected[0] = option1;
        selected[1] = option2;
        refresh();
    }

    private List<?> columnItems(int column) {
        if (column == 0) return items1;
        List<?> source = column == 1 ? items2 : items3;
        if (!linked || source == null) return source;
        Object parent = source.size() > selected[0] ? source.get(selected[0]) : null;
        if (column == 2 && parent instanceof List) {
            List<?> p = (List<?>) parent;
            parent = p.size() > selected[1] ? p.get(selected[1]) : null;
        }
        return parent instanceof List ? (List<?>) parent : null;
    }

    private void refresh() {
        for (int i = 0; i < 3; i++) {
            List<?> items = columnItems(i);
            NumberPicker wheel = columns[i];
            if (items == null || items.isEmpty()) {
                wheel.setVisibility(View.GONE);
                continue;
            }
            List<String> labels = new ArrayList<>();
            for (Object o : items) labels.add(String.valueOf(o));
            wheel.setVisibility(View.VISIBLE);
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(labels.size() - 1);
            wheel.setDisplayedValues(labels.toArray(new String[0]));
            selected[i] = Math.max(0, Math.min(selected[i], labels.size() - 1));
            wheel.setValue(selected[i]);
        }
    }

    @Override
    protected void returnData(View v) {
        if (selectListener != null) selectListener.onOptionsSelect(selected[0], selected[1], selected[2], v);
    }
}
