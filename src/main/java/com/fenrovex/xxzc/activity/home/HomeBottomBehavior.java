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
 * Not hideable (setHideable(false)) means a person can't swipe the sheet off; the home's own
 * request to hide it (a tab change, a tap on the map) still hides it.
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

    /** Hidden is let through: the sheet stays hideable until its next content sets it again. */
    @Override
    public void setState(int state) {
        if (state == STATE_HIDDEN) {
            setHideable(true);
        }
        super.setState(state);
    }
}
