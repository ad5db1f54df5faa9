/*
 * Binds a small layout that shows two count texts, tvFreeCount and tvPayCount, under a
 * LinearLayout root. inflate loads the layout and calls bind, and bind finds both texts by id. If
 * either is absent, bind throws with that id's resource name.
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

public final class InfoWindowReturnOutletsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView tvFreeCount;

    @NonNull
    public final TextView tvPayCount;

    private InfoWindowReturnOutletsBinding(@NonNull LinearLayout root, @NonNull TextView tvFreeCount, @NonNull TextView tvPayCount) {
        this.root = root;
        this.tvFreeCount = tvFreeCount;
        this.tvPayCount = tvPayCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static InfoWindowReturnOutletsBinding inflate(@NonNull LayoutInflater inflater) {
        // 这里执行带有三个参数的inflate()方法,详情见下面的定义
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoWindowReturnOutletsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // 找到对应的布局文件并且加载
        View root = inflater.inflate(R.layout.info_window_return_outlets, parent, false);
        // 添加到parent中
        if (attachToParent) {
            // attachToParent set to true needs a non-null parent, because the view is added by
            // hand rather than by the inflater.
            parent.addView(root);
        }

        // 调用bind方法将刚才加载的View传入
        return bind(root);
    }

    @NonNull
    public static InfoWindowReturnOutletsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The lookups run in field order, so if both views are missing only tv_free_count is
            // reported.
            id = R.id.tv_free_count;
            TextView tvFreeCount = rootView.findViewById(id);
            if (tvFreeCount == null) {
                break missingId;
            }

            id = R.id.tv_pay_count;
            TextView tvPayCount = rootView.findViewById(id);
            if (tvPayCount == null) {
                break missingId;
            }

            // If the root of the layout is not a LinearLayout, this cast fails with a
            // ClassCastException.
            return new InfoWindowReturnOutletsBinding((LinearLayout) rootView, tvFreeCount, tvPayCount);
        }
        // id still holds the value from the lookup that failed, so the message names that exact
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
