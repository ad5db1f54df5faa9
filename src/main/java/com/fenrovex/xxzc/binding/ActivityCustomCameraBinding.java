/*
 * Inflates or wraps the activity_custom_camera layout and exposes its required views as typed
 * fields. inflate creates the tree and passes its root to bind, which looks up eight ids in order
 * and returns a complete instance or throws naming the first id not found. The root itself also
 * fills the rootContainer field, so that field is never looked up and cannot be reported missing.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.cameraview.CameraView;
import com.fenrovex.rental.R;

/**
 * Only bind creates instances, through the private constructor after all null checks, so every
 * public field refers to a real view.
 */
public final class ActivityCustomCameraBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final CameraView camera;

    @androidx.annotation.NonNull
    public final TextView cancel;

    @androidx.annotation.NonNull
    public final ImageView ivFlash;

    @androidx.annotation.NonNull
    public final ImageView ivMask;

    @androidx.annotation.NonNull
    public final ImageView ivSwitchCamera;

    /**
     * Refers to the root itself, the same object as the private rootView, not a separate child
     * found by id.
     */
    @androidx.annotation.NonNull
    public final LinearLayout rootContainer;

    @androidx.annotation.NonNull
    public final ImageView takePicture;

    @androidx.annotation.NonNull
    public final TextView tip;

    @androidx.annotation.NonNull
    public final LinearLayout tipContainer;

    private ActivityCustomCameraBinding(@androidx.annotation.NonNull LinearLayout rootView,
                                        @androidx.annotation.NonNull CameraView camera,
                                        @androidx.annotation.NonNull TextView cancel,
                                        @androidx.annotation.NonNull ImageView ivFlash,
                                        @androidx.annotation.NonNull ImageView ivMask,
                                        @androidx.annotation.NonNull ImageView ivSwitchCamera,
                                        @androidx.annotation.NonNull LinearLayout rootContainer,
                                        @androidx.annotation.NonNull ImageView takePicture,
                                        @androidx.annotation.NonNull TextView tip,
                                        @androidx.annotation.NonNull LinearLayout tipContainer) {
        this.rootView = rootView;
        this.camera = camera;
        this.cancel = cancel;
        this.ivFlash = ivFlash;
        this.ivMask = ivMask;
        this.ivSwitchCamera = ivSwitchCamera;
        this.rootContainer = rootContainer;
        this.takePicture = takePicture;
        this.tip = tip;
        this.tipContainer = tipContainer;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityCustomCameraBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent; otherwise the addView call below throws
     * NullPointerException.
     */
    @androidx.annotation.NonNull
    public static ActivityCustomCameraBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's root rather than the parent;
        // any attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_custom_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs findViewById on rootView for each required id, in a fixed order, and builds the binding
     * only when every lookup is non-null. Each call repeats all the lookups.
     */
    @androidx.annotation.NonNull
    public static ActivityCustomCameraBinding bind(@androidx.annotation.NonNull View rootView) {
        // id tracks the view being looked up, for the error message.
        int id;
        // A failed check leaves the block with id still set to that lookup's id. For example, if
        // camera, cancel and iv_flash are found but iv_mask is not, id is R.id.iv_mask and the
        // exception names iv_mask.
        missingId: {
            id = R.id.camera;
            CameraView camera = rootView.findViewById(R.id.camera);
            if (camera != null) {
                id = R.id.cancel;
                TextView cancel = rootView.findViewById(R.id.cancel);
                if (cancel != null) {
                    id = R.id.iv_flash;
                    ImageView ivFlash = rootView.findViewById(R.id.iv_flash);
                    if (ivFlash != null) {
                        id = R.id.iv_mask;
                        ImageView ivMask = rootView.findViewById(R.id.iv_mask);
                        if (ivMask != null) {
                            id = R.id.iv_switch_camera;
                            ImageView ivSwitchCamera = rootView.findViewById(R.id.iv_switch_camera);
                            if (ivSwitchCamera != null) {
                                // This step has no lookup and no null check: the root is cast and
                                // used as rootContainer. A root that is not a LinearLayout
                                // therefore throws ClassCastException here, before take_picture,
                                // tip and tip_container are checked.
                                LinearLayout rootContainer = (LinearLayout) rootView;
                                id = R.id.take_picture;
                                ImageView takePicture = rootView.findViewById(R.id.take_picture);
                                if (takePicture != null) {
                                    id = R.id.tip;
                                    TextView tip = rootView.findViewById(R.id.tip);
                                    if (tip != null) {
                                        id = R.id.tip_container;
                                        LinearLayout tipContainer = rootView.findViewById(R.id.tip_container);
                                        if (tipContainer != null) {
                                            // rootView and rootContainer are passed the same
                                            // object, so getRoot() and rootContainer refer to one
                                            // view.
                                            return new ActivityCustomCameraBinding((LinearLayout) rootView, camera, cancel, ivFlash,
                                                    ivMask, ivSwitchCamera, rootContainer, takePicture, tip, tipContainer);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing numeric id into its package:id/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
