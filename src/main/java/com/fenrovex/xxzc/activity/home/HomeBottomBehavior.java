package com.fenrovex.xxzc.activity.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The home's bottom sheet behavior, named in activity_home_map as the bottom sheet container's
 * layout_behavior. HomeBottomSheetPresenter reads it back with {@link #from(View)}.
 */
public class HomeBottomBehavior extends BottomSheetBehavior<View> {

    public HomeBottomBehavior() {
    }

    public HomeBottomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static HomeBottomBehavior from(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof HomeBottomBehavior)) {
            throw new IllegalArgumentException("The view is not associated with HomeBottomBehavior");
        }
        return (HomeBottomBehavior) behavior;
    }
}
