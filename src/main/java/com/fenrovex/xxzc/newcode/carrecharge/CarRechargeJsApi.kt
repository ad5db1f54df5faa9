/*
 * Answers calls from the recharge web page over a DSBridge JavaScript bridge. Each ls_ method
 * reads its JSONObject params and answers through the CompletionHandler with a JSON string holding
 * a "code" of 200 on success or -200 on failure, plus "data" where there is any. JavaScript
 * interface calls arrive off the main thread, so methods that touch the activity or dialogs post
 * that work with runOnUiThread. Scanning takes two steps: ls_scan stores the handler, and
 * sendScanResult later completes it.
 */
package com.fenrovex.xxzc.newcode.carrecharge

import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.webkit.JavascriptInterface
import com.baidu.location.BDLocation
import com.fenrovex.xxzc.common.pay.AliPay
import com.fenrovex.xxzc.newcode.qrscanner.QRScannerActivity
import com.fenrovex.xxzc.api2.InviteApi
import com.fenrovex.xxzc.dialog.MapNavDialog
import com.fenrovex.xxzc.net2.ApiSubscriber
import com.fenrovex.xxzc.net2.SubscriptionManager
import com.fenrovex.xxzc.util.CoordinateConverter
import com.fenrovex.xxzc.util.LocationHelper
import com.fenrovex.xxzc.util.Logger2
import com.fenrovex.xxzc.util.PhoneUtils
import org.json.JSONObject
import wendu.dsbridge.CompletionHandler

class CarRechargeJsApi(val activity: CarRechargeH5Activity) {
    /**
     * Holds only the latest ls_scan handler, so a second scan request before a result replaces the
     * first.
     */
    private var scanQRHandler: CompletionHandler<String>? = null
    /**
     * Collects the token requests made by ls_userAuth so that destroy can cancel them together.
     */
    private var rxManager: SubscriptionManager = SubscriptionManager()
    private var aliPay: AliPay? = null
    private var locClient: LocationHelper? = null

    /***
     * 扫码结果回调
     */
    fun sendScanResult(isSuccess: Boolean, result: String?) {
        Logger2.debug("scan_result", "isSuccess=" + isSuccess + ",result=" + result)
        val ret = JSONObject()
        val data = JSONObject()
        ret.put("code", if (isSuccess) "200" else "-200")
        data.put("scanString", result)
        ret.put("data", data)
        if (scanQRHandler != null) { // 二维码扫描结果返回给H5
            scanQRHandler!!.complete(ret.toString())
        }
    }

    /**
     * Cancels pending subscriptions, after which those requests no longer complete their handlers.
     */
    fun destroy() {
        rxManager.unsubscribe()
    }

    @JavascriptInterface
    fun ls_call(params: Any, handler: CompletionHandler<String>) {
        val jsonObject = params as JSONObject
        PhoneUtils.dial(jsonObject.optString("tel"), activity.applicationContext)
    }

    @JavascriptInterface
    fun ls_close_current_page(params: Any) {
        activity.runOnUiThread { activity.finish() }
    }

    @JavascriptInterface
    fun ls_get_copy(params: Any, handler: CompletionHandler<String>) {
        val manager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Without a clip, or when the clip is not plain text, the page gets {"code":-200} with no
        // data.
        if (!manager.hasPrimaryClip()) {
            handler.complete(JSONObject().put("code", -200).toString())
            return
        }
        val description = manager.primaryClipDescription
        if (description == null || !description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            handler.complete(JSONObject().put("code", -200).toString())
            return
        }
        // Gets the clipboard as text.
        val _item = manager.primaryClip
        // Only the first item of the clip is read, even if the clip holds several.
        val item =  _item?.getItemAt(0)
        val ret = JSONObject()
        ret.put("code", 200)
        ret.put("data", item?.text.toString())
        handler.complete(ret.toString())
    }

    @JavascriptInterface
    fun ls_location(params: Any, handler: CompletionHandler<String>) {
        val ret = JSONObject()
        val data = JSONObject()
        // The helper is created on the first call and reused by later calls.
        if (locClient == null) {
            locClient = LocationHelper(activity.applicationContext)
        }
        if (locClient != null) {
            locClient!!.requestLocation(object : LocationHelper.LocateCallback {
                override fun onGetLocation(bdLocation: BDLocation?) {
                    // The location comes in BD-09 and is converted to GCJ-02 for the page. The
                    // converter takes and returns longitude first, so index 1 is latitude. A null
                    // location is converted from 0.0, 0.0 and still answered with code "200".
                    val latlon: DoubleArray = CoordinateConverter.bd09ToGcj02(
                        (bdLocation?.longitude ?: 0.0),
                        (bdLocation?.latitude ?: 0.0)
                    )
                    ret.put("code", "200")
                    data.put("latitude", latlon[1].toString())
                    data.put("longitude", latlon[0].toString())
                    data.put("city", bdLocation?.city)
                    ret.put("data", data)
                    handler.complete(ret.toString()) // 返回定位结果给H5
                }

                override fun onLocateFail(failType: Int) {
                    // On failure the data object is still sent, but it is empty.
                    ret.put("code", "-200")
                    ret.put("data", data)
                    handler.complete(ret.toString()) // 定位失败返回
                }
            })
        }
    }

    @JavascriptInterface
    fun ls_native_alipay(params: Any, handler: CompletionHandler<String>) {
        if (aliPay == null) {
            // Created once and reused for every later payment call.
            aliPay = AliPay(2)
        }
        val result = params as JSONObject
        val type = result.optString("type")
        val orderInfo = result.optString("orderInfo")
        aliPay!!.payOrDeduct(type, orderInfo, handler, activity)
    }

    @JavascriptInterface
    fun ls_open_location(params: Any, handler: CompletionHandler<String>) {
        val jsonObject = params as JSONObject
        val latitude = jsonObject.optString("latitude")
        val longitude = jsonObject.optString("longitude")
        var lnglat: DoubleArray
        // The page sends GCJ-02 text. A value that cannot be parsed, such as "", throws and is
        // answered with code "-200" before any dialog opens.
        try {
            lnglat = CoordinateConverter.gcj02ToWgs84(longitude.toDouble(), latitude.toDouble())
        } catch (e: Exception) {
            handler.complete(JSONObject().put("code", "-200").toString())
            return
        }
        val lng = lnglat[0].toString()
        val lat = lnglat[1].toString()
        activity.runOnUiThread {
            // The dialog gets WGS-84 values as strings, latitude first.
            val dialog = MapNavDialog(activity)
            dialog.setLocation(lat, lng)
            dialog.show()
        }
    }

    /*
    * 扫码，返回值：{code:"200",data:{scanString:"wqwewqewqsadasdasd"}}
     */
    @JavascriptInterface
    fun ls_scan(params: Any, handler: CompletionHandler<String>) {
        // The handler is not completed here; it waits until sendScanResult delivers the scanner's
        // result.
        scanQRHandler = handler // 存储此时的回调句柄
        activity.runOnUiThread { QRScannerActivity.start(activity) }
    }

    /**
     * 用户鉴权，返回 {"requestCode": token}
     */
    @JavascriptInterface
    fun ls_userAuth(params: Any, handler: CompletionHandler<String>) {
        val ret = JSONObject()
        val data = JSONObject()
        activity.runOnUiThread {
            // The request is started from the main thread, and its subscription is added to
            // rxManager so that destroy can cancel it.
            rxManager.add(InviteApi().getNewToken().subscribe(object : ApiSubscriber<String?>(activity) {
                override fun onSuccess(t: String?) {
                    if (t == null) {
                        ret.put("code", -200)
                        handler.complete(ret.toString())
                        return
                    }
                    // The response must be JSON whose "data" is an object with a string "token".
                    // Example: {"data":{"token":"t1"}} yields
                    // {"code":200,"data":{"requestCode":"t1"}}.
                    val entityJSon = JSONObject(t)
                    val dataMap = entityJSon.opt("data") as JSONObject
                    val token = dataMap.opt("token") as String
                    ret.put("code", 200)
                    data.put("requestCode", token)
                    ret.put("data", data)
                    handler.complete(ret.toString())
                }

                // The server message is passed to the page as "msg", with code -200.
                override fun onError(errorCode: Int, msg: String?, data: String?) {
                    ret.put("code", -200)
                    ret.put("msg", msg)
                    handler.complete(ret.toString())
                }
            })) // token请求
        }
    }

    companion object {
        private const val TAG = "DJSApi"
    }
}
