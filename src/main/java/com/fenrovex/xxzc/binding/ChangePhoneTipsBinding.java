/*
 * Exposes the two text views of the activity_change_phone_tips layout as typed fields, so callers
 * look each one up only once. Both inflate overloads build the layout and pass its root to bind.
 * bind can also wrap a view that was inflated elsewhere; it finds each required child by ID and
 * throws as soon as one is absent.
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

public final class ChangePhoneTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hidePhoneNum;

  @NonNull
  public final TextView jumpChangeNum;

  private ChangePhoneTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView hidePhoneNum,
      @NonNull TextView jumpChangeNum) {
    this.rootView = rootView;
    this.hidePhoneNum = hidePhoneNum;
    this.jumpChangeNum = jumpChangeNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePhoneTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePhoneTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of the parent, and a
    // non-null parent still supplies the right layout params. The attach is then done by hand
    // below, so passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_phone_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePhoneTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup. When a lookup returns null and the break leaves this block,
    // the exception after it names exactly the view that was missing.
    missingId: {
      id = R.id.hide_phone_num;
      TextView hidePhoneNum = rootView.findViewById(R.id.hide_phone_num);
      if (hidePhoneNum == null) {
        break missingId;
      }

      id = R.id.jump_change_num;
      TextView jumpChangeNum = rootView.findViewById(R.id.jump_change_num);
      if (jumpChangeNum == null) {
        break missingId;
      }

      return new ChangePhoneTipsBinding((LinearLayout) rootView, hidePhoneNum, jumpChangeNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
