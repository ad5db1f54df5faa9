/*
 * Binds RefundTypeDialog's type_list into mTypeList and routes cancel taps to its OnClick through
 * a debouncing listener. The lookups fail immediately if either id is missing from the source
 * view. unbind clears the field and the listener, and throws if it is called again.
 */
package com.fenrovex.xxzc.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class RefundTypeDialog_ViewBinding implements Unbinder {
    private RefundTypeDialog target;

    private View cancelView;

    @UiThread
    public RefundTypeDialog_ViewBinding(RefundTypeDialog target) {
        // Uses the dialog window's decor view as the search root, so it must run after the content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RefundTypeDialog_ViewBinding(final RefundTypeDialog target, View source) {
        this.target = target;

        View view;
        // This fails if type_list is absent or is not a RecyclerView. The field is written
        // directly, so it must stay non-private in the same package.
        target.mTypeList = Utils.findRequiredViewAsType(source, R.id.type_list, "field 'mTypeList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.cancel, "method 'OnClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is kept because this.target is cleared before the field cleanup below.
        RefundTypeDialog target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTypeList = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
