/*
 * Forwards window insets to GuideActivity.applyWindowInsets and hands them back unchanged.
 */
package com.fenrovex.xxzc.activity;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class GuideInsetsListener implements OnApplyWindowInsetsListener {
  public final GuideActivity guideActivity;

  public GuideInsetsListener(GuideActivity guideActivity) {
    this.guideActivity = guideActivity;
  }

  @Override
  public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
    guideActivity.applyWindowInsets(v, insets);
    // The same insets object is returned, so the insets pass on to the rest of the view tree
    // unchanged.
    return insets;
  }
}
