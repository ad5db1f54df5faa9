/*
 * Holds typed references to the views of the dialog_trip_detail_red_bag layout, whose root is a
 * ConstraintLayout. The two inflate overloads build the tree and delegate to bind. bind checks and
 * casts nine children (four text views, a guideline and four images) and throws a
 * NullPointerException naming the first absent id, so an instance never has a null field.
 * firstImage, secondImage, thirdImage, firstText and secondText are bound from imageView2,
 * imageView3, imageView7, textView7 and textView8 in that order, so renaming ids in the layout
 * means updating bind to match.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class DialogTripDetailRedBagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * A ConstraintLayout Guideline; bind requires it like any other child, so removing it from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView redBagImage;

  @NonNull
  public final TextView shareRedBag;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private DialogTripDetailRedBagBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull Guideline guideline, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull ImageView redBagImage, @NonNull TextView shareRedBag, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.guideline = guideline;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.redBagImage = redBagImage;
    this.shareRedBag = shareRedBag;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTripDetailRedBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTripDetailRedBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the layout root that bind casts to
    // ConstraintLayout; attaching is done with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_trip_detail_red_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTripDetailRedBagBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // On a failed lookup, break leaves this block with id set to the absent view's id, and the two
    // lines after it turn that id into the exception message.
    missingId: {
      id = R.id.cancel;
      TextView cancel = (TextView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      // Here, as in every lookup, a view of a different class under this id would throw
      // ClassCastException at the cast rather than being reported as missing.
      id = R.id.guideline;
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView firstImage = (ImageView) rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView secondImage = (ImageView) rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView thirdImage = (ImageView) rootView.findViewById(id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.iv_red_bag;
      ImageView redBagImage = (ImageView) rootView.findViewById(id);
      if (redBagImage == null) {
        break missingId;
      }

      id = R.id.share_red_bag;
      TextView shareRedBag = (TextView) rootView.findViewById(id);
      if (shareRedBag == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView firstText = (TextView) rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView secondText = (TextView) rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new DialogTripDetailRedBagBinding((ConstraintLayout) rootView, cancel, guideline,
          firstImage, secondImage, thirdImage, redBagImage, shareRedBag, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
