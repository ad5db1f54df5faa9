/*
 * Builds a RecyclerView of charge rules from one NewChargeStandardBean. Position 0 is the basic
 * fees, position 1 is the coupon switch, each package follows, and a discount row comes last when
 * discount_desc is non-empty. setChargeData supplies the data and refreshes the list, and
 * getItemViewType picks the row kind from the position alone. Coupon and package holders receive
 * this adapter as their action listener, so a switch toggle comes back through onAction. onAction
 * turns it into a ChargeSwitchListener call carrying the opposite of the current state. Package
 * rows always map to index position - 2 in the package list.
 */
package com.fenrovex.xxzc.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.NewChargeStandardBean;
import com.fenrovex.xxzc.holder.ChargeRuleBasicViewHolder;
import com.fenrovex.xxzc.holder.ChargeRuleCouponEditViewHolder;
import com.fenrovex.xxzc.holder.ChargeRuleDiscountViewHolder;
import com.fenrovex.xxzc.holder.ChargeRulePackageViewHolder;
import com.fenrovex.xxzc.holder.GroupChargeEditBaseHolder;

import java.util.List;

/**
 * 计费规则的适配器
 */
public class ChargeRuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements GroupChargeEditBaseHolder.OnItemActionListener {

    private static final int TYPE_BASIC = 0; // 基本费用
    private static final int TYPE_PACKAGE = 1; // 套餐
    private static final int TYPE_COUPON_EDIT = 2; // 优惠券编辑页
    private static final int TYPE_DISCOUNT = 3; // 优惠政策

    private NewChargeStandardBean chargeStandard; // 计费规则
    private List<NewChargeStandardBean.PackageBean> packages; // 套餐

    private ChargeSwitchListener switchListener;

    /**
     * 获取固定显示的条目数，不包括套餐列表
     */
    private int getFixedItemCount() {
        // The discount row is dropped only when data is set and discount_desc is empty. Before any
        // data arrives this returns 3, so an empty adapter still reports three rows, and
        // onBindViewHolder leaves them unbound.
        if (chargeStandard != null && TextUtils.isEmpty(chargeStandard.discount_desc)) {
            return 2;
        }
        return 3;
    }

    @Override
    public void onAction(int position, int package_id) {
        NewChargeStandardBean.PackageBean packageBean;
        NewChargeStandardBean.CouponEditBean couponEditBean;
        String can_use = null;
        String type = null;
        String packageId = null;
        if (package_id == 1) {
            if (chargeStandard == null) {
                return;
            }
            couponEditBean = chargeStandard.can_use_coupon;
            if (couponEditBean == null) {
                return;
            }
            if (switchListener == null) {
                return;
            }
            can_use = couponEditBean.can_use;
            type = "coupon";
        } else if (package_id == 2) {
            packageBean = packages.get(position - 2);
            if (packageBean == null) {
                return;
            }
            can_use = packageBean.can_use;
            type = packageBean.type;
            packageId = packageBean.package_id;
            if (switchListener == null) {
                return;
            }
        }
        switchListener.onChargeSwitch(type, "1".equals(can_use) ? 0 : 1, packageId);
    }

    /**
     * dialogList must be non-null. The first call adopts the bean's packageX list itself; later
     * calls given a different list clear and refill the adopted list, so packageX must be
     * non-null then as well.
     */
    public void setChargeData(NewChargeStandardBean dialogList) {
        this.chargeStandard = dialogList;
        if (this.packages == null || this.packages == dialogList.packageX) {
            this.packages = dialogList.packageX;
        } else {
            this.packages.clear();
            this.packages.addAll(dialogList.packageX);
        }
        // Refreshes every row, because the fixed count can change with discount_desc as well as
        // with the package list.
        notifyDataSetChanged();
    }

    public void setSwitchListener(ChargeSwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    @Override
    public int getItemCount() {
        // Example: two packages and a non-empty discount_desc give 3 + 2 = 5 rows.
        int count = getFixedItemCount();
        if (this.packages != null) {
            count += this.packages.size();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be the discount row, and only when the fixed count is 3. With
        // two packages and a discount, end is 5, so position 4 is the discount row and positions 2
        // and 3 are packages. With an empty discount_desc, every position from 2 on is a package.
        int count = getFixedItemCount();
        if (position == 0) {
            return TYPE_BASIC;
        } else if (position == 1) {
            return TYPE_COUPON_EDIT;
        } else {
            if (count == 3) {
                int end = this.packages != null ? this.packages.size() + getFixedItemCount() : getFixedItemCount();
                if (position == end - 1) {
                    return TYPE_DISCOUNT;
                }
            }
            return TYPE_PACKAGE;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Nothing is bound until setChargeData has supplied data.
        if (this.chargeStandard == null) {
            return;
        }
        if (viewHolder instanceof ChargeRulePackageViewHolder) {
            ChargeRulePackageViewHolder holder = (ChargeRulePackageViewHolder) viewHolder;
            if (this.packages == null || this.packages.size() == 0) {
                return;
            }
            // The two fixed rows before the packages are why each package index is position - 2.
            if (this.packages.get(position - 2) == null) {
                return;
            }
            NewChargeStandardBean.PackageBean packageBean = this.packages.get(position - 2);
            if (packageBean == null) {
                return;
            }
            // The switch is checked only when can_use is exactly "1". This matches onAction, which
            // sends 0 for "1" and 1 for anything else.
            holder.mSwitchButton.setChecked("1".equals(packageBean.can_use));
            holder.mTvExclusiveDesc.setText(packageBean.discount_desc);
            holder.mTvUseTime.setText(packageBean.use_time);
            holder.mTvReserveTime.setText(packageBean.reserve_time);
            holder.mTvPrice.setText(packageBean.price);
            holder.mTvTitle.setText(packageBean.name);
        } else if (viewHolder instanceof ChargeRuleBasicViewHolder) {
            ChargeRuleBasicViewHolder holder = (ChargeRuleBasicViewHolder) viewHolder;
            holder.mTvTitle.setText(R.string.basic_charge);
            holder.mTvPriceTime.setText(chargeStandard.price);
            holder.mTvPriceTimeDesc.setText(chargeStandard.price_desc);
            holder.mTvPriceElectricity.setText(chargeStandard.electricity_prices);
            holder.mTvPriceElectricityDesc.setText(chargeStandard.electricity_desc);
            holder.mTvPriceInsurance.setText(chargeStandard.premiums);
            holder.mTvInsurancePriceMax.setText(chargeStandard.premiums_max);
            holder.mTvInsuranceChargeDesc.setText(chargeStandard.premiums_desc);
        } else if (viewHolder instanceof ChargeRuleDiscountViewHolder) {
            ChargeRuleDiscountViewHolder holder = (ChargeRuleDiscountViewHolder) viewHolder;
            holder.mTvTitle.setText(R.string.discount_offer);
            holder.mTvDiscountDesc.setText(chargeStandard.discount_desc);
        } else if (viewHolder instanceof ChargeRuleCouponEditViewHolder) {
            ChargeRuleCouponEditViewHolder holder = (ChargeRuleCouponEditViewHolder) viewHolder;
            NewChargeStandardBean.CouponEditBean couponEditBean = this.chargeStandard.can_use_coupon;
            // The coupon switch follows the same exact "1" rule as the package switches.
            holder.mSwitchButton.setChecked("1".equals(couponEditBean.can_use));
            holder.mTvTitle.setText(couponEditBean.title);
            holder.mTvCouponDesc.setText(couponEditBean.desc);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Types 0, 2 and 3 each get their own layout, and any other type falls through to the
        // package row. The coupon and package holders take this adapter so their switches report
        // through onAction.
        if (viewType == TYPE_BASIC) {
            view = inflater.inflate(R.layout.charge_rule_basic, parent, false);
            return new ChargeRuleBasicViewHolder(view);
        } else if (viewType == TYPE_DISCOUNT) {
            view = inflater.inflate(R.layout.charge_rule_discount, parent, false);
            return new ChargeRuleDiscountViewHolder(view);
        } else if (viewType == TYPE_COUPON_EDIT) {
            view = inflater.inflate(R.layout.charge_rule_coupon_edit, parent, false);
            return new ChargeRuleCouponEditViewHolder(view, this);
        } else {
            view = inflater.inflate(R.layout.item_charge_rule_edit, parent, false);
            return new ChargeRulePackageViewHolder(view, this);
        }
    }

    /**
     * type is "coupon" for the coupon row or the package's own type for a package row. state is
     * the requested new state, 0 or 1. id is the package_id, or null for the coupon row.
     */
    public interface ChargeSwitchListener {
        void onChargeSwitch(String type, int state, String id);
    }

}
