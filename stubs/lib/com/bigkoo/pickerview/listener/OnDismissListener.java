// Stand-in for PickerView 4.x: called when a picker closes.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
