/*
 * Gives typed access to the views of a deposit recharge screen: the deposit amount row, an Alipay
 * option and a WeChat Pay option, each with an icon, a label and a checkbox image, plus a confirm
 * button. inflate loads the layout and calls bind. bind looks up fourteen ids in a fixed order and
 * builds the binding only when all of them are found. If any lookup comes back null, bind stops
 * and throws with the resource name of that id. Callers read the public final fields directly; the
 * binding holds no other state.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class RechargeDepositBinding implements ViewBinding {

    // 布局文件的根,这里是LinearLayout
    @NonNull
    private final LinearLayout root;

    /**
     * The confirm control is bound as a TextView, so the layout may use any TextView subclass for
     * it.
     */
    @NonNull
    public final TextView btConfirmPayMethod;

    @NonNull
    public final TextView deposit;

    @NonNull
    public final ImageView iconAlipay;

    @NonNull
    public final ImageView iconWechatPay;

    @NonNull
    public final ImageView ivAlipayCheckbox;

    @NonNull
    public final ImageView ivWechatPayCheckbox;

    /**
     * line2 is held as a plain View. Any view type with that id satisfies the lookup.
     */
    @NonNull
    public final View line2;

    @NonNull
    public final ImageView moneyCheckbox;

    @NonNull
    public final RelativeLayout rlItemAlipay;

    @NonNull
    public final RelativeLayout rlItemWechatPay;

    /**
     * rlMoneyItem is bound as a LinearLayout, while both payment rows are RelativeLayouts.
     * Changing the type of one of these containers in the layout makes its lookup throw a
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout rlMoneyItem;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView tvAlipay;

    @NonNull
    public final TextView tvWechatPay;

    /**
     * The constructor is private, so every instance comes from bind with all fourteen references
     * already checked for null.
     */
    private RechargeDepositBinding(@NonNull LinearLayout root, @NonNull TextView btConfirmPayMethod,
                                   @NonNull TextView deposit, @NonNull ImageView iconAlipay,
                                   @NonNull ImageView iconWechatPay, @NonNull ImageView ivAlipayCheckbox,
                                   @NonNull ImageView ivWechatPayCheckbox, @NonNull View line2,
                                   @NonNull ImageView moneyCheckbox, @NonNull RelativeLayout rlItemAlipay,
                                   @NonNull RelativeLayout rlItemWechatPay, @NonNull LinearLayout rlMoneyItem,
                                   @NonNull TextView textView3, @NonNull TextView tvAlipay,
                                   @NonNull TextView tvWechatPay) {
        this.root = root;
        this.btConfirmPayMethod = btConfirmPayMethod;
        this.deposit = deposit;
        this.iconAlipay = iconAlipay;
        this.iconWechatPay = iconWechatPay;
        this.ivAlipayCheckbox = ivAlipayCheckbox;
        this.ivWechatPayCheckbox = ivWechatPayCheckbox;
        this.line2 = line2;
        this.moneyCheckbox = moneyCheckbox;
        this.rlItemAlipay = rlItemAlipay;
        this.rlItemWechatPay = rlItemWechatPay;
        this.rlMoneyItem = rlMoneyItem;
        this.textView3 = textView3;
        this.tvAlipay = tvAlipay;
        this.tvWechatPay = tvWechatPay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RechargeDepositBinding inflate(@NonNull LayoutInflater inflater) {
        // 这里执行带有三个参数的inflate()方法,详情见下面的定义
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RechargeDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // 找到对应的布局文件并且加载
        View root = inflater.inflate(R.layout.activity_recharge_deposit, parent, false);
        // 添加到parent中
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true. The inflater was told not
            // to attach, so the view is added here instead.
            parent.addView(root);
        }

        // 调用bind方法将刚才加载的View传入
        return bind(root);
    }

    @NonNull
    public static RechargeDepositBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set again before each lookup. When a lookup returns null and breaks out, id
            // still names the view that was not found.
            id = R.id.bt_confirm_pay_method;
            TextView btConfirmPayMethod = rootView.findViewById(id);
            if (btConfirmPayMethod == null) {
                break missingId;
            }

            id = R.id.deposit;
            TextView deposit = rootView.findViewById(id);
            if (deposit == null) {
                break missingId;
            }

            id = R.id.icon_alipay;
            ImageView iconAlipay = rootView.findViewById(id);
            if (iconAlipay == null) {
                break missingId;
            }

            id = R.id.icon_wechat_pay;
            ImageView iconWechatPay = rootView.findViewById(id);
            if (iconWechatPay == null) {
                break missingId;
            }

            id = R.id.iv_alipay_checkbox;
            ImageView ivAlipayCheckbox = rootView.findViewById(id);
            if (ivAlipayCheckbox == null) {
                break missingId;
            }

            id = R.id.iv_wechat_pay_checkbox;
            ImageView ivWechatPayCheckbox = rootView.findViewById(id);
            if (ivWechatPayCheckbox == null) {
                break missingId;
            }

            // Because this lookup is typed as View, the only way it can fail is the id being
            // absent, never a type mismatch.
            id = R.id.line2;
            View line2 = rootView.findViewById(id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.money_checkbox;
            ImageView moneyCheckbox = rootView.findViewById(id);
            if (moneyCheckbox == null) {
                break missingId;
            }

            id = R.id.rl_item_alipay;
            RelativeLayout rlItemAlipay = rootView.findViewById(id);
            if (rlItemAlipay == null) {
                break missingId;
            }

            id = R.id.rl_item_wechat_pay;
            RelativeLayout rlItemWechatPay = rootView.findViewById(id);
            if (rlItemWechatPay == null) {
                break missingId;
            }

            id = R.id.rl_money_item;
            // findViewById takes its return type from this declaration, so the cast to
            // LinearLayout happens at this assignment.
            LinearLayout rlMoneyItem = rootView.findViewById(id);
            if (rlMoneyItem == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = rootView.findViewById(id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.tv_alipay;
            TextView tvAlipay = rootView.findViewById(id);
            if (tvAlipay == null) {
                break missingId;
            }

            id = R.id.tv_wechat_pay;
            TextView tvWechatPay = rootView.findViewById(id);
            if (tvWechatPay == null) {
                break missingId;
            }

            // 这里的构造有利用到上面定义各个字段
            return new RechargeDepositBinding((LinearLayout) rootView, btConfirmPayMethod, deposit,
                    iconAlipay, iconWechatPay, ivAlipayCheckbox, ivWechatPayCheckbox, line2, moneyCheckbox,
                    rlItemAlipay, rlItemWechatPay, rlMoneyItem, textView3, tvAlipay, tvWechatPay);
        }
        // Only the first missing id in lookup order is reported. If both deposit and tv_alipay
        // were absent, for example, the message would name deposit only.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
