/*
 * Binds the return outlet dialog layout to typed references for a banner, a picture row, a points
 * row, a note and its container, a text view and a divider line. inflate creates the view tree and
 * hands it to bind. bind walks seven ids in a fixed order and stops at the first one that is
 * absent. The private constructor runs only after all seven lookups succeed, so every public field
 * holds a real view.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;
import com.youth.banner.Banner;

/**
 * One instance per inflated or bound root, and its references never change after construction.
 */
public final class DialogReturnOutletBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  /**
   * Banner comes from the com.youth.banner library, and the lookup only requires that the view
   * with this id has that type.
   */
  @androidx.annotation.NonNull
  public final Banner banner;

  @androidx.annotation.NonNull
  public final LinearLayout llOutletPics;

  @androidx.annotation.NonNull
  public final LinearLayout points;

  @androidx.annotation.NonNull
  public final TextView returnNote;

  @androidx.annotation.NonNull
  public final LinearLayout returnNoteContainer;

  @androidx.annotation.NonNull
  public final TextView tvPickCarHere;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the binding.
   */
  @androidx.annotation.NonNull
  public final View vLineAboveButton;

  private DialogReturnOutletBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull Banner banner, @androidx.annotation.NonNull LinearLayout llOutletPics,
      @androidx.annotation.NonNull LinearLayout points, @androidx.annotation.NonNull TextView returnNote,
      @androidx.annotation.NonNull LinearLayout returnNoteContainer,
      @androidx.annotation.NonNull TextView tvPickCarHere,
      @androidx.annotation.NonNull View vLineAboveButton) {
    this.rootView = rootView;
    this.banner = banner;
    this.llOutletPics = llOutletPics;
    this.points = points;
    this.returnNote = returnNote;
    this.returnNoteContainer = returnNoteContainer;
    this.tvPickCarHere = tvPickCarHere;
    this.vLineAboveButton = vLineAboveButton;
  }

  /**
   * Returns the FrameLayout type rather than View, so callers can use the root's layout API
   * without a cast.
   */
  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DialogReturnOutletBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself, for example
    // as dialog content.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogReturnOutletBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent's layout params are applied without adding the view
    // twice; adding happens only below when asked.
    View root = inflater.inflate(R.layout.dialog_return_outlet, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DialogReturnOutletBinding bind(@androidx.annotation.NonNull View rootView) {
    // The first view that is missing breaks out with its id, which is then reported.
    int id;
    // The lookup order decides which id is reported. If both points and return_note are absent,
    // points is named, because its check runs first and the later ones never execute.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ll_outlet_pics;
      LinearLayout llOutletPics = rootView.findViewById(id);
      if (llOutletPics == null) {
        break missingId;
      }

      id = R.id.points;
      LinearLayout points = rootView.findViewById(id);
      if (points == null) {
        break missingId;
      }

      id = R.id.return_note;
      TextView returnNote = rootView.findViewById(id);
      if (returnNote == null) {
        break missingId;
      }

      id = R.id.return_note_container;
      LinearLayout returnNoteContainer = rootView.findViewById(id);
      if (returnNoteContainer == null) {
        break missingId;
      }

      id = R.id.tv_pick_car_here;
      TextView tvPickCarHere = rootView.findViewById(id);
      if (tvPickCarHere == null) {
        break missingId;
      }

      id = R.id.v_line_above_button;
      View vLineAboveButton = rootView.findViewById(id);
      if (vLineAboveButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose top element is another type throws
      // ClassCastException even when all seven children exist.
      return new DialogReturnOutletBinding((FrameLayout) rootView, banner, llOutletPics, points,
          returnNote, returnNoteContainer, tvPickCarHere, vLineAboveButton);
    }
    // getResourceName gives the full package:type/entry form of the id, which makes the thrown
    // message identify the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
