/*
 * Binds the layout_auth_idcard layout, a LinearLayout root with two EditTexts, three TextViews and
 * three CustomPhotoItem views. The inflate overloads only create the tree and then delegate to
 * bind. bind resolves each child by id in field order and throws on the first missing one.
 * contentLayout is not looked up; it is the root itself, so contentLayout and getRoot() return the
 * same object.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.CustomPhotoItem;

public final class IdCardAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etIdName;

  @NonNull
  public final EditText etIdNum;

  @NonNull
  public final CustomPhotoItem idCardBack;

  @NonNull
  public final CustomPhotoItem idCardFront;

  /**
   * This is the same object as rootView, not a separate child, so any change made through it
   * changes the root.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CustomPhotoItem selfPhoto;

  @NonNull
  public final TextView switchIdcard;

  @NonNull
  public final TextView tvIdName;

  @NonNull
  public final TextView tvIdNum;

  private IdCardAuthBinding(@NonNull LinearLayout rootView, @NonNull EditText etIdName,
      @NonNull EditText etIdNum, @NonNull CustomPhotoItem idCardBack,
      @NonNull CustomPhotoItem idCardFront, @NonNull LinearLayout contentLayout,
      @NonNull CustomPhotoItem selfPhoto, @NonNull TextView switchIdcard,
      @NonNull TextView tvIdName, @NonNull TextView tvIdNum) {
    this.rootView = rootView;
    this.etIdName = etIdName;
    this.etIdNum = etIdNum;
    this.idCardBack = idCardBack;
    this.idCardFront = idCardFront;
    this.contentLayout = contentLayout;
    this.selfPhoto = selfPhoto;
    this.switchIdcard = switchIdcard;
    this.tvIdName = tvIdName;
    this.tvIdNum = tvIdNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdCardAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and does not attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdCardAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's root, which bind
    // requires; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_auth_idcard, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdCardAuthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.et_id_name;
      EditText etIdName = rootView.findViewById(id);
      if (etIdName == null) {
        break missingId;
      }

      id = R.id.et_id_num;
      EditText etIdNum = rootView.findViewById(id);
      if (etIdNum == null) {
        break missingId;
      }

      id = R.id.id_card_back;
      CustomPhotoItem idCardBack = rootView.findViewById(id);
      if (idCardBack == null) {
        break missingId;
      }

      id = R.id.id_card_front;
      CustomPhotoItem idCardFront = rootView.findViewById(id);
      if (idCardFront == null) {
        break missingId;
      }

      // The root is taken as contentLayout without a lookup, so id keeps its previous value and
      // this step can never trigger the missing-view exception. It throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.self_photo;
      CustomPhotoItem selfPhoto = rootView.findViewById(id);
      if (selfPhoto == null) {
        break missingId;
      }

      id = R.id.switch_idcard;
      TextView switchIdcard = rootView.findViewById(id);
      if (switchIdcard == null) {
        break missingId;
      }

      id = R.id.tv_id_name;
      TextView tvIdName = rootView.findViewById(id);
      if (tvIdName == null) {
        break missingId;
      }

      id = R.id.tv_id_num;
      TextView tvIdNum = rootView.findViewById(id);
      if (tvIdNum == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once through contentLayout, so both fields
      // refer to the same view.
      return new IdCardAuthBinding((LinearLayout) rootView, etIdName, etIdNum, idCardBack,
          idCardFront, contentLayout, selfPhoto, switchIdcard, tvIdName, tvIdNum);
    }
    // id holds the last id tried, which is the missing one, and getResourceName turns it into the
    // readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
