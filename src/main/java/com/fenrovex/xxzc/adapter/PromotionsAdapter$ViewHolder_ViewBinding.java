/*
 * Binds a promotion row holder's banner image, title text and validity text to their views by id.
 * On unbind it clears those three fields and drops the holder reference, so a second unbind
 * throws.
 */
package com.fenrovex.xxzc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class PromotionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PromotionsAdapter.ViewHolder target;

  @UiThread
  public PromotionsAdapter$ViewHolder_ViewBinding(PromotionsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the row layout must
    // contain all three views with these types.
    target.mIvPromotionPic = Utils.findRequiredViewAsType(source, R.id.iv_promotion_pic, "field 'mIvPromotionPic'", ImageView.class);
    target.mTvPromotionTitle = Utils.findRequiredViewAsType(source, R.id.tv_promotion_title, "field 'mTvPromotionTitle'", TextView.class);
    target.mTvPromotionValidTime = Utils.findRequiredViewAsType(source, R.id.tv_promotion_valid_time, "field 'mTvPromotionValidTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPromotionPic = null;
    target.mTvPromotionTitle = null;
    target.mTvPromotionValidTime = null;
  }
}
