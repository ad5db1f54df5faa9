/*
 * Holds typed references to the views of the activity_contract_attachment layout, whose root is a
 * FrameLayout. bind finds the no_info view and wraps it in a CommonNoInfoBinding2, then finds the
 * RecyclerView. If either lookup returns null, bind throws naming that ID. inflate and
 * inflateAndAttach inflate the layout and route its root through bind.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrovex.rental.R;

public final class ContractAttachmentBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout rootView;

    /**
     * This holds a nested binding built from the no_info view, not the raw View.
     */
    @androidx.annotation.NonNull
    public final CommonNoInfoBinding2 noInfo;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    private ContractAttachmentBinding(@androidx.annotation.NonNull FrameLayout rootView,
            @androidx.annotation.NonNull CommonNoInfoBinding2 noInfo,
            @androidx.annotation.NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.noInfo = noInfo;
        this.recyclerView = recyclerView;
    }

    @androidx.annotation.NonNull
    public static ContractAttachmentBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        id = R.id.no_info;
        View noInfo = rootView.findViewById(R.id.no_info);
        if (noInfo != null) {
            // The nested binding is built before recyclerView is looked up, so it is created even
            // when that later lookup then fails.
            CommonNoInfoBinding2 binding = CommonNoInfoBinding2.bind(noInfo);
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView != null) {
                return new ContractAttachmentBinding((FrameLayout) rootView, binding, recyclerView);
            }
        }
        // id is no_info or recyclerView, whichever lookup first came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static ContractAttachmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ContractAttachmentBinding inflateAndAttach(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the parent only supplies layout params. A
        // true attachToParent requires a non-null parent, because addView is then called on it.
        View root = inflater.inflate(R.layout.activity_contract_attachment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
