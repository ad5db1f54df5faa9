/*
 * Gives typed access to the three text views of the share dialog layout: the cancel entry and the
 * two share targets. inflate builds the dialog's tree and hands its root to bind. bind looks up
 * each view by id and constructs the binding only once all three are found.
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

/**
 * Instances come only from the static inflate and bind methods, since the constructor is private.
 */
public final class DialogWechatShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView wechat;

  @NonNull
  public final TextView wechatCircle;

  private DialogWechatShareBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView wechat, @NonNull TextView wechatCircle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.wechat = wechat;
    this.wechatCircle = wechatCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechatShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWechatShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wechat_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWechatShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.wechat;
      TextView wechat = rootView.findViewById(id);
      if (wechat == null) {
        break missingId;
      }

      id = R.id.wechat_circle;
      TextView wechatCircle = rootView.findViewById(id);
      if (wechatCircle == null) {
        break missingId;
      }

      return new DialogWechatShareBinding((LinearLayout) rootView, cancel, wechat, wechatCircle);
    }
    // Reached only by a break, with id still holding the failed lookup, so the exception names the
    // first missing view among cancel, wechat and wechat_circle, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
