/*
 * Binds the item_cost_packgex layout, a LinearLayout root with title, description and money
 * TextViews, to typed fields. inflate creates the tree and bind resolves the three children,
 * throwing on the first one that is missing. Binding depends only on the ids tv_pac_title,
 * tv_pack_desc and tv_pack_money being present under the root.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;

public final class ItemCostPackgeBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView title;

  @androidx.annotation.NonNull
  public final TextView desc;

  @androidx.annotation.NonNull
  public final TextView money;

  private ItemCostPackgeBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView title, @androidx.annotation.NonNull TextView desc,
      @androidx.annotation.NonNull TextView money) {
    this.rootView = rootView;
    this.title = title;
    this.desc = desc;
    this.money = money;
  }

  @androidx.annotation.NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemCostPackgeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // A null parent means nothing is attached and no container-specific layout params are built
    // for the root.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemCostPackgeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the root is added by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cost_packgex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemCostPackgeBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked first, so with several ids absent the error names tv_pac_title. This id is spelled
      // pac, unlike the two pack ids, and must match the layout exactly as written.
      id = R.id.tv_pac_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_pack_desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tv_pack_money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout at the top of the layout.
      return new ItemCostPackgeBinding((LinearLayout) rootView, title, desc, money);
    }
    // id holds the id of the lookup that broke out, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
