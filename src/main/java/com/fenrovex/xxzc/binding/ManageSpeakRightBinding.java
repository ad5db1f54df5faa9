/*
 * Binds activity_manage_speak_right, a LinearLayout root holding a CircleImageView, a
 * LinearLayout, four TextViews and a SwitchButton. inflate creates the tree and optionally
 * attaches it to a parent. bind then looks up the seven children in a fixed order and either
 * passes them all to the constructor or throws, naming the first absent id, so a returned binding
 * never holds a null field.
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
import com.suke.widget.SwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ManageSpeakRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView banTips;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView sendMsg;

  @NonNull
  public final SwitchButton switchButton;

  /**
   * Only bind calls this. Four parameters are TextViews, so swapping banTips, mobile, nickName or
   * sendMsg in that call still compiles but wires the wrong views.
   */
  private ManageSpeakRightBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull TextView banTips, @NonNull LinearLayout llUserInfo, @NonNull TextView mobile,
      @NonNull TextView nickName, @NonNull TextView sendMsg, @NonNull SwitchButton switchButton) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.banTips = banTips;
    this.llUserInfo = llUserInfo;
    this.mobile = mobile;
    this.nickName = nickName;
    this.sendMsg = sendMsg;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageSpeakRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageSpeakRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent supplies layout params only; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_manage_speak_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageSpeakRightBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Order decides which id is reported: with both avatar and mobile absent, the message names
    // avatar.
    missingId: {
      // Every lookup searches from the root, so views at any depth are found, including those
      // inside nested containers.
      CircleImageView avatar = rootView.findViewById(R.id.avatar);
      if (avatar == null) {
        id = R.id.avatar;
        break missingId;
      }
      TextView banTips = rootView.findViewById(R.id.ban_tips);
      if (banTips == null) {
        id = R.id.ban_tips;
        break missingId;
      }
      LinearLayout llUserInfo = rootView.findViewById(R.id.ll_user_info);
      if (llUserInfo == null) {
        id = R.id.ll_user_info;
        break missingId;
      }
      TextView mobile = rootView.findViewById(R.id.mobile);
      if (mobile == null) {
        id = R.id.mobile;
        break missingId;
      }
      TextView nickName = rootView.findViewById(R.id.nick_name);
      if (nickName == null) {
        id = R.id.nick_name;
        break missingId;
      }
      TextView sendMsg = rootView.findViewById(R.id.send_msg);
      if (sendMsg == null) {
        id = R.id.send_msg;
        break missingId;
      }
      // A view with this id but a class other than SwitchButton throws ClassCastException at
      // assignment.
      SwitchButton switchButton = rootView.findViewById(R.id.switch_button);
      if (switchButton == null) {
        id = R.id.switch_button;
        break missingId;
      }
      // Argument order matches the constructor's; the root cast requires a LinearLayout.
      return new ManageSpeakRightBinding((LinearLayout) rootView, avatar, banTips, llUserInfo,
          mobile, nickName, sendMsg, switchButton);
    }
    // Reached only through a break, so id is the first absent view, given by its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
