/*
 * Exposes the photos GridView, the upload TextView and the tips TextView of the
 * activity_upload_credit layout, which is rooted at a LinearLayout. inflate creates the layout and
 * hands it to bind. bind checks photos, upload and upload_tips in that order and constructs the
 * binding only when all three exist, so every public field is non-null.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;

public final class ActivityUploadCreditBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final GridView photos;

    @androidx.annotation.NonNull
    public final TextView upload;

    @androidx.annotation.NonNull
    public final TextView uploadTips;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * is non-null.
     */
    private ActivityUploadCreditBinding(
        @androidx.annotation.NonNull LinearLayout rootView,
        @androidx.annotation.NonNull GridView photos,
        @androidx.annotation.NonNull TextView upload,
        @androidx.annotation.NonNull TextView uploadTips
    ) {
        this.rootView = rootView;
        this.photos = photos;
        this.upload = upload;
        this.uploadTips = uploadTips;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityUploadCreditBinding bind(@androidx.annotation.NonNull View view) {
        int id;
        // Example: if photos is found but upload is missing, id is R.id.upload when the break
        // runs. upload_tips is then never looked up, and the exception names upload.
        missingId:
        {
            id = R.id.photos;
            GridView photos = view.findViewById(R.id.photos);
            if (photos != null) {
                id = R.id.upload;
                TextView upload = view.findViewById(R.id.upload);
                if (upload != null) {
                    id = R.id.upload_tips;
                    TextView uploadTips = view.findViewById(R.id.upload_tips);
                    if (uploadTips != null) {
                        return new ActivityUploadCreditBinding((LinearLayout) view, photos, upload, uploadTips);
                    }
                }
            }
            break missingId;
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static ActivityUploadCreditBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityUploadCreditBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The inflater receives parent only to build LayoutParams; attaching happens below, and
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_upload_credit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
