/*
 * Connects each of the eighteen view fields of the pack row holder to the view with the matching
 * id in the row. On unbind it sets every one of them back to null and drops the holder reference.
 */
package com.fenrovex.xxzc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class PackSelectAdapterV2$ViewHolder_ViewBinding implements Unbinder {
  private PackSelectAdapterV2.ViewHolder target;

  @UiThread
  public PackSelectAdapterV2$ViewHolder_ViewBinding(PackSelectAdapterV2.ViewHolder target,
      View source) {
    // The holder is kept so unbind can clear the same fields later.
    this.target = target;

    // Several field names differ from their ids, such as mTvPackName on tv_big_title and
    // mTvGroupRestriction on tv_pack_use_status, so renaming an id in the row layout must be
    // matched here and in the holder's annotations.
    target.mTvPackName = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'mTvPackName'", TextView.class);
    // Like every typed lookup here, this throws if the id is missing or the view's type does not
    // match, with the field name in the message.
    target.mTvPromotionRight = Utils.findRequiredViewAsType(source, R.id.tv_promotion_right, "field 'mTvPromotionRight'", TextView.class);
    target.mTvPromotionBelow = Utils.findRequiredViewAsType(source, R.id.tv_promotion_below, "field 'mTvPromotionBelow'", TextView.class);
    target.mIvPromotionRight = Utils.findRequiredViewAsType(source, R.id.iv_promotion_right, "field 'mIvPromotionRight'", ImageView.class);
    target.mIvPromotionBelow = Utils.findRequiredViewAsType(source, R.id.iv_promotion_below, "field 'mIvPromotionBelow'", ImageView.class);
    target.mTvUseCar = Utils.findRequiredViewAsType(source, R.id.tv_use_car, "field 'mTvUseCar'", TextView.class);
    target.mTvDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_item_1, "field 'mTvDesc1'", TextView.class);
    target.mTvDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_item_2, "field 'mTvDesc2'", TextView.class);
    target.mTvContactService = Utils.findRequiredViewAsType(source, R.id.tv_contact_customer_service, "field 'mTvContactService'", TextView.class);
    target.mTvPackDesc = Utils.findRequiredViewAsType(source, R.id.tv_pack_desc, "field 'mTvPackDesc'", TextView.class);
    target.mTvGroupRestriction = Utils.findRequiredViewAsType(source, R.id.tv_pack_use_status, "field 'mTvGroupRestriction'", TextView.class);
    target.mLlPromotionRight = Utils.findRequiredViewAsType(source, R.id.ll_promotion_right, "field 'mLlPromotionRight'", LinearLayout.class);
    target.mLlPromotionBelow = Utils.findRequiredViewAsType(source, R.id.ll_promotion_below, "field 'mLlPromotionBelow'", LinearLayout.class);
    // The divider is looked up as a plain View, so no type check applies and any view with that id
    // fits.
    target.mInsuranceDivider = Utils.findRequiredView(source, R.id.v_insurance_fee_divider, "field 'mInsuranceDivider'");
    target.mIvInsuranceCheck = Utils.findRequiredViewAsType(source, R.id.iv_insurance_fee_check, "field 'mIvInsuranceCheck'", ImageView.class);
    target.mIvInsuranceDoubt = Utils.findRequiredViewAsType(source, R.id.iv_insurance_doubt, "field 'mIvInsuranceDoubt'", ImageView.class);
    // The adapter shows or hides mLlInsurance and the divider together, using the model's
    // insurance flag.
    target.mLlInsurance = Utils.findRequiredViewAsType(source, R.id.ll_insurance, "field 'mLlInsurance'", LinearLayout.class);
    target.mTvInsuranceDesc = Utils.findRequiredViewAsType(source, R.id.tv_insurance_fee_desc, "field 'mTvInsuranceDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackSelectAdapterV2.ViewHolder target = this.target;
    // Calling unbind a second time throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder outlive the row without keeping its views reachable.
    target.mTvPackName = null;
    target.mTvPromotionRight = null;
    target.mTvPromotionBelow = null;
    target.mIvPromotionRight = null;
    target.mIvPromotionBelow = null;
    target.mTvUseCar = null;
    target.mTvDesc1 = null;
    target.mTvDesc2 = null;
    target.mTvContactService = null;
    target.mTvPackDesc = null;
    target.mTvGroupRestriction = null;
    target.mLlPromotionRight = null;
    target.mLlPromotionBelow = null;
    target.mInsuranceDivider = null;
    target.mIvInsuranceCheck = null;
    target.mIvInsuranceDoubt = null;
    target.mLlInsurance = null;
    target.mTvInsuranceDesc = null;
  }
}
