/*
 * Builds each row of a rental-pack list from a PackSelectModel, reusing row views through a holder
 * kept in the view tag. Rows show or hide their insurance, description, contact, restriction and
 * promotion parts according to the model's flags. A measured width check places the promotion
 * label beside the title or under it. Every clickable view shares the adapter's single onClick,
 * which forwards to the registered listener, opens the member level screen for promotion labels,
 * or flips the row's insurance choice; row positions reach onClick through view tags.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.MemberLevelActivity;
import com.fenrovex.xxzc.bean.pacSelect.PackSelectModel;
import com.fenrovex.xxzc.constant.MemberLevels;
import com.fenrovex.xxzc.util.DensityUtil;
import com.fenrovex.xxzc.util.ScreenUtils;
import com.fenrovex.xxzc.util.UserPrefs;

public class PackSelectAdapterV2 extends BaseListAdapter2<PackSelectModel> implements View.OnClickListener {

    public PackSelectAdapterV2(Context context) {
        super(context);
    }

    static class ViewHolder {
        @BindView(R.id.tv_big_title)
        TextView mTvPackName;
        @BindView(R.id.tv_promotion_right)
        TextView mTvPromotionRight;
        @BindView(R.id.tv_promotion_below)
        TextView mTvPromotionBelow;
        @BindView(R.id.iv_promotion_right)
        ImageView mIvPromotionRight;
        @BindView(R.id.iv_promotion_below)
        ImageView mIvPromotionBelow;
        @BindView(R.id.tv_use_car)
        TextView mTvUseCar;
        @BindView(R.id.tv_item_1)
        TextView mTvDesc1;
        @BindView(R.id.tv_item_2)
        TextView mTvDesc2;
        @BindView(R.id.tv_contact_customer_service)
        TextView mTvContactService;
        @BindView(R.id.tv_pack_desc)
        TextView mTvPackDesc;
        @BindView(R.id.tv_pack_use_status)
        TextView mTvGroupRestriction;
        @BindView(R.id.ll_promotion_right)
        LinearLayout mLlPromotionRight;
        @BindView(R.id.ll_promotion_below)
        LinearLayout mLlPromotionBelow;
        @BindView(R.id.v_insurance_fee_divider)
        View mInsuranceDivider;
        @BindView(R.id.iv_insurance_fee_check)
        ImageView mIvInsuranceCheck;
        @BindView(R.id.iv_insurance_doubt)
        ImageView mIvInsuranceDoubt;
        @BindView(R.id.ll_insurance)
        LinearLayout mLlInsurance;
        @BindView(R.id.tv_insurance_fee_desc)
        TextView mTvInsuranceDesc;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callbacks for row clicks. The two methods that take a View receive the clicked view, whose
     * tag holds the row position.
     */
    public interface PackSelectListener {

        void onInsuranceDoubtClick();

        void onContactServiceClick();

        void onPackDescClick(View v);

        void onUseCarClick(View v);
    }

    /**
     * While this is null, onClick returns at once, so no row click does anything, including the
     * insurance toggle and the member level link.
     */
    private PackSelectListener listener;

    public void setListener(PackSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated into parent without attaching and gets its holder stored as tag; a
        // recycled row reuses that holder.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_packs, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PackSelectModel model = getItem(position);
        // Visibility is set in both states so a recycled row drops the previous item's insurance
        // section.
        holder.mInsuranceDivider.setVisibility(model.showInsurance ? View.VISIBLE : View.GONE);
        holder.mLlInsurance.setVisibility(model.showInsurance ? View.VISIBLE : View.GONE);
        if (model.showInsurance) {
            holder.mTvInsuranceDesc.setText(model.insuranceDesc);
            holder.mIvInsuranceCheck.setImageResource(getItem(position).insuranceChecked ? R.drawable.checkbox_checked : R.drawable.checkbox_uncheck);
            holder.mIvInsuranceCheck.setOnClickListener(this);
            // The row position stored here is read back in onClick to find which model to toggle.
            holder.mIvInsuranceCheck.setTag(position);
            holder.mIvInsuranceDoubt.setOnClickListener(this);
        }
        holder.mTvPackName.setText(model.packName);
        holder.mTvDesc1.setText(model.desc1);
        holder.mTvDesc2.setText(model.desc2);
        holder.mTvPackDesc.setVisibility(model.showPacDesc ? View.VISIBLE : View.GONE);
        holder.mTvContactService.setVisibility(model.showContact ? View.VISIBLE : View.GONE);
        holder.mTvGroupRestriction.setVisibility(model.showGroupRestriction ? View.VISIBLE : View.GONE);
        holder.mTvUseCar.setText(model.buttonText);
        holder.mTvPackDesc.setOnClickListener(this);
        holder.mTvContactService.setOnClickListener(this);
        holder.mTvUseCar.setTag(position);
        holder.mTvPackDesc.setTag(position);
        // Restriction text is only written when shown, so a hidden view may keep an earlier row's
        // text.
        if (model.showGroupRestriction) {
            holder.mTvGroupRestriction.setText(model.groupRestriction);
        }
        holder.mTvUseCar.setOnClickListener(this);
        if (model.showPackLabel) {
            // The same icon and label go into both promotion slots; the width check below decides
            // which slot is visible.
            com.bumptech.glide.Glide.with(mContext).load(model.packLabelIcon).into(holder.mIvPromotionRight);
            com.bumptech.glide.Glide.with(mContext).load(model.packLabelIcon).into(holder.mIvPromotionBelow);
            holder.mTvPromotionRight.setText(model.packLabel);
            holder.mTvPromotionBelow.setText(model.packLabel);
            holder.mTvPromotionRight.setTextColor(model.packLabelColor);
            holder.mTvPromotionBelow.setTextColor(model.packLabelColor);
            // Label links are attached only when the model allows it and a user grade is stored.
            if (model.packLabelClickable&&!TextUtils.isEmpty(UserPrefs.getUserGrade())) {
                holder.mLlPromotionBelow.setOnClickListener(this);
                holder.mLlPromotionBelow.setTag(position);
                holder.mLlPromotionRight.setOnClickListener(this);
                holder.mLlPromotionRight.setTag(position);
            }

            //如果右侧title长度超出屏幕 就需要 把 mLlPromotionRight 放到 下方
            holder.mTvPackName.measure(0, 0);
            // measure(0, 0) measures with unspecified width and height, giving each view its
            // natural size whatever the row allows.
            holder.mTvUseCar.measure(0, 0);
            holder.mLlPromotionRight.measure(0, 0);
            // The available width is the screen width less 24dp. The label, title and button
            // widths plus 8dp and 50dp of spacing must stay below it, otherwise the label moves
            // under the title. For instance, 1008 px available against widths 200, 500 and 250
            // plus spacing worth 174 px gives 1124, so the label goes below.
            int screenWidth = ScreenUtils.getScreenWidth() - DensityUtil.dp2px(24);
            if (holder.mLlPromotionRight.getMeasuredWidth() + holder.mTvPackName.getMeasuredWidth() + holder.mTvUseCar.getMeasuredWidth() + DensityUtil.dp2px(8) + DensityUtil.dp2px(50) >= screenWidth) {
                holder.mLlPromotionRight.setVisibility(View.GONE);
                holder.mLlPromotionBelow.setVisibility(View.VISIBLE);
            } else {
                holder.mLlPromotionRight.setVisibility(View.VISIBLE);
                holder.mLlPromotionBelow.setVisibility(View.GONE);
            }
        } else {
            holder.mLlPromotionRight.setVisibility(View.GONE);
            holder.mLlPromotionBelow.setVisibility(View.GONE);
        }
        return convertView;
    }


    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_pack_desc:
                listener.onPackDescClick(v);
                break;
            case R.id.tv_use_car:
                listener.onUseCarClick(v);
                break;
            case R.id.tv_contact_customer_service:
                listener.onContactServiceClick();
                break;
            case R.id.ll_promotion_below:
            case R.id.ll_promotion_right:
                // Promotion labels skip the listener and open the member level screen with the
                // index derived from the stored grade.
                String userGrade = UserPrefs.getUserGrade();
                MemberLevelActivity.launch(mContext, MemberLevels.toLevelIndex(userGrade));
                break;
            case R.id.iv_insurance_doubt:
                listener.onInsuranceDoubtClick();
                break;
            case R.id.iv_insurance_fee_check:
                if (v instanceof ImageView) {
                    // The tag set in getView is an Integer position, unboxed here.
                    int position = (int) v.getTag();
                    boolean isCheked = getItem(position).insuranceChecked;
                    getItem(position).insuranceChecked = !isCheked;
                    // A full refresh makes getView redraw the checkbox icon from the flipped flag.
                    notifyDataSetChanged();
                }
                break;
        }
    }
}
