/*
 * Binds a chat message row layout that has start and end side containers, send-state indicators,
 * name labels and two avatar sub-layouts. inflate builds the tree and passes it to bind. bind
 * looks up eleven ids in order; the two avatar views are each wrapped in their own
 * BaseHeadImageBinding instead of being stored raw. The object is built only once every lookup has
 * returned a view, and the caller then chooses which side's containers and avatar to use.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenrovex.rental.R;

/**
 * Owns references to child views and to two nested bindings; it creates no views of its own after
 * inflation.
 */
public final class ItemMessageBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final FrameLayout flEndContainer;

  @androidx.annotation.NonNull
  public final FrameLayout flStartContainer;

  @androidx.annotation.NonNull
  public final ImageView ivSendFail;

  @androidx.annotation.NonNull
  public final LinearLayout llEndContainer;

  @androidx.annotation.NonNull
  public final LinearLayout llStartContainer;

  @androidx.annotation.NonNull
  public final TextView nameTag;

  @androidx.annotation.NonNull
  public final TextView nickName;

  @androidx.annotation.NonNull
  public final ProgressBar pbSending;

  /**
   * Holds a nested binding, not a View; reach the avatar's views through this object's own fields.
   */
  @androidx.annotation.NonNull
  public final BaseHeadImageBinding receiveAvatar;

  @androidx.annotation.NonNull
  public final BaseHeadImageBinding sendAvatar;

  @androidx.annotation.NonNull
  public final TextView tvSendErrorDesc;

  /**
   * Receives the nested avatar bindings already built, so construction itself never searches the
   * view tree.
   */
  private ItemMessageBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull FrameLayout flEndContainer,
      @androidx.annotation.NonNull FrameLayout flStartContainer,
      @androidx.annotation.NonNull ImageView ivSendFail,
      @androidx.annotation.NonNull LinearLayout llEndContainer,
      @androidx.annotation.NonNull LinearLayout llStartContainer,
      @androidx.annotation.NonNull TextView nameTag, @androidx.annotation.NonNull TextView nickName,
      @androidx.annotation.NonNull ProgressBar pbSending,
      @androidx.annotation.NonNull BaseHeadImageBinding receiveAvatar,
      @androidx.annotation.NonNull BaseHeadImageBinding sendAvatar,
      @androidx.annotation.NonNull TextView tvSendErrorDesc) {
    this.rootView = rootView;
    this.flEndContainer = flEndContainer;
    this.flStartContainer = flStartContainer;
    this.ivSendFail = ivSendFail;
    this.llEndContainer = llEndContainer;
    this.llStartContainer = llStartContainer;
    this.nameTag = nameTag;
    this.nickName = nickName;
    this.pbSending = pbSending;
    this.receiveAvatar = receiveAvatar;
    this.sendAvatar = sendAvatar;
    this.tvSendErrorDesc = tvSendErrorDesc;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemMessageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent is used, so the item is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemMessageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource here is base_item_message, so the binding's name and its layout name
    // differ. attachToRoot false keeps the returned view as the layout's own root.
    View root = inflater.inflate(R.layout.base_item_message, parent, false);
    // A true attachToParent with a null parent fails at addView; pass a parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemMessageBinding bind(@androidx.annotation.NonNull View rootView) {
    // The first view that is missing breaks out with its id, which is then reported.
    int id;
    // The id is set before every lookup, including the avatar ones. If receive_avatar is absent,
    // id holds R.id.receive_avatar on exit, and send_avatar and tv_send_error_desc are not looked
    // up.
    missingId: {
      id = R.id.fl_end_container;
      FrameLayout flEndContainer = rootView.findViewById(id);
      if (flEndContainer == null) {
        break missingId;
      }

      id = R.id.fl_start_container;
      FrameLayout flStartContainer = rootView.findViewById(id);
      if (flStartContainer == null) {
        break missingId;
      }

      id = R.id.iv_send_fail;
      ImageView ivSendFail = rootView.findViewById(id);
      if (ivSendFail == null) {
        break missingId;
      }

      id = R.id.ll_end_container;
      LinearLayout llEndContainer = rootView.findViewById(id);
      if (llEndContainer == null) {
        break missingId;
      }

      id = R.id.ll_start_container;
      LinearLayout llStartContainer = rootView.findViewById(id);
      if (llStartContainer == null) {
        break missingId;
      }

      id = R.id.name_tag;
      TextView nameTag = rootView.findViewById(id);
      if (nameTag == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.pb_sending;
      ProgressBar pbSending = rootView.findViewById(id);
      if (pbSending == null) {
        break missingId;
      }

      id = R.id.receive_avatar;
      // Looked up as a plain View because it is only the root handed to the nested binding.
      View receiveAvatar = rootView.findViewById(id);
      if (receiveAvatar == null) {
        break missingId;
      }
      // The nested binding is made right after its root is found and before the next lookup, so
      // its bind runs even if a later id turns out to be missing.
      BaseHeadImageBinding binding_receiveAvatar = BaseHeadImageBinding.bind(receiveAvatar);

      id = R.id.send_avatar;
      View sendAvatar = rootView.findViewById(id);
      if (sendAvatar == null) {
        break missingId;
      }
      // Same pattern as the receive avatar: a found root is wrapped immediately and the wrapper is
      // stored, not the view.
      BaseHeadImageBinding binding_sendAvatar = BaseHeadImageBinding.bind(sendAvatar);

      id = R.id.tv_send_error_desc;
      TextView tvSendErrorDesc = rootView.findViewById(id);
      if (tvSendErrorDesc == null) {
        break missingId;
      }

      // The root cast to FrameLayout must match the layout's top element. The two nested bindings
      // are passed in place of their raw views.
      return new ItemMessageBinding((FrameLayout) rootView, flEndContainer, flStartContainer,
          ivSendFail, llEndContainer, llStartContainer, nameTag, nickName, pbSending,
          binding_receiveAvatar, binding_sendAvatar, tvSendErrorDesc);
    }
    // Reports the id that stopped the block by its resource name, so the message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
