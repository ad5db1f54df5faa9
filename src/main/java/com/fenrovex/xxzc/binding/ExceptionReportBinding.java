/*
 * Gives typed access to the views of the activity_exception_report layout: an image, two text
 * inputs, a grid and an upload label, held in final fields set once by the private constructor.
 * Inflating always goes through bind. bind looks up the five required children in a fixed order
 * and returns a binding only when every one exists.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class ExceptionReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addPic;

  @NonNull
  public final EditText desc;

  @NonNull
  public final EditText phoneNum;

  @NonNull
  public final GridView photos;

  @NonNull
  public final TextView upload;

  private ExceptionReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView addPic,
      @NonNull EditText desc, @NonNull EditText phoneNum, @NonNull GridView photos,
      @NonNull TextView upload) {
    this.rootView = rootView;
    this.addPic = addPic;
    this.desc = desc;
    this.phoneNum = phoneNum;
    this.photos = photos;
    this.upload = upload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExceptionReportBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the view is created detached, with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExceptionReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exception_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExceptionReportBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block, skips the return and falls through to the throw below, with id
    // still set to the missing view. For example, if phone_num is absent, add_pic and desc are
    // found, the phone_num lookup returns null, and its resource name goes into the message.
    missingId: {
      id = R.id.add_pic;
      ImageView addPic = rootView.findViewById(id);
      if (addPic == null) {
        break missingId;
      }

      id = R.id.desc;
      EditText desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.phone_num;
      EditText phoneNum = rootView.findViewById(id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.photos;
      GridView photos = rootView.findViewById(id);
      if (photos == null) {
        break missingId;
      }

      id = R.id.upload;
      TextView upload = rootView.findViewById(id);
      if (upload == null) {
        break missingId;
      }

      return new ExceptionReportBinding((LinearLayout) rootView, addPic, desc, phoneNum, photos,
          upload);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
