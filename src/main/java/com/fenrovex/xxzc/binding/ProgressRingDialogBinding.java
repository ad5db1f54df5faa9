/*
 * Binds the dialog_progress_ring layout: an InfiniteProgressRing plus a description text view and
 * a remaining-time text view under a FrameLayout root. Either inflate overload inflates the layout
 * detached, optionally attaches it, and hands it to bind. bind locates the ring, the description
 * and the remaining-time view in that order. It builds the binding only when all three exist and
 * throws naming the first absent one otherwise.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.InfiniteProgressRing;

public final class ProgressRingDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by the pr_countdown_ring ID and typed as the project's InfiniteProgressRing. The view
   * with that ID must be that class, or bind throws ClassCastException.
   */
  @NonNull
  public final InfiniteProgressRing progressRing;

  @NonNull
  public final TextView progressDesc;

  @NonNull
  public final TextView timeRemain;

  private ProgressRingDialogBinding(@NonNull FrameLayout rootView,
      @NonNull InfiniteProgressRing progressRing, @NonNull TextView progressDesc,
      @NonNull TextView timeRemain) {
    this.rootView = rootView;
    this.progressRing = progressRing;
    this.progressDesc = progressDesc;
    this.timeRemain = timeRemain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressRingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressRingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the check below.
    // attachToParent true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.dialog_progress_ring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressRingDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the last lookup tried. When a break leaves this block,
    // getResourceName below reports that ID, for example tv_progress_desc if the ring was found
    // but the description was not.
    missingId: {
      id = R.id.pr_countdown_ring;
      InfiniteProgressRing progressRing = rootView.findViewById(R.id.pr_countdown_ring);
      if (progressRing == null) {
        break missingId;
      }

      id = R.id.tv_progress_desc;
      TextView progressDesc = rootView.findViewById(R.id.tv_progress_desc);
      if (progressDesc == null) {
        break missingId;
      }

      id = R.id.tv_time_remain;
      TextView timeRemain = rootView.findViewById(R.id.tv_time_remain);
      if (timeRemain == null) {
        break missingId;
      }

      // Cast to FrameLayout only after all three children are found. A different root class fails
      // with ClassCastException instead of the missing-ID exception.
      return new ProgressRingDialogBinding((FrameLayout) rootView, progressRing, progressDesc,
          timeRemain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
