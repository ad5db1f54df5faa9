/*
 * Binds activity_scanner: a RelativeLayout root with a ScannerView, torch-switch and exchange-code
 * TextViews, a LinearLayout of bottom buttons and a placeholder View. inflate inflates the layout
 * and passes its root to bind. bind resolves the five IDs in order and builds the instance only
 * when every one is found; otherwise it throws, naming the first missing ID. The lookups are cast
 * to the field types, so the view under scanner_view must be a ScannerView.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.scanner.ScannerView;

public final class ScannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btInputExchangeCode;

  @NonNull
  public final TextView btSwitchTorch;

  @NonNull
  public final LinearLayout llBottomButtons;

  /**
   * Typed as a plain View, so any view class under this ID satisfies the lookup.
   */
  @NonNull
  public final View placeholder;

  @NonNull
  public final ScannerView scannerView;

  private ScannerBinding(@NonNull RelativeLayout rootView, @NonNull TextView btInputExchangeCode,
      @NonNull TextView btSwitchTorch, @NonNull LinearLayout llBottomButtons,
      @NonNull View placeholder, @NonNull ScannerView scannerView) {
    this.rootView = rootView;
    this.btInputExchangeCode = btInputExchangeCode;
    this.btSwitchTorch = btSwitchTorch;
    this.llBottomButtons = llBottomButtons;
    this.placeholder = placeholder;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens through addView, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_input_exchange_code;
      TextView btInputExchangeCode = rootView.findViewById(id);
      if (btInputExchangeCode == null) {
        break missingId;
      }

      id = R.id.bt_switch_torch;
      TextView btSwitchTorch = rootView.findViewById(id);
      if (btSwitchTorch == null) {
        break missingId;
      }

      id = R.id.ll_bottom_buttons;
      LinearLayout llBottomButtons = rootView.findViewById(id);
      if (llBottomButtons == null) {
        break missingId;
      }

      // placeholder is searched after ll_bottom_buttons and before scanner_view. A missing
      // placeholder is therefore reported even if the scanner view is also absent.
      id = R.id.placeholder;
      View placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      ScannerView scannerView = rootView.findViewById(id);
      if (scannerView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ScannerBinding((RelativeLayout) rootView, btInputExchangeCode, btSwitchTorch,
          llBottomButtons, placeholder, scannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
