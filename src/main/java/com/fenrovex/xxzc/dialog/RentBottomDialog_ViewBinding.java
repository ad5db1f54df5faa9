/*
 * Connects RentBottomDialog's annotated fields and nav click to real views: the constructor finds
 * each view in the given root and assigns it to the target, and unbind undoes this. A lookup
 * throws if an id is missing or of the wrong type, so the root must already hold the dialog's
 * layout.
 */
package com.fenrovex.xxzc.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.xxzc.R;

public class RentBottomDialog_ViewBinding implements Unbinder {
    private RentBottomDialog target;

    private View viewNav;

    @UiThread
    public RentBottomDialog_ViewBinding(RentBottomDialog target) {
        // Uses the window's decor view as root, so it works only after setContentView;
        // RentBottomDialog binds against its inflated contentView instead.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RentBottomDialog_ViewBinding(final RentBottomDialog target, View source) {
        this.target = target;

        View view;
        target.mEmptyInfo = Utils.findRequiredViewAsType(source, R.id.empty_info, "field 'mEmptyInfo'", LinearLayout.class);
        target.mOutletName = Utils.findRequiredViewAsType(source, R.id.outlet_name, "field 'mOutletName'", TextView.class);
        target.mDistance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'mDistance'", TextView.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
        view = Utils.findRequiredView(source, R.id.nav, "method 'onClick'");
        viewNav = view;
        // The debouncing listener drops rapid repeat clicks, then forwards to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RentBottomDialog target = this.target;
        // A second unbind throws, since the first nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmptyInfo = null;
        target.mOutletName = null;
        target.mDistance = null;
        target.mAddress = null;
        target.mListView = null;

        // Removing the listener drops the anonymous listener's reference to the dialog.
        viewNav.setOnClickListener(null);
        viewNav = null;
    }
}
