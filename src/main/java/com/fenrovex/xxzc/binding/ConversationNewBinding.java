/*
 * Binds the activity_conversation_new layout, whose root is a ChatKeyBoardLayout, to typed fields
 * for four required children plus the root under a second name. The inflate overloads inflate the
 * layout and hand the root to bind. bind checks each child id before calling the private
 * constructor, so a constructed binding holds no null view.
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
import com.fenrovex.xxzc.view.chat.ChatKeyBoardLayout;
import com.fenrovex.xxzc.view.chat.ChatRecyclerView;

public final class ConversationNewBinding implements ViewBinding {
  @NonNull
  private final ChatKeyBoardLayout rootView;

  /**
   * Same object as rootView. bind fills it by casting the root rather than by an id lookup, so it
   * exists whenever the root does.
   */
  @NonNull
  public final ChatKeyBoardLayout keyboardLayout;

  @NonNull
  public final LinearLayout helperView;

  @NonNull
  public final LinearLayout llNetErrorHint;

  @NonNull
  public final ChatRecyclerView rvMsgs;

  @NonNull
  public final TextView tvNetErrorMsg;

  private ConversationNewBinding(@NonNull ChatKeyBoardLayout rootView,
      @NonNull ChatKeyBoardLayout keyboardLayout, @NonNull LinearLayout helperView,
      @NonNull LinearLayout llNetErrorHint, @NonNull ChatRecyclerView rvMsgs,
      @NonNull TextView tvNetErrorMsg) {
    this.rootView = rootView;
    this.keyboardLayout = keyboardLayout;
    this.helperView = helperView;
    this.llNetErrorHint = llNetErrorHint;
    this.rvMsgs = rvMsgs;
    this.tvNetErrorMsg = tvNetErrorMsg;
  }

  @Override
  @NonNull
  public ChatKeyBoardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_conversation_new, parent, false);
    // The layout was inflated with attachment off, so it joins parent only here. parent must be
    // non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with a
      // ClassCastException instead of a missing-view message.
      ChatKeyBoardLayout keyboardLayout = (ChatKeyBoardLayout) rootView;

      id = R.id.helper_view;
      LinearLayout helperView = rootView.findViewById(id);
      if (helperView == null) {
        break missingId;
      }

      id = R.id.ll_net_error_hint;
      LinearLayout llNetErrorHint = rootView.findViewById(id);
      if (llNetErrorHint == null) {
        break missingId;
      }

      id = R.id.rv_msgs;
      ChatRecyclerView rvMsgs = rootView.findViewById(id);
      if (rvMsgs == null) {
        break missingId;
      }

      id = R.id.tv_net_error_msg;
      TextView tvNetErrorMsg = rootView.findViewById(id);
      if (tvNetErrorMsg == null) {
        break missingId;
      }

      // Several arguments share the LinearLayout type, so swapping them would still compile and
      // silently bind the wrong views. The order must match the constructor's parameters.
      return new ConversationNewBinding((ChatKeyBoardLayout) rootView, keyboardLayout, helperView,
          llNetErrorHint, rvMsgs, tvNetErrorMsg);
    }
    // id is the last id tried. For example, if helper_view and ll_net_error_hint resolve but
    // rv_msgs does not, getResourceName(R.id.rv_msgs) supplies the name in the message, and
    // tv_net_error_msg is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
