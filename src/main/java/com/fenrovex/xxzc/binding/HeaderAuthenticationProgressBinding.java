/*
 * Binds a three-step progress header layout to typed references for three icons, two connecting
 * lines and three titles. The inflate overloads produce the view tree and always finish in bind.
 * bind checks eight ids in a fixed order and builds the object only when every one resolves.
 * Callers then drive the header by setting images and text on these fields; the binding itself
 * holds no step state.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;

/**
 * Immutable holder: all nine references are final and are set once in the constructor.
 */
public final class HeaderAuthenticationProgressBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView ivFirstIcon;

  @androidx.annotation.NonNull
  public final ImageView ivSecondIcon;

  @androidx.annotation.NonNull
  public final ImageView ivThirdIcon;

  /**
   * line1 and line2 are typed as plain View, so the lookup accepts any view type that carries
   * these ids.
   */
  @androidx.annotation.NonNull
  public final View line1;

  @androidx.annotation.NonNull
  public final View line2;

  @androidx.annotation.NonNull
  public final TextView tvFirstTitle;

  @androidx.annotation.NonNull
  public final TextView tvSecondTitle;

  @androidx.annotation.NonNull
  public final TextView tvThirdTitle;

  /**
   * Reachable only from bind, which guarantees each argument is non-null before it gets here.
   */
  private HeaderAuthenticationProgressBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ImageView ivFirstIcon, @androidx.annotation.NonNull ImageView ivSecondIcon,
      @androidx.annotation.NonNull ImageView ivThirdIcon, @androidx.annotation.NonNull View line1,
      @androidx.annotation.NonNull View line2, @androidx.annotation.NonNull TextView tvFirstTitle,
      @androidx.annotation.NonNull TextView tvSecondTitle, @androidx.annotation.NonNull TextView tvThirdTitle) {
    this.rootView = rootView;
    this.ivFirstIcon = ivFirstIcon;
    this.ivSecondIcon = ivSecondIcon;
    this.ivThirdIcon = ivThirdIcon;
    this.line1 = line1;
    this.line2 = line2;
    this.tvFirstTitle = tvFirstTitle;
    this.tvSecondTitle = tvSecondTitle;
    this.tvThirdTitle = tvThirdTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static HeaderAuthenticationProgressBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static HeaderAuthenticationProgressBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned root equal to the layout's own top
    // view, which bind then casts; attaching is a separate step.
    View root = inflater.inflate(R.layout.header_authentication_progress, parent, false);
    // A true flag with a null parent fails at addView, so pass a parent whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static HeaderAuthenticationProgressBinding bind(@androidx.annotation.NonNull View rootView) {
    // The first view that is missing breaks out with its id, which is then reported.
    int id;
    // Each step overwrites id before its lookup. For example, if the icons are present but line_2
    // is missing, id equals R.id.line_2 when the block is left, and the three title lookups never
    // run.
    missingId: {
      id = R.id.iv_first_icon;
      ImageView ivFirstIcon = rootView.findViewById(id);
      if (ivFirstIcon == null) {
        break missingId;
      }

      id = R.id.iv_second_icon;
      ImageView ivSecondIcon = rootView.findViewById(id);
      if (ivSecondIcon == null) {
        break missingId;
      }

      id = R.id.iv_third_icon;
      ImageView ivThirdIcon = rootView.findViewById(id);
      if (ivThirdIcon == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_first_title;
      TextView tvFirstTitle = rootView.findViewById(id);
      if (tvFirstTitle == null) {
        break missingId;
      }

      id = R.id.tv_second_title;
      TextView tvSecondTitle = rootView.findViewById(id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      id = R.id.tv_third_title;
      TextView tvThirdTitle = rootView.findViewById(id);
      if (tvThirdTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise a ClassCastException is
      // thrown after all lookups pass.
      return new HeaderAuthenticationProgressBinding((LinearLayout) rootView, ivFirstIcon,
          ivSecondIcon, ivThirdIcon, line1, line2, tvFirstTitle, tvSecondTitle, tvThirdTitle);
    }
    // The missing id is resolved to its resource name so that the NullPointerException names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
