/*
 * Wires every @BindView field of ReturnCarDialog from a source view and routes bt_back taps to
 * onViewClicked. Each lookup goes through Utils, which fails at bind time if an id is missing or
 * has the wrong type. So the source view must contain all seventeen ids: three per status row for
 * five rows, tv_msg and bt_back. unbind clears every field and the back listener, and throws if it
 * is called a second time.
 */
package com.fenrovex.xxzc.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.InfiniteProgressRing;

public class ReturnCarDialog_ViewBinding implements Unbinder {
    private ReturnCarDialog target;

    private View btBackView;

    @UiThread
    public ReturnCarDialog_ViewBinding(ReturnCarDialog target) {
        // The source is the dialog window's decor view, which holds the content set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReturnCarDialog_ViewBinding(final ReturnCarDialog target, View source) {
        this.target = target;

        View view;
        // Rows 1–4 are bound here before onCreate copies them into its arrays; if any is missing,
        // binding fails before those arrays are built.
        target.mIvStatus1 = Utils.findRequiredViewAsType(source, R.id.iv_status_1, "field 'mIvStatus1'", ImageView.class);
        target.mProgress1 = Utils.findRequiredViewAsType(source, R.id.progress_1, "field 'mProgress1'", InfiniteProgressRing.class);
        target.mTvStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_status_1, "field 'mTvStatus1'", TextView.class);
        target.mIvStatus2 = Utils.findRequiredViewAsType(source, R.id.iv_status_2, "field 'mIvStatus2'", ImageView.class);
        target.mProgress2 = Utils.findRequiredViewAsType(source, R.id.progress_2, "field 'mProgress2'", InfiniteProgressRing.class);
        target.mTvStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_status_2, "field 'mTvStatus2'", TextView.class);
        target.mIvStatus3 = Utils.findRequiredViewAsType(source, R.id.iv_status_3, "field 'mIvStatus3'", ImageView.class);
        target.mProgress3 = Utils.findRequiredViewAsType(source, R.id.progress_3, "field 'mProgress3'", InfiniteProgressRing.class);
        target.mTvStatus3 = Utils.findRequiredViewAsType(source, R.id.tv_status_3, "field 'mTvStatus3'", TextView.class);
        target.mIvStatus4 = Utils.findRequiredViewAsType(source, R.id.iv_status_4, "field 'mIvStatus4'", ImageView.class);
        target.mProgress4 = Utils.findRequiredViewAsType(source, R.id.progress_4, "field 'mProgress4'", InfiniteProgressRing.class);
        target.mTvStatus4 = Utils.findRequiredViewAsType(source, R.id.tv_status_4, "field 'mTvStatus4'", TextView.class);
        // Row 5 is bound like the others but is driven separately through showResults and
        // showFinalStatus.
        target.mIvStatus5 = Utils.findRequiredViewAsType(source, R.id.iv_status_5, "field 'mIvStatus5'", ImageView.class);
        target.mProgress5 = Utils.findRequiredViewAsType(source, R.id.progress_5, "field 'mProgress5'", InfiniteProgressRing.class);
        target.mTvStatus5 = Utils.findRequiredViewAsType(source, R.id.tv_status_5, "field 'mTvStatus5'", TextView.class);
        target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
        // bt_back is both a field and a click target. It is found once as a plain View and then
        // cast to LinearLayout, and that one view object receives both the field and the listener.
        view = Utils.findRequiredView(source, R.id.bt_back, "field 'mBtBack' and method 'onViewClicked'");
        target.mBtBack = Utils.castView(view, R.id.bt_back, "field 'mBtBack'", LinearLayout.class);
        btBackView = view;
        // A tap goes through the debounce and then calls onViewClicked, which dismisses the
        // dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is kept because this.target is cleared before the fields are nulled; a
        // second unbind finds it null and throws.
        ReturnCarDialog target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means a call such as showResults after unbind meets null views
        // instead of stale ones.
        target.mIvStatus1 = null;
        target.mProgress1 = null;
        target.mTvStatus1 = null;
        target.mIvStatus2 = null;
        target.mProgress2 = null;
        target.mTvStatus2 = null;
        target.mIvStatus3 = null;
        target.mProgress3 = null;
        target.mTvStatus3 = null;
        target.mIvStatus4 = null;
        target.mProgress4 = null;
        target.mTvStatus4 = null;
        target.mIvStatus5 = null;
        target.mProgress5 = null;
        target.mTvStatus5 = null;
        target.mTvMsg = null;
        target.mBtBack = null;

        // The back listener is removed so the dialog is no longer referenced from the view.
        btBackView.setOnClickListener(null);
        btBackView = null;
    }
}
