package com.fenrovex.xxzc.common.pay

import android.app.Activity
import com.fenrovex.common.lib.util.GsonUtil
import com.fenrovex.xxzc.net2.SubscriptionManager
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat payment. pay sends the signed request to the WeChat app; its answer reaches
 * WXPayEntryActivity, which hands it to onResp. A successful answer is checked with the backend
 * (checkResult) before OnPayCallback hears of it.
 */
object WXPay : BasePay() {
    private val mRxManager = SubscriptionManager()
    private var mPayCallback: OnPayCallback? = null
    private var mOrderSn: String? = null

    override fun pay(activity: Activity, payParam: String, onPayCallback: OnPayCallback) {
        val bean = GsonUtil.getGson().fromJson(payParam, WXPayParamBean::class.java)
        mPayCallback = onPayCallback
        mOrderSn = bean.orderSn
        val api = WXAPIFactory.createWXAPI(activity, bean.appid, false)
        api.registerApp(bean.appid)
        val request = PayReq()
        request.appId = bean.appid
        request.partnerId = bean.partnerid
        request.prepayId = bean.prepayid
        request.packageValue = bean.packageX
        request.nonceStr = bean.noncestr
        request.timeStamp = bean.timestamp
        request.sign = bean.sign
        request.extData = bean.extData
        api.sendReq(request)
    }

    /**
     * Whether a payment started here waits for WeChat's answer.
     */
    fun isPaying(): Boolean = mPayCallback != null

    /**
     * WeChat's answer to the payment started last: 0 paid (checked with the backend from the
     * entry activity), -2 cancelled, anything else failed.
     */
    fun onResp(entry: Activity, errCode: Int) {
        val callback = mPayCallback
        val orderSn = mOrderSn
        mPayCallback = null
        mOrderSn = null
        when (errCode) {
            0 -> checkResult(mRxManager, entry, orderSn ?: "", "WeixinAPP", callback)
            -2 -> {
                callback?.onPayCancel()
                finishIfIsWXPayEntry(entry)
            }
            else -> {
                callback?.onPayFail()
                finishIfIsWXPayEntry(entry)
            }
        }
    }

    override fun clear() {
        mRxManager.unsubscribe()
        mPayCallback = null
        mOrderSn = null
    }
}
