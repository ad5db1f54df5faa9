// Stand-in for PickerView 4.x's wheel (com.contrarywind.view.WheelView): only the divider type the app passes.
package com.contrarywind.view;

public class WheelView {
    public enum DividerType {
        FILL, WRAP
    }
}
