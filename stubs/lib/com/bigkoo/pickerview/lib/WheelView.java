// Stand-in for PickerView 3.x's wheel (com.bigkoo.pickerview.lib.WheelView): only the divider type the app passes.
package com.bigkoo.pickerview.lib;

public class WheelView {
    public enum DividerType {
        FILL, WRAP
    }
}
