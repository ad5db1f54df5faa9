/*
 * Binds the message center layout, whose root is a LinearLayout. The layout holds a ListView and
 * an error area made of the connectError layout, an ErrorView and the failMsg text. inflate loads
 * the layout and passes it to bind. bind resolves the four ids in a fixed order and throws naming
 * the first one absent. Every field is set once, by the private constructor, and never reassigned.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.ErrorView;

public final class MessageCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout connectError;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextView failMsg;

  @NonNull
  public final ListView listView;

  private MessageCenterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout connectError,
      @NonNull ErrorView errorView, @NonNull TextView failMsg, @NonNull ListView listView) {
    this.rootView = rootView;
    this.connectError = connectError;
    this.errorView = errorView;
    this.failMsg = failMsg;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller places getRoot into a hierarchy itself.
   */
  @NonNull
  public static MessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always uses false for attachToRoot, so bind receives this layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_message_center, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break here skips the constructor and reaches the throw with id set to the view that was
    // not found.
    missingId: {
      id = R.id.connect_error;
      LinearLayout connectError = rootView.findViewById(id);
      if (connectError == null) {
        break missingId;
      }

      // The ids here mix naming styles (connect_error, errorView, fail_msg, listView). Each must
      // match the layout exactly, or bind stops at that lookup.
      id = R.id.errorView;
      ErrorView errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.fail_msg;
      TextView failMsg = rootView.findViewById(id);
      if (failMsg == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass, so a wrong root type gives
      // ClassCastException instead of the missing-view message.
      return new MessageCenterBinding((LinearLayout) rootView, connectError, errorView, failMsg,
          listView);
    }
    // Resolves id to its package:type/entry name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
