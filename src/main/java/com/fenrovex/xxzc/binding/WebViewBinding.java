/*
 * Binds the web_view layout: bind finds the agree/disagree container and its two labels, a
 * progress bar and a WebView under the inflated root and keeps them in public final fields.
 * inflate builds the tree and delegates to bind. Lookups stop at the first missing ID, which is
 * reported by resource name in a NullPointerException.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout agreeLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView disagreeText;

  @NonNull
  public final WebView webView;

  private WebViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout agreeLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView agreeText,
      @NonNull TextView disagreeText, @NonNull WebView webView) {
    this.rootView = rootView;
    this.agreeLayout = agreeLayout;
    this.progressBar = progressBar;
    this.agreeText = agreeText;
    this.disagreeText = disagreeText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent to layout params only, so the returned view is the layout
    // root that bind then searches.
    View root = inflater.inflate(R.layout.web_view, parent, false);
    if (attachToParent) {
      // attachToParent true depends on a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id precedes its lookup, so breaking out leaves the first missing ID for
    // the error message.
    missingId: {
      id = R.id.ll_agree_or_not;
      LinearLayout agreeLayout = rootView.findViewById(id);
      if (agreeLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView agreeText = rootView.findViewById(id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.tv_not_agree;
      TextView disagreeText = rootView.findViewById(id);
      if (disagreeText == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast last, after all five views were found, and it must be a LinearLayout.
      return new WebViewBinding((LinearLayout) rootView, agreeLayout, progressBar, agreeText,
          disagreeText, webView);
    }
    // The ID is converted to its resource name, so the exception names the layout entry rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
