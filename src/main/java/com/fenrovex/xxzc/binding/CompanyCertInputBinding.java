/*
 * Ties the company cert input layout to typed fields: a confirm Button, an EditText for the
 * number, two plain Views and a LinearLayout under the tips-title ID. Both inflate overloads load
 * R.layout.activity_company_cert_input and pass its root to bind. bind looks the five children up
 * in order and throws an exception naming the first ID it cannot find. The root is cast to
 * LinearLayout.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class CompanyCertInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText companyNumInput;

  @NonNull
  public final View lineLeft;

  @NonNull
  public final View lineRight;

  /**
   * The view under R.id.tv_tips_title is looked up as a LinearLayout despite its tv_ prefix, so
   * the layout must declare a LinearLayout there.
   */
  @NonNull
  public final LinearLayout tipsTitle;

  private CompanyCertInputBinding(@NonNull LinearLayout root, @NonNull Button confirmButton,
      @NonNull EditText companyNumInput, @NonNull View lineLeft, @NonNull View lineRight,
      @NonNull LinearLayout tipsTitle) {
    this.root = root;
    this.confirmButton = confirmButton;
    this.companyNumInput = companyNumInput;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.tipsTitle = tipsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CompanyCertInputBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the failure path after the block can name it.
    int id;
    missingId: {
      id = R.id.bt_confirm_company;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        // Any null skips the remaining lookups, so a layout missing several IDs reports only the
        // earliest in this order.
        break missingId;
      }

      id = R.id.et_company_num;
      EditText companyNumInput = rootView.findViewById(id);
      if (companyNumInput == null) {
        break missingId;
      }

      id = R.id.line_left;
      View lineLeft = rootView.findViewById(id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.line_right;
      View lineRight = rootView.findViewById(id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.tv_tips_title;
      LinearLayout tipsTitle = rootView.findViewById(id);
      if (tipsTitle == null) {
        break missingId;
      }

      // All five views were found; the unchecked cast of the root to LinearLayout happens only
      // here.
      return new CompanyCertInputBinding((LinearLayout) rootView, confirmButton, companyNumInput,
          lineLeft, lineRight, tipsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name, never as a
    // null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CompanyCertInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyCertInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; when attachToParent is true the root is added afterwards, so the
    // returned binding wraps the item rather than the parent.
    View root = inflater.inflate(R.layout.activity_company_cert_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
