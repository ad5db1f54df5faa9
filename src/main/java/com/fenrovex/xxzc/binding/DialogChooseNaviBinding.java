/*
 * Holds the three image views of the activity_dialog_choose_navi layout: cancel, by-car and
 * by-walk. They sit under a RelativeLayout root. The inflate overloads inflate the layout
 * detached, attach it only when asked, and delegate to bind. bind finds the three images by ID in
 * that order and throws on the first one it cannot find.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class DialogChooseNaviBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the view with ID iv_cancel_navi. The field names do not match their IDs, so
   * renaming either one means keeping the lookup in bind in step with it.
   */
  @NonNull
  public final ImageView naviCancel;

  @NonNull
  public final ImageView naviByCar;

  @NonNull
  public final ImageView naviByWalk;

  private DialogChooseNaviBinding(@NonNull RelativeLayout rootView, @NonNull ImageView naviCancel,
      @NonNull ImageView naviByCar, @NonNull ImageView naviByWalk) {
    this.rootView = rootView;
    this.naviCancel = naviCancel;
    this.naviByCar = naviByCar;
    this.naviByWalk = naviByWalk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseNaviBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseNaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dialog_choose_navi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseNaviBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checking stops at the first missing view. A layout missing both the cancel and the walk
      // image reports only iv_cancel_navi.
      id = R.id.iv_cancel_navi;
      ImageView naviCancel = rootView.findViewById(R.id.iv_cancel_navi);
      if (naviCancel == null) {
        break missingId;
      }

      id = R.id.iv_navi_by_car;
      ImageView naviByCar = rootView.findViewById(R.id.iv_navi_by_car);
      if (naviByCar == null) {
        break missingId;
      }

      id = R.id.iv_navi_by_walk;
      ImageView naviByWalk = rootView.findViewById(R.id.iv_navi_by_walk);
      if (naviByWalk == null) {
        break missingId;
      }

      // A layout whose root is not a RelativeLayout passes every ID check but fails with
      // ClassCastException at this cast.
      return new DialogChooseNaviBinding((RelativeLayout) rootView, naviCancel, naviByCar,
          naviByWalk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
