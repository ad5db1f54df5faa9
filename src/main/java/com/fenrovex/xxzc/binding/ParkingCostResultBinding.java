/*
 * Wires the activity_parking_cost_result layout to typed references: status and description texts,
 * times, an amount, an audit icon, a photo grid, and a re-upload control with its container.
 * inflate builds the tree from the resource and returns bind's result. bind finds nine children by
 * ID, reuses the RelativeLayout root for rootLayout, and passes everything to the private
 * constructor. A missing child stops binding with an exception that names its resource.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.NoScrollGridView;

/**
 * A view binding implementing {@link androidx.viewbinding.ViewBinding} to simplify interfacing with
 * the layout views of an activity.
 */
public final class ParkingCostResultBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final TextView againUpload;

    @androidx.annotation.NonNull
    public final LinearLayout againUploadContainer;

    @androidx.annotation.NonNull
    public final TextView applyTime;

    @androidx.annotation.NonNull
    public final ImageView auditIcon;

    /**
     * Holds the same RelativeLayout as rootView; bind never searches for it by ID.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout rootLayout;

    /**
     * Project-specific grid view. Its lookup assigns to that type, so the view at gv_photos must
     * be a NoScrollGridView.
     */
    @androidx.annotation.NonNull
    public final NoScrollGridView gvPhotos;

    @androidx.annotation.NonNull
    public final TextView parkingBillTime;

    @androidx.annotation.NonNull
    public final TextView parkingMoney;

    @androidx.annotation.NonNull
    public final TextView resultDesc;

    @androidx.annotation.NonNull
    public final TextView resultStatus;

    /**
     * Called only from bind with all eleven references non-null, so no checks are repeated here.
     */
    private ParkingCostResultBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull TextView againUpload,
            @androidx.annotation.NonNull LinearLayout againUploadContainer,
            @androidx.annotation.NonNull TextView applyTime, @androidx.annotation.NonNull ImageView auditIcon,
            @androidx.annotation.NonNull RelativeLayout rootLayout, @androidx.annotation.NonNull NoScrollGridView gvPhotos,
            @androidx.annotation.NonNull TextView parkingBillTime, @androidx.annotation.NonNull TextView parkingMoney,
            @androidx.annotation.NonNull TextView resultDesc, @androidx.annotation.NonNull TextView resultStatus) {
        this.rootView = rootView;
        this.againUpload = againUpload;
        this.againUploadContainer = againUploadContainer;
        this.applyTime = applyTime;
        this.auditIcon = auditIcon;
        this.rootLayout = rootLayout;
        this.gvPhotos = gvPhotos;
        this.parkingBillTime = parkingBillTime;
        this.parkingMoney = parkingMoney;
        this.resultDesc = resultDesc;
        this.resultStatus = resultStatus;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent, so the inflated root gets no parent-derived layout
     * parameters and stays detached.
     */
    @androidx.annotation.NonNull
    public static ParkingCostResultBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to inflate only for layout parameters. Attaching happens afterwards
     * through addView, so bind receives the inflated root either way. parent must be non-null when
     * attachToParent is true.
     */
    @androidx.annotation.NonNull
    public static ParkingCostResultBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_parking_cost_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView's subtree for each required child. A null from findViewById triggers break
     * missingId, with id still set to the failed lookup. Traced case: if apply_time is absent,
     * again_upload and again_upload_container succeed, the third check breaks, and the thrown
     * NullPointerException names apply_time.
     */
    @androidx.annotation.NonNull
    public static ParkingCostResultBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing required view leaves the block with its ID in "id".
        int id;
        missingId: {
            id = R.id.again_upload;
            TextView againUpload = rootView.findViewById(id);
            if (againUpload == null) {
                break missingId;
            }

            id = R.id.again_upload_container;
            LinearLayout againUploadContainer = rootView.findViewById(id);
            if (againUploadContainer == null) {
                break missingId;
            }

            id = R.id.apply_time;
            TextView applyTime = rootView.findViewById(id);
            if (applyTime == null) {
                break missingId;
            }

            id = R.id.audit_icon;
            ImageView auditIcon = rootView.findViewById(id);
            if (auditIcon == null) {
                break missingId;
            }

            // Casts the root itself, placed between lookups without touching id. A wrong root type
            // therefore fails with ClassCastException rather than a missing-view message.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.gv_photos;
            NoScrollGridView gvPhotos = rootView.findViewById(id);
            if (gvPhotos == null) {
                break missingId;
            }

            id = R.id.parking_bill_time;
            TextView parkingBillTime = rootView.findViewById(id);
            if (parkingBillTime == null) {
                break missingId;
            }

            id = R.id.parking_money;
            TextView parkingMoney = rootView.findViewById(id);
            if (parkingMoney == null) {
                break missingId;
            }

            id = R.id.result_desc;
            TextView resultDesc = rootView.findViewById(id);
            if (resultDesc == null) {
                break missingId;
            }

            id = R.id.result_status;
            TextView resultStatus = rootView.findViewById(id);
            if (resultStatus == null) {
                break missingId;
            }

            return new ParkingCostResultBinding((RelativeLayout) rootView, againUpload,
                    againUploadContainer, applyTime, auditIcon, rootLayout, gvPhotos, parkingBillTime,
                    parkingMoney, resultDesc, resultStatus);
        }
        // Only the first missing ID is reported; any later absent views go unchecked until this
        // one exists.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
