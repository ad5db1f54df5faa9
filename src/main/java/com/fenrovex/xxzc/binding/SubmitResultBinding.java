/*
 * Binds the activity_submit_result layout, a RelativeLayout root holding a contact-service text
 * and a jump-task-home text, to typed fields. Both inflate methods end in bind, which looks up the
 * two ids in order and throws with the name of the first one absent. When both are found, the root
 * is cast to RelativeLayout and the binding is built.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;

public final class SubmitResultBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final TextView contactService;

  @androidx.annotation.NonNull
  public final TextView jumpTaskHome;

  private SubmitResultBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull TextView contactService,
      @androidx.annotation.NonNull TextView jumpTaskHome) {
    this.rootView = rootView;
    this.contactService = contactService;
    this.jumpTaskHome = jumpTaskHome;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SubmitResultBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SubmitResultBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater; the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_submit_result, parent, false);
    // attachToParent true requires a parent, since addView on null throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SubmitResultBinding bind(@androidx.annotation.NonNull View rootView) {
    // Tracks which id is being looked up so a failure can name it.
    int id;
    // A break skips the return and falls through to the throw after the block.
    missingId: {
      id = R.id.contact_service;
      TextView contactService = rootView.findViewById(id);
      if (contactService == null) {
        break missingId;
      }

      id = R.id.jump_task_home;
      TextView jumpTaskHome = rootView.findViewById(id);
      if (jumpTaskHome == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws a ClassCastException if the layout root is another type.
      return new SubmitResultBinding((RelativeLayout) rootView, contactService, jumpTaskHome);
    }
    // Converts the missing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
