/*
 * Shows the details of one long-term rental bill and lets the user pay it if it is unpaid. The
 * caller passes contractSn, carManageId and billingCycle as intent extras, and loadBill uses them
 * to fetch a BillItem from LongShortApi. bindBill then fills the screen from that item. For unpaid
 * bills, the pay button opens LongRentPayDialog, which reports back through the PayResultListener
 * callbacks. A successful payment or a confirmed failure prompt calls loadBill again to refresh
 * the screen.
 */
package com.fenrovex.xxzc.activity.longShortRent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.fenrovex.rental.BaseActivity
import com.fenrovex.rental.R
import com.fenrovex.xxzc.api2.LongShortApi
import com.fenrovex.xxzc.bean.longshortrent.BillItem
import com.fenrovex.xxzc.binding.BillDetailBinding
import com.fenrovex.xxzc.net2.ApiSubscriber
import com.fenrovex.xxzc.view.MessageConfirmDialog
import com.fenrovex.xxzc.view.ToastUtils
import com.fenrovex.common.lib.util.DateUtils

/**
 * Implements PayResultListener so LongRentPayDialog can call onPayCancel, onPaySuccess and
 * onPayFailed on this activity.
 */
class BillDetailActivity : BaseActivity(), LongRentPayDialog.PayResultListener {

    private lateinit var binding: BillDetailBinding
    /**
     * Set on every loadBill call and reused by showPayDialog, so a dialog opened later pays
     * against the same contract.
     */
    private var contractSn: String = ""
    /**
     * Holds the last successfully loaded bill so onPayCancel can reopen the dialog. It stays null
     * until the first load succeeds, and showPayDialog returns early on null.
     */
    private var billItem: BillItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BillDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar(true)
        loadBill()
    }

    private fun loadBill() {
        // Missing extras become empty strings and are sent to the API as they are.
        contractSn = intent.getStringExtra("contractSn") ?: ""
        val carManageId = intent.getStringExtra("carManageId") ?: ""
        val billingCycle = intent.getStringExtra("billingCycle") ?: ""
        mRxManager.add(
            LongShortApi().getBillItem(contractSn, carManageId, billingCycle)
                .subscribe(object : ApiSubscriber<BillItem>(this) {
                    override fun onSuccess(t: BillItem?) {
                        // A null result is ignored, leaving whatever the screen showed before.
                        t?.run {
                            this@BillDetailActivity.billItem = this
                            bindBill(this)
                        }
                    }

                    override fun onError(code: Int, msg: String?, logMsg: String?) {
                        ToastUtils.showShortToast(msg)
                    }
                })
        )
    }

    private fun bindBill(bill: BillItem) {
        val start = DateUtils.formatTimestampString("yyyy-MM-dd", bill.startTime)
        val end = DateUtils.formatTimestampString("yyyy-MM-dd", bill.endTime)
        // A payTime of "0" or an empty value is shown as "--"; any other value is formatted as a
        // date and time.
        val payTime: String = if (bill.payTime != "0" && !TextUtils.isEmpty(bill.payTime)) {
            DateUtils.formatTimestampString("yyyy-MM-dd HH:mm:ss", bill.payTime)
        } else {
            "--"
        }
        binding.run {
            month.text = bill.time
            cycle.text = getString(R.string.payment_cycle, start, end)
            plate.text = bill.carPlate
            model.text = bill.carModel
            this.payTime.text = payTime
            this.payMethod.text = if (TextUtils.isEmpty(bill.payMethod)) "--" else bill.payMethod
            monthlyPrice.text = getString(R.string.some_yuan, bill.monthlyPrice)
            serviceCharge.text = getString(R.string.some_yuan, bill.servicePrice)
            totalAmount.text = getString(R.string.some_yuan, bill.totalCost)
            paidAmount.text = getString(R.string.some_yuan, bill.paidAmount)
            needAmount.text = getString(R.string.some_yuan, bill.needPayAmount)
            payStatus.text = bill.payStatusDesc
            // Only payStatus "1" gets the green badge; every other value, including null, gets the
            // blue one.
            payStatus.setBackgroundResource(
                if (bill.payStatus == "1") R.drawable.shape_rec_green_left_radius
                else R.drawable.shape_rec_blue_left_radius
            )
            // The pay button shows for any payStatus other than "1", matching the badge rule
            // above.
            if (bill.payStatus != "1") {
                payNowButton.visibility = View.VISIBLE
                // The listener captures this bill; each reload rebinds it with the fresh item.
                payNowButton.setOnClickListener {
                    showPayDialog(bill)
                }
            } else {
                payNowButton.visibility = View.GONE
            }
        }
    }

    /**
     * Sends the amount due as an Int and wraps the single billingCycle in a one-element list.
     */
    private fun showPayDialog(item: BillItem?) {
        item ?: return
        // 显示支付对话框
        val dialog = LongRentPayDialog.newInstance(
            item.needPayAmount.toInt(), contractSn, arrayListOf(item.billingCycle), item.carManageId
        )
        // Because the dialog is not cancelable, it closes only through its own actions, which
        // report back via this listener.
        dialog.isCancelable = false
        dialog.setOnActionListener(this)
        dialog.show(supportFragmentManager, "payDialog")
    }

    /**
     * Opens a confirm prompt: the positive button reopens the pay dialog with the cached bill, and
     * the negative button only closes the prompt.
     */
    override fun onPayCancel() {
        val tipDialog = MessageConfirmDialog(this)
        tipDialog.setMessage("确定放弃付款吗？")
        tipDialog.setPosText("继续支付")
        tipDialog.setNegText("放弃")
        tipDialog.show()
        tipDialog.setListener(object: MessageConfirmDialog.OnMessageDialogActionListener {
            override fun onPositive() {
                showPayDialog(billItem)
            }

            override fun onNegative() {
            }
        })
    }

    /**
     * Reloads the bill so the new payStatus hides the pay button and updates the amounts.
     */
    override fun onPaySuccess() {
        loadBill()
    }

    override fun onPayFailed(code: Int, msg: String) {
        // 请求支付失败
        val btnText: String = when (code) {
            // Only the button label depends on code; the positive action reloads the bill for
            // every code.
            4001 -> "立即刷新"
            else -> "我知道了" // 其他
        }
        val tipDialog = MessageConfirmDialog(this)
        tipDialog.setMessage(msg)
        tipDialog.setPosText(btnText)
        tipDialog.show()
        tipDialog.setListener(object: MessageConfirmDialog.OnMessageDialogActionListener {
            override fun onPositive() {
                loadBill()
            }

            override fun onNegative() {
            }
        })
    }

    companion object {
        @JvmStatic
        fun start(context: Context, contractSn: String, carManageId: String, billingCycle: String) {
            // Puts the three extras under the same keys that loadBill reads back.
            val starter = Intent(context, BillDetailActivity::class.java)
                .putExtra("contractSn", contractSn)
                .putExtra("carManageId", carManageId)
                .putExtra("billingCycle", billingCycle)
            context.startActivity(starter)
        }
    }
}
