/*
 * Binds ErrorView's image and message fields to error_pic and error_msg under a source view, and
 * nulls them on unbind. Without an explicit source it searches the ErrorView itself.
 */
package com.fenrovex.xxzc.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class ErrorView_ViewBinding implements Unbinder {
    private ErrorView target;

    @UiThread
    public ErrorView_ViewBinding(ErrorView target) {
        this(target, target);
    }

    @UiThread
    public ErrorView_ViewBinding(ErrorView target, View source) {
        this.target = target;

        target.mErrorPic = Utils.findRequiredViewAsType(source, R.id.error_pic, "field 'mErrorPic'", ImageView.class);
        target.mErrorTips = Utils.findRequiredViewAsType(source, R.id.error_msg, "field 'mErrorTips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ErrorView target = this.target;
        // Clearing target first makes a second unbind throw instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mErrorPic = null;
        target.mErrorTips = null;
    }
}
