/*
 * Binds the fragment_mytrip_order layout. Its root LinearLayout holds a no-info LinearLayout and a
 * LoadMoreListView, and callers reach both as typed fields. The inflate overloads build the layout
 * and pass it to bind. bind looks up ll_no_info first and then lv_strokes, and throws naming
 * whichever one is absent first.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.LoadMoreListView;

public final class MytripOrderFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout noInfoLayout;

  /**
   * LoadMoreListView is the project's own list view class, looked up by the lv_strokes ID. A plain
   * ListView with that ID would fail the implicit cast in bind.
   */
  @NonNull
  public final LoadMoreListView strokesList;

  private MytripOrderFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noInfoLayout, @NonNull LoadMoreListView strokesList) {
    this.rootView = rootView;
    this.noInfoLayout = noInfoLayout;
    this.strokesList = strokesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MytripOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With this overload parent is null. The inflater then has no parent to build the root's
    // layout params from until the root is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MytripOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is this layout's root. It is added to parent
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mytrip_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MytripOrderFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If ll_no_info is missing, lv_strokes is never looked up, and the exception names ll_no_info.
    missingId: {
      id = R.id.ll_no_info;
      LinearLayout noInfoLayout = rootView.findViewById(R.id.ll_no_info);
      if (noInfoLayout == null) {
        break missingId;
      }

      id = R.id.lv_strokes;
      LoadMoreListView strokesList = rootView.findViewById(R.id.lv_strokes);
      if (strokesList == null) {
        break missingId;
      }

      return new MytripOrderFragmentBinding((LinearLayout) rootView, noInfoLayout, strokesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
