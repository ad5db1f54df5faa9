/*
 * Collects ID-card, driving-license and signature images for identity verification, uploads the
 * local ones through OssUploader, then submits the returned paths with UserAccountApi. Each image
 * is a file named by a KEY_ constant under the cache "auth" directory; when that file exists it is
 * uploaded, otherwise the server path already stored in PersonInfo is sent instead.
 * isNormalEntrance on PersonInfo.uploadEntrance chooses between the mainland keys and the "gat"
 * keys. The upload flows show loadingDialog and restart a 30-second countdown once the images are
 * uploaded. On success the returned info is saved to UserPrefs, the cached files are deleted and a
 * hook that subclasses override is called, while error code -100 offers a dialog that confirms the
 * step through fetchAuthResult.
 */
package com.fenrovex.xxzc.activity;

import com.fenrovex.common.lib.util.FileUtil;
import com.fenrovex.xxzc.util.PreferenceUtil;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.Gson;
import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.AuthResultInfo;
import com.fenrovex.xxzc.bean.AuthUserInfo;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.Constant;
import com.fenrovex.xxzc.bean.PersonInfo;
import com.fenrovex.xxzc.carcontrol.OssUploader;
import com.fenrovex.xxzc.diagnostics.Analytics;
import com.fenrovex.xxzc.event.EventMessage;
import com.fenrovex.xxzc.image.ImageCompressor;
import com.fenrovex.xxzc.ocr.OcrManager;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.net2.LoadingSubscriber;
import com.fenrovex.xxzc.api2.UserAccountApi;
import com.fenrovex.xxzc.util.ActivityStack;
import com.fenrovex.xxzc.util.CameraChecker;
import com.fenrovex.xxzc.util.ClickThrottle;
import com.fenrovex.xxzc.util.ErrorHelper;
import com.fenrovex.xxzc.util.Logger2;
import com.fenrovex.xxzc.util.PermissionUtil;
import com.fenrovex.xxzc.util.UserPrefs;
import com.fenrovex.xxzc.view.ConfirmDialog;
import com.fenrovex.xxzc.view.ToastUtils;
import com.fenrovex.xxzc.view.stepview.StepItem;
import com.fenrovex.xxzc.view.stepview.StepView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Func1;
import rx.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.hangar.xxzc.view.LoadingDialog;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class BaseAuthActivity extends BaseActivity {
    /**
     * Created by startCountDown, which cancels any earlier timer first; dismissUploadState cancels
     * it but leaves the reference set.
     */
    private UploadCountDownTimer countDownTimer;
    /**
     * Request code passed with the Baidu OCR CameraActivity intent in startOcrCamera, so a
     * subclass can recognise that result in onActivityResult.
     */
    public static final int OCR_REQUEST_CODE = 9001;
    /**
     * AUTH_TYPE_PERSONAL and AUTH_TYPE_GAT also serve as the step key for updateAuthStep and
     * fetchAuthResult. There 1 stands for the ID-card step and 2 for the driving-license step,
     * whatever the entrance.
     */
    public static final int AUTH_TYPE_PERSONAL = 1;
    /**
     * One dialog shared by both upload flows and by the countdown ticks; it is created in
     * onCreate, so the upload methods rely on onCreate having run.
     */
    private LoadingDialog loadingDialog;
    public static final int AUTH_TYPE_GAT = 2;

    /**
     * Each KEY_ value is also a file name: getCachedPath, isCachedFileExists and deleteCachedFile
     * resolve it to getCacheDir()/auth/<key>.
     */
    public static final String KEY_IDCARD_FRONT = "idcard_front";//身份证正面
    public static final String KEY_IDCARD_BACK = "idcard_back";//身份证背面
    public static final String KEY_IDCARD_GAT_FRONT = "idcard_gat_front";//港澳台身份证正面
    public static final String KEY_IDCARD_GAT_BACK = "idcard_gat_back";//港澳台身份证背面


    public static final String KEY_DRIVING_FRONT = "driving_front_name";//驾驶证正面
    public static final String KEY_DRIVING_BACK = "driving_back_name";//驾驶证背面
    public static final String KEY_DRIVING_GAT_FRONT = "driving_gat_front_name";//港澳台驾驶证正
    public static final String KEY_DRIVING_GAT_BACK = "driving_gat_back_name";//港澳台驾驶证背面

    public static final String KEY_SELF_PIC = "self_pic";//手持身份证大陆
    public static final String KEY_SELF_SIGN = "self_sign";//大陆签名
    public static final String KEY_SELF_GAT_PIC = "self_gat_pic";//港澳台手持身份证
    public static final String KEY_SELF_GAT_SIGN = "self_gat_sign";//港澳台签名

    /**
     * Created in onCreate; uploadAuthImages turns a map of field name to local path into a list of
     * maps that hold the uploaded paths under the same field names.
     */
    protected OssUploader imageUploader;
    /**
     * fetchAuthResult calls updateAuthStep on it, so it has to be non-null by the time the
     * positive button of the -100 continue dialog is pressed.
     */
    protected UserAccountApi authRequest;
    /**
     * Reset to empty by clearPersonalCache, as gatToken and gatSignToken are by clearGatCache;
     * they are not read anywhere in this class.
     */
    protected String personalToken = "";
    protected String personalSignToken = "";
    /**
     * Sent as START_TIME and END_TIME by uploadIdCard, for the mainland entrance only and only
     * when non-empty.
     */
    protected String startTime = "";
    protected String endTime = "";
    protected String gatToken = "";
    protected String gatSignToken = "";


    protected AuthResultInfo authResultInfo;
    /**
     * Chooses where goNextAfterAuth goes after a final submit succeeds.
     */
    protected boolean certified;
    /**
     * Incremented once for each successful ID-card or driving-license step, whether it came from a
     * direct submit or from fetchAuthResult.
     */
    protected int uploadCount = 0;
    public String pendingKey;

    /**
     * Returns null when the file is absent, which every caller reads as "nothing new to upload,
     * fall back to the stored server path"; getCachedFilePath builds the same path but returns it
     * even when nothing exists there.
     */
    protected String getCachedPath(String cacheKey) {
        File authDir = new File(getCacheDir(), "auth");
        File cacheFile = new File(authDir, cacheKey);
        if (cacheFile.exists()) {
            return cacheFile.getAbsolutePath();
        }
        return null;
    }

    /**
     * Compression runs on the io scheduler and is delivered on the main thread, so the subscriber
     * can update views; the output is named through FileUtil.getAuthFilePath for the given key,
     * with limit 500 and level 4 passed to ImageCompressor.
     */
    protected rx.Observable<File> compressImage(String key, String path) {
        File srcFile = new File(path);
        File toDirectory = FileUtil.makeAuthDir(mContext);
        return ImageCompressor.compress(srcFile, toDirectory)
                .setFileName(FileUtil.getAuthFilePath(mAppContext, key))
                .setMaxSize(500)
                .setLevel(4)
                .asObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 获取OCR服务的AccessToken
     */
    protected void initOcrAccessToken() {
        // Fetching the token is blocking work, so it is wrapped in an Observable on the io
        // scheduler and added to mRxManager with the screen's other subscriptions.
        mRxManager.add(rx.Observable.create(new rx.Observable.OnSubscribe<AccessToken>() {
            @Override
            public void call(rx.Subscriber<? super AccessToken> subscriber) {
                try {
                    AccessToken token = OcrManager.getInstance().initAccessToken(mAppContext);
                    // A null token emits nothing and raises no error, so neither the success log
                    // nor the error toast runs in that case.
                    if (token != null) {//获取成功才发射
                        subscriber.onNext(token);
                    }
                } catch (Throwable e) {
                    subscriber.onError(e);
                }

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())//更新到主线程
                .subscribe(new LoadingSubscriber<AccessToken>(mContext, false) {
                    @Override
                    protected void onSuccess(AccessToken token) {
                        Logger2.info("LOH", "OCR access token obtained");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The toast asks the user to leave and reopen the screen; the report sent
                        // to MobclickAgent carries the stack trace and the userId from
                        // preferences, which falls back to "0".
                        ToastUtils.showShortToast("识别程序出错，请退出当前界面再次进入");
                        String userId = (String) PreferenceUtil.get(mAppContext, "userId", "0");
                        String log = Analytics.stackTraceToString(e);
                        MobclickAgent.reportError(mAppContext, "OCR init access error..." + log + "..." +
                                "userId" + userId);
                    }
                }));

    }

    /**
     * 设置步骤条
     */
    protected void setupStepView(StepView stepView, int step) {
        // Builds one state per step title. Any step other than 1 or 2 keeps {0,-1,-1}; step 1
        // gives {1,0,-1} and step 2 gives {1,1,0}, so each higher step moves a 1 into the next
        // slot.
        int[] states = new int[]{0, -1, -1};
        if (step == 1) {
            states = new int[]{1, 0, -1};
        } else if (step == 2) {
            states = new int[]{1, 1, 0};
        }
        List<StepItem> stepItems = new ArrayList<>();
        // The loop reads the first three titles, so R.array.auth_title must hold at least three
        // entries or indexing fails.
        String[] titles = getResources().getStringArray(R.array.auth_title);
        for (int i = 0; i < states.length; i++) {
            stepItems.add(new StepItem(titles[i], states[i]));
        }
        Drawable checkDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_auth_complete);
        Drawable greyDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_task_bar_unreach);
        Drawable currentDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_task_bar_current);
        // The three drawables are handed to StepView as the complete, default and current icons;
        // StepView picks among them for each item.
        stepView.setSteps(stepItems)
                .setTextSize(12)
                .setCompletedLineColor(ContextCompat.getColor(mContext, R.color.positive_green))
                .setUncompletedLineColor(ContextCompat.getColor(mContext, R.color.upload_enabled_color))
                .setCompletedTextColor(ContextCompat.getColor(mContext, R.color.open_car_color))
                .setUncompletedTextColor(ContextCompat.getColor(mContext, R.color.negative_gray))
                .setCompleteIcon(checkDrawable)
                .setDefaultIcon(greyDrawable)
                .setCurrentIcon(currentDrawable);

    }

    protected boolean isFileExists(String filePath) {
        File realFile = new File(filePath);
        return realFile.exists();
    }

    /**
     * With certified set, this opens MyCertificationActivity and closes this screen; otherwise it
     * posts EventMessage 1009 on EventBus and calls ActivityStack.finishAllExceptCustomerCenter.
     */
    protected void goNextAfterAuth() {
        if (certified) {
            startAndFinish(MyCertificationActivity.class);
        } else {

            EventBus.getDefault().post(new EventMessage(1009));
            ActivityStack.finishAllExceptCustomerCenter();
        }
    }

    protected void loadImageFile(File file, ImageView imageView) {
        Logger2.info("LOH", "file path.." + file.getAbsolutePath());
        if (file == null || TextUtils.isEmpty(file.getAbsolutePath()) || imageView == null) {
            return;
        }
        // The signature is the current time, so every call uses a new Glide cache key and shows
        // the file's present contents, even though each KEY_ file is rewritten under the same
        // path.
        Glide.with(mContext)
                .load(file)
                .fitCenter()
                .crossFade()
                .signature(new com.bumptech.glide.signature.StringSignature("" + System.currentTimeMillis()))
                .into(imageView);

    }

    /**
     * Unlike loadImageFile, this does not check imageView for null; only an empty path returns
     * early.
     */
    protected void loadImagePath(String filePath, ImageView imageView) {
        Logger2.info("LOH", "image path.." + filePath);
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        Glide.with(mContext)
                .load(filePath)
                .fitCenter()
                .crossFade()
                .signature(new com.bumptech.glide.signature.StringSignature("" + System.currentTimeMillis()))
                .into(imageView);
    }

    /**
     * Picks the image source in order: the local cached file for cacheKey, then the remote url,
     * then the placeholder alone. For example, with no cached file and an empty url only
     * placeHolderRes is shown.
     */
    protected void loadCachedOrUrlImage(String cacheKey, String url, int placeHolderRes, ImageView imageView) {
        String filePath = getCachedPath(cacheKey);
        if (!TextUtils.isEmpty(filePath)) {
            Glide.with(mContext)
                    .load(filePath)
                    .fitCenter()
                    .crossFade()
                    .signature(new com.bumptech.glide.signature.StringSignature("" + System.currentTimeMillis()))
                    .error(placeHolderRes)
                    .into(imageView);

        } else if (!TextUtils.isEmpty(url)) {
            // The remote branch has no time signature, so Glide may reuse its cache for the same
            // url; the placeholder also serves as the error image.
            Glide.with(mContext)
                    .load(url)
                    .fitCenter()
                    .crossFade()
                    .error(placeHolderRes)
                    .into(imageView);

        } else {
            Glide.with(mContext)
                    .load(placeHolderRes)
                    .into(imageView);
        }
    }

    protected String getCachedFilePath(String cacheKey) {
        File authDir = new File(getCacheDir(), "auth");
        File cacheFile = new File(authDir, cacheKey);
        return cacheFile.getAbsolutePath();
    }

    /**
     * PermissionsDispatcher generates a caller that runs this only once CAMERA is granted; when
     * ClickThrottle.isRepeatedClick(1000) reports a repeat, the call is dropped before it reaches
     * onCameraOpen.
     */
    @NeedsPermission("android.permission.CAMERA")
    void openCameraChecked(int key) {
        if (ClickThrottle.isRepeatedClick(1000)) {
            return;
        }
        onCameraOpen(key);
    }

    /**
     * Empty hook that subclasses override to open the camera for the given key.
     */
    protected void onCameraOpen(int key) {

    }

    /**
     * Called by PermissionsDispatcher when the system says a rationale should be shown before
     * asking for CAMERA again.
     */
    @permissions.dispatcher.OnShowRationale("android.permission.CAMERA")
    void showCameraPermissionRationale() {
        showPermissionDialog(R.string.camera_permission_request_msg);
    }

    /**
     * Prefers the new value, then the old one, and clears the view when both are empty, so a stale
     * text never remains.
     */
    protected void setTextOrDefault(String value, String old, TextView textView) {
        if (!TextUtils.isEmpty(value)) {
            textView.setText(value);
        } else if (!TextUtils.isEmpty(old)) {
            textView.setText(old);
        } else {
            textView.setText("");
        }

    }

    /**
     * The positive button opens the app's permission settings through PermissionUtil, since the
     * permission can no longer be granted from a runtime prompt here.
     */
    protected void showCameraPermissionDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setIconRes(R.drawable.balance_not_enough);
        dialog.setTitle(R.string.camera_permission_title);
        dialog.setMessageRes(R.string.camera_permission_msg);
        dialog.setNegRes(R.string.dialog_button_negative);
        dialog.setPosRes(R.string.grant_permission);
        showDialog(dialog);
        dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override
            public void onPositive() {
                dialog.dismiss();
                PermissionUtil.openPermissionSettings(mAppContext);
            }

            @Override
            public void onNegative() {
                dialog.dismiss();
            }
        });
    }

    protected void startOcrCamera(int type) {
        // Only type 2 selects the back of the ID card; every other value, including
        // AUTH_TYPE_PERSONAL, selects the front.
        boolean isIdCardFront = (type != 2);
        String contentType;
        String cameraFile;
        String key;

        if (isIdCardFront) {
            key = KEY_IDCARD_FRONT;
            // The OCR camera writes its capture straight to the auth directory under the key name,
            // so getCachedPath(KEY_IDCARD_FRONT) or KEY_IDCARD_BACK will find it afterwards.
            cameraFile = new File(FileUtil.makeAuthDir(mAppContext), key).getAbsolutePath();
            contentType = "IDCardFront";
        } else {
            key = KEY_IDCARD_BACK;
            cameraFile = new File(FileUtil.makeAuthDir(mAppContext), key).getAbsolutePath();
            contentType = "IDCardBack";
        }
        Intent intent = new Intent(BaseAuthActivity.this, CameraActivity.class);
        intent.putExtra("outputFilePath",
                cameraFile);
        // The native token from OcrManager is only usable once initOcrAccessToken has succeeded.
        intent.putExtra("nativeToken",
                OcrManager.getInstance().getNativeToken());
        intent.putExtra("nativeEnable",
                true);
        intent.putExtra("contentType",
                contentType);
        startActivityForResult(intent, OCR_REQUEST_CODE);
    }

    @NeedsPermission("android.permission.CAMERA")
    protected void openCustomCamera(int type, boolean front) {
        // Both a back camera and the permission must be present; if either check fails, the
        // settings dialog is shown instead of the camera.
        if (CameraChecker.hasBackCamera() && PermissionUtil.hasCameraPermission()) {
            String key = null;
            // type selects front or back keys and the front flag selects the entrance:
            // AUTH_TYPE_PERSONAL with front true gives KEY_DRIVING_FRONT and with false gives
            // KEY_DRIVING_GAT_FRONT, while AUTH_TYPE_GAT gives the two back keys. Any other type
            // leaves key null.
            int cameraType = (type == AUTH_TYPE_PERSONAL) ? 1 : 2;
            if (type == AUTH_TYPE_PERSONAL) {
                key = front ? KEY_DRIVING_FRONT : KEY_DRIVING_GAT_FRONT;
            } else if (type == AUTH_TYPE_GAT) {
                key = front ? KEY_DRIVING_BACK : KEY_DRIVING_GAT_BACK;

            }
            CustomCameraActivity.start(this, cameraType, key);
        } else {
            showCameraPermissionDialog();
        }

    }

    /**
     * Index 6 opens ESignatureActivity with request code 6 and a target path under the auth
     * directory named by key; index 3 goes through CameraPermissionHelper; any other index does
     * nothing.
     */
    protected void startSignature(int index, String key) {
        if (index == 6) {
            Intent esignIntent = new Intent(mContext, ESignatureActivity.class);
            File fileInDir = new File(FileUtil.makeAuthDir(mAppContext), key);
            esignIntent.putExtra("filePath", fileInDir.getAbsolutePath());
            startActivityForResult(esignIntent, 6);
        } else if (index == 3) {
            CameraPermissionHelper.requestCameraWithText(this, index, key);
        }
    }

    /**
     * Same camera and permission check as openCustomCamera, but the caller supplies the request
     * code and cache key directly.
     */
    @NeedsPermission("android.permission.CAMERA")
    void openCameraForFile(int requestCode, String key) {
        if (CameraChecker.hasBackCamera() && PermissionUtil.hasCameraPermission()) {
            CustomCameraActivity.start(this, requestCode, key);
        } else {
            showCameraPermissionDialog();
        }
    }

    /**
     * @param submitParams 提交成功会清空缓存文件和token
     */
    protected void submitAuthParams(Map<String, String> submitParams) {
        // On success both the "gat" and the mainland caches are deleted and their tokens emptied
        // before navigating, so a later attempt cannot resend stale files.
        UserAccountApi request = new UserAccountApi();
        mRxManager.add(request.submitIdentityAuth(submitParams)
                .subscribe(new ApiSubscriber<BaseResultBean>(mContext) {
                    @Override
                    protected void onError(int errCode, String msg, String paramsRequest) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResultBean resultBean) {
                        clearGatCache();
                        clearPersonalCache();
                        goNextAfterAuth();
                    }
                }));
    }

    protected void submitAuth() {
        // Only the signature is handled here; whichever entrance is active decides whether
        // KEY_SELF_SIGN or KEY_SELF_GAT_SIGN is checked.
        PersonInfo personInfo = UserPrefs.getPersonInfo();
        Map<String, String> requestParams = new HashMap<>();
        boolean personal = isNormalEntrance(personInfo.uploadEntrance);
        requestParams.put("upload_entrance", personInfo.uploadEntrance);
        Map<String, String> images = new HashMap<>();
        boolean onlySubmit = false;
        if (personal) {
            String cachePath = getCachedPath(KEY_SELF_SIGN);
            if (!TextUtils.isEmpty(cachePath)) {
                // A cached signature goes into images for upload under "sign_pic"; otherwise a
                // server path already on record goes straight into the request params.
                images.put("sign_pic", cachePath);

            } else if (!TextUtils.isEmpty(personInfo.sign_picture)) {
                requestParams.put(Constant.ReqestParams.SIGN_PIC, personInfo.sign_picture);
            }
            // onlySubmit is set only when the server already holds a signature and no new local
            // one exists. If neither exists, the flow still goes through uploadSignAndSubmit with
            // an empty images map.
            if (!TextUtils.isEmpty(personInfo.sign_picture) && !isCachedFileExists(KEY_SELF_SIGN)) {
                onlySubmit = true;
            }

        } else {
            String cachePath = getCachedPath(KEY_SELF_GAT_SIGN);
            if (!TextUtils.isEmpty(cachePath)) {
                images.put("sign_pic", cachePath);
            } else if (!TextUtils.isEmpty(personInfo.sign_picture)) {
                requestParams.put(Constant.ReqestParams.SIGN_PIC, personInfo.sign_picture);
            }
            if (!TextUtils.isEmpty(personInfo.sign_picture) && !isCachedFileExists(KEY_SELF_GAT_SIGN)) {
                onlySubmit = true;
            }

        }
        if (onlySubmit) {//只提交参数就可以
            submitAuthParams(requestParams);

        } else {//先把签名上传，在提交认证信息
            uploadSignAndSubmit(images, requestParams);
        }


    }

    /**
     * Uploads first and only then submits: flatMap waits for the uploaded paths and places the
     * "sign_pic" result into params as SIGN_PIC before calling submitIdentityAuth.
     */
    protected void uploadSignAndSubmit(Map<String, String> images, Map<String, String> params) {
        final UserAccountApi request = new UserAccountApi();
        mRxManager.add(imageUploader.uploadAuthImages(images)
                .flatMap(new Func1<List<Map<String, String>>, rx.Observable<BaseResultBean>>() {
                    @Override
                    public rx.Observable<BaseResultBean> call(List<Map<String, String>> maps) {
                        for (Map<String, String> map : maps) {
                            if (!TextUtils.isEmpty(map.get("sign_pic"))) {
                                params.put(Constant.ReqestParams.SIGN_PIC, map.get("sign_pic"));
                            }

                        }
                        return request.submitIdentityAuth(params)
                                .doOnError(new rx.functions.Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        ToastUtils.showShortToast(ErrorHelper.resolveError(mAppContext, throwable).msg);
                                    }
                                });
                    }
                })
                .subscribe(new ApiSubscriber<BaseResultBean>(mContext) {
                    @Override
                    protected void onSuccess(BaseResultBean resultBean) {
                        // Only the success path dismisses the loading state here; failures are
                        // left to ApiSubscriber's own handling.
                        dismissLoading();
                        clearGatCache();
                        clearPersonalCache();
                        goNextAfterAuth();
                    }
                }));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The uploader and the dialog exist only from this point, so no upload or
        // showUploadProgress call may run before super.onCreate and these two lines.
        imageUploader = new OssUploader(this);
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the dialog and cancels the countdown so its ticks and onFinish stop touching this
        // activity after it is destroyed.
        dismissDialog(loadingDialog);
        dismissUploadState();
    }

    protected void uploadDrivingLicense() {
        // Builds two maps: images holds local files still to upload, keyed by the field names the
        // uploader returns, and params holds everything sent to submitDrivingAuth, including
        // stored server paths for sides with no new file.
        PersonInfo personInfo = UserPrefs.getPersonInfo();
        final boolean personal = isNormalEntrance(personInfo.uploadEntrance);

        final Map<String, String> params = new HashMap<>();
        params.put("upload_entrance", personInfo.uploadEntrance);
        Map<String, String> images = new HashMap<>();
        if (personal) {//内地
            String frontCachePath = getCachedPath(KEY_DRIVING_FRONT);
            if (!TextUtils.isEmpty(frontCachePath)) {
                images.put("driving_front", frontCachePath);
            } else if (!TextUtils.isEmpty(personInfo.driving_license_pictures)) {
                params.put(Constant.ReqestParams.DRIVING_FRONT, personInfo.driving_license_pictures);
            }

            String backCachePath = getCachedPath(KEY_DRIVING_BACK);
            if (!TextUtils.isEmpty(backCachePath)) {
                images.put("driving_back", backCachePath);
            } else if (!TextUtils.isEmpty(personInfo.driving_license_back_pictures)) {
                params.put(Constant.ReqestParams.DRIVING_BACK, personInfo.driving_license_back_pictures);
            }

        } else {  //港澳台

            String frontCachePath = getCachedPath(KEY_DRIVING_GAT_FRONT);
            if (!TextUtils.isEmpty(frontCachePath)) {
                images.put("driving_front", frontCachePath);
            } else if (!TextUtils.isEmpty(personInfo.driving_license_pictures)) {
                params.put(Constant.ReqestParams.DRIVING_FRONT, personInfo.driving_license_pictures);
            }

            String backCachePath = getCachedPath(KEY_DRIVING_GAT_BACK);
            if (!TextUtils.isEmpty(backCachePath)) {
                images.put("driving_back", backCachePath);
            } else if (!TextUtils.isEmpty(personInfo.driving_license_back_pictures)) {
                params.put(Constant.ReqestParams.DRIVING_BACK, personInfo.driving_license_back_pictures);
            }


        }
        final UserAccountApi request = new UserAccountApi();
        // Unlike uploadIdCard, there is no submit-only branch here, so the uploader is called even
        // when images is empty.
        mRxManager.add(imageUploader.uploadAuthImages(images)
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        showUploadProgress("正在上传中");
                    }
                })
                .flatMap(new Func1<List<Map<String, String>>, rx.Observable<AuthUserInfo>>() {
                    @Override
                    public rx.Observable<AuthUserInfo> call(List<Map<String, String>> maps) {
                        for (Map<String, String> map : maps) {
                            // The containsKey check keeps a side that was filled from PersonInfo;
                            // only sides that went through the upload take the new path.
                            if (!TextUtils.isEmpty(map.get("driving_front")) && !params.containsKey(Constant.ReqestParams.DRIVING_FRONT)) {
                                params.put(Constant.ReqestParams.DRIVING_FRONT, map.get("driving_front"));
                            }
                            if (!TextUtils.isEmpty(map.get("driving_back")) && !params.containsKey(Constant.ReqestParams.DRIVING_BACK)) {
                                params.put(Constant.ReqestParams.DRIVING_BACK, map.get("driving_back"));
                            }
                        }
                        // The 30-second countdown starts only after the images are uploaded, so it
                        // limits the submit request rather than the upload.
                        startCountDown();
                        return request.submitDrivingAuth(params);
                    }
                })
                .subscribe(new ApiSubscriber<AuthUserInfo>(mContext, false) {

                    @Override
                    protected void onSuccess(AuthUserInfo userInfo) {
                        dismissDialog(loadingDialog);
                        dismissUploadState();
                        uploadCount++;
                        // Order matters: the returned paths are saved before the cached files are
                        // deleted, so a later screen still has paths to resend.
                        saveDrivingLicense(userInfo);
                        clearDrivingCache();
                        onDrivingStepDone();
                    }

                    @Override
                    protected void onError(int errCode, String msg, String paramsRequest) {
                        dismissDialog(loadingDialog);
                        // -100 opens the continue dialog with AUTH_TYPE_GAT, which fetchAuthResult
                        // treats as the driving-license step; any other code just shows the
                        // message.
                        if (errCode == -100) {
                            showContinueAuthDialog(AUTH_TYPE_GAT, msg, paramsRequest);
                        } else {
                            ToastUtils.showShortToast(msg);

                        }
                        dismissUploadState();
                    }

                    // Throwable errors also go through super.onError, so ApiSubscriber reports
                    // them before the dialog and the timer are cleared.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissDialog(loadingDialog);
                        dismissUploadState();
                    }
                }));


    }

    /**
     * Empty hook that subclasses override to move on once the driving license is accepted.
     */
    protected void onDrivingStepDone() {
    }

    protected void uploadIdCard() {
        PersonInfo personInfo = UserPrefs.getPersonInfo();
        final Map<String, String> params = new HashMap<>();
        // Name and ID number are always taken from PersonInfo, so they must have been saved there
        // before this runs; the ID number is sent under "driving_license_no".
        params.put("name", personInfo.userRealName);
        params.put("driving_license_no", personInfo.userIdNum);
        params.put("upload_entrance", personInfo.uploadEntrance);
        final boolean personal = isNormalEntrance(personInfo.uploadEntrance);
        Map<String, String> images = new HashMap<>();
        if (personal) {//内地
            String frontCachePath = getCachedPath(KEY_IDCARD_FRONT);
            if (!TextUtils.isEmpty(frontCachePath)) {
                images.put("idcard_front", frontCachePath);
            } else if (!TextUtils.isEmpty(personInfo.id_card_pictures)) {
                params.put(Constant.ReqestParams.IDCARD_FRONT, personInfo.id_card_pictures);
            }
            String backCachePath = getCachedPath(KEY_IDCARD_BACK);
            if (!TextUtils.isEmpty(backCachePath)) {
                images.put("idcard_back", backCachePath);
            } else if (!TextUtils.isEmpty(personInfo.id_card_back_pictures)) {
                params.put(Constant.ReqestParams.IDCARD_BACK, personInfo.id_card_back_pictures);
            }

            String selfCachePath = getCachedPath(KEY_SELF_PIC);
            if (!TextUtils.isEmpty(selfCachePath)) {
                images.put("self_pic", selfCachePath);
            } else if (!TextUtils.isEmpty(personInfo.self_picture)) {
                params.put(Constant.ReqestParams.SELF_PIC, personInfo.self_picture);
            }
            if (!TextUtils.isEmpty(startTime)) {
                params.put(Constant.ReqestParams.START_TIME, startTime);
            }
            if (!TextUtils.isEmpty(endTime)) {
                params.put(Constant.ReqestParams.END_TIME, endTime);
            }

        } else {  //港澳台
            String frontCachePath = getCachedPath(KEY_IDCARD_GAT_FRONT);
            // Each side prefers a cached "gat" file and otherwise falls back to the server path
            // stored in PersonInfo, as in the mainland branch.
            if (!TextUtils.isEmpty(frontCachePath) && !personal) {
                images.put("idcard_front", frontCachePath);
            } else if (!TextUtils.isEmpty(personInfo.id_card_pictures)) {
                params.put(Constant.ReqestParams.IDCARD_FRONT, personInfo.id_card_pictures);
            }
            String backCachePath = getCachedPath(KEY_IDCARD_GAT_BACK);
            if (!TextUtils.isEmpty(backCachePath) && !personal) {
                images.put("idcard_back", backCachePath);
            } else if (!TextUtils.isEmpty(personInfo.id_card_back_pictures)) {
                params.put(Constant.ReqestParams.IDCARD_BACK, personInfo.id_card_back_pictures);
            }
            String selfCachePath = getCachedPath(KEY_SELF_GAT_PIC);
            if (!TextUtils.isEmpty(selfCachePath) && !personal) {
                images.put("self_pic", selfCachePath);
            } else if (!TextUtils.isEmpty(personInfo.self_picture)) {
                params.put(Constant.ReqestParams.SELF_PIC, personInfo.self_picture);
            }

        }
        // With no local image to upload, the server paths go straight to submitIdcardAuth, with
        // no upload dialog and no countdown.
        boolean onlySubmit = (images.size() == 0);//只有提交，不用上传图片
        if (onlySubmit) {
            final UserAccountApi request = new UserAccountApi();
            mRxManager.add(request.submitIdcardAuth(params)
                    .subscribe(new ApiSubscriber<AuthUserInfo>(mContext, "正在上传中") {
                        @Override
                        protected void onSuccess(AuthUserInfo userInfo) {
                            onAuthSuccess(userInfo);
                        }

                        @Override
                        protected void onError(int errCode, String msg, String paramsRequest) {
                            if (errCode == -100) {
                                // -100 opens the continue dialog with AUTH_TYPE_PERSONAL, the
                                // ID-card step for fetchAuthResult.
                                showContinueAuthDialog(AUTH_TYPE_PERSONAL, msg, paramsRequest);

                            } else {
                                ToastUtils.showShortToast(msg);

                            }

                        }
                    }));

        } else {
            final UserAccountApi request = new UserAccountApi();
            mRxManager.add(imageUploader.uploadAuthImages(images)
                    .doOnSubscribe(new rx.functions.Action0() {
                        @Override
                        public void call() {
                            showUploadProgress("正在上传中");
                        }
                    })
                    .flatMap(new Func1<List<Map<String, String>>, rx.Observable<AuthUserInfo>>() {
                        @Override
                        public rx.Observable<AuthUserInfo> call(List<Map<String, String>> maps) {
                            for (Map<String, String> map : maps) {
                                // The containsKey checks let a stored server path win over an
                                // upload result; since a field is put either in images or in
                                // params, each field is filled only once.
                                if (!TextUtils.isEmpty(map.get("self_pic")) && !params.containsKey(Constant.ReqestParams.SELF_PIC)) {
                                    params.put(Constant.ReqestParams.SELF_PIC, map.get("self_pic"));
                                }
                                if (!TextUtils.isEmpty(map.get("idcard_front")) && !params.containsKey(Constant.ReqestParams.IDCARD_FRONT)) {
                                    params.put(Constant.ReqestParams.IDCARD_FRONT, map.get("idcard_front"));
                                }
                                if (!TextUtils.isEmpty(map.get("idcard_back")) && !params.containsKey(Constant.ReqestParams.IDCARD_BACK)) {
                                    params.put(Constant.ReqestParams.IDCARD_BACK, map.get("idcard_back"));
                                }

                            }
                            // As in uploadDrivingLicense, the countdown covers the submit request
                            // that follows the upload.
                            startCountDown();
                            return request.submitIdcardAuth(params);
                        }
                    })
                    .subscribe(new ApiSubscriber<AuthUserInfo>(mContext, false) {

                        @Override
                        protected void onSuccess(AuthUserInfo authUserInfo) {
                            onAuthSuccess(authUserInfo);
                        }

                        @Override
                        protected void onError(int errCode, String msg, String paramsRequest) {
                            dismissDialog(loadingDialog);
                            if (errCode == -100) {
                                showContinueAuthDialog(AUTH_TYPE_PERSONAL, msg, paramsRequest);

                            } else {
                                ToastUtils.showShortToast(msg);

                            }
                            dismissUploadState();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            dismissDialog(loadingDialog);
                            dismissUploadState();
                        }
                    }));
        }


    }

    /**
     * The full_path URLs go into the display fields, while the plain values go into the fields
     * that uploadDrivingLicense resends when no cached file exists.
     */
    private void saveDrivingLicense(AuthUserInfo userInfo) {
        PersonInfo personInfo = UserPrefs.getPersonInfo();
        AuthUserInfo.FullPath fullPath = userInfo.full_path;
        personInfo.userLicensePic = fullPath.driving_license_pictures;
        personInfo.drivingBackPic = fullPath.driving_license_back_pictures;
        personInfo.driving_license_pictures = userInfo.driving_license_pictures;
        personInfo.driving_license_back_pictures = userInfo.driving_license_back_pictures;
        UserPrefs.savePersonInfo(personInfo);
    }

    /**
     * The returned name and number overwrite the ones uploadIdCard read from PersonInfo; the three
     * pictures are stored both as full_path URLs and as the plain values that uploadIdCard
     * resends.
     */
    private void saveIdCardInfo(AuthUserInfo userInfo) {
        PersonInfo personInfo = UserPrefs.getPersonInfo();
        personInfo.userRealName = userInfo.name;
        personInfo.userIdNum = userInfo.driving_license_no;
        AuthUserInfo.FullPath fullPath = userInfo.full_path;
        personInfo.userSelfiePic = fullPath.self_picture;
        personInfo.userIdPortraitPic = fullPath.id_card_pictures;
        personInfo.userIdEmblemPic = fullPath.id_card_back_pictures;
        personInfo.self_picture = userInfo.self_picture;
        personInfo.id_card_pictures = userInfo.id_card_pictures;
        personInfo.id_card_back_pictures = userInfo.id_card_back_pictures;
        UserPrefs.savePersonInfo(personInfo);
    }

    /**
     * Completes the ID-card step after a direct submit: the result is saved, both entrances'
     * ID-card files are deleted, then onUploadFinished is called. The continue-dialog path calls
     * onIdCardStepDone instead.
     */
    private void onAuthSuccess(AuthUserInfo authUserInfo) {//身份认证完成
        dismissDialog(loadingDialog);
        uploadCount++;
        saveIdCardInfo(authUserInfo);
        clearIdCardCache();
        onUploadFinished(AUTH_TYPE_PERSONAL);
        dismissUploadState();

    }

    /**
     * Empty hook called by fetchAuthResult once the ID-card step is confirmed.
     */
    protected void onIdCardStepDone(int entrance) {

    }

    /**
     * Empty hook called by onAuthSuccess once an ID-card submit succeeds.
     */
    protected void onUploadFinished(int entrance) {

    }

    /**
     * key is the step code passed to updateAuthStep and paramsRequest is the payload string from
     * the error; the back button only closes the dialog and changes nothing.
     */
    private void showContinueAuthDialog(final int key, String msg, final String paramsRequest) {
        final ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
        confirmDialog.setDialogTitle(null);
        confirmDialog.setMessage(msg);
        confirmDialog.setPosRes(R.string.continue_auth);
        confirmDialog.setNegRes(R.string.back);
        showDialog(confirmDialog);
        confirmDialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override
            public void onPositive() {
                dismissDialog(confirmDialog);
                fetchAuthResult(key,paramsRequest);
            }

            @Override
            public void onNegative() {
                dismissDialog(confirmDialog);
            }
        });

    }

    /**
     * Skipped while the activity is finishing or the dialog is already open; exceptions from show
     * are printed and swallowed so the upload chain carries on.
     */
    private void showUploadProgress(String msg) {
        try {
            if (!isFinishing() && !loadingDialog.isShowing()) {
                loadingDialog.show();
                loadingDialog.setMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancelling the old timer first keeps two timers from writing to the same dialog when a
     * second upload starts.
     */
    private void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new UploadCountDownTimer();
        countDownTimer.start();
    }

    /**
     * The timer reference is kept after cancel; startCountDown replaces it the next time.
     */
    private void dismissUploadState() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        dismissDialog(loadingDialog);
    }

    private class UploadCountDownTimer extends CountDownTimer {


        public UploadCountDownTimer() {
            // 30 seconds in steps of one second; for example, with 12500 ms left the message is
            // formatted with 12, because the division truncates.
            super(30 * 1000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (loadingDialog != null) {
                loadingDialog.setMessage(String.format(getString(R.string.upload_count_down_time), millisUntilFinished / 1000));
            }
        }

        @Override
        public void onFinish() {
            // On timeout mRxManager.unsubscribe() is called and the dialog is closed; note that
            // this is mRxManager as a whole, not just the upload.
            mRxManager.unsubscribe();//上传超时处理
            dismissDialog(loadingDialog);
        }
    }

    /**
     * Deletes the driving-license files of both entrances, whichever one was submitted.
     */
    private void clearDrivingCache() {
        deleteCachedFile(KEY_DRIVING_FRONT);
        deleteCachedFile(KEY_DRIVING_BACK);

        deleteCachedFile(KEY_DRIVING_GAT_FRONT);
        deleteCachedFile(KEY_DRIVING_GAT_BACK);

    }

    /**
     * Deletes all "gat" ID-card, driving-license, selfie and signature files and empties the two
     * "gat" tokens.
     */
    protected void clearGatCache() {
        deleteCachedFile(KEY_IDCARD_GAT_FRONT);
        deleteCachedFile(KEY_IDCARD_GAT_BACK);

        deleteCachedFile(KEY_DRIVING_GAT_FRONT);
        deleteCachedFile(KEY_DRIVING_GAT_BACK);

        deleteCachedFile(KEY_SELF_GAT_SIGN);
        deleteCachedFile(KEY_SELF_GAT_PIC);
        gatToken = "";
        gatSignToken = "";

    }

    /**
     * Removes the ID-card images of both entrances together with the mainland selfie and
     * signature; KEY_SELF_GAT_PIC and KEY_SELF_GAT_SIGN are left for clearGatCache.
     */
    private void clearIdCardCache() {
        deleteCachedFile(KEY_IDCARD_GAT_FRONT);
        deleteCachedFile(KEY_IDCARD_GAT_BACK);

        deleteCachedFile(KEY_SELF_SIGN);
        deleteCachedFile(KEY_IDCARD_FRONT);
        deleteCachedFile(KEY_IDCARD_BACK);
        deleteCachedFile(KEY_SELF_PIC);

    }

    /**
     * Mirrors clearGatCache for the mainland keys and empties the two mainland tokens.
     */
    protected void clearPersonalCache() {

        deleteCachedFile(KEY_IDCARD_FRONT);
        deleteCachedFile(KEY_IDCARD_BACK);

        deleteCachedFile(KEY_DRIVING_FRONT);
        deleteCachedFile(KEY_DRIVING_BACK);

        deleteCachedFile(KEY_SELF_SIGN);
        deleteCachedFile(KEY_SELF_PIC);
        personalSignToken = "";
        personalToken = "";

    }

    private void clearSignCache() {
        deleteCachedFile(KEY_SELF_SIGN);
        deleteCachedFile(KEY_SELF_GAT_SIGN);
    }

    /**
     * Uses the same getCacheDir()/auth/<key> path as getCachedPath; the result of delete is not
     * checked, so a failed delete leaves a file that later counts as new.
     */
    public void deleteCachedFile(String cacheKey) {
        File authDir = new File(getCacheDir(), "auth");
        File cacheFile = new File(authDir, cacheKey);
        if (cacheFile.exists()) {
            cacheFile.delete();
        }

    }

    protected boolean isCachedFileExists(String cacheKey) {
        File authDir = new File(getCacheDir(), "auth");
        File cacheFile = new File(authDir, cacheKey);
        return cacheFile.exists();
    }

    /**
     * The server is told the step is done first; only on that success is the payload saved, the
     * step's cached files removed and the matching hook called.
     */
    private void fetchAuthResult(final int key, final String paramsRequest) {
        mRxManager.add(authRequest.updateAuthStep(key)
                .subscribe(new ApiSubscriber<BaseResultBean>(mContext) {
                    @Override
                    protected void onSuccess(BaseResultBean authUserInfo) {
                        uploadCount++;
                        try {
                            // If paramsRequest is null, Gson returns null and the save throws, as
                            // any unparseable payload does; the catch absorbs it, so the cache is
                            // still cleared and the hook still runs.
                            AuthUserInfo userInfo = new Gson().fromJson(paramsRequest, AuthUserInfo.class);
                            if (key == AUTH_TYPE_PERSONAL) {//身份认证
                                saveIdCardInfo(userInfo);
                            } else if (key == AUTH_TYPE_GAT) {//驾驶证
                                saveDrivingLicense(userInfo);

                            }
                        } catch (Exception ignore) {
                        }
                        // 1 clears the ID-card files and calls onIdCardStepDone; 2 clears the
                        // driving-license files and calls onDrivingStepDone; any other key does
                        // neither.
                        if (key == AUTH_TYPE_PERSONAL) {
                            clearIdCardCache();
                            onIdCardStepDone(AUTH_TYPE_PERSONAL);
                        } else if (key == AUTH_TYPE_GAT) {
                            clearDrivingCache();
                            onDrivingStepDone();

                        }
                    }

                    @Override
                    protected void onError(int errCode, String msg, String paramsRequest) {
                        ToastUtils.showShortToast(msg);

                    }
                }));

    }

    /**
     * Only "gat", in any letter case, counts as not normal: "GAT" gives false, while null, "" and
     * any other value give true and select the mainland keys.
     */
    public static boolean isNormalEntrance(String uploadEntrance) {
        return !"gat".equalsIgnoreCase(uploadEntrance);
    }
}
