/*
 * Binds the activity_upload_middle layout: a RelativeLayout root, also exposed as containerLayout,
 * and five required children found by id. The inflate overloads inflate the layout, optionally
 * attach it, and pass the root to bind. bind casts the root first and then checks each child,
 * building the binding only when all five are present.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.NoScrollGridView;

import com.zhy.view.flowlayout.TagFlowLayout;

public final class UploadMiddleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView. bind assigns it by casting the root, so no id is needed for it.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final NoScrollGridView gvPhotos;

  @NonNull
  public final LinearLayout llButtonArea;

  @NonNull
  public final TagFlowLayout tagContainer;

  @NonNull
  public final TextView tvUploadAndUseCar;

  @NonNull
  public final EditText uploadDesc;

  private UploadMiddleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerLayout, @NonNull NoScrollGridView gvPhotos,
      @NonNull LinearLayout llButtonArea, @NonNull TagFlowLayout tagContainer,
      @NonNull TextView tvUploadAndUseCar, @NonNull EditText uploadDesc) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.gvPhotos = gvPhotos;
    this.llButtonArea = llButtonArea;
    this.tagContainer = tagContainer;
    this.tvUploadAndUseCar = tvUploadAndUseCar;
    this.uploadDesc = uploadDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_upload_middle, parent, false);
    // Attachment happens only here, after inflating unattached. Passing true for attachToParent
    // with a null parent is not supported.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadMiddleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // The cast precedes every lookup, so a root that is not a RelativeLayout fails with a
      // ClassCastException before any missing child can be reported.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.gv_photos;
      // findViewById's result is cast to NoScrollGridView on assignment. If the layout declares a
      // different class for gv_photos, a ClassCastException is thrown here instead of the
      // missing-view message.
      NoScrollGridView gvPhotos = rootView.findViewById(id);
      if (gvPhotos == null) {
        break missingId;
      }

      id = R.id.ll_button_area;
      LinearLayout llButtonArea = rootView.findViewById(id);
      if (llButtonArea == null) {
        break missingId;
      }

      id = R.id.tag_container;
      TagFlowLayout tagContainer = rootView.findViewById(id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.tv_upload_and_use_car;
      TextView tvUploadAndUseCar = rootView.findViewById(id);
      if (tvUploadAndUseCar == null) {
        break missingId;
      }

      id = R.id.upload_desc;
      EditText uploadDesc = rootView.findViewById(id);
      if (uploadDesc == null) {
        break missingId;
      }

      // containerLayout and rootView receive the same object. The argument order must follow the
      // constructor's parameter list.
      return new UploadMiddleBinding((RelativeLayout) rootView, containerLayout, gvPhotos,
          llButtonArea, tagContainer, tvUploadAndUseCar, uploadDesc);
    }
    // id holds the failed lookup. For example, if the four earlier children resolve and
    // upload_desc is missing, the message ends with the resource name for upload_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
