/*
 * Runs an Alipay payment on a background thread, then passes the SDK result back through a Handler
 * that either sends the raw status code to a JS bridge handler or asks the server to confirm the
 * order. pay() stores the activity, order number and callback that the handler reads later.
 * payOrDeduct() chooses by a type string: "1" pays and answers through jsHandler, and "2" starts
 * an authorization task whose result goes to its own callback. The fixed payTrigger decides
 * whether the handler verifies or just forwards the status. clear() drops pending subscriptions
 * and the callback.
 */
package com.fenrovex.xxzc.common.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Message
import com.alipay.sdk.app.PayTask
import com.fenrovex.common.lib.util.GsonUtil
import com.fenrovex.xxzc.net2.SubscriptionManager
import org.json.JSONObject
import wendu.dsbridge.CompletionHandler
import java.net.URLDecoder

/**
 * Only XCC makes the handler check the order with the server; any other value forwards the raw
 * status to jsHandler.
 */
class AliPay(
    val payTrigger: Int = XCC
) : BasePay() {
    val mRxManager = SubscriptionManager()//在AliPay里面创建一个rxJava管理类
    lateinit var mActivity: Activity
    lateinit var mOrderSn: String
    /**
     * Set by pay() and nulled by clear(); the handler calls it with ?., so a cleared instance
     * reports nothing.
     */
    var mPayCallback: OnPayCallback? = null
    /**
     * Only payOrDeduct type "1" sets this, and the handler reads it only when not checking.
     */
    var jsHandler: CompletionHandler<String>? = null

    private fun needCheckResult(): Boolean {
        return payTrigger == XCC
    }

    override fun clear() {
        mRxManager.unsubscribe()
        mPayCallback = null
    }

    override fun pay(activity: Activity, payParam: String, onPayCallback: OnPayCallback) {
        mActivity = activity
        mPayCallback = onPayCallback
        // payParam is JSON; orderSn is kept for the later status check, and the bean's own
        // payParam string goes to the SDK.
        val aliParamBean = GsonUtil.getGson().fromJson(payParam, AliPayParamBean::class.java)
        mOrderSn = aliParamBean.orderSn
        // payV2 blocks until the user finishes, so it runs on its own thread and posts the result
        // map as what = 1 for handleMessage.
        val payRunnable = Runnable {
            // 调用支付接口，获取支付结果
            val result = PayTask(activity).payV2(aliParamBean.payParam, true)

            val msg = Message()
            msg.what = 1
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        Thread(payRunnable).start()
    }

    fun payOrDeduct(type: String, orderInfo: String, handler: CompletionHandler<String>, activity: Activity) {
        // Any type other than "1" or "2" does nothing, and the handler is never completed.
        when (type) {
            "1" -> {
                jsHandler = handler
                val payRunnable = Runnable {
                    // 调用支付接口，获取支付结果
                    val result = PayTask(activity).payV2(orderInfo, true)
                    val msg = Message()
                    msg.what = 1
                    msg.obj = result
                    mHandler.sendMessage(msg)
                }
                Thread(payRunnable).start()
            }
            "2" -> {
                val aliPayInfoNew = HashMap<String, String>()
                // For type "2" orderInfo arrives URL-encoded; it is decoded once as UTF-8 and sent
                // under "sign_params".
                val signParams = URLDecoder.decode(orderInfo , "UTF-8")
                aliPayInfoNew.put("sign_params", signParams)
                val aliPay = com.alipay.sdk.app.OpenAuthTask(activity)
                // The result goes to PayOrDeductCallback, not through mHandler, so payTrigger has
                // no effect on this path.
                aliPay.execute("xcc_alipay", com.alipay.sdk.app.OpenAuthTask.BizType.Deduct,
                    aliPayInfoNew, PayOrDeductCallback(handler), false)
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    // Assumes payV2 returned a map whose "resultStatus" is a String.
                    val payResult = msg.obj as HashMap<*, *>
                    val resultStatus = payResult["resultStatus"] as String

                    // For example, a status of "9000" reaches jsHandler as {"code":"9000"} without
                    // any server check.
                    if (!needCheckResult()) {
                        val jsonObject = JSONObject()
                        jsonObject.put("code", resultStatus)
                        jsHandler?.complete(jsonObject.toString())
                        return
                    }

                    // 判断resultStatus 为9000则代表支付成功
                    if ("9000" == resultStatus) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        if (needCheckResult()) {
                            // In checking mode this reads mActivity and mOrderSn, which only pay()
                            // sets; the success callback waits for the server's answer.
                            checkResult(mRxManager, mActivity, mOrderSn, "AlipayAPP", mPayCallback)
                        } else {
                            mPayCallback?.onPaySuccess()
                        }
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        mPayCallback?.onPayFail()
                    }
                }
                else -> {
                }
            }
        }
    }

    companion object {
        private const val TAG = "AliPay"
        const val XCC = 1
        const val XDT = 2
    }
}
