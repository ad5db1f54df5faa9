/*
 * Gathers the views of the activity_longrent_contract layout into typed fields: a
 * CommonBottomButton, a LinearLayout shown for the no-service-contract case, a PDFView from the
 * pdfviewer library and a Material TabLayout. inflate produces the view tree and bind resolves the
 * four ids in order. The first missing id throws with its name, and when all are found the root is
 * cast to LinearLayout.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.tabs.TabLayout;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.CommonBottomButton;

public final class LongrentContractBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  /**
   * Found by id like the other views and typed as the app's own CommonBottomButton.
   */
  @androidx.annotation.NonNull
  public final CommonBottomButton btConfirmContract;

  @androidx.annotation.NonNull
  public final LinearLayout llNoServiceContract;

  @androidx.annotation.NonNull
  public final PDFView pdfView;

  @androidx.annotation.NonNull
  public final TabLayout tabLayout;

  private LongrentContractBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull CommonBottomButton btConfirmContract,
      @androidx.annotation.NonNull LinearLayout llNoServiceContract,
      @androidx.annotation.NonNull PDFView pdfView, @androidx.annotation.NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.btConfirmContract = btConfirmContract;
    this.llNoServiceContract = llNoServiceContract;
    this.pdfView = pdfView;
    this.tabLayout = tabLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LongrentContractBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LongrentContractBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the inflater only borrows the parent for layout params; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.activity_longrent_contract, parent, false);
    // Requires a non-null parent when true; with null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LongrentContractBinding bind(@androidx.annotation.NonNull View rootView) {
    // Set before each lookup so the failure path knows which view was absent.
    int id;
    // Breaking out of this block skips the return and reaches the throw below.
    missingId: {
      id = R.id.bt_confirm_contract;
      CommonBottomButton btConfirmContract = rootView.findViewById(id);
      if (btConfirmContract == null) {
        break missingId;
      }

      id = R.id.ll_no_service_contract;
      LinearLayout llNoServiceContract = rootView.findViewById(id);
      if (llNoServiceContract == null) {
        break missingId;
      }

      // This id and tabLayout are camel case, unlike the other ids, and must match the layout
      // exactly.
      id = R.id.pdfView;
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Builds the binding only after all four views exist; a root that is not a LinearLayout
      // throws a ClassCastException here.
      return new LongrentContractBinding((LinearLayout) rootView, btConfirmContract, llNoServiceContract, pdfView, tabLayout);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
