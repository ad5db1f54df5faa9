/*
 * Defines what each payment channel implements, pay to start a payment and clear to release it,
 * plus a shared server check of an order's payment status. checkResult registers its request in
 * the caller's SubscriptionManager, so unsubscribing that manager cancels it. Either outcome
 * finishes the activity when it is a WXPayEntryActivity.
 */
package com.fenrovex.xxzc.common.pay

import android.app.Activity
import com.fenrovex.xxzc.api2.UserAccountApi
import com.fenrovex.xxzc.bean.BaseResultBean
import com.fenrovex.xxzc.net2.ApiSubscriber
import com.fenrovex.xxzc.net2.SubscriptionManager
import com.fenrovex.xxzc.view.ToastUtils
import com.fenrovex.xxzc.wxapi.WXPayEntryActivity

abstract class BasePay {
    /**
     * 支付接口请求
     */
    abstract fun pay(activity: Activity, payParam: String, onPayCallback: OnPayCallback)

    abstract fun clear()


    /**
     * 检测支付结果
     */
    fun checkResult(rxManager: SubscriptionManager,
                    activity: Activity,
                    orderSn: String,
                    platform: String,
                    onPayCallback: OnPayCallback?) {
        rxManager.add(UserAccountApi().checkPayStatus(orderSn, platform).subscribe(object : ApiSubscriber<BaseResultBean>(activity, true) {
            override fun onSuccess(bean: BaseResultBean?) {
                onPayCallback?.onPaySuccess()
                finishIfIsWXPayEntry(activity)
            }

            override fun onError(code: Int, message: String?, errorData: String?) {
                ToastUtils.showShortToast(message)
                finishIfIsWXPayEntry(activity)
            }

        }))
    }

    /**
     * Open so subclasses can override it; finish() is skipped when the activity is already
     * finishing.
     */
    open fun finishIfIsWXPayEntry(activity: Activity) {
        if (activity is WXPayEntryActivity) {
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
    }
}
