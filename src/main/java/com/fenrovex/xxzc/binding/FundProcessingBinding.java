/*
 * Wraps a layout whose root is a ScrollView, exposing a header ImageView, two LinearLayouts and
 * the TextView for the processing fund count. Both inflate overloads load
 * R.layout.activity_fund_processing and pass its root to bind. bind resolves the four IDs in order
 * and builds the binding only when all are present; otherwise it throws with the first missing
 * ID's name.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class FundProcessingBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ScrollView, which narrows the ViewBinding contract for callers that
   * need scrolling methods.
   */
  @NonNull
  private final ScrollView root;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final LinearLayout countTitleLayout;

  @NonNull
  public final TextView processingFundCount;

  private FundProcessingBinding(@NonNull ScrollView root, @NonNull ImageView headerIcon,
      @NonNull LinearLayout containerLayout, @NonNull LinearLayout countTitleLayout,
      @NonNull TextView processingFundCount) {
    this.root = root;
    this.headerIcon = headerIcon;
    this.containerLayout = containerLayout;
    this.countTitleLayout = countTitleLayout;
    this.processingFundCount = processingFundCount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FundProcessingBinding bind(@NonNull View rootView) {
    // Holds the ID under test so the error path after the block can name the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.iv_header;
      // findViewById searches the whole subtree under the ScrollView, so these views may sit at
      // any depth.
      ImageView headerIcon = rootView.findViewById(id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.ll_count_title;
      LinearLayout countTitleLayout = rootView.findViewById(id);
      if (countTitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_processing_fund_count;
      TextView processingFundCount = rootView.findViewById(id);
      if (processingFundCount == null) {
        break missingId;
      }

      // Runs only after all four lookups; the cast requires the layout root to be a ScrollView.
      return new FundProcessingBinding((ScrollView) rootView, headerIcon, containerLayout,
          countTitleLayout, processingFundCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if ll_count_title is absent, the message ends with its full resource name and
    // tv_processing_fund_count is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FundProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FundProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching by hand afterwards keeps the returned root as the
    // ScrollView for bind.
    View root = inflater.inflate(R.layout.activity_fund_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
