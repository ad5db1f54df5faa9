/*
 * Gives typed access to the three children of the fragment_my_coupon layout: an empty-state
 * LinearLayout, a ListView and a SmartRefreshLayout. The inflate overloads inflate the layout and
 * then call bind; bind can also be called on an existing root. bind builds an instance only after
 * all three lookups succeed. If any lookup fails, it throws a NullPointerException that names the
 * first missing id. The root is cast to LinearLayout.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fenrovex.rental.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Does not populate the list or toggle the empty state; it only exposes the views for other code
 * to do so.
 */
public final class FragmentMyCouponBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final LinearLayout noCoupons;
    @androidx.annotation.NonNull
    public final ListView couponList;
    @androidx.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;

    private FragmentMyCouponBinding(@androidx.annotation.NonNull LinearLayout rootView,
                                    @androidx.annotation.NonNull LinearLayout noCoupons, @androidx.annotation.NonNull ListView couponList,
                                    @androidx.annotation.NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.noCoupons = noCoupons;
        this.couponList = couponList;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentMyCouponBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentMyCouponBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                  @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout parameters;
        // attaching happens by hand, so the value returned is the inflated view and not the
        // parent.
        View root = inflater.inflate(R.layout.fragment_my_coupon, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentMyCouponBinding bind(@androidx.annotation.NonNull View rootView) {
        // Looks up every required child; the first one missing is reported by its resource name.
        int id;
        // The checks run in this order: ll_no_coupons, lv_coupons, srl_coupon_refresh. If the
        // first and last are both absent, only ll_no_coupons is reported.
        missingId:
        {
            id = R.id.ll_no_coupons;
            LinearLayout noCoupons = rootView.findViewById(id);
            if (noCoupons == null) {
                break missingId;
            }

            id = R.id.lv_coupons;
            ListView couponList = rootView.findViewById(id);
            if (couponList == null) {
                break missingId;
            }

            id = R.id.srl_coupon_refresh;
            // The assignment casts the view that is found. A view with this id but a different
            // class throws ClassCastException and never reaches the null check.
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root itself is cast here; a root other than a LinearLayout fails with
            // ClassCastException even after every child was found.
            return new FragmentMyCouponBinding((LinearLayout) rootView, noCoupons, couponList,
                    refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
