/*
 * Gives typed access to the seventeen child views of the dialog_return_car_check_v2 layout: a back
 * control, a message text and five numbered sets, each made of an image, an InfiniteProgressRing
 * and a text. Both inflate overloads inflate the layout unattached and route the root through
 * bind. Bind looks up every child by id and only then calls the private constructor. A single
 * missing child aborts the whole binding with a NullPointerException naming that id, so callers
 * can use any field without null checks.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.InfiniteProgressRing;

/**
 * The suffix 1 to 5 is the only link between ivStatusN, progressN and tvStatusN. This class stores
 * them as independent fields, so a caller handling index 3 must use ivStatus3, progress3 and
 * tvStatus3 by name.
 */
public final class ReturnCarCheckBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    /**
     * Typed as LinearLayout, so the view under id bt_back must be a LinearLayout or bind fails
     * with ClassCastException.
     */
    @androidx.annotation.NonNull
    public final LinearLayout btBack;

    @androidx.annotation.NonNull
    public final ImageView ivStatus1;

    @androidx.annotation.NonNull
    public final ImageView ivStatus2;

    @androidx.annotation.NonNull
    public final ImageView ivStatus3;

    @androidx.annotation.NonNull
    public final ImageView ivStatus4;

    @androidx.annotation.NonNull
    public final ImageView ivStatus5;

    /**
     * The lookup in bind casts to InfiniteProgressRing, so the views under ids progress_1 to
     * progress_5 must be instances of that class.
     */
    @androidx.annotation.NonNull
    public final InfiniteProgressRing progress1;

    @androidx.annotation.NonNull
    public final InfiniteProgressRing progress2;

    @androidx.annotation.NonNull
    public final InfiniteProgressRing progress3;

    @androidx.annotation.NonNull
    public final InfiniteProgressRing progress4;

    @androidx.annotation.NonNull
    public final InfiniteProgressRing progress5;

    @androidx.annotation.NonNull
    public final TextView tvMsg;

    @androidx.annotation.NonNull
    public final TextView tvStatus1;

    @androidx.annotation.NonNull
    public final TextView tvStatus2;

    @androidx.annotation.NonNull
    public final TextView tvStatus3;

    @androidx.annotation.NonNull
    public final TextView tvStatus4;

    @androidx.annotation.NonNull
    public final TextView tvStatus5;

    /**
     * The eighteen parameters are positional and many share a type. Swapping two ImageView or
     * TextView arguments would compile yet store the wrong views, so the call in bind lists them
     * in field order.
     */
    private ReturnCarCheckBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull LinearLayout btBack,
            @androidx.annotation.NonNull ImageView ivStatus1, @androidx.annotation.NonNull ImageView ivStatus2,
            @androidx.annotation.NonNull ImageView ivStatus3, @androidx.annotation.NonNull ImageView ivStatus4,
            @androidx.annotation.NonNull ImageView ivStatus5, @androidx.annotation.NonNull InfiniteProgressRing progress1,
            @androidx.annotation.NonNull InfiniteProgressRing progress2, @androidx.annotation.NonNull InfiniteProgressRing progress3,
            @androidx.annotation.NonNull InfiniteProgressRing progress4, @androidx.annotation.NonNull InfiniteProgressRing progress5,
            @androidx.annotation.NonNull TextView tvMsg, @androidx.annotation.NonNull TextView tvStatus1,
            @androidx.annotation.NonNull TextView tvStatus2, @androidx.annotation.NonNull TextView tvStatus3,
            @androidx.annotation.NonNull TextView tvStatus4, @androidx.annotation.NonNull TextView tvStatus5) {
        this.rootView = rootView;
        this.btBack = btBack;
        this.ivStatus1 = ivStatus1;
        this.ivStatus2 = ivStatus2;
        this.ivStatus3 = ivStatus3;
        this.ivStatus4 = ivStatus4;
        this.ivStatus5 = ivStatus5;
        this.progress1 = progress1;
        this.progress2 = progress2;
        this.progress3 = progress3;
        this.progress4 = progress4;
        this.progress5 = progress5;
        this.tvMsg = tvMsg;
        this.tvStatus1 = tvStatus1;
        this.tvStatus2 = tvStatus2;
        this.tvStatus3 = tvStatus3;
        this.tvStatus4 = tvStatus4;
        this.tvStatus5 = tvStatus5;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ReturnCarCheckBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout parameters from a parent and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ReturnCarCheckBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and a non-null parent only lends its layout
        // parameters. attachToParent alone decides whether addView runs, and that call needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_return_car_check_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ReturnCarCheckBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view breaks out of the block with its id set.
        int id;
        // Lookups follow alphabetical order of the id names: bt_back, iv_status_1 to 5, progress_1
        // to 5, tv_msg, then tv_status_1 to 5. If progress_2 and tv_msg were both absent, id would
        // hold R.id.progress_2 at the break and only that name would be reported.
        missingId: {
            id = R.id.bt_back;
            LinearLayout btBack = rootView.findViewById(id);
            if (btBack == null) {
                break missingId;
            }

            id = R.id.iv_status_1;
            ImageView ivStatus1 = rootView.findViewById(id);
            if (ivStatus1 == null) {
                break missingId;
            }

            id = R.id.iv_status_2;
            ImageView ivStatus2 = rootView.findViewById(id);
            if (ivStatus2 == null) {
                break missingId;
            }

            id = R.id.iv_status_3;
            ImageView ivStatus3 = rootView.findViewById(id);
            if (ivStatus3 == null) {
                break missingId;
            }

            id = R.id.iv_status_4;
            ImageView ivStatus4 = rootView.findViewById(id);
            if (ivStatus4 == null) {
                break missingId;
            }

            id = R.id.iv_status_5;
            ImageView ivStatus5 = rootView.findViewById(id);
            if (ivStatus5 == null) {
                break missingId;
            }

            id = R.id.progress_1;
            InfiniteProgressRing progress1 = rootView.findViewById(id);
            if (progress1 == null) {
                break missingId;
            }

            id = R.id.progress_2;
            InfiniteProgressRing progress2 = rootView.findViewById(id);
            if (progress2 == null) {
                break missingId;
            }

            id = R.id.progress_3;
            InfiniteProgressRing progress3 = rootView.findViewById(id);
            if (progress3 == null) {
                break missingId;
            }

            id = R.id.progress_4;
            InfiniteProgressRing progress4 = rootView.findViewById(id);
            if (progress4 == null) {
                break missingId;
            }

            id = R.id.progress_5;
            InfiniteProgressRing progress5 = rootView.findViewById(id);
            if (progress5 == null) {
                break missingId;
            }

            // tv_msg is checked after the ten image and ring lookups, so its absence is reported
            // only when all of those exist.
            id = R.id.tv_msg;
            TextView tvMsg = rootView.findViewById(id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tv_status_1;
            TextView tvStatus1 = rootView.findViewById(id);
            if (tvStatus1 == null) {
                break missingId;
            }

            id = R.id.tv_status_2;
            TextView tvStatus2 = rootView.findViewById(id);
            if (tvStatus2 == null) {
                break missingId;
            }

            id = R.id.tv_status_3;
            TextView tvStatus3 = rootView.findViewById(id);
            if (tvStatus3 == null) {
                break missingId;
            }

            id = R.id.tv_status_4;
            TextView tvStatus4 = rootView.findViewById(id);
            if (tvStatus4 == null) {
                break missingId;
            }

            id = R.id.tv_status_5;
            TextView tvStatus5 = rootView.findViewById(id);
            if (tvStatus5 == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order exactly, and the
            // cast requires the root itself to be a LinearLayout.
            return new ReturnCarCheckBinding((LinearLayout) rootView, btBack, ivStatus1, ivStatus2, ivStatus3,
                    ivStatus4, ivStatus5, progress1, progress2, progress3, progress4, progress5, tvMsg, tvStatus1,
                    tvStatus2, tvStatus3, tvStatus4, tvStatus5);
        }
        // getResourceName gives the full package:type/entry name and throws
        // Resources.NotFoundException if id has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
