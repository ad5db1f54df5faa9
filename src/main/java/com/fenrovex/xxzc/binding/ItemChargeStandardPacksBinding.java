/*
 * Gives typed access to the four TextViews of the item_charge_standard_packs layout: fit, price,
 * time description and title, under a LinearLayout root. inflate builds the tree, optionally adds
 * it to a parent, and hands the root to bind. bind resolves the four ids in a fixed order and
 * throws at the first one that is missing, so any instance it returns has all four views present.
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

public final class ItemChargeStandardPacksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView packFitText;

  @NonNull
  public final TextView packPriceText;

  @NonNull
  public final TextView packTimeDescText;

  @NonNull
  public final TextView packTitleText;

  private ItemChargeStandardPacksBinding(@NonNull LinearLayout rootView,
      @NonNull TextView packFitText, @NonNull TextView packPriceText,
      @NonNull TextView packTimeDescText, @NonNull TextView packTitleText) {
    this.rootView = rootView;
    this.packFitText = packFitText;
    this.packPriceText = packPriceText;
    this.packTimeDescText = packTimeDescText;
    this.packTitleText = packTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind received.
    return rootView;
  }

  @NonNull
  public static ItemChargeStandardPacksBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot build layout params for the root, so width and height
    // from the XML root are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChargeStandardPacksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root keep its XML layout params without
    // being added. When attachToParent is true, the addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_charge_standard_packs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargeStandardPacksBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookup order is tv_pack_fit, tv_pack_price, tv_pack_time_desc, tv_pack_title. For example,
    // with only tv_pack_time_desc missing, the first two succeed, id becomes
    // R.id.tv_pack_time_desc, and the break leads to an exception naming it.
    missingId: {
      id = R.id.tv_pack_fit;
      TextView packFitText = rootView.findViewById(R.id.tv_pack_fit);
      if (packFitText == null) {
        break missingId;
      }

      id = R.id.tv_pack_price;
      TextView packPriceText = rootView.findViewById(R.id.tv_pack_price);
      if (packPriceText == null) {
        break missingId;
      }

      id = R.id.tv_pack_time_desc;
      // The assignment infers TextView from the field type; a view with this id that is not a
      // TextView throws ClassCastException rather than taking the missing-view path.
      TextView packTimeDescText = rootView.findViewById(R.id.tv_pack_time_desc);
      if (packTimeDescText == null) {
        break missingId;
      }

      id = R.id.tv_pack_title;
      TextView packTitleText = rootView.findViewById(R.id.tv_pack_title);
      if (packTitleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemChargeStandardPacksBinding((LinearLayout) rootView, packFitText, packPriceText,
          packTimeDescText, packTitleText);
    }
    // Converts the numeric id into its resource name so the exception text identifies the layout
    // element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
