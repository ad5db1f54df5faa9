/*
 * Binds the layout_indentify_code layout: a RelativeLayout root holding a LinearLayout container
 * and a PwdEditText. inflate creates the view tree and passes it to bind. bind checks for both
 * children by id and returns a binding holding them, or throws NullPointerException naming the
 * first id not found.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

import org.hangar.xxzc.view.codeview.PwdEditText;

public final class IdentifyCodeBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout containerEt;

  @androidx.annotation.NonNull
  public final PwdEditText editText;

  private IdentifyCodeBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull LinearLayout containerEt, @androidx.annotation.NonNull PwdEditText editText
  ) {
    this.rootView = rootView;
    this.containerEt = containerEt;
    this.editText = editText;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static IdentifyCodeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static IdentifyCodeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment is done by addView below, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.layout_indentify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static IdentifyCodeBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.container_et;
      LinearLayout containerEt = rootView.findViewById(id);
      if (containerEt == null) {
        break missingId;
      }

      id = R.id.editText;
      // editText is looked up from the root, not from containerEt, so it is found wherever it sits
      // beneath the root.
      PwdEditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout runs last. A root of another type throws
      // ClassCastException after both lookups succeed.
      return new IdentifyCodeBinding((RelativeLayout) rootView, containerEt, editText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
