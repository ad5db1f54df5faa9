/*
 * Binds layout_enterprise_bottom_sheet, a LinearLayout root holding a RecyclerView and an
 * ImageView. inflate builds the tree, attaches it only when requested, and hands it to bind. bind
 * looks up both children in order and throws on the first one missing, then wraps them with the
 * cast root.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrovex.rental.R;

public final class LayoutEnterpriseBottomSheetBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    /**
     * Returned exactly as found; nothing here sets a layout manager or adapter, so the caller must
     * attach both before the list shows any items.
     */
    @androidx.annotation.NonNull
    public final RecyclerView enterpriseList;
    @androidx.annotation.NonNull
    public final ImageView panelState;

    private LayoutEnterpriseBottomSheetBinding(@androidx.annotation.NonNull LinearLayout rootView,
                                               @androidx.annotation.NonNull RecyclerView enterpriseList,
                                               @androidx.annotation.NonNull ImageView panelState) {
        this.rootView = rootView;
        this.enterpriseList = enterpriseList;
        this.panelState = panelState;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutEnterpriseBottomSheetBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutEnterpriseBottomSheetBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent with attachToRoot false only supplies layout params; attachToParent
        // true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_enterprise_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutEnterpriseBottomSheetBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId:
        {
            // enterprise_list is checked before panel_state, so if both are absent the message
            // names only enterprise_list.
            id = R.id.enterprise_list;
            RecyclerView enterpriseList = rootView.findViewById(R.id.enterprise_list);
            if (enterpriseList != null) {
                id = R.id.panel_state;
                ImageView panelState = rootView.findViewById(R.id.panel_state);
                if (panelState != null) {
                    // The root cast runs only after both lookups succeed and throws
                    // ClassCastException if the root is not a LinearLayout.
                    return new LayoutEnterpriseBottomSheetBinding((LinearLayout) rootView, enterpriseList,
                            panelState);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
