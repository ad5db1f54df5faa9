/*
 * Turns failures into user-facing results and handles forced logout. resolveError maps a Throwable
 * to a BaseResultBean with a localized message and a result code. When an ApiException carries
 * code 20008 or 20009, resolveError calls forceLogout, which clears stored login data, refreshes
 * push settings through syncPushConfig and opens the login screen. reportLocation sends location
 * diagnostics as an error report to the Umeng analytics SDK.
 */
package com.fenrovex.xxzc.util;

import android.content.Context;
import android.content.Intent;
import android.net.ParseException;

import com.baidu.location.BDLocation;
import com.google.gson.JsonParseException;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.user.LoginActivityNew;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.chat.PushConfig;
import com.fenrovex.xxzc.thirdparty.PushHelper;
import com.fenrovex.xxzc.view.ToastUtils;
import com.fenrovex.xxzc.api2.ChatApi;
import com.fenrovex.xxzc.net2.ApiException;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.net2.SubscriptionManager;
import com.fenrovex.common.lib.util.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.fenrovex.xxzc.util.PreferenceUtil;
import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.adapter.rxjava.HttpException;

public class ErrorHelper {
    //用户未登录
    private static final int HTTP_UNAUTHORIZED = 401;
    //禁止访问
    private static final int HTTP_FORBIDDEN = 403;
    //资源不存在
    private static final int HTTP_NOT_FOUND = 404;
    //请求超时
    private static final int HTTP_TIMEOUT = 408;


    private static final int HTTP_SERVER_ERROR = 500;
    //错误网关
    private static final int HTTP_BAD_GATEWAY = 502;
    //服务不可用
    private static final int HTTP_UNAVAILABLE = 503;
    //网关超时
    private static final int HTTP_GATEWAY_TIMEOUT = 504;

    public static void forceLogout(Context context, String msg) {
        UserPrefs.saveLoginStatusChanged( true);
        // This runs before the clearing steps below, so it reads the user id as it stood before
        // logout.
        syncPushConfig(context);
        Intent intent = new Intent(context, LoginActivityNew.class);
        try {
            UserPrefs.clearPersonInfo();
            PreferenceUtil.put(context, "userId", "0");
            PreferenceUtil.put(context, "token", "");
            PreferenceUtil.put(context, "person_phone", "");
            intent.putExtra("login_reason", 2);
            context.startActivity(intent);
        } catch (Exception e) {
            // startActivity throws from a non-Activity Context unless FLAG_ACTIVITY_NEW_TASK is
            // set, so on failure the launch is retried with that flag. The toast is shown in both
            // cases.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } finally {
            ToastUtils.showShortToast(msg);
        }
    }

    /**
     * Registers the current user id as the push alias of type USER_ID, then fetches the push
     * config for that id. The result is used only when both lists are non-null, and only the
     * whitelist becomes push tags. The callbacks unsubscribe the local SubscriptionManager after a
     * used success or after an error.
     */
    public static void syncPushConfig(Context context) {
        String userId = UserPrefs.getUserId();
        PushHelper.setAlias(context, userId, "USER_ID");

        SubscriptionManager manager = new SubscriptionManager();
        ChatApi chatApi = new ChatApi();
        manager.add(
                chatApi.getPushConfig(userId).subscribe(
                        new ApiSubscriber<PushConfig>(context, false) {
                            @Override
                            protected void onSuccess(PushConfig pushConfig) {
                                if (pushConfig != null && pushConfig.whitelist != null && pushConfig.blacklist != null) {
                                    String[] array = new String[pushConfig.whitelist.size()];
                                    pushConfig.whitelist.toArray(array);
                                    PushHelper.setTags(mContext, array);
                                    manager.unsubscribe();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                manager.unsubscribe();
                            }
                        })
                );
    }


    public static BaseResultBean resolveError(Context context, Throwable e){
        // Starts from the unknown_issue message and result 500; a null Throwable returns exactly
        // these.
        BaseResultBean response = new BaseResultBean();
        String error_message = context.getString(R.string.unknown_issue);
        int result = 500;
        String errorData = "";
        if(null == e) {
            response.msg = error_message;
            response.result = result;
            return response;
        }
        Throwable innerException = e;

        try {
            // The loop stops one step short of the root. For A caused by B caused by C,
            // innerException ends as B; a Throwable with no cause is used as is.
            while(e.getCause() != null){
                innerException = e;
                e = e.getCause();
            }
            if (innerException instanceof HttpException) {
                // Only 500, 502, 503 and 504 change the message. Any other HTTP status keeps
                // unknown_issue, and result stays 500 for every HTTP error.
                switch (((HttpException) innerException).code()){
                    case HTTP_SERVER_ERROR:
                    case HTTP_BAD_GATEWAY:
                    case HTTP_UNAVAILABLE:
                    case HTTP_GATEWAY_TIMEOUT:
                        error_message = context.getString(R.string.server_busy_try_later);
                        break;
                    default:
                        break;
                }
            } else if ((innerException instanceof JsonParseException) || (innerException instanceof ParseException)
                    || (innerException instanceof JSONException)) {
                error_message = context.getString(R.string.json_parse_fail);
                innerException.printStackTrace();
            } else if (innerException instanceof SocketTimeoutException) {
                // A read timeout is blamed on the network only when the device is offline;
                // otherwise the server is reported as busy.
                if(!NetworkUtils.isConnected(context)) {
                    error_message = context.getString(R.string.poor_network_please_check);
                } else {
                    error_message = context.getString(R.string.server_busy_try_later);
                }
            } else if ((innerException instanceof ConnectTimeoutException)
                    || (innerException instanceof ConnectException)) {
                error_message = context.getString(R.string.poor_network_please_check);
            }else if (innerException instanceof ApiException) {
                // Only this branch changes result, so only an ApiException can reach the logout
                // check below.
                result = ((ApiException) innerException).getErrorCode();
                error_message = ((ApiException) innerException).getMsg();
                errorData = ((ApiException) innerException).getErrorData();
            }
            // Being offline overrides whatever message was chosen above, but the result code is
            // kept.
            if(!NetworkUtils.isConnected(context)) {
                error_message = context.getString(R.string.poor_network_please_check);
            }
            if( Logger2.isLogEnabled() ) {
                Logger2.info("BodyConverter", innerException.getMessage());
                innerException.printStackTrace();
            }

        } catch (Exception e1) {
            // Any failure while classifying leaves the message and result as they were set so far.
            e1.printStackTrace();
        }
        // These two API error codes force a logout, shown with the resolved message, before the
        // response is returned.
        if (result == 20008 || result == 20009){
            Logger2.info("LOH", "deal with login..." + result + errorData);
            forceLogout(context, error_message);
        }
        response.msg = error_message;
        response.result = result;
        return response;
    }

    public static void reportLocation(Context context, BDLocation location){
        // Reads the app-op state for coarse and fine location through AppOpsUtils. It then sends
        // one JSON error report with the location type, satellite count, GPS accuracy status,
        // operator, location id, stored user id and local time. Any failure is only printed.
        int wifiLoc = AppOpsUtils.checkOp(context, 0, "android:coarse_location");
        int gpsLoc = AppOpsUtils.checkOp(context, 1, "android:fine_location");
        Logger2.info("LOH", "wifiLoc" + wifiLoc + "...gpsLoc...." + gpsLoc);
        // 百度定位错误标志
        JSONObject extraParams = new JSONObject();
        try {
            // Falls back to "0", the same value forceLogout stores on logout.
            String userId = (String) PreferenceUtil.get(context, "userId", "0");
            extraParams.put("locType", location.getLocType());
            extraParams.put("userId", userId);
            extraParams.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
            //卫星数
            extraParams.put("satellites", location.getSatelliteNumber());
            //GPS精度状态
            extraParams.put("gpsAccuracyStatus", location.getGpsAccuracyStatus());
            extraParams.put("wifiLocState", wifiLoc);
            //定位权限
            extraParams.put("gpsLocState", gpsLoc);
            //运行商类型
            extraParams.put("operators", location.getOperators());
            //定位id
            extraParams.put("locationId", location.getLocationID());

            MobclickAgent.reportError(context, extraParams.toString());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
