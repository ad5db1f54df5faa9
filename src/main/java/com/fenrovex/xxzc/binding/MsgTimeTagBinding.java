/*
 * Inflates or wraps the message time-tag row, a FrameLayout holding one text view. inflate
 * delegates to bind, which returns a holder if that text view is found and otherwise throws with
 * its resource name.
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

public final class MsgTimeTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTimeTag;

  private MsgTimeTagBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTimeTag) {
    this.rootView = rootView;
    this.tvTimeTag = tvTimeTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgTimeTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgTimeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the optional manual addView keeps the row root as
    // the returned view and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_msg_time_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgTimeTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, any exception always names tv_time_tag; a root that is not a
      // FrameLayout instead throws ClassCastException at the return.
      id = R.id.tv_time_tag;
      TextView tvTimeTag = (TextView) rootView.findViewById(id);
      if (tvTimeTag == null) {
        break missingId;
      }

      return new MsgTimeTagBinding((FrameLayout) rootView, tvTimeTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
