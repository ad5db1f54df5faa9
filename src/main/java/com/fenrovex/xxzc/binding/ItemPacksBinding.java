/*
 * Binds the item_packs layout, a LinearLayout root holding eighteen child views, to public final
 * fields. The children are image, layout, text and plain View types. inflate turns the layout
 * resource into a view tree and always delegates to bind, which resolves each child by id in
 * declaration order. The constructor is reached only when every lookup succeeds, so a returned
 * binding never carries a null field. A missing child ends the lookups early and raises a
 * NullPointerException naming that child's resource id.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;

public final class ItemPacksBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Held privately and exposed only through getRoot. It is typed as LinearLayout because bind
     * casts the root to that class.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    /**
     * Fields, constructor parameters and lookups all follow the ids in alphabetical order, from
     * iv_insurance_doubt to v_insurance_fee_divider.
     */
    @androidx.annotation.NonNull
    public final ImageView ivInsuranceDoubt;
    @androidx.annotation.NonNull
    public final ImageView ivInsuranceFeeCheck;
    @androidx.annotation.NonNull
    public final ImageView ivPromotionBelow;
    @androidx.annotation.NonNull
    public final ImageView ivPromotionRight;
    @androidx.annotation.NonNull
    public final LinearLayout llInsurance;
    @androidx.annotation.NonNull
    public final LinearLayout llPromotionBelow;
    @androidx.annotation.NonNull
    public final LinearLayout llPromotionRight;
    @androidx.annotation.NonNull
    public final TextView tvBigTitle;
    @androidx.annotation.NonNull
    public final TextView tvContactCustomerService;
    @androidx.annotation.NonNull
    public final TextView tvInsuranceFeeDesc;
    @androidx.annotation.NonNull
    public final TextView tvItem1;
    @androidx.annotation.NonNull
    public final TextView tvItem2;
    @androidx.annotation.NonNull
    public final TextView tvPackDesc;
    @androidx.annotation.NonNull
    public final TextView tvPackUseStatus;
    @androidx.annotation.NonNull
    public final TextView tvPromotionBelow;
    @androidx.annotation.NonNull
    public final TextView tvPromotionRight;
    @androidx.annotation.NonNull
    public final TextView tvUseCar;
    /**
     * Declared as plain View, so only View methods are available without a cast, and the layout
     * may put any View subclass at this id.
     */
    @androidx.annotation.NonNull
    public final View vInsuranceFeeDivider;

    /**
     * Parameters follow the field order, and bind passes them positionally. Reordering either list
     * without the other would silently swap same-typed views.
     */
    private ItemPacksBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull ImageView ivInsuranceDoubt,
                             @androidx.annotation.NonNull ImageView ivInsuranceFeeCheck, @androidx.annotation.NonNull ImageView ivPromotionBelow,
                             @androidx.annotation.NonNull ImageView ivPromotionRight, @androidx.annotation.NonNull LinearLayout llInsurance,
                             @androidx.annotation.NonNull LinearLayout llPromotionBelow, @androidx.annotation.NonNull LinearLayout llPromotionRight,
                             @androidx.annotation.NonNull TextView tvBigTitle, @androidx.annotation.NonNull TextView tvContactCustomerService,
                             @androidx.annotation.NonNull TextView tvInsuranceFeeDesc, @androidx.annotation.NonNull TextView tvItem1,
                             @androidx.annotation.NonNull TextView tvItem2, @androidx.annotation.NonNull TextView tvPackDesc,
                             @androidx.annotation.NonNull TextView tvPackUseStatus, @androidx.annotation.NonNull TextView tvPromotionBelow,
                             @androidx.annotation.NonNull TextView tvPromotionRight, @androidx.annotation.NonNull TextView tvUseCar,
                             @androidx.annotation.NonNull View vInsuranceFeeDivider) {
        // Plain field stores with no validation, since bind has already rejected nulls.
        this.rootView = rootView;
        this.ivInsuranceDoubt = ivInsuranceDoubt;
        this.ivInsuranceFeeCheck = ivInsuranceFeeCheck;
        this.ivPromotionBelow = ivPromotionBelow;
        this.ivPromotionRight = ivPromotionRight;
        this.llInsurance = llInsurance;
        this.llPromotionBelow = llPromotionBelow;
        this.llPromotionRight = llPromotionRight;
        this.tvBigTitle = tvBigTitle;
        this.tvContactCustomerService = tvContactCustomerService;
        this.tvInsuranceFeeDesc = tvInsuranceFeeDesc;
        this.tvItem1 = tvItem1;
        this.tvItem2 = tvItem2;
        this.tvPackDesc = tvPackDesc;
        this.tvPackUseStatus = tvPackUseStatus;
        this.tvPromotionBelow = tvPromotionBelow;
        this.tvPromotionRight = tvPromotionRight;
        this.tvUseCar = tvUseCar;
        this.vInsuranceFeeDivider = vInsuranceFeeDivider;
    }

    @androidx.annotation.NonNull
    public static ItemPacksBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup records its id, so the error below names the first missing view.
        int id;
        // A break exits the whole labeled block, skipping all later lookups and the constructor.
        missingId:
        {
            // Lookups stop at the first miss. If iv_insurance_doubt is present but
            // iv_insurance_fee_check and tv_use_car are both absent, the sequence stops at
            // iv_insurance_fee_check and only that id is reported.
            id = R.id.iv_insurance_doubt;
            ImageView ivInsuranceDoubt = rootView.findViewById(id);
            if (ivInsuranceDoubt == null) {
                break missingId;
            }

            id = R.id.iv_insurance_fee_check;
            ImageView ivInsuranceFeeCheck = rootView.findViewById(id);
            if (ivInsuranceFeeCheck == null) {
                break missingId;
            }

            id = R.id.iv_promotion_below;
            ImageView ivPromotionBelow = rootView.findViewById(id);
            if (ivPromotionBelow == null) {
                break missingId;
            }

            id = R.id.iv_promotion_right;
            ImageView ivPromotionRight = rootView.findViewById(id);
            if (ivPromotionRight == null) {
                break missingId;
            }

            id = R.id.ll_insurance;
            // findViewById infers its type from the variable. A view at ll_insurance that is not a
            // LinearLayout therefore throws ClassCastException here rather than reaching the null
            // check.
            LinearLayout llInsurance = rootView.findViewById(id);
            if (llInsurance == null) {
                break missingId;
            }

            id = R.id.ll_promotion_below;
            LinearLayout llPromotionBelow = rootView.findViewById(id);
            if (llPromotionBelow == null) {
                break missingId;
            }

            id = R.id.ll_promotion_right;
            LinearLayout llPromotionRight = rootView.findViewById(id);
            if (llPromotionRight == null) {
                break missingId;
            }

            id = R.id.tv_big_title;
            TextView tvBigTitle = rootView.findViewById(id);
            if (tvBigTitle == null) {
                break missingId;
            }

            id = R.id.tv_contact_customer_service;
            TextView tvContactCustomerService = rootView.findViewById(id);
            if (tvContactCustomerService == null) {
                break missingId;
            }

            id = R.id.tv_insurance_fee_desc;
            TextView tvInsuranceFeeDesc = rootView.findViewById(id);
            if (tvInsuranceFeeDesc == null) {
                break missingId;
            }

            id = R.id.tv_item_1;
            TextView tvItem1 = rootView.findViewById(id);
            if (tvItem1 == null) {
                break missingId;
            }

            id = R.id.tv_item_2;
            TextView tvItem2 = rootView.findViewById(id);
            if (tvItem2 == null) {
                break missingId;
            }

            id = R.id.tv_pack_desc;
            TextView tvPackDesc = rootView.findViewById(id);
            if (tvPackDesc == null) {
                break missingId;
            }

            id = R.id.tv_pack_use_status;
            TextView tvPackUseStatus = rootView.findViewById(id);
            if (tvPackUseStatus == null) {
                break missingId;
            }

            id = R.id.tv_promotion_below;
            TextView tvPromotionBelow = rootView.findViewById(id);
            if (tvPromotionBelow == null) {
                break missingId;
            }

            id = R.id.tv_promotion_right;
            TextView tvPromotionRight = rootView.findViewById(id);
            if (tvPromotionRight == null) {
                break missingId;
            }

            id = R.id.tv_use_car;
            TextView tvUseCar = rootView.findViewById(id);
            if (tvUseCar == null) {
                break missingId;
            }

            id = R.id.v_insurance_fee_divider;
            // Last lookup; once it passes, all eighteen children are known to be non-null.
            View vInsuranceFeeDivider = rootView.findViewById(id);
            if (vInsuranceFeeDivider == null) {
                break missingId;
            }

            // The root must be a LinearLayout. A root of another class throws ClassCastException
            // here even after every child was found.
            return new ItemPacksBinding((LinearLayout) rootView, ivInsuranceDoubt, ivInsuranceFeeCheck,
                    ivPromotionBelow, ivPromotionRight, llInsurance, llPromotionBelow, llPromotionRight,
                    tvBigTitle, tvContactCustomerService, tvInsuranceFeeDesc, tvItem1, tvItem2, tvPackDesc,
                    tvPackUseStatus, tvPromotionBelow, tvPromotionRight, tvUseCar, vInsuranceFeeDivider);
        }
        // Resolves the numeric id kept from the failed lookup into its resource name, for example
        // one ending in id/tv_pack_desc when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Shorthand for inflating with no parent and no attachment.
     */
    @androidx.annotation.NonNull
    public static ItemPacksBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemPacksBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater derive layout params from
        // parent. Attachment is left to the explicit step below.
        View root = inflater.inflate(R.layout.item_packs, parent, false);
        // attachToParent true with a null parent fails at addView. The view is added before bind,
        // so binding works the same either way.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same LinearLayout that bind received, not a new view.
     */
    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

}
