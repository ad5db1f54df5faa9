/*
 * Binds the rating dialog's LinearLayout root to its cancel and submit texts, three RadioGroups
 * for separate scores and an EditText for free text. inflate produces the root without attaching
 * it, adds it to a parent only when attachToParent is true, and hands it to bind. bind resolves
 * six IDs in order and returns only when all of them exist; otherwise it throws, naming the first
 * one that is absent.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class RateUsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final RadioGroup carScoreGroup;

  @NonNull
  public final RadioGroup clientScoreGroup;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final RadioGroup serviceScoreGroup;

  @NonNull
  public final TextView submitButton;

  /**
   * Each field is set once here from bind, so all of them are non-null and final for the binding's
   * lifetime.
   */
  private RateUsDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull RadioGroup carScoreGroup, @NonNull RadioGroup clientScoreGroup,
      @NonNull EditText contentInput, @NonNull RadioGroup serviceScoreGroup,
      @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.carScoreGroup = carScoreGroup;
    this.clientScoreGroup = clientScoreGroup;
    this.contentInput = contentInput;
    this.serviceScoreGroup = serviceScoreGroup;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateUsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateUsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the dialog layout itself; attaching happens through
    // addView.
    View root = inflater.inflate(R.layout.dialog_rate_us, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateUsDialogBinding bind(@NonNull View rootView) {
    // Lookups run in the order cancel, car_score, client_score, content, service_score, submit;
    // the first null breaks out with id still set to that view's ID.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.car_score;
      RadioGroup carScoreGroup = rootView.findViewById(id);
      if (carScoreGroup == null) {
        break missingId;
      }

      id = R.id.client_score;
      RadioGroup clientScoreGroup = rootView.findViewById(id);
      if (clientScoreGroup == null) {
        break missingId;
      }

      id = R.id.content;
      // A view with ID content that is not an EditText fails with ClassCastException, not with the
      // missing-view error.
      EditText contentInput = rootView.findViewById(id);
      if (contentInput == null) {
        break missingId;
      }

      id = R.id.service_score;
      RadioGroup serviceScoreGroup = rootView.findViewById(id);
      if (serviceScoreGroup == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      return new RateUsDialogBinding((LinearLayout) rootView, cancelButton, carScoreGroup,
          clientScoreGroup, contentInput, serviceScoreGroup, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
