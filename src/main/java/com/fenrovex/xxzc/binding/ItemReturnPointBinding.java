/*
 * Binds the item_return_point layout to typed fields. Its root is a FrameLayout, so getRoot and
 * the cast in bind use that type. Inside it are an edit area LinearLayout, address, delete, edit
 * and note TextViews, and a set-point CheckBox. Both inflate methods end in bind, which fetches
 * the six children in order and throws on the first one missing.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;

public final class ItemReturnPointBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  /**
   * A LinearLayout found by id inside the tree, separate from the FrameLayout root.
   */
  @androidx.annotation.NonNull
  public final LinearLayout editArea;

  @androidx.annotation.NonNull
  public final TextView address;

  @androidx.annotation.NonNull
  public final TextView delete;

  @androidx.annotation.NonNull
  public final TextView edit;

  @androidx.annotation.NonNull
  public final TextView note;

  @androidx.annotation.NonNull
  public final CheckBox setPoint;

  private ItemReturnPointBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull LinearLayout editArea, @androidx.annotation.NonNull TextView address,
      @androidx.annotation.NonNull TextView delete, @androidx.annotation.NonNull TextView edit,
      @androidx.annotation.NonNull TextView note, @androidx.annotation.NonNull CheckBox setPoint) {
    this.rootView = rootView;
    this.editArea = editArea;
    this.address = address;
    this.delete = delete;
    this.edit = edit;
    this.note = note;
    this.setPoint = setPoint;
  }

  @androidx.annotation.NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemReturnPointBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemReturnPointBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true, the root is added by addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_return_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemReturnPointBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Looked up first, so when several views are absent the error names ll_edit_area.
      id = R.id.ll_edit_area;
      LinearLayout editArea = rootView.findViewById(id);
      if (editArea == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView note = rootView.findViewById(id);
      if (note == null) {
        break missingId;
      }

      id = R.id.tv_set_point;
      // The view under tv_set_point is assigned as a CheckBox. A plain TextView with this id
      // throws ClassCastException here rather than reaching the missing-view error.
      CheckBox setPoint = rootView.findViewById(id);
      if (setPoint == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemReturnPointBinding((FrameLayout) rootView, editArea, address, delete, edit,
          note, setPoint);
    }
    // id holds the first id whose lookup returned null, given as its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
