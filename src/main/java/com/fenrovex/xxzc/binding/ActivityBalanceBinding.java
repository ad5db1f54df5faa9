/*
 * Holds direct references to the views of the balance screen so callers need no repeated lookups.
 * Either inflate overload builds the layout and hands its root to bind. Bind finds each required
 * child by id in a fixed order and builds the holder, or throws naming the first id it cannot
 * find. All fields are final and are set once by the private constructor, which bind calls only
 * after every lookup has succeeded.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.coupon.RatioRelativeLayout;

import me.grantland.widget.AutofitTextView;

public final class ActivityBalanceBinding implements ViewBinding {
    /**
     * Typed ScrollView because bind casts the root view to that class; getRoot returns it
     * unchanged.
     */
    @androidx.annotation.NonNull
    private final ScrollView rootView;

    @androidx.annotation.NonNull
    public final TextView balanceTag;

    @androidx.annotation.NonNull
    public final TextView btRecharge;

    @androidx.annotation.NonNull
    public final TextView btSeeAll;

    @androidx.annotation.NonNull
    public final TextView btWithdraw;

    @androidx.annotation.NonNull
    public final ImageView ivCardBg;

    @androidx.annotation.NonNull
    public final LinearLayout llLogContainer;

    @androidx.annotation.NonNull
    public final LinearLayout llProcessingFunds;

    /**
     * Custom container type: bind casts the view found under rl_card_container to
     * RatioRelativeLayout, so a view of another class under that id fails with ClassCastException
     * instead of the missing-view error.
     */
    @androidx.annotation.NonNull
    public final RatioRelativeLayout rlCardContainer;

    /**
     * Comes from the autofit library; the cast in bind rejects any other view class registered
     * under tv_balance_value.
     */
    @androidx.annotation.NonNull
    public final AutofitTextView tvBalanceValue;

    @androidx.annotation.NonNull
    public final TextView tvProcessingMsg;

    private ActivityBalanceBinding(@androidx.annotation.NonNull ScrollView rootView, @androidx.annotation.NonNull TextView balanceTag, @androidx.annotation.NonNull TextView btRecharge, @androidx.annotation.NonNull TextView btSeeAll, @androidx.annotation.NonNull TextView btWithdraw, @androidx.annotation.NonNull ImageView ivCardBg, @androidx.annotation.NonNull LinearLayout llLogContainer, @androidx.annotation.NonNull LinearLayout llProcessingFunds, @androidx.annotation.NonNull RatioRelativeLayout rlCardContainer, @androidx.annotation.NonNull AutofitTextView tvBalanceValue, @androidx.annotation.NonNull TextView tvProcessingMsg) {
        this.rootView = rootView;
        this.balanceTag = balanceTag;
        this.btRecharge = btRecharge;
        this.btSeeAll = btSeeAll;
        this.btWithdraw = btWithdraw;
        this.ivCardBg = ivCardBg;
        this.llLogContainer = llLogContainer;
        this.llProcessingFunds = llProcessingFunds;
        this.rlCardContainer = rlCardContainer;
        this.tvBalanceValue = tvBalanceValue;
        this.tvProcessingMsg = tvProcessingMsg;
    }

    @Override
    @androidx.annotation.NonNull
    public ScrollView getRoot() {
        return this.rootView;
    }


    /**
     * With no parent, the inflater has no container to build layout params from, so the params
     * declared on the layout root are not applied.
     */
    @androidx.annotation.NonNull
    public static ActivityBalanceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    /**
     * Passing parent while telling the inflater not to attach lets it build layout params suited
     * to parent and still return the layout's own root rather than parent. The view is then added
     * by hand if asked. With attachToParent true, parent must be non-null because addView is
     * called on it.
     */
    @androidx.annotation.NonNull
    public static ActivityBalanceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    /**
     * Each id is stored in id before its lookup, so when a lookup returns null the break leaves id
     * set to the view that is absent.
     */
    @androidx.annotation.NonNull
    public static ActivityBalanceBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing view
        missingId: {
            id = R.id.balance_tag;
            TextView balanceTag = (TextView) rootView.findViewById(id);
            if (balanceTag == null) {
                break missingId;
            }

            id = R.id.bt_recharge;
            TextView btRecharge = (TextView) rootView.findViewById(id);
            if (btRecharge == null) {
                break missingId;
            }

            id = R.id.bt_see_all;
            TextView btSeeAll = (TextView) rootView.findViewById(id);
            if (btSeeAll == null) {
                break missingId;
            }

            id = R.id.bt_withdraw;
            TextView btWithdraw = (TextView) rootView.findViewById(id);
            if (btWithdraw == null) {
                break missingId;
            }

            id = R.id.iv_card_bg;
            ImageView ivCardBg = (ImageView) rootView.findViewById(id);
            if (ivCardBg == null) {
                break missingId;
            }

            id = R.id.ll_log_container;
            LinearLayout llLogContainer = (LinearLayout) rootView.findViewById(id);
            if (llLogContainer == null) {
                break missingId;
            }

            id = R.id.ll_processing_funds;
            LinearLayout llProcessingFunds = (LinearLayout) rootView.findViewById(id);
            if (llProcessingFunds == null) {
                break missingId;
            }

            id = R.id.rl_card_container;
            RatioRelativeLayout rlCardContainer = (RatioRelativeLayout) rootView.findViewById(id);
            if (rlCardContainer == null) {
                break missingId;
            }

            id = R.id.tv_balance_value;
            AutofitTextView tvBalanceValue = (AutofitTextView) rootView.findViewById(id);
            if (tvBalanceValue == null) {
                break missingId;
            }

            id = R.id.tv_processing_msg;
            TextView tvProcessingMsg = (TextView) rootView.findViewById(id);
            if (tvProcessingMsg == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the root cast throws ClassCastException
            // if rootView is not a ScrollView.
            return new ActivityBalanceBinding((ScrollView) rootView, balanceTag, btRecharge, btSeeAll,
                    btWithdraw, ivCardBg, llLogContainer, llProcessingFunds, rlCardContainer,
                    tvBalanceValue, tvProcessingMsg);
        }
        // getResourceName turns the numeric id into its package:type/entry form. For example, a
        // missing bt_withdraw yields a name ending in id/bt_withdraw, so the message shows which
        // view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
