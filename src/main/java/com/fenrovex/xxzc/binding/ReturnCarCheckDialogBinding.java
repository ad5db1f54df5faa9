/*
 * Binds the dialog_return_car_check layout under a FrameLayout root. It exposes a dismiss
 * TextView, four check-pass images, a result message, a divider, a progress container, three
 * ProgressBars, four InfiniteProgressRings and a parking title. inflate builds the tree and passes
 * it to bind. bind checks sixteen child ids in a fixed order and constructs the binding only when
 * all are present. Otherwise it throws NullPointerException naming the first absent id. Every
 * field is final and set once by the private constructor.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.InfiniteProgressRing;

public final class ReturnCarCheckDialogBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final TextView dismissButton;

  @androidx.annotation.NonNull
  public final ImageView checkPass1;

  @androidx.annotation.NonNull
  public final ImageView checkPass2;

  @androidx.annotation.NonNull
  public final ImageView checkPass3;

  @androidx.annotation.NonNull
  public final ImageView checkPass4;

  @androidx.annotation.NonNull
  public final TextView checkResultMsg;

  /**
   * divider is typed as plain View, so a view of any type with that id is accepted without a cast
   * failure.
   */
  @androidx.annotation.NonNull
  public final View divider;

  @androidx.annotation.NonNull
  public final LinearLayout progressLayout;

  /**
   * There are three ProgressBar fields against four check-pass images and four rings. Code that
   * indexes these by position cannot assume a fourth bar.
   */
  @androidx.annotation.NonNull
  public final ProgressBar progressBar1;

  @androidx.annotation.NonNull
  public final ProgressBar progressBar2;

  @androidx.annotation.NonNull
  public final ProgressBar progressBar3;

  @androidx.annotation.NonNull
  public final InfiniteProgressRing progressRing1;

  @androidx.annotation.NonNull
  public final InfiniteProgressRing progressRing2;

  @androidx.annotation.NonNull
  public final InfiniteProgressRing progressRing3;

  @androidx.annotation.NonNull
  public final InfiniteProgressRing progressRing4;

  @androidx.annotation.NonNull
  public final TextView parkingTitle;

  /**
   * Parameters arrive in the order bind looks them up. Swapping two arguments of the same type,
   * such as checkPass2 and checkPass3, would still compile but bind the wrong views.
   */
  private ReturnCarCheckDialogBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull TextView dismissButton, @androidx.annotation.NonNull ImageView checkPass1,
      @androidx.annotation.NonNull ImageView checkPass2, @androidx.annotation.NonNull ImageView checkPass3,
      @androidx.annotation.NonNull ImageView checkPass4, @androidx.annotation.NonNull TextView checkResultMsg,
      @androidx.annotation.NonNull View divider, @androidx.annotation.NonNull LinearLayout progressLayout,
      @androidx.annotation.NonNull ProgressBar progressBar1,
      @androidx.annotation.NonNull ProgressBar progressBar2,
      @androidx.annotation.NonNull ProgressBar progressBar3,
      @androidx.annotation.NonNull InfiniteProgressRing progressRing1,
      @androidx.annotation.NonNull InfiniteProgressRing progressRing2,
      @androidx.annotation.NonNull InfiniteProgressRing progressRing3,
      @androidx.annotation.NonNull InfiniteProgressRing progressRing4,
      @androidx.annotation.NonNull TextView parkingTitle) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.checkPass1 = checkPass1;
    this.checkPass2 = checkPass2;
    this.checkPass3 = checkPass3;
    this.checkPass4 = checkPass4;
    this.checkResultMsg = checkResultMsg;
    this.divider = divider;
    this.progressLayout = progressLayout;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.progressRing1 = progressRing1;
    this.progressRing2 = progressRing2;
    this.progressRing3 = progressRing3;
    this.progressRing4 = progressRing4;
    this.parkingTitle = parkingTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ReturnCarCheckDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater
  ) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ReturnCarCheckDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params and never attaches. With attachToParent
    // true, addView runs on parent, so it must be non-null.
    View root = inflater.inflate(R.layout.dialog_return_car_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ReturnCarCheckDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Sixteen child lookups run in the order below and stop at the first miss. The root itself is
    // not looked up but cast at the end.
    missingId: {
      id = R.id.bt_dismiss;
      TextView dismissButton = rootView.findViewById(id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.check_pass_1;
      ImageView checkPass1 = rootView.findViewById(id);
      if (checkPass1 == null) {
        break missingId;
      }

      id = R.id.check_pass_2;
      ImageView checkPass2 = rootView.findViewById(id);
      if (checkPass2 == null) {
        break missingId;
      }

      id = R.id.check_pass_3;
      ImageView checkPass3 = rootView.findViewById(id);
      if (checkPass3 == null) {
        break missingId;
      }

      id = R.id.check_pass_4;
      ImageView checkPass4 = rootView.findViewById(id);
      if (checkPass4 == null) {
        break missingId;
      }

      id = R.id.check_result_msg;
      TextView checkResultMsg = rootView.findViewById(id);
      if (checkResultMsg == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      // progressLayout is found from the root like every other view, so bind succeeds whether or
      // not the bars and rings are its children.
      LinearLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      // pb_1 to pb_3 are ProgressBar and progress_1 to progress_4 are InfiniteProgressRing. A view with
      // the right id but another type fails with ClassCastException at assignment instead of the
      // missing-id error.
      id = R.id.pb_1;
      ProgressBar progressBar1 = rootView.findViewById(id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.pb_2;
      ProgressBar progressBar2 = rootView.findViewById(id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.pb_3;
      ProgressBar progressBar3 = rootView.findViewById(id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.progress_1;
      InfiniteProgressRing progressRing1 = rootView.findViewById(id);
      if (progressRing1 == null) {
        break missingId;
      }

      id = R.id.progress_2;
      InfiniteProgressRing progressRing2 = rootView.findViewById(id);
      if (progressRing2 == null) {
        break missingId;
      }

      id = R.id.progress_3;
      InfiniteProgressRing progressRing3 = rootView.findViewById(id);
      if (progressRing3 == null) {
        break missingId;
      }

      id = R.id.progress_4;
      InfiniteProgressRing progressRing4 = rootView.findViewById(id);
      if (progressRing4 == null) {
        break missingId;
      }

      // tv_parking_title is the last lookup, so it is reported as missing only when every earlier
      // view is present.
      id = R.id.tv_parking_title;
      TextView parkingTitle = rootView.findViewById(id);
      if (parkingTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all sixteen lookups pass. A different root type
      // throws ClassCastException here.
      return new ReturnCarCheckDialogBinding((FrameLayout) rootView, dismissButton, checkPass1,
          checkPass2, checkPass3, checkPass4, checkResultMsg, divider, progressLayout, progressBar1,
          progressBar2, progressBar3, progressRing1, progressRing2, progressRing3, progressRing4,
          parkingTitle);
    }
    // With check_pass_3 missing, id equals R.id.check_pass_3 at this point and the message names
    // that resource. The later views, such as the rings and title, are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
