/*
 * Gives typed access to the input row in the view_keyboard layout: a ChatEditText, a
 * FunctionLayout panel, input-switch and more-functions icons, and a send TextView, under a
 * LinearLayout root. inflate builds the tree and hands its root to bind. bind looks up the five
 * children in a fixed order and constructs the binding only when all five are found. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.chat.ChatEditText;
import com.fenrovex.xxzc.view.chat.FunctionLayout;

public final class ViewKeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is typed as ChatEditText, so the view with id et_input must be of that class, or
   * bind's assignment fails with ClassCastException.
   */
  @NonNull
  public final ChatEditText inputEditText;

  /**
   * The field is typed as FunctionLayout, so function_panel must be of that class.
   */
  @NonNull
  public final FunctionLayout functionPanel;

  @NonNull
  public final ImageView inputSwitchIcon;

  @NonNull
  public final ImageView moreFuncIcon;

  @NonNull
  public final TextView sendText;

  private ViewKeyboardBinding(@NonNull LinearLayout rootView, @NonNull ChatEditText inputEditText,
      @NonNull FunctionLayout functionPanel, @NonNull ImageView inputSwitchIcon,
      @NonNull ImageView moreFuncIcon, @NonNull TextView sendText) {
    this.rootView = rootView;
    this.inputEditText = inputEditText;
    this.functionPanel = functionPanel;
    this.inputSwitchIcon = inputSwitchIcon;
    this.moreFuncIcon = moreFuncIcon;
    this.sendText = sendText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind received.
    return rootView;
  }

  @NonNull
  public static ViewKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the root's layout params but returns the
    // layout's own root. When attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.view_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKeyboardBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in this order: et_input, function_panel, iv_input_switch, iv_more_func, tv_send.
    // For example, if only iv_more_func is absent, three lookups succeed, id becomes
    // R.id.iv_more_func, and the break sends control to the throw below.
    missingId: {
      id = R.id.et_input;
      ChatEditText inputEditText = rootView.findViewById(R.id.et_input);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.function_panel;
      // Like every lookup here, findViewById searches the whole subtree, so the panel may be
      // nested at any depth under the root.
      FunctionLayout functionPanel = rootView.findViewById(R.id.function_panel);
      if (functionPanel == null) {
        break missingId;
      }

      id = R.id.iv_input_switch;
      ImageView inputSwitchIcon = rootView.findViewById(R.id.iv_input_switch);
      if (inputSwitchIcon == null) {
        break missingId;
      }

      id = R.id.iv_more_func;
      ImageView moreFuncIcon = rootView.findViewById(R.id.iv_more_func);
      if (moreFuncIcon == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView sendText = rootView.findViewById(R.id.tv_send);
      if (sendText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all five
      // lookups have succeeded.
      return new ViewKeyboardBinding((LinearLayout) rootView, inputEditText, functionPanel,
          inputSwitchIcon, moreFuncIcon, sendText);
    }
    // getResourceName maps the failing id to its resource name and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
