/*
 * Binds a customer-item layout by inflating it straight into a caller-supplied parent, then
 * reading an icon and two text views from that parent. Unlike the other bindings here, the root
 * held is the parent itself. That is why getRoot returns a plain View and bind does no cast.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class LayoutCustomerItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView titleKey;

  @NonNull
  public final TextView value;

  private LayoutCustomerItemBinding(@NonNull View rootView, @NonNull ImageView itemIcon,
      @NonNull TextView titleKey, @NonNull TextView value) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.titleKey = titleKey;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomerItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here with the
    // message parent rather than failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, which is why bind receives
    // parent and not a separately inflated root.
    inflater.inflate(R.layout.layout_customer_item, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCustomerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.item_icon;
      ImageView itemIcon = rootView.findViewById(id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.title_key;
      TextView titleKey = rootView.findViewById(id);
      if (titleKey == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      return new LayoutCustomerItemBinding(rootView, itemIcon, titleKey, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
