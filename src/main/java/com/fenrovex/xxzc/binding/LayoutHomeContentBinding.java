/*
 * Binds the layout_home_content screen, which combines a map view from the Baidu map library with
 * markers, a location balloon, a progress bar, a title bar, an order view, a long/short container
 * and a web container. The inflate overloads inflate the layout and pass its root to bind. bind
 * performs thirteen id lookups in a fixed order and takes the fourteenth field, contentRoot,
 * directly from the root. A missing child stops the build with a NullPointerException naming its
 * id. When every lookup succeeds, the private constructor stores all fifteen references, and none
 * of them is null. The root must be a RelativeLayout because it is cast twice.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.HomeOrderView;
import com.fenrovex.xxzc.view.HomeTitleBar;
import com.fenrovex.xxzc.view.LongShortContainer;

/**
 * Holds references only: it does not start, pause or configure the map or any other view.
 */
public final class LayoutHomeContentBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final RelativeLayout rootView;
    /**
     * Typed as a plain View, so any view class with the center_point id is accepted.
     */
    @androidx.annotation.NonNull
    public final View centerPoint;
    @androidx.annotation.NonNull
    public final TextView fastUseCar;
    @androidx.annotation.NonNull
    public final HomeOrderView homeOrder;
    @androidx.annotation.NonNull
    public final ImageView balloonArrow;
    @androidx.annotation.NonNull
    public final ImageView centerMarker;
    @androidx.annotation.NonNull
    public final LinearLayout balloon;
    @androidx.annotation.NonNull
    public final HomeTitleBar header;
    @androidx.annotation.NonNull
    public final LongShortContainer longShortContainer;
    /**
     * Not a separate child: bind assigns the root itself here, so contentRoot and getRoot() return
     * the same object.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout contentRoot;
    /**
     * The binding stores only the reference to this map view; it makes no calls on the map.
     */
    @androidx.annotation.NonNull
    public final MapView mapView;
    @androidx.annotation.NonNull
    public final ProgressBar progress;
    /**
     * A RelativeLayout found by the rl_map_area id; unlike contentRoot, it must exist as a child
     * and is checked in bind.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout mapArea;
    @androidx.annotation.NonNull
    public final TextView balloonLocation;
    @androidx.annotation.NonNull
    public final LinearLayout webContainer;

    /**
     * The parameters follow field declaration order. Adding or removing a view therefore means
     * changing the field, this parameter list and the call at the end of bind together, or the
     * arguments shift onto the wrong fields.
     */
    private LayoutHomeContentBinding(@androidx.annotation.NonNull RelativeLayout rootView,
                                     @androidx.annotation.NonNull View centerPoint, @androidx.annotation.NonNull TextView fastUseCar,
                                     @androidx.annotation.NonNull HomeOrderView homeOrder,
                                     @androidx.annotation.NonNull ImageView balloonArrow,
                                     @androidx.annotation.NonNull ImageView centerMarker, @androidx.annotation.NonNull LinearLayout balloon,
                                     @androidx.annotation.NonNull HomeTitleBar header,
                                     @androidx.annotation.NonNull LongShortContainer longShortContainer,
                                     @androidx.annotation.NonNull RelativeLayout contentRoot,
                                     @androidx.annotation.NonNull MapView mapView, @androidx.annotation.NonNull ProgressBar progress,
                                     @androidx.annotation.NonNull RelativeLayout mapArea,
                                     @androidx.annotation.NonNull TextView balloonLocation,
                                     @androidx.annotation.NonNull LinearLayout webContainer) {
        this.rootView = rootView;
        this.centerPoint = centerPoint;
        this.fastUseCar = fastUseCar;
        this.homeOrder = homeOrder;
        this.balloonArrow = balloonArrow;
        this.centerMarker = centerMarker;
        this.balloon = balloon;
        this.header = header;
        this.longShortContainer = longShortContainer;
        this.contentRoot = contentRoot;
        this.mapView = mapView;
        this.progress = progress;
        this.mapArea = mapArea;
        this.balloonLocation = balloonLocation;
        this.webContainer = webContainer;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutHomeContentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutHomeContentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                   @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflated root, not the parent, goes to bind. A given
        // parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.layout_home_content, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, or a
            // NullPointerException is thrown.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutHomeContentBinding bind(@androidx.annotation.NonNull View rootView) {
        // Looks up every required child; the first one missing is reported by its resource name.
        int id;
        // The lookups run in field order, from center_point to web_container. The first one that
        // comes back null ends the block, so a layout lacking both fast_use_car and progress
        // reports only fast_use_car.
        missingId:
        {
            id = R.id.center_point;
            View centerPoint = rootView.findViewById(id);
            if (centerPoint == null) {
                break missingId;
            }

            id = R.id.fast_use_car;
            TextView fastUseCar = rootView.findViewById(id);
            if (fastUseCar == null) {
                break missingId;
            }

            id = R.id.home_order;
            // The found view is cast to HomeOrderView. If the layout puts a different class under
            // home_order, a ClassCastException is thrown before the null check.
            HomeOrderView homeOrder = rootView.findViewById(id);
            if (homeOrder == null) {
                break missingId;
            }

            id = R.id.iv_balloon_arrow;
            ImageView balloonArrow = rootView.findViewById(id);
            if (balloonArrow == null) {
                break missingId;
            }

            id = R.id.iv_center_marker;
            ImageView centerMarker = rootView.findViewById(id);
            if (centerMarker == null) {
                break missingId;
            }

            id = R.id.ll_balloon;
            LinearLayout balloon = rootView.findViewById(id);
            if (balloon == null) {
                break missingId;
            }

            id = R.id.ll_header;
            // Found by the ll_header id but cast to HomeTitleBar, so the layout must declare that
            // class for this id.
            HomeTitleBar header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }

            id = R.id.long_short_container;
            LongShortContainer longShortContainer = rootView.findViewById(id);
            if (longShortContainer == null) {
                break missingId;
            }

            // Cannot fail a null check. A root that is not a RelativeLayout throws
            // ClassCastException here, after the first eight lookups have already succeeded.
            RelativeLayout contentRoot = (RelativeLayout) rootView;

            id = R.id.map_view;
            // The cast to the Baidu MapView class applies here, like the other typed lookups.
            MapView mapView = rootView.findViewById(id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.rl_map_area;
            RelativeLayout mapArea = rootView.findViewById(id);
            if (mapArea == null) {
                break missingId;
            }

            id = R.id.tv_balloon_location;
            TextView balloonLocation = rootView.findViewById(id);
            if (balloonLocation == null) {
                break missingId;
            }

            id = R.id.web_container;
            LinearLayout webContainer = rootView.findViewById(id);
            if (webContainer == null) {
                break missingId;
            }

            // The root is cast again for the constructor; contentRoot and rootView end up holding
            // the same reference.
            return new LayoutHomeContentBinding((RelativeLayout) rootView, centerPoint, fastUseCar,
                    homeOrder, balloonArrow, centerMarker, balloon, header, longShortContainer,
                    contentRoot, mapView, progress, mapArea, balloonLocation, webContainer);
        }
        // Resolves the failed id to package:id/name form, for example package:id/map_view when the
        // map view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
