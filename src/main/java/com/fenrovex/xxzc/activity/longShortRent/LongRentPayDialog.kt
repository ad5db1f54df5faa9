/*
 * Shows a bottom-sheet checkout for a long-rent bill and pays it by wallet balance, WeChat Pay or
 * Alipay. Arguments written by newInstance give the amount, contract, bill list and cmId. Once the
 * view exists, the wallet balance is fetched and applyBalance builds mPayList, which decides what
 * each of the three rows shows. Row clicks record a row position, and applyPay maps that position
 * through mPayList to a payment id and the matching request. Results go back through
 * PayResultListener, and all requests are held in one SubscriptionManager that is released in
 * onDestroy.
 */
package com.fenrovex.xxzc.activity.longShortRent

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenrovex.common.lib.util.GsonUtil
import com.fenrovex.rental.R
import com.fenrovex.xxzc.api2.LongShortApi
import com.fenrovex.xxzc.api2.UserAccountApi
import com.fenrovex.xxzc.bean.AliPayInfo
import com.fenrovex.xxzc.bean.BalanceInfo
import com.fenrovex.xxzc.bean.BaseResultBean
import com.fenrovex.xxzc.bean.WeChatPayInfo
import com.fenrovex.xxzc.bean.longshortrent.PayMethod
import com.fenrovex.xxzc.binding.DialogPayBinding
import com.fenrovex.xxzc.common.pay.AliPay
import com.fenrovex.xxzc.common.pay.AliPayParamBean
import com.fenrovex.xxzc.common.pay.OnPayCallback
import com.fenrovex.xxzc.common.pay.WXPay
import com.fenrovex.xxzc.common.pay.WXPayParamBean
import com.fenrovex.xxzc.net2.ApiSubscriber
import com.fenrovex.xxzc.net2.SubscriptionManager
import com.fenrovex.xxzc.view.ToastUtils
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Callers should create it through newInstance, because several methods read its arguments and
 * applyBalance casts "amount" to Int.
 */
class LongRentPayDialog : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Holds the three payment options in row order, built by applyBalance; it stays empty until
     * the balance request succeeds.
     */
    private val mPayList = mutableListOf<PayMethod>()
    private var contractSn: String? = null
    private var bills: ArrayList<String>? = null
    /**
     * A row position (0 to 2), not a payment id; the default of 0 matches the row that
     * applyBalance pre-checks in both of its cases.
     */
    private var mPayMethodIndex: Int = 0
    private var mListener: PayResultListener? = null
    /**
     * Created in onAttach and unsubscribed in onDestroy, so requests outlive onDestroyView and end
     * only when the fragment is destroyed.
     */
    private var mRxManager: SubscriptionManager? = null
    private var mLoader: LongShortApi? = null
    private var _binding: DialogPayBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, when _binding is non-null.
     */
    private val binding get() = _binding!!
    override fun getTheme(): Int {
        return R.style.bottomDialogNavWhite
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both helpers are created here so they exist before onViewCreated starts the balance
        // request.
        mRxManager = SubscriptionManager()
        mLoader = LongShortApi()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogPayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Expand the bottom sheet fully once it is shown
        dialog?.setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as? BottomSheetDialog)
                ?.findViewById<View>(com.fenrovex.rental.R.id.design_bottom_sheet)
            // The lookup can yield null, for example if the dialog is not a BottomSheetDialog;
            // then the sheet keeps its default state.
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        binding.ll0.setOnClickListener(this)
        binding.ll1.setOnClickListener(this)
        binding.ll2.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.tvPay.setOnClickListener(this)
        // Shows the raw integer amount from the arguments, with no currency formatting.
        binding.tvAmount.text = arguments?.get("amount").toString()

        // Until this request succeeds, mPayList is empty and pressing pay does nothing.
        fetchBalance()
    }

    private fun fetchBalance() {
        val accountApi = UserAccountApi()
        mRxManager?.add(
            accountApi.getBalance()
                .subscribe(object : ApiSubscriber<BalanceInfo>(requireActivity()) {
                    override fun onError(code: Int, msg: String?, detail: String?) {
                        ToastUtils.showShortToast(msg)
                    }

                    override fun onSuccess(personalBalance: BalanceInfo?) {
                        // A null response or null field reaches applyBalance as null and counts as
                        // a zero balance.
                        applyBalance(personalBalance?.personal_renting_balance)
                    }

                })
        )
    }

    /**
     * Rows ll_0, ll_1 and ll_2 map to positions 0, 1 and 2 of mPayList, whatever payment method
     * each position holds.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_0 -> {
                binding.ivStatus0.setImageResource(R.drawable.checkbox_checked)
                binding.ivStatus1.setImageResource(R.drawable.checkbox_uncheck)
                binding.ivStatus2.setImageResource(R.drawable.checkbox_uncheck)
                mPayMethodIndex = 0
            }

            R.id.ll_1 -> {
                binding.ivStatus0.setImageResource(R.drawable.checkbox_uncheck)
                binding.ivStatus1.setImageResource(R.drawable.checkbox_checked)
                binding.ivStatus2.setImageResource(R.drawable.checkbox_uncheck)
                mPayMethodIndex = 1
            }

            R.id.ll_2 -> {
                binding.ivStatus0.setImageResource(R.drawable.checkbox_uncheck)
                binding.ivStatus1.setImageResource(R.drawable.checkbox_uncheck)
                binding.ivStatus2.setImageResource(R.drawable.checkbox_checked)
                mPayMethodIndex = 2
            }

            R.id.tv_pay -> {
                applyPay()
            }

            R.id.iv_close -> {
                // The listener is told about the cancel before the dialog closes.
                mListener?.onPayCancel()
                dismiss()
            }
        }
    }

    private fun applyBalance(balance: String?) {
        // Only values with a decimal point are reformatted, truncating to two places: "12.345"
        // becomes "12.34", while "8" stays "8".
        var roundedValue = balance
        if (balance?.contains(".") == true) {
            val decimalFormat = DecimalFormat("0.00").apply {
                roundingMode = RoundingMode.DOWN
            }
            roundedValue = decimalFormat.format(balance?.toDouble())
        }

        mPayList.clear()
        // The comparison uses the unrounded value, so "9.999" against an amount of 10 counts as
        // not enough.
        val b = balance?.toDouble() ?: 0.0
        // Relies on "amount" having been stored as an Int by newInstance; any other type fails the
        // cast.
        val amount = arguments?.get("amount") as Int
        mPayList.add(PayMethod(1, R.drawable.wechat_pay, "微信支付", true))
        mPayList.add(PayMethod(2, R.drawable.alipay, "支付宝支付", false))
        // With a balance of 8 and an amount of 10, the order is WeChat (checked), Alipay, then a
        // disabled balance row in third place.
        if (b < amount) {
            mPayList.add(
                PayMethod(
                    0, R.drawable.ic_balance_money, "余额支付（余额不足，剩余￥${roundedValue}）",
                    false
                )
            )
            // The third row is dimmed and disabled so it cannot be chosen, which keeps
            // mPayMethodIndex away from position 2.
            binding.ivStatus2.visibility = View.INVISIBLE
            binding.ll2.alpha = 0.5f
            binding.ll2.isEnabled = false
        } else {
            // With enough balance, WeChat loses its check and the balance option is inserted
            // first, checked, giving balance, WeChat, Alipay.
            mPayList[0].status = false
            mPayList.add(
                0, PayMethod(
                    0,
                    R.drawable.ic_balance_money,
                    "余额支付（剩余￥${roundedValue}）",
                    true
                )
            )
        }

        // Icon view names reflect the default order, but each row shows whichever option sits at
        // its list position.
        binding.ivWcIcon.setImageResource(mPayList[0].icon)
        binding.tv0.text = mPayList[0].name
        binding.ivStatus0.setImageResource(getStatusIcon(mPayList[0].status))

        binding.ivAlIcon.setImageResource(mPayList[1].icon)
        binding.tv1.text = mPayList[1].name
        binding.ivStatus1.setImageResource(getStatusIcon(mPayList[1].status))

        binding.ivBalanceIcon.setImageResource(mPayList[2].icon)
        binding.tv2.text = mPayList[2].name
        binding.ivStatus2.setImageResource(getStatusIcon(mPayList[2].status))
    }

    private fun getStatusIcon(status: Boolean): Int {
        return if (status) {
            R.drawable.checkbox_checked
        } else {
            R.drawable.checkbox_uncheck
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the binding getter is not used on a destroyed view.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels pending balance and payment requests whose callbacks would otherwise touch a
        // finished fragment.
        mRxManager?.unsubscribe()
    }

    fun setOnActionListener(listener: PayResultListener) {
        this.mListener = listener
    }

    /**
     * Reads every argument again on each press, so the request always uses what newInstance
     * stored.
     */
    private fun applyPay() {
        contractSn = arguments?.getString("contractSn")
        bills = arguments?.getStringArrayList("bill") as ArrayList<String>
        val amount = arguments?.getInt("amount") ?: 0
        val cmId = arguments?.getString("cmId") ?: ""
        // Returns silently when the list is empty or the index is out of range.
        val payType = mPayList.getOrNull(mPayMethodIndex)?.id ?: return
        // Ids come from PayMethod: 0 is wallet balance, 1 is WeChat Pay, 2 is Alipay.
        when (payType) {
            0 -> {
                payByBalance(contractSn, bills, amount.toString(), cmId)
            }

            1 -> {
                payByWechat(contractSn, bills, amount.toString(), cmId)
            }

            2 -> {
                payByAlipay(contractSn, bills, amount.toString(), cmId)
            }
        }
    }

    private fun payByBalance(
        contractSn: String?,
        bill: ArrayList<String>?,
        amount: String,
        cmId: String
    ) {
        // The server charges the wallet directly, so success needs no third-party app step.
        mRxManager?.add(
            mLoader?.payWithWalletBalance(contractSn, bill, amount, cmId)
                ?.subscribe(object : ApiSubscriber<BaseResultBean>(requireActivity()) {
                    override fun onError(code: Int, msg: String?, detail: String?) {
                        handleErrorCode(code, msg ?: "")
                    }

                    // The listener is told first, then the dialog closes.
                    override fun onSuccess(resultBean: BaseResultBean?) {
                        ToastUtils.showSuccessToast("支付成功")
                        mListener?.onPaySuccess()
                        dismiss()
                    }
                })
        )
    }

    private fun payByWechat(
        contractSn: String?,
        bill: ArrayList<String>?,
        amount: String,
        cmId: String
    ) {
        mRxManager?.add(
            mLoader?.payWithWeixin(contractSn, bill, amount, cmId)
                ?.subscribe(object : ApiSubscriber<WeChatPayInfo>(requireActivity()) {
                    override fun onError(code: Int, msg: String?, detail: String?) {
                        handleErrorCode(code, msg ?: "")
                    }

                    // The server returns prepay parameters, which are wrapped into a
                    // WXPayParamBean and handed to WXPay as JSON.
                    override fun onSuccess(weChatPayInfo: WeChatPayInfo?) {
                        val app = weChatPayInfo?.appPayParameters!!
                        val bean = WXPayParamBean(
                            weChatPayInfo.pay_order_sn,
                            app.appid,
                            app.partnerid,
                            app.prepayid,
                            app.packageX,
                            app.noncestr,
                            app.timestamp,
                            app.sign,
                            "webView"
                        )

                        WXPay.pay(
                            requireActivity(),
                            GsonUtil.getGson().toJson(bean),
                            object : OnPayCallback {
                                override fun onPaySuccess() {
                                    ToastUtils.showSuccessToast("支付成功")
                                    // On success it shows a toast and dismisses, without calling
                                    // mListener.
                                    dismiss()
                                }

                                override fun onPayFail() {
                                    ToastUtils.showShortToast("支付失败")
                                }

                                // A user cancel leaves the dialog open so another method can be
                                // tried.
                                override fun onPayCancel() {}
                            }
                        )
                    }
                })
        )
    }

    private fun payByAlipay(
        contractSn: String?,
        bill: ArrayList<String>?,
        amount: String,
        cmId: String
    ) {
        mRxManager?.add(
            mLoader?.createAlipayPayment(contractSn, bill, amount, cmId)
                ?.subscribe(object : ApiSubscriber<AliPayInfo>(requireActivity()) {
                    override fun onError(code: Int, msg: String?, detail: String?) {
                        handleErrorCode(code, msg ?: "")
                    }

                    // Missing fields become empty strings before the parameters are passed to
                    // AliPay as JSON.
                    override fun onSuccess(aliPayInfo: AliPayInfo?) {
                        val bean = AliPayParamBean(
                            aliPayInfo?.pay_order_sn ?: "",
                            aliPayInfo?.param_str ?: ""
                        )
                        AliPay().pay(
                            requireActivity(), GsonUtil.getGson().toJson(bean),
                            object : OnPayCallback {
                                override fun onPaySuccess() {
                                    ToastUtils.showSuccessToast("支付成功")
                                    // Unlike the WeChat path, this path also notifies the listener
                                    // before dismissing.
                                    mListener?.onPaySuccess()
                                    dismiss()
                                }

                                override fun onPayFail() {
                                    ToastUtils.showShortToast("支付失败")
                                }

                                override fun onPayCancel() {}
                            }
                        )
                    }
                })
        )
    }

    /**
     * Shared by all three payment requests; only two server codes close the dialog.
     */
    private fun handleErrorCode(code: Int, msg: String?) {
        if (code == BILL_ALREADY_PAID || code == PAY_AMOUNT_CHANGED) {
            // For an already-paid bill (4001) or a changed amount (4002), the dialog closes and
            // the caller gets the code to refresh its data; other codes only toast and keep the
            // sheet open.
            dismiss()
            mListener?.onPayFailed(code, msg ?: "")
        } else {
            ToastUtils.showShortToast(msg)
        }
    }

    /**
     * Set through setOnActionListener; if it is never set, results are only shown as toasts.
     */
    interface PayResultListener {
        fun onPayFailed(code: Int, msg: String)
        fun onPaySuccess()
        fun onPayCancel()
    }

    companion object {
        const val PAY_AMOUNT_CHANGED = 4002

        //已支付
        const val BILL_ALREADY_PAID = 4001
        /**
         * Stores amount, contractSn, bill and cmId under the keys that onViewCreated, applyBalance
         * and applyPay read.
         */
        fun newInstance(
            amount: Int,
            contractSn: String,
            bill: ArrayList<String>,
            cmId: String
        ): LongRentPayDialog {
            val dialog = LongRentPayDialog()
            val bundle = Bundle(3)
            bundle.putInt("amount", amount)
            bundle.putString("contractSn", contractSn)
            bundle.putStringArrayList("bill", bill)
            bundle.putString("cmId", cmId)
            dialog.arguments = bundle
            return dialog
        }
    }
}
