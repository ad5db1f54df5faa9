/*
 * Binds the item_share_config_tip layout: a LinearLayout root holding two TextViews, found by the
 * ids tv_content and tv_subtitle. inflate creates the layout and hands it to bind, which needs
 * both views and throws a NullPointerException naming the first absent id.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class ShareConfigTipBinding implements ViewBinding {
  /**
   * Set only from the view passed to bind, and cast to LinearLayout after both lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView subtitle;

  private ShareConfigTipBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.content = content;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareConfigTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareConfigTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only. Attaching is left to addView, so the binding always
    // wraps the new root and not the container.
    View root = inflater.inflate(R.layout.item_share_config_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareConfigTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookup order decides the message: if both views are absent, the exception names
      // tv_content, because bind stops before it checks tv_subtitle.
      id = R.id.tv_content;
      TextView content = rootView.findViewById(R.id.tv_content);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView subtitle = rootView.findViewById(R.id.tv_subtitle);
      if (subtitle == null) {
        break missingId;
      }

      return new ShareConfigTipBinding((LinearLayout) rootView, content, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
