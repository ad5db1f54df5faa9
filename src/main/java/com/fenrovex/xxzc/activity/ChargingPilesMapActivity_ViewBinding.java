/*
 * Connects ChargingPilesMapActivity to its layout: the constructor looks up the map, the tip
 * layout and the tip text and assigns them to the activity's fields. It also gives three buttons
 * debounced listeners that call the activity's onClick. unbind must come after construction and
 * only once; it clears both the fields and the listeners.
 */
package com.fenrovex.xxzc.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.fenrovex.rental.R;

public class ChargingPilesMapActivity_ViewBinding implements Unbinder {
    private ChargingPilesMapActivity activity;
    private View myLocationButton;
    private View scanButton;
    private View orderDetailButton;

    @UiThread
    public ChargingPilesMapActivity_ViewBinding(ChargingPilesMapActivity activity) {
        // Uses the window's decor view as the root, so the activity's content must be set before
        // this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ChargingPilesMapActivity_ViewBinding(ChargingPilesMapActivity target, View source) {
        this.activity = target;

        // findRequiredViewAsType throws if the id is missing or has the wrong type; the string
        // names the field in that message.
        target.mMvChargingPiles = Utils.findRequiredViewAsType(source, R.id.mv_charging_piles, "field 'mMvChargingPiles'", MapView.class);
        target.mOrderTip = Utils.findRequiredViewAsType(source, R.id.order_tip, "field 'mOrderTip'", LinearLayout.class);
        target.mPayOrderTip = Utils.findRequiredViewAsType(source, R.id.tv_has_order_notice, "field 'mPayOrderTip'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.ib_charging_piles_my_location,
                "method 'onClick'");
        myLocationButton = view;
        // The debouncing listener drops rapid repeat clicks before passing a click to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.scan,
                "method 'onClick'");
        scanButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_detail,
                "method 'onClick'");
        orderDetailButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * A second call throws, because activity is nulled on the first. Listeners are removed so the
     * views stop referencing the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        ChargingPilesMapActivity target = activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;

        target.mMvChargingPiles = null;
        target.mOrderTip = null;
        target.mPayOrderTip = null;

        myLocationButton.setOnClickListener(null);
        myLocationButton = null;
        scanButton.setOnClickListener(null);
        scanButton = null;
        orderDetailButton.setOnClickListener(null);
        orderDetailButton = null;
    }
}
