/*
 * Binds the layout_guide_view layout, a RelativeLayout root holding a LinearLayout (container), an
 * ImageView (header) and a TextView (know). inflate creates the tree and delegates to bind. bind
 * looks the three children up by id, fails on the first one absent, and otherwise returns a
 * binding whose final fields stay valid for as long as the view tree does.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class GuideViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView header;

  @NonNull
  public final TextView know;

  private GuideViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView header, @NonNull TextView know) {
    this.rootView = rootView;
    this.container = container;
    this.header = header;
    this.know = know;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent, so the root's layout parameters are not derived
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root; attaching
    // is handled by the flag check below.
    View root = inflater.inflate(R.layout.layout_guide_view, parent, false);
    // When the flag is true the parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.know;
      TextView know = rootView.findViewById(id);
      if (know == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a different top element in the layout throws
      // ClassCastException here.
      return new GuideViewBinding((RelativeLayout) rootView, container, header, know);
    }
    // The resource name of the failed id makes the exception point at the exact view to restore in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
