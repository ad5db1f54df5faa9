/*
 * Binds the list_end_tag layout, whose root is a single TextView. The binding offers it both as
 * getRoot and as the textView field, and the two are the same object. inflate builds the layout
 * detached and passes it to bind, which needs no ID lookups.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class ListEndTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private ListEndTagBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListEndTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListEndTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_end_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListEndTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    if (rootView == null) {
      // The check comes before the cast so that a null argument fails with a message naming
      // rootView.
      throw new NullPointerException("rootView");
    }

    // No lookup is done; the root itself is cast. A layout whose root is not a TextView fails here
    // with ClassCastException.
    TextView textView = (TextView) rootView;

    return new ListEndTagBinding((TextView) rootView, textView);
  }
}
