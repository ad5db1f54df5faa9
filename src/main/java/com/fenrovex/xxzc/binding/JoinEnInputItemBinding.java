/*
 * Binds the join_en_input_item layout under a LinearLayout root. Its children are the
 * bt_get_very_code and countdown TextViews, a divider View, two EditTexts, the input-area
 * FrameLayout, an arrow ImageView and an input-count TextView. bind looks the eight children up by
 * ID one after another and returns a binding only once every lookup has succeeded. If any child is
 * absent, it throws a NullPointerException naming the first one. The inflate overloads create the
 * layout and pass its root to bind.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;

public final class JoinEnInputItemBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final TextView btGetVeryCode;

    /**
     * Declared as a plain View, so bind accepts any view type carrying the divider ID and callers
     * get no narrower type.
     */
    @androidx.annotation.NonNull
    public final View divider;

    @androidx.annotation.NonNull
    public final EditText etContent;

    @androidx.annotation.NonNull
    public final EditText etOtherType;

    @androidx.annotation.NonNull
    public final FrameLayout flInputArea;

    @androidx.annotation.NonNull
    public final ImageView ivArrow;

    @androidx.annotation.NonNull
    public final TextView tvCountdown;

    @androidx.annotation.NonNull
    public final TextView tvInputCount;

    /**
     * Takes eight children plus the root, and bind passes them in exactly this order. Same-typed
     * neighbours such as etContent and etOtherType would be swapped without any error if the order
     * changed.
     */
    private JoinEnInputItemBinding(
        @androidx.annotation.NonNull LinearLayout rootView,
        @androidx.annotation.NonNull TextView btGetVeryCode,
        @androidx.annotation.NonNull View divider,
        @androidx.annotation.NonNull EditText etContent,
        @androidx.annotation.NonNull EditText etOtherType,
        @androidx.annotation.NonNull FrameLayout flInputArea,
        @androidx.annotation.NonNull ImageView ivArrow,
        @androidx.annotation.NonNull TextView tvCountdown,
        @androidx.annotation.NonNull TextView tvInputCount
    ) {
        this.rootView = rootView;
        this.btGetVeryCode = btGetVeryCode;
        this.divider = divider;
        this.etContent = etContent;
        this.etOtherType = etOtherType;
        this.flInputArea = flInputArea;
        this.ivArrow = ivArrow;
        this.tvCountdown = tvCountdown;
        this.tvInputCount = tvInputCount;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static JoinEnInputItemBinding bind(@androidx.annotation.NonNull View view) {
        int id;
        // Lookup order is bt_get_very_code, divider, et_content, et_other_type, fl_input_area,
        // iv_arrow, tv_countdown, tv_input_count. Example: if only tv_countdown is missing, the
        // first six lookups succeed and id is set to R.id.tv_countdown before its lookup returns
        // null. tv_input_count is never searched, and the break leads to an exception naming
        // tv_countdown.
        missingId:
        {
            id = R.id.bt_get_very_code;
            TextView btGetVeryCode = view.findViewById(R.id.bt_get_very_code);
            if (btGetVeryCode != null) {
                id = R.id.divider;
                View divider = view.findViewById(R.id.divider);
                if (divider != null) {
                    id = R.id.et_content;
                    EditText etContent = view.findViewById(R.id.et_content);
                    if (etContent != null) {
                        id = R.id.et_other_type;
                        EditText etOtherType = view.findViewById(R.id.et_other_type);
                        if (etOtherType != null) {
                            id = R.id.fl_input_area;
                            FrameLayout flInputArea = view.findViewById(R.id.fl_input_area);
                            if (flInputArea != null) {
                                id = R.id.iv_arrow;
                                ImageView ivArrow = view.findViewById(R.id.iv_arrow);
                                if (ivArrow != null) {
                                    id = R.id.tv_countdown;
                                    TextView tvCountdown = view.findViewById(R.id.tv_countdown);
                                    if (tvCountdown != null) {
                                        id = R.id.tv_input_count;
                                        TextView tvInputCount = view.findViewById(R.id.tv_input_count);
                                        if (tvInputCount != null) {
                                            // Only the innermost branch builds the binding, so no
                                            // instance ever holds a null field.
                                            return new JoinEnInputItemBinding((LinearLayout) view, btGetVeryCode,
                                                    divider, etContent, etOtherType, flInputArea, ivArrow, tvCountdown,
                                                    tvInputCount);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Converts id to its package:id/name form so the exception names the absent view.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static JoinEnInputItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static JoinEnInputItemBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The inflater gets parent but attachToParent false; addView below attaches the root only
        // when asked. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.join_en_input_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
