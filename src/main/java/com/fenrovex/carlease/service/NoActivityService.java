/*
 * Sends HTTP POST requests through one xUtils HttpUtils client and one Gson instance owned by this
 * object, without needing an Activity. phoneLogin_pushUpdateChannelId builds a request carrying
 * the stored push channel id and hands it to baseHttpRequest, which posts it as a JSON form field,
 * parses the reply and reports each stage to an OnHttpStateListener. getGISLacByAbcMap takes its
 * own path: it posts an XML cell-tower description to the AMap location service, pulls two
 * coordinates out of the reply by plain string search, and hands a LatLng or null to its listener.
 * Results arrive asynchronously through xUtils callbacks, so both public methods return before any
 * reply exists.
 */
package com.fenrovex.carlease.service;

import android.util.Log;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.fenrovex.carlease.api.vo.BaseRequest;
import com.fenrovex.carlease.api.vo.BaseResponse;
import com.fenrovex.carlease.api.vo.login.PushUpdateChannelIdRequest;
import com.fenrovex.carlease.util.OnHttpStateListener;
import com.fenrovex.carlease.util.StringToolkit;
import com.fenrovex.carlease.util.baidu.BaiduUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.StringEntity;

/**
 * 无当前界面操作Service
 */
public class NoActivityService{

    private static final String LOGTAG = NoActivityService.class.getSimpleName();

    /**
     * Listener for the channel-id update; it reacts only to SUCCESS, and then only by logging, so
     * START, LOADING and FAILURE pass silently.
     */
    private OnHttpStateListener<BaseResponse> baseResponseOnHttpStateListener = new OnHttpStateListener<BaseResponse>() {
        @Override
        public void OnHttpState(Type type, BaseResponse obj) {
            if(Type.SUCCESS == type){
                Log.d(LOGTAG, "phoneLogin_pushUpdateChannelId SUCCESS");
            }
        }
    };

    /**
     * Fire-and-forget update: the request is initialised, given the channel id held statically in
     * BaseService, and posted; the caller gets no result back.
     */
    public void phoneLogin_pushUpdateChannelId(){
        PushUpdateChannelIdRequest request = new PushUpdateChannelIdRequest();
        request.iniRequest();
        request.setChannelId(BaseService.baiduPushChannelId);
        String url = "http://service.example:8989/wgs/phoneLogin/pushUpdateChannelId.json";
        baseHttpRequest(url, request, BaseResponse.class, baseResponseOnHttpStateListener);
    }

    private static final String httpCharset = "UTF-8";
    /**
     * Connection timeout in milliseconds passed to HttpUtils, so 60000 waits up to one minute for
     * a connection.
     */
    private static final int httpConnTimeout = 60000;
    /**
     * Shared by baseHttpRequest and getGISLacByAbcMap, so both kinds of request use the same
     * timeout.
     */
    private HttpUtils http = new HttpUtils(httpConnTimeout);
    private Gson gson = new Gson();

    /**
     * Serialises the request to JSON and posts it as the single form field queryJsonStr, then maps
     * the xUtils callbacks onto listener types: onStart to START, onLoading to LOADING, onFailure
     * to FAILURE. Only a reply that parses into tClass with status 0 produces SUCCESS. A null
     * listener is allowed; every call to it is guarded.
     */
    private <Request extends BaseRequest, Response extends  BaseResponse> void baseHttpRequest(String url, final Request request, final Class<Response> tClass, final OnHttpStateListener<Response> listener){
        String queryJson = gson.toJson(request);
        RequestParams params = new RequestParams(httpCharset);
        params.addBodyParameter("queryJsonStr", queryJson);
        Log.d(LOGTAG, "queryJsonStr="+queryJson);
        http.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

            @Override
            public void onStart() {
                Log.d(LOGTAG, "onStart");
                if(listener != null){
                    listener.OnHttpState(OnHttpStateListener.Type.START, null);
                }
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                Log.d(LOGTAG, "onLoading：total=" + total + "；current=" + current  + "；isUploading="+isUploading);
                if(listener != null){
                    listener.OnHttpState(OnHttpStateListener.Type.LOADING, null);
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Stays null if the body is not valid JSON for tClass, and that case then falls to
                // the "请求数据异常" branch below.
                Response re = null;
                try {
                    String jsonStr = responseInfo.result;
                    Log.d(LOGTAG, "onSuccess：jsonStr=" + jsonStr);
                    re = gson.fromJson(jsonStr, tClass);
                } catch (Exception e) {
                    Log.e(LOGTAG, "onSuccess error"+e.toString());
                }
                if (listener != null) {
                    try {
                        if (re != null) {
                            // A nonzero status is only logged, using the server's error text when
                            // it is non-empty and the fixed fallback message otherwise; the
                            // listener is not called, so it hears nothing after START/LOADING for
                            // such a reply.
                            if (re.getStatus() != 0) {
                                String mess = "获得信息错误";
                                if (!StringToolkit.isEmpty(re.getError())) {
                                    mess = re.getError();
                                }
                                Log.e(LOGTAG, "onSuccess error" + mess);
                            } else {
                                listener.OnHttpState(OnHttpStateListener.Type.SUCCESS, re);
                            }
                        } else {
                            Log.e(LOGTAG, "onSuccess error"+"请求数据异常");
                        }
                    } catch (Exception e) {
                        Log.e(LOGTAG, "json error:" + e.toString());
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Log.e(LOGTAG, "onFailure：" + msg);
                if (listener != null) {
                    listener.OnHttpState(OnHttpStateListener.Type.FAILURE, null);
                }
            }
        });
    }

    //通过基站信息获取gis坐标
    public void getGISLacByAbcMap(int lac, int cellid, int mnc, final OnHttpStateListener<LatLng> listener){
        // Mobile country code, fixed here; only lac, cellid and mnc come from the caller.
        int mcc = 460;
        String queryJsonStr = null;
        try {
            String imei = null;
            Log.e(LOGTAG, "lac="+lac+";cellid="+cellid+";mnc"+mnc);
            // Builds the request body as GBK-declared XML; apart from mcc, mnc, lac and cellid,
            // every element (license, src, network, cdma, signal) is fixed text.
            StringBuffer paramString = new StringBuffer("<?xml version=\"1.0\" encoding=\"GBK\" ?>");
            paramString.append("<location>");
            paramString.append("<license>YOUR_AMAP_LICENSE</license>");
            paramString.append("<src>autonavi</src>");
            paramString.append("<imei>").append(imei).append("</imei>");
            paramString.append("<network>NetworkInfo: type: mobile[UMTS], state: CONNECTED/CONNECTED, reason: apnSwitched, extra: 3gnet, roaming: false, failover: false, isAvailable: true</network>");
            paramString.append("<cdma>0</cdma>");
            paramString.append("<mcc>").append(mcc).append("</mcc>");
            paramString.append("<mnc>").append(mnc).append("</mnc>");
            paramString.append("<lac>").append(lac).append("</lac>");
            paramString.append("<cellid>").append(cellid).append("</cellid>");
            paramString.append("<signal>-95</signal>");
            paramString.append("</location>");
            String url = "http://aps.amap.com/APS/r";
            RequestParams params = new RequestParams(httpCharset);
            params.setContentType("text/xml");
            params.setHeader("Content-Type", "application/soap+xml;charset=UTF-8");
            // This constructor can throw UnsupportedEncodingException; if it does, control jumps
            // to the catch below before send, so nothing is posted and the listener is never
            // called.
            StringEntity bodyEntity = new StringEntity(paramString.toString(), httpCharset);
            params.setBodyEntity(bodyEntity);
            Log.d(LOGTAG, "queryJsonStr="+queryJsonStr);
            http.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

                // Unlike baseHttpRequest, start and progress are only logged and are not forwarded
                // to the listener.
                @Override
                public void onStart() {
                    Log.e(LOGTAG, "onStart");
                }

                @Override
                public void onLoading(long total, long current, boolean isUploading) {
                    Log.e(LOGTAG, "onLoading：total=" + total + "；current=" + current  + "；isUploading="+isUploading);
                }

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    Log.e(LOGTAG, "onSuccess：jsonStr=" + responseInfo.result);
                    LatLng result = null;
                    String tmp="";
                    if(!StringToolkit.isEmpty(responseInfo.result)){
                        int index = responseInfo.result.indexOf("</location>");
                        // Everything from "</location>" onward is dropped; a missing tag gives -1
                        // and a tag at position 0 gives 0, and both skip parsing and leave the
                        // result null.
                        if(index > 0){
                            double lat=0;
                            double lng=0;
                            tmp = responseInfo.result.substring(0, index);
                            index= tmp.indexOf("<ceny>");
                            int index2 = tmp.indexOf("</ceny>");
                            // Both tags must exist with the closing one after the opening one; a
                            // tag at index 0 is also rejected by the > 0 test.
                            if(index > 0 && index2 > index){
                                // The 6 skipped characters are the length of "<ceny>"; for
                                // "…<ceny>39.9</ceny>…" the text between the tags is "39.9", which
                                // becomes lat.
                                String tmp2 = tmp.substring(index+6, index2).trim();
                                Log.e(LOGTAG, "onSuccess：lat="+tmp2);
                                try {
                                    lat = Double.parseDouble(tmp2);
                                } catch (NumberFormatException e) {
                                    Log.e(LOGTAG, "onSuccess error" + e.toString());
                                }
                            }
                            // Searches the same truncated text again, since tmp is not reassigned
                            // until the line below; cenx supplies the longitude.
                            index = tmp.indexOf("<cenx>");
                            index2 = tmp.indexOf("</cenx>");
                            if(index > 0 && index2 > index){
                                // tmp is overwritten with just the cenx value, so nothing after
                                // this may search the reply text again.
                                tmp = tmp.substring(index+6, index2);
                                Log.e(LOGTAG, "onSuccess：lng="+tmp);
                                try {
                                    lng = Double.parseDouble(tmp);
                                } catch (NumberFormatException e) {
                                    Log.e(LOGTAG, "onSuccess error" + e.toString());
                                }
                            }
                            // A missing or unparsable coordinate leaves its value at 0, which
                            // fails this test; so do negative values, so a point with a negative
                            // latitude or longitude also yields null.
                            if(lat > 0 && lng > 0){
                                result = new LatLng(lat, lng);
                                // The parsed point is passed through BaiduUtils.googleToBdll09,
                                // and the listener receives that returned value rather than the
                                // raw coordinates.
                                result = BaiduUtils.googleToBdll09(result);
                            }
                        }
                    }
                    if(listener != null){
                        listener.OnHttpState(OnHttpStateListener.Type.SUCCESS, result);
                    }
                }

                @Override
                public void onFailure(HttpException error, String msg) {
                    Log.e(LOGTAG, "onFailure：" + msg);
                    if(listener != null){
                        listener.OnHttpState(OnHttpStateListener.Type.FAILURE, null);
                    }
                }
            });
        } catch (UnsupportedEncodingException e) {
            // Reached only when the body entity cannot be built; the failure is printed and the
            // method ends without a request or callback.
            e.printStackTrace();
        }
    }

}
