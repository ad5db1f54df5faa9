/*
 * Binds the group creation layout's button, name field and four text views to typed fields.
 * inflate produces the layout's root and forwards it to bind, which finds six views by id one
 * after another. The object is created only once all six are found; otherwise a
 * NullPointerException names the first missing id. The root is cast to LinearLayout, so a
 * different root type fails with ClassCastException.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.CommonBottomButton;

public final class CreateGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonBottomButton btCreate;

  @NonNull
  public final EditText etGroupName;

  @NonNull
  public final TextView tvNeedCheck;

  @NonNull
  public final TextView tvNoNeedCheck;

  @NonNull
  public final TextView violationClose;

  @NonNull
  public final TextView violationOpen;

  private CreateGroupBinding(@NonNull LinearLayout rootView, @NonNull CommonBottomButton btCreate,
      @NonNull EditText etGroupName, @NonNull TextView tvNeedCheck, @NonNull TextView tvNoNeedCheck,
      @NonNull TextView violationClose, @NonNull TextView violationOpen) {
    this.rootView = rootView;
    this.btCreate = btCreate;
    this.etGroupName = etGroupName;
    this.tvNeedCheck = tvNeedCheck;
    this.tvNoNeedCheck = tvNoNeedCheck;
    this.violationClose = violationClose;
    this.violationOpen = violationOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so the returned view is the layout root and not parent, and
   * parent only supplies layout parameters. addView does the attaching and needs parent to be
   * non-null whenever attachToParent is true.
   */
  @NonNull
  public static CreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is assigned before each findViewById so that, after a break, it still identifies the lookup
   * that came back null. Views are checked in declaration order, so a layout missing several ids
   * reports only the first, for example bt_create before violation_open.
   */
  @NonNull
  public static CreateGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_create;
      CommonBottomButton btCreate = rootView.findViewById(id);
      if (btCreate == null) {
        break missingId;
      }

      id = R.id.et_group_name;
      EditText etGroupName = rootView.findViewById(id);
      if (etGroupName == null) {
        break missingId;
      }

      id = R.id.tv_need_check;
      TextView tvNeedCheck = rootView.findViewById(id);
      if (tvNeedCheck == null) {
        break missingId;
      }

      id = R.id.tv_no_need_check;
      TextView tvNoNeedCheck = rootView.findViewById(id);
      if (tvNoNeedCheck == null) {
        break missingId;
      }

      id = R.id.violation_close;
      TextView violationClose = rootView.findViewById(id);
      if (violationClose == null) {
        break missingId;
      }

      id = R.id.violation_open;
      TextView violationOpen = rootView.findViewById(id);
      if (violationOpen == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, and rootView doubles as the private root
      // returned by getRoot.
      return new CreateGroupBinding((LinearLayout) rootView, btCreate, etGroupName, tvNeedCheck,
          tvNoNeedCheck, violationClose, violationOpen);
    }
    // The message carries the resource name, not the raw integer, so the missing entry can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
