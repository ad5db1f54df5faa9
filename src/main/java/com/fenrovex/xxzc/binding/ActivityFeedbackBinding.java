/*
 * Binds the feedback form layout: a LinearLayout root with a submit Button and an EditText.
 * Inflate builds the layout and hands its root to bind. Bind looks up both children by id, the
 * button first, and either returns the holder or throws a NullPointerException naming the first
 * absent id.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class ActivityFeedbackBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final Button btSubmit;

    @androidx.annotation.NonNull
    public final EditText etFeedback;

    private ActivityFeedbackBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull Button btSubmit, @androidx.annotation.NonNull EditText etFeedback) {
        this.rootView = rootView;
        this.btSubmit = btSubmit;
        this.etFeedback = etFeedback;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }


    @androidx.annotation.NonNull
    public static ActivityFeedbackBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    /**
     * The inflater never attaches, so bind always receives the layout root and not parent. With
     * attachToParent true, parent must be non-null since addView is called on it.
     */
    @androidx.annotation.NonNull
    public static ActivityFeedbackBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    /**
     * If both views are missing, only bt_submit is reported, because the lookup stops at the first
     * null.
     */
    @androidx.annotation.NonNull
    public static ActivityFeedbackBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing view
        missingId: {
            id = R.id.bt_submit;
            Button btSubmit = (Button) rootView.findViewById(id);
            if (btSubmit == null) {
                break missingId;
            }

            id = R.id.et_feedback;
            EditText etFeedback = (EditText) rootView.findViewById(id);
            if (etFeedback == null) {
                break missingId;
            }

            return new ActivityFeedbackBinding((LinearLayout) rootView, btSubmit, etFeedback);
        }
        // id still holds the failed lookup's value, which getResourceName turns into a readable
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
