/*
 * Binds the dialog_upgrade layout to typed fields: a confirm text view, a back text view, title
 * and content texts, an inner LinearLayout and a plain View. Both inflate methods inflate the
 * layout and hand the result to bind. bind checks the six ids in declaration order, throws on the
 * first one absent, and otherwise casts the root to LinearLayout and builds the binding.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;

public final class DialogUpgradeBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView btConfirm;

  @androidx.annotation.NonNull
  public final LinearLayout llDialog;

  @androidx.annotation.NonNull
  public final TextView tvBack;

  @androidx.annotation.NonNull
  public final TextView tvContent;

  @androidx.annotation.NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so any view class with the v_line id satisfies bind.
   */
  @androidx.annotation.NonNull
  public final View vLine;

  private DialogUpgradeBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView btConfirm, @androidx.annotation.NonNull LinearLayout llDialog,
      @androidx.annotation.NonNull TextView tvBack, @androidx.annotation.NonNull TextView tvContent,
      @androidx.annotation.NonNull TextView tvTitle, @androidx.annotation.NonNull View vLine) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.llDialog = llDialog;
    this.tvBack = tvBack;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DialogUpgradeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogUpgradeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is left to the
    // addView below, so the inflater call never attaches.
    View root = inflater.inflate(R.layout.dialog_upgrade, parent, false);
    // attachToParent requires a non-null parent; with null the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DialogUpgradeBinding bind(@androidx.annotation.NonNull View rootView) {
    // Records the id of the current lookup so the failure path can report which view was absent.
    int id;
    // A break from any check jumps past the return to the throw after this block.
    missingId: {
      id = R.id.bt_confirm;
      TextView btConfirm = rootView.findViewById(id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      LinearLayout llDialog = rootView.findViewById(id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type fails with a
      // ClassCastException after all lookups succeed.
      return new DialogUpgradeBinding((LinearLayout) rootView, btConfirm, llDialog, tvBack, tvContent, tvTitle, vLine);
    }
    // getResourceName gives the readable resource name for the id last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
