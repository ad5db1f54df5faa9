/*
 * Uploads local images to object storage (OSS) through one client built in the constructor from a
 * configurable endpoint. fetchAndUpload fetches the bucket, object prefix and file names for a
 * category from the server. uploadAll then starts one asynchronous put per file, and each file's
 * OssUploadCallback reports to the shared listener on the main thread. uploadPictures and
 * uploadAuthImages instead return Rx observables that fetch the upload info, run blocking puts on
 * IO threads with retries and zip the results. uploadPublic puts one file into a fixed bucket and
 * emits its public address.
 */
package com.fenrovex.xxzc.carcontrol;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.fenrovex.xxzc.api2.UploadApi;
import com.fenrovex.xxzc.bean.AuthUploadInfo;
import com.fenrovex.xxzc.bean.oss.UploadFileObjectBean;
import com.fenrovex.xxzc.diagnostics.Analytics;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.net2.SubscriptionManager;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.oss.OssCredentialProvider;
import com.fenrovex.xxzc.util.Logger2;
import com.fenrovex.xxzc.view.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.fenrovex.xxzc.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;

public class OssUploader {
    static final String TAG = "i";
    public static final int SINGLE_UPLOAD = 1;
    /**
     * Built once by initOssClient and shared by every upload path, both asynchronous and blocking.
     */
    private OSS ossClient;
    private Activity activity;
    private SubscriptionManager requestManager = new SubscriptionManager();
    /**
     * Read by OssUploadCallback and the notify tasks while a batch is in flight. fetchAndUpload
     * replaces it on each call, so an earlier batch still running reports to the newest listener.
     */
    UploadListener listener;

    /**
     * Bound to the main looper so that listener calls posted from upload callbacks run on the main
     * thread.
     */
    Handler mainHandler;

    public interface UploadListener {
        void onUploadSucceeded(int uploadType, List<String> fileNames);

        void onUploadFailed(int uploadType);
    }

    /**
     * activity is assigned first because initOssClient reads it for the endpoint and the
     * application context.
     */
    public OssUploader(Activity activity) {
        this.activity = activity;
        initOssClient();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Wraps one blocking put of path to objectName + fileName and emits a one-entry map from key
     * to fileName, which is the remote name rather than an address. retry(2) resubscribes after an
     * error up to twice, so a file gets at most three attempts. The put runs on an IO thread and
     * results arrive on the main thread.
     */
    private Observable<Map<String, String>> uploadFile(final String bucketName, final String objectName, final String fileName, final String path, final String key) {
        final PutObjectRequest put = new PutObjectRequest(bucketName, objectName + fileName, path);

        return Observable.create(
                new Observable.OnSubscribe<Map<String, String>>() {
                    @Override
                    public void call(Subscriber<? super Map<String, String>> subscriber) {
                        try {
                            OSSResult putResult = ossClient.putObject(put);
                            Logger2.info(TAG, "upload status code..." + putResult.getStatusCode());
                            String url = fileName;
                            Map<String, String> map = new HashMap<>();
                            map.put(key, url);
                            subscriber.onNext(map);
                        } catch (Exception e) {
                            subscriber.onError(e);
                        }
                    }
                })
                .retry(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The storage service's address is a setting (R.string.oss_endpoint; the system property
     * app.oss_endpoint overrides it).
     */
    private static String endpoint(Activity activity) {
        String value = System.getProperty("app.oss_endpoint");
        // An empty property counts as unset and falls back to the resource.
        return value != null && !value.isEmpty() ? value : activity.getString(R.string.oss_endpoint);
    }

    /**
     * Where anyone reads what uploadPublic put (the public bucket's host) is a setting too
     * (R.string.oss_public_url; the system property app.oss_public_url overrides it).
     */
    private static String publicUrl(Activity activity) {
        String value = System.getProperty("app.oss_public_url");
        return value != null && !value.isEmpty() ? value : activity.getString(R.string.oss_public_url);
    }

    private void initOssClient() {
        OssCredentialProvider credentialProvider = new OssCredentialProvider();
        OSSLog.enableLog();
        String endpoint = endpoint(activity);
        // An address set as an IP is reached with its host in the Host header (the SDK sends none
        // for an IP otherwise); a named endpoint is not affected.
        ClientConfiguration configuration = new ClientConfiguration();
        configuration.setIpWithHeader(android.net.Uri.parse(endpoint).getHost());
        ossClient = new OSSClient(activity.getApplicationContext(), endpoint, credentialProvider, configuration);
    }

    /**
     * Starts one asynchronous put per path and returns at once. o.file_name needs at least as many
     * entries as path, and entry i names the remote copy of path i. The shared counter and Vector
     * let the last callback to succeed detect completion.
     */
    private void uploadAll(final int uploadType, final List<String> path, final UploadFileObjectBean o) {
        //定义一个原子类计数
        final AtomicInteger integer = new AtomicInteger(0);
        //定义线程安全的容器存储
        final List<String> fileNames = new Vector<>();
        //创建一个上传请求
        for (int i = 0; i < path.size(); i++) {
            final int index = i;
            // The object key is the prefix plus the file name; for example, object_name "u/" with
            // "a.jpg" gives "u/a.jpg".
            PutObjectRequest put = new PutObjectRequest(
                    o.bucket_name,
                    o.object_name + o.file_name.get(index), path.get(index));
            Logger2.debug(TAG, "上传参数--------------->" + o.file_name.get(index));
            //异步上传
            ossClient.asyncPutObject(put,
                    new OssUploadCallback(this, integer, fileNames, o, index, path, uploadType));
        }
    }

    /**
     * Fetches upload info for category, then puts each path as a blocking call on an IO thread
     * with up to three attempts. zip waits for one name from every put and emits them in path
     * order, so index i holds the name for path i. A put that still fails after its retries errors
     * the whole result.
     */
    public Observable<List<String>> uploadPictures(final List<String> path, String category) {
        UploadApi api = new UploadApi();
        return api.getUploadFileObject(category)
                .flatMap(new Func1<UploadFileObjectBean, Observable<List<String>>>() {
                    @Override
                    public Observable<List<String>> call(UploadFileObjectBean o) {
                        ArrayList<Observable<String>> observables = new ArrayList<>();
                        for (int i = 0; i < path.size(); i++) {
                            // fileName and put are made per iteration so each inner observable
                            // keeps its own file.
                            final String fileName = o.file_name.get(i);

                            final PutObjectRequest put = new PutObjectRequest(
                                    o.bucket_name,
                                    o.object_name + o.file_name.get(i), path.get(i));

                            observables.add(Observable.create(
                                    new Observable.OnSubscribe<String>() {
                                        @Override
                                        public void call(Subscriber<? super String> subscriber) {
                                            try {
                                                OSSResult putResult = ossClient.putObject(put);
                                                Logger2.info(TAG, "upload status code..." + putResult.getStatusCode());
                                                subscriber.onNext(fileName);
                                            } catch (Exception e) {
                                                subscriber.onError(e);
                                            }
                                        }
                                    })
                                    .retry(2)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io()));
                        }
                        return Observable.zip(observables, new FuncN<List<String>>() {
                            @SafeVarargs
                            @Override
                            public final List<String> call(Object... objects) {
                                List<String> list = new ArrayList<>(objects.length);
                                for (Object obj : objects) {
                                    // Only String items are kept; each source here emits a String,
                                    // so the list size matches the path count.
                                    if (obj instanceof String) {
                                        list.add((String) obj);
                                    }
                                }
                                return list;
                            }
                        });
                    }
                });
    }

    /**
     * Callback-style variant. The request subscription is kept in requestManager, and a successful
     * info fetch hands off to uploadAll. A failed fetch calls onUploadFailed directly instead of
     * through mainHandler.
     */
    public void fetchAndUpload(final int uploadType, final List<String> path, String category, final UploadListener listener) {
        Logger2.debug("pic....path....", path.toString());
        // Stored before the request starts because OssUploadCallback and the notify tasks read it
        // from this field.
        this.listener = listener;
        UploadApi uploadApi = new UploadApi();
        requestManager.add(uploadApi
                .getUploadFileObject(category)
                .subscribe(new ApiSubscriber<UploadFileObjectBean>(activity, false) {
                    @Override
                    protected void onSuccess(UploadFileObjectBean uploadFileObjectBean) {
                        Logger2.debug(TAG, "获取上传必需信息成功," + uploadFileObjectBean.file_name.toString());
                        OssUploader.this.uploadAll(uploadType,
                                path, uploadFileObjectBean);
                    }

                    @Override
                    protected void onError(int errorCode, String errorMessage, String errorTitle) {
                        Logger2.debug(TAG, "获取上传必要信息失败," + errorMessage);
                        OssUploader.this.listener.onUploadFailed(uploadType);
                    }
                }));
    }

    /**
     * Fetches auth upload info and uploads each recognised image with uploadFile. The results are
     * zipped into a list of one-entry maps from image key to remote file name, ordered as the
     * map's keys were iterated. A null or empty map gives a zip over no sources.
     */
    public Observable<List<Map<String, String>>> uploadAuthImages(Map<String, String> images) {
        UploadApi api = new UploadApi();
        return api
                .getAuthUploadInfo()
                .flatMap(new Func1<AuthUploadInfo, Observable<List<Map<String, String>>>>() {
                    @Override
                    public Observable<List<Map<String, String>>> call(AuthUploadInfo authInfo) {
                        ArrayList<Observable<Map<String, String>>> observables = new ArrayList<>();
                        if (images != null && images.size() > 0) {
                            for (String key : images.keySet()) {
                                final String imageUrl = images.get(key);
                                // The key picks the object prefix and file-name slot. Front images
                                // use slot 0 and back images slot 1 of the driving or ID-card
                                // names; self and sign pictures use slot 0 of their own lists.
                                switch (key) {
                                    case "driving_back":
                                        observables.add(uploadFile(authInfo.bucket_name, authInfo.Drive.object_name, authInfo.Drive.file_name.get(1), imageUrl, key));
                                        break;
                                    case "driving_front":
                                        observables.add(uploadFile(authInfo.bucket_name, authInfo.Drive.object_name, authInfo.Drive.file_name.get(0), imageUrl, key));
                                        break;
                                    case "idcard_front":
                                        observables.add(uploadFile(authInfo.bucket_name, authInfo.IDCard.object_name, authInfo.IDCard.file_name.get(0), imageUrl, key));
                                        break;
                                    case "idcard_back":
                                        observables.add(uploadFile(authInfo.bucket_name, authInfo.IDCard.object_name, authInfo.IDCard.file_name.get(1), imageUrl, key));
                                        break;
                                    case "self_pic":
                                        observables.add(uploadFile(authInfo.bucket_name, authInfo.Self.object_name, authInfo.Self.file_name.get(0), imageUrl, key));
                                        break;
                                    case "sign_pic":
                                        observables.add(uploadFile(authInfo.bucket_name, authInfo.Sign.object_name, authInfo.Sign.file_name.get(0), imageUrl, key));
                                        break;
                                    // Other keys are skipped and get no entry in the result.
                                    default:
                                        break;

                                }
                            }
                        }
                        return Observable.zip(observables, new FuncN<List<Map<String, String>>>() {
                            @SafeVarargs
                            @Override
                            public final List<Map<String, String>> call(Object... objects) {
                                List<Map<String, String>> list = new ArrayList<>(objects.length);
                                for (Object obj : objects) {
                                    list.add((Map<String, String>) obj);
                                }
                                return list;
                            }
                        })
                                .doOnError(new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        String userId = (String) PreferenceUtil.get(activity.getApplicationContext(), "userId", "0");
                                        MobclickAgent.reportError(activity.getApplicationContext(), "文件上传失败..." + userId + "..." + Analytics.stackTraceToString(throwable));
                                        ToastUtils.showShortToast("图片上传失败");
                                    }
                                });
                    }
                });
    }

    /**
     * Uploads to a fixed bucket under objectName and emits the public address built from
     * objectName (on publicUrl's host). putObject blocks, so subscribe off the main thread.
     */
    public Observable<String> uploadPublic(final String path, final String objectName) {
        final String host = publicUrl(activity);
        final PutObjectRequest put = new PutObjectRequest("sample-oss", objectName, path);

        return Observable.create(
                new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        try {
                            OSSResult putResult = ossClient.putObject(put);
                            Logger2.info(TAG, "upload status code..." + putResult.getStatusCode());
                            subscriber.onNext(host + "/" + objectName);
                        } catch (Exception e) {
                            subscriber.onError(e);
                        }
                    }
                });
    }
}
