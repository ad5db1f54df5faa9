/*
 * Binds the item_groups layout: a FrameLayout root holding one plain View, six LinearLayouts and
 * five TextViews. Both inflate overloads pass the inflated tree to bind, which resolves the twelve
 * ids one by one and builds the instance through the private constructor only when all are found.
 * The first missing id stops the search and becomes the message of a NullPointerException, so
 * every field of a constructed binding is non-null. getRoot returns the FrameLayout for the caller
 * to attach, for example as a list row.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

/**
 * Fields are public final and assigned once, so callers reach the row's views directly instead of
 * calling findViewById again for each use.
 */
public final class GroupsItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View chatLine;

  @NonNull
  public final LinearLayout groupChat;

  @NonNull
  public final LinearLayout llAudit;

  @NonNull
  public final LinearLayout llCar;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final LinearLayout llQr;

  @NonNull
  public final LinearLayout personChat;

  @NonNull
  public final TextView tvAuditMode;

  @NonNull
  public final TextView tvCarCount;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvMemberCount;

  /**
   * The constructor is private, so the only way in is bind, after all twelve lookups have
   * succeeded.
   */
  private GroupsItemBinding(@NonNull FrameLayout rootView, @NonNull View chatLine,
      @NonNull LinearLayout groupChat, @NonNull LinearLayout llAudit, @NonNull LinearLayout llCar,
      @NonNull LinearLayout llMember, @NonNull LinearLayout llQr,
      @NonNull LinearLayout personChat, @NonNull TextView tvAuditMode,
      @NonNull TextView tvCarCount, @NonNull TextView tvEdit, @NonNull TextView tvGroupName,
      @NonNull TextView tvMemberCount) {
    this.rootView = rootView;
    this.chatLine = chatLine;
    this.groupChat = groupChat;
    this.llAudit = llAudit;
    this.llCar = llCar;
    this.llMember = llMember;
    this.llQr = llQr;
    this.personChat = personChat;
    this.tvAuditMode = tvAuditMode;
    this.tvCarCount = tvCarCount;
    this.tvEdit = tvEdit;
    this.tvGroupName = tvGroupName;
    this.tvMemberCount = tvMemberCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attach set to false. Attaching happens in
    // the next step and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error can name the view that is missing.
    int id;
    // A break leaves this labeled block with id holding the failed lookup. If chat_line and
    // tv_edit are both missing, chat_line is checked first, so the message names chat_line.
    missingId: {
      id = R.id.chat_line;
      // chatLine is typed as View, so a view of any class with this id is accepted. For the other
      // lookups, a view of the wrong class under the id throws ClassCastException at the
      // assignment.
      View chatLine = rootView.findViewById(id);
      if (chatLine == null) {
        break missingId;
      }

      id = R.id.group_chat;
      LinearLayout groupChat = rootView.findViewById(id);
      if (groupChat == null) {
        break missingId;
      }

      id = R.id.ll_audit;
      LinearLayout llAudit = rootView.findViewById(id);
      if (llAudit == null) {
        break missingId;
      }

      id = R.id.ll_car;
      LinearLayout llCar = rootView.findViewById(id);
      if (llCar == null) {
        break missingId;
      }

      id = R.id.ll_member;
      LinearLayout llMember = rootView.findViewById(id);
      if (llMember == null) {
        break missingId;
      }

      id = R.id.ll_qr;
      LinearLayout llQr = rootView.findViewById(id);
      if (llQr == null) {
        break missingId;
      }

      id = R.id.person_chat;
      LinearLayout personChat = rootView.findViewById(id);
      if (personChat == null) {
        break missingId;
      }

      id = R.id.tv_audit_mode;
      TextView tvAuditMode = rootView.findViewById(id);
      if (tvAuditMode == null) {
        break missingId;
      }

      id = R.id.tv_car_count;
      TextView tvCarCount = rootView.findViewById(id);
      if (tvCarCount == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_member_count;
      TextView tvMemberCount = rootView.findViewById(id);
      if (tvMemberCount == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new GroupsItemBinding((FrameLayout) rootView, chatLine, groupChat, llAudit, llCar,
          llMember, llQr, personChat, tvAuditMode, tvCarCount, tvEdit, tvGroupName, tvMemberCount);
    }
    // getResourceName turns the failed int id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
