/*
 * Binds the city header layout, exposing its current address text view. The inflate overloads feed
 * the new root to bind, which requires the current_addr child and a LinearLayout root before
 * constructing the holder.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class CityHeaderViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView currentAddr;

    private CityHeaderViewBinding(@NonNull LinearLayout rootView, @NonNull TextView currentAddr) {
        this.rootView = rootView;
        this.currentAddr = currentAddr;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CityHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CityHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated unattached so bind receives it rather than the parent. With
        // attachToParent true it is added to parent afterwards, so parent may be null only when
        // that flag is false.
        View root = inflater.inflate(R.layout.layout_city_header_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CityHeaderViewBinding bind(@NonNull View rootView) {
        // A missing required child is reported by its ID name.
        int id;
        missingId: {
            id = R.id.current_addr;
            TextView currentAddr = rootView.findViewById(id);
            if (currentAddr == null) {
                break missingId;
            }

            // If the root is not a LinearLayout this cast throws ClassCastException, unlike the
            // missing-child case below, which throws NullPointerException.
            return new CityHeaderViewBinding((LinearLayout) rootView, currentAddr);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
