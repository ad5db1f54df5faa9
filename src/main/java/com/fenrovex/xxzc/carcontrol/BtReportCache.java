/*
 * Reports Bluetooth-connection operations to the server and keeps unsent ones in user preferences
 * as JSON lists. Operation reports are sent by uploadCachedReports in batches of at most 100 and
 * are put back after a failed upload. Single connection results go to a separate store when
 * reportOperation fails, and that store is cleared after a successful batch report. One shared
 * instance, from getInstance, serves all callers.
 */
package com.fenrovex.xxzc.carcontrol;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonSyntaxException;
import com.fenrovex.common.lib.util.GsonUtil;
import com.fenrovex.xxzc.api2.InviteApi;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.BltOperationReportBean;
import com.fenrovex.xxzc.bean.ReportBtOnNetChangeBean;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.util.Logger2;
import com.fenrovex.xxzc.util.UserPrefs;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BtReportCache {

    private final InviteApi api = new InviteApi();
    private static final BtReportCache INSTANCE = new BtReportCache();
    private static final String TAG = "c";

    private BtReportCache() {

    }

    /**
     * Puts a failed batch back into the operation-report store. It parses the stored list and the
     * batch with the same list type and appends the batch after the stored reports. A stored value
     * that parses to null, such as an empty string, starts a fresh list.
     */
    private void saveCachedReports(String data) {
        Gson gson = new Gson();
        String localData = UserPrefs.getUserOperationData();
        List<BltOperationReportBean> list = null;
        List<BltOperationReportBean> newList = new ArrayList<>();
        try {
            Type type = new TypeToken<List<BltOperationReportBean>>() {
            }.getType();
            list = gson.fromJson(localData, type);
            newList = gson.fromJson(data, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        list.addAll(newList);
        UserPrefs.saveUserOperationData(gson.toJson(list));
    }

    /**
     * Appends one failed single report to the Bluetooth connection store, which is separate from
     * the operation-report store. The record holds car id, result, operation label, user id and
     * the time in whole seconds as text; for example 12,345,678 ms becomes "12345".
     */
    private void cacheReport(String carNum, String operationRes) {
        ReportBtOnNetChangeBean reportBtOnNetChangeBean = new ReportBtOnNetChangeBean();
        reportBtOnNetChangeBean.car_unique_id = carNum;
        reportBtOnNetChangeBean.create_time = System.currentTimeMillis() / 1000 + "";
        reportBtOnNetChangeBean.operation = "蓝牙连接";
        reportBtOnNetChangeBean.user_id = UserPrefs.getUserId();
        reportBtOnNetChangeBean.result = operationRes;
        Gson gson = new Gson();
        List<ReportBtOnNetChangeBean> list = null;
        try {
            Type type = new TypeToken<List<ReportBtOnNetChangeBean>>() {
            }.getType();
            list = gson.fromJson(UserPrefs.getBluetoothConnectionInfo(), type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(reportBtOnNetChangeBean);
        UserPrefs.saveBluetoothConnectionInfo(gson.toJson(list));
    }

    public static BtReportCache getInstance() {
        return INSTANCE;
    }

    /**
     * Takes the next batch out of the store. With 130 stored reports the first 100 are returned as
     * JSON and the other 30 are written back; with 100 or fewer all are returned and the store is
     * emptied. Because the batch leaves the store before sending, a failed upload must put it
     * back.
     */
    private String trimCacheToLimit(String cached) {
        Gson gson = GsonUtil.getGson();
        Type listMyType = new TypeToken<List<BltOperationReportBean>>() {
        }.getType();
        List<BltOperationReportBean> allCached = gson.fromJson(cached, listMyType);
        // Input that parses to null, such as an empty string, returns an empty string, which
        // uploadCachedReports treats as nothing to send.
        if (allCached == null) {
            return "";
        }
        if (allCached.size() > 100) {
            UserPrefs.saveUserOperationData(gson.toJson(allCached.subList(100, allCached.size())));
            return gson.toJson(allCached.subList(0, 100));
        } else {
            UserPrefs.saveUserOperationData("");
            return gson.toJson(allCached);
        }
    }

    /**
     * Chooses between the stored batch and a one-element list holding reportBean; when hasNetCache
     * is true the bean is ignored.
     */
    private String buildReportPayload(boolean hasNetCache, BltOperationReportBean reportBean) {
        if (hasNetCache) {
            return trimCacheToLimit(UserPrefs.getUserOperationData());
        } else {
            List<BltOperationReportBean> beans = new ArrayList<>();
            beans.add(reportBean);
            return new Gson().toJson(beans);
        }
    }

    public void uploadCachedReports(Context context,
                                    boolean hasNetCache,
                                    @Nullable BltOperationReportBean reportBean) {
        String jsonStr = buildReportPayload(hasNetCache, reportBean);
        // 无法构建出需要上传的数据.
        if (TextUtils.isEmpty(jsonStr)) {
            return;
        }
        // On failure the same payload is appended back to the store. Success needs no step because
        // trimCacheToLimit already removed the batch.
        this.api.reportBluetoothOperation(jsonStr)
                .subscribe(new ApiSubscriber<BaseResultBean>(context, false) {
                    @Override
                    public void onError(Throwable e) {
                        saveCachedReports(jsonStr);
                    }

                    @Override
                    protected void onSuccess(BaseResultBean baseResultBean) {

                    }
                });
    }

    /**
     * Sends one connection result, or with isBatch a caller-supplied list, as form parameters. A
     * batch carries is_batch "true" and result "-1"; a single report carries the car id, result
     * and time in seconds.
     */
    public void reportOperation(Context context, boolean isBatch, String operationRes, String carNum, String dataList) {
        Map<String, String> params = new HashMap<>();
        if (isBatch) {
            if (TextUtils.isEmpty(dataList)) {
                return;
            }
            params.put("is_batch", "true");
            params.put("result", "-1");
            params.put("list", dataList);
        } else {
            params.put("car_unique_id", carNum);
            params.put("result", operationRes);
            params.put("create_time", System.currentTimeMillis() / 1000 + "");
        }
        params.put("operation", "蓝牙连接");
        this.api.reportOperation(params)
                .subscribe(new ApiSubscriber<BaseResultBean>(context, false) {
                    @Override
                    public void onError(Throwable e) {
                        // Only single reports are cached on failure. A failed batch leaves the
                        // connection store as it was, since that store is cleared only after
                        // success.
                        if (!isBatch) {
                            Logger2.debug(TAG, "fail, caching...");
                            cacheReport(carNum, operationRes);
                        }
                    }

                    @Override
                    protected void onSuccess(BaseResultBean BaseResultBean) {
                        if (isBatch) {
                            UserPrefs.saveBluetoothConnectionInfo("");
                        }
                        Logger2.debug(TAG, "success, good.");
                    }
                });
    }
}
