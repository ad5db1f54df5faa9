/*
 * Binds R.layout.activity_returncar_service, whose RelativeLayout root contains two ToggleButtons,
 * three EditTexts and two TextViews, and hands them to callers as public final fields. Instances
 * come only from bind, reached directly or through either inflate overload. bind looks up seven
 * ids in a fixed order and throws a NullPointerException naming the first absent one, so no partly
 * filled binding is created. Reading switch states or entered text is left to the code that uses
 * these fields.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class ReturnCarServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView backReturnCarDesc;

  @NonNull
  public final EditText getCarAddr;

  @NonNull
  public final ToggleButton getCarSwitch;

  @NonNull
  public final EditText otherDesc;

  @NonNull
  public final EditText returnCarAddr;

  @NonNull
  public final ToggleButton returnCarSwitch;

  @NonNull
  public final TextView submit;

  /**
   * Private so that instances come only from bind, after every view has been checked for null.
   */
  private ReturnCarServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView backReturnCarDesc, @NonNull EditText getCarAddr,
      @NonNull ToggleButton getCarSwitch, @NonNull EditText otherDesc,
      @NonNull EditText returnCarAddr, @NonNull ToggleButton returnCarSwitch,
      @NonNull TextView submit) {
    this.rootView = rootView;
    this.backReturnCarDesc = backReturnCarDesc;
    this.getCarAddr = getCarAddr;
    this.getCarSwitch = getCarSwitch;
    this.otherDesc = otherDesc;
    this.returnCarAddr = returnCarAddr;
    this.returnCarSwitch = returnCarSwitch;
    this.submit = submit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnCarServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, addView below throws a NullPointerException;
   * when it is false, parent may be null.
   */
  @NonNull
  public static ReturnCarServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_returncar_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnCarServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // findViewById is generic, so a view with the right id but an incompatible class fails the
    // assignment with ClassCastException instead of reaching the null check.
    missingId: {
      id = R.id.back_return_car_desc;
      TextView backReturnCarDesc = rootView.findViewById(id);
      if (backReturnCarDesc == null) {
        break missingId;
      }

      id = R.id.get_car_addr;
      EditText getCarAddr = rootView.findViewById(id);
      if (getCarAddr == null) {
        break missingId;
      }

      id = R.id.get_car_switch;
      ToggleButton getCarSwitch = rootView.findViewById(id);
      if (getCarSwitch == null) {
        break missingId;
      }

      id = R.id.other_desc;
      EditText otherDesc = rootView.findViewById(id);
      if (otherDesc == null) {
        break missingId;
      }

      id = R.id.return_car_addr;
      EditText returnCarAddr = rootView.findViewById(id);
      if (returnCarAddr == null) {
        break missingId;
      }

      id = R.id.return_car_switch;
      ToggleButton returnCarSwitch = rootView.findViewById(id);
      if (returnCarSwitch == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the root itself to be a
      // RelativeLayout.
      return new ReturnCarServiceBinding((RelativeLayout) rootView, backReturnCarDesc, getCarAddr,
          getCarSwitch, otherDesc, returnCarAddr, returnCarSwitch, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
