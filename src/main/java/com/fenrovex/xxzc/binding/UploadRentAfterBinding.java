/*
 * Binds the activity_upload_rent_after layout, whose root is a RelativeLayout. The layout holds an
 * EditText for a description, a NoScrollGridView of photos, and two TextViews for upload and
 * upload tips. inflate loads the layout and passes it to bind. bind finds the four ids in order
 * and throws naming the first one missing; otherwise the private constructor stores them as public
 * final fields.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.NoScrollGridView;

public final class UploadRentAfterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText desc;

  @NonNull
  public final NoScrollGridView photos;

  @NonNull
  public final TextView upload;

  @NonNull
  public final TextView uploadTips;

  private UploadRentAfterBinding(@NonNull RelativeLayout rootView, @NonNull EditText desc,
      @NonNull NoScrollGridView photos, @NonNull TextView upload, @NonNull TextView uploadTips) {
    this.rootView = rootView;
    this.desc = desc;
    this.photos = photos;
    this.upload = upload;
    this.uploadTips = uploadTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller places getRoot into a hierarchy.
   */
  @NonNull
  public static UploadRentAfterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadRentAfterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot, so bind gets the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_upload_rent_after, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadRentAfterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break skips the constructor and reaches the throw below with id set to the view that was
    // not found.
    missingId: {
      id = R.id.desc;
      EditText desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      // The photos field is looked up from the gv_photos id. If both gv_photos and upload_tips are
      // missing, only gv_photos is reported.
      id = R.id.gv_photos;
      NoScrollGridView photos = rootView.findViewById(id);
      if (photos == null) {
        break missingId;
      }

      id = R.id.upload;
      TextView upload = rootView.findViewById(id);
      if (upload == null) {
        break missingId;
      }

      id = R.id.upload_tips;
      TextView uploadTips = rootView.findViewById(id);
      if (uploadTips == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root of another type throws
      // ClassCastException rather than the missing-view message.
      return new UploadRentAfterBinding((RelativeLayout) rootView, desc, photos, upload,
          uploadTips);
    }
    // getResourceName turns id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
