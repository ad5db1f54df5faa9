/*
 * Runs a three-step identity check screen: ID card, then driving licence front and back, then
 * selfie and signature before final submission. The inherited step index uploadCount (0, 1 or 2)
 * picks which container showStepPage shows, and the Next button runs the check for the visible
 * container. Each check either uploads through the base class or moves on without uploading when
 * the server already has every picture and no new local file exists. Each captured image is
 * compressed under a cache key chosen by isMainLand. PersonInfo in UserPrefs carries the server's
 * data and the entered name and number between steps.
 */
package com.fenrovex.xxzc.activity;

import com.fenrovex.common.lib.util.FileUtil;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.google.gson.Gson;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.AuthResultInfo;
import com.fenrovex.xxzc.bean.IdCardResult;
import com.fenrovex.xxzc.bean.PersonInfo;
import com.fenrovex.xxzc.carcontrol.OssUploader;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.net2.LoadingSubscriber;
import com.fenrovex.xxzc.api2.UserAccountApi;
import com.fenrovex.xxzc.ocr.OcrManager;
import com.fenrovex.xxzc.util.ActivityStack;
import com.fenrovex.xxzc.util.ClickThrottle;
import com.fenrovex.xxzc.util.PermissionUtil;
import com.fenrovex.xxzc.util.UserPrefs;
import com.fenrovex.xxzc.view.CustomPhotoItem;
import com.fenrovex.xxzc.view.ToastUtils;
import com.fenrovex.xxzc.view.stepview.StepView;

import java.io.File;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * personalToken, personalSignToken, gatToken, gatSignToken, uploadCount, authResultInfo, startTime
 * and endTime are not declared here but inherited from BaseAuthActivity, so what this class writes
 * into them is shared with the base class's upload and submit methods.
 */
public class Auth1IdCardActivity extends BaseAuthActivity {

    /**
     * 是否来自客户中心
     */
    private static final String KEY_FROM_CUSTOMER_CENTER = "isFromCustomerCenter";

    /**
     * 用户姓名
     */
    private static final String KEY_ID_NAME = "id_name";

    /**
     * 用户身份证
     */
    private static final String KEY_ID_NUM = "id_num";

    /**
     * 用户港澳台姓名
     */
    private static final String KEY_ID_GAT_NAME = "id_gat_name";

    /**
     * 用户港澳台身份证号
     */
    private static final String KEY_ID_GAT_NUM = "id_gat_num";

    /**
     * 认证信息
     */
    private static final String KEY_AUTH_INFO = "key_auth_info";

    /**
     * 是否是大陆
     */
    private static final String KEY_IS_MAIN_LAND = "is_main_land";

    /**
     * 认证步骤进行到哪一步
     */
    private static final String KEY_CURRENT_STEP = "current_step";

    /**
     * 是否是新用户
     */
    private static final String KEY_IS_NEW_USER = "is_new_user";

    /**
     * Request code for the selfie capture: onActivityResult sends it to handleSelfPhotoResult,
     * which reads the "picPath" extra, and compressAndShowPhoto then draws the result into
     * mSelfPhoto.
     */
    private static final int REQUEST_CODE_SLEF_MESSAGE = 3;

    /**
     * Request code for the signature capture: its image path is read from the "result_path" extra
     * rather than "picPath", and the compressed file is drawn into mSignPhoto.
     */
    private static final int REQUEST_CODE_SIGN_MESSAGE = 6;

    /**
     * Clicking this label calls switchIdCardType; its text always names the mode the user would
     * switch to, not the current one.
     */
    @BindView(R.id.switch_idcard)
    TextView mSwitchType;
    @BindView(R.id.container)
    View mContainer;
    @BindView(R.id.idcard_container)
    View mIdCardContainer;
    @BindView(R.id.et_id_name)
    EditText mEtIdName;
    @BindView(R.id.et_id_num)
    EditText mEtIdNum;
    @BindView(R.id.id_card_front)
    CustomPhotoItem mIdCardFrontPhoto;
    @BindView(R.id.id_card_back)
    CustomPhotoItem mIdCardBackPhoto;
    @BindView(R.id.stepView)
    StepView mStepView;
    @BindView(R.id.sv_container)
    ScrollView mSvContainer;
    @BindView(R.id.bt_next)
    TextView mNextView;
    @BindView(R.id.driving_container)
    View mDrivingContainer;
    @BindView(R.id.driving_front)
    CustomPhotoItem mDrivingFront;
    @BindView(R.id.driving_back)
    CustomPhotoItem mDrivingBack;
    @BindView(R.id.self_photo)
    CustomPhotoItem mSelfPhoto;
    @BindView(R.id.sign_photo)
    CustomPhotoItem mSignPhoto;
    @BindView(R.id.self_photo_container)
    View mSelfContainer;

    /**
     * Original key listeners, captured in initViews before the first setInputEnabled(false);
     * setInputEnabled swaps between these and null, so reading them after the fields were locked
     * would leave nothing to restore.
     */
    private KeyListener idNameKeyListener;
    private KeyListener idNumKeyListener;

    /**
     * True selects the scan flow with locked name and number fields; false selects the photo flow
     * with manual entry. It also decides which cache keys and token fields are used and when
     * server values apply. It is set from the server's upload_entrance or from saved state, and
     * flipped by switchIdCardType.
     */
    private boolean isMainLand = true;

    /**
     * Saves the field text into the token pair of the mode being left, flips the mode, then
     * refills fields and images for the new mode. Server values are offered as the default only
     * when the server record's entrance matches the new mode. For example, with a normal-entrance
     * record, switching to the non-mainland mode uses "" as the default, so only previously typed
     * gatToken text can appear.
     */
    private void switchIdCardType() {
        if (!isMainLand) {
            //缓存非大陆的姓名和身份证号
            gatToken = mEtIdName.getText().toString();
            gatSignToken = mEtIdNum.getText().toString();
        } else {
            //缓存大陆的姓名和身份证号
            personalSignToken = mEtIdNum.getText().toString();
            personalToken = mEtIdName.getText().toString();
        }
        // The flip must come after the caching above, because that branch uses the old mode to
        // decide which token pair receives the text.
        isMainLand = !isMainLand;
        PersonInfo info = UserPrefs.getPersonInfo();
        boolean isNormal = isNormalEntrance(authResultInfo.upload_entrance);
        //大陆情况下
        if (isMainLand) {
            //对姓名和身份证号初始化赋值
            setTextOrDefault(personalToken, isNormal ? info.userRealName : "", mEtIdName);
            setTextOrDefault(personalSignToken, isNormal ? info.userIdNum : "", mEtIdNum);
        } else {
            //非大陆情况下对姓名和身份证号初始化赋值
            setTextOrDefault(gatToken, !isNormal ? info.userRealName : "", mEtIdName);
            setTextOrDefault(gatSignToken, !isNormal ? info.userIdNum : "", mEtIdNum);
        }
        setCustomTitle(isMainLand ? R.string.authentication : R.string.gat_authentication);
        mSwitchType.setText(isMainLand ? R.string.gat_entrance : R.string.main_land_entrance);
        mIdCardFrontPhoto.setTextValue(isMainLand ? "扫描" : "拍照");
        mIdCardBackPhoto.setTextValue(isMainLand ? "扫描" : "拍照");
        mIdCardFrontPhoto.setTextIcon(isMainLand ? R.drawable.ic_idcard_scanning : R.drawable.ic_take_photo);
        mIdCardBackPhoto.setTextIcon(isMainLand ? R.drawable.ic_idcard_scanning : R.drawable.ic_take_photo);
        //切换 身份证正反面和自拍照
        if (isMainLand) {
            // Each mode uses its own cache keys ("idcard_front" against "idcard_gat_front", and so
            // on), so photos taken in one mode are not shown in the other.
            loadCachedOrUrlImage("idcard_front", isNormal ? info.userIdPortraitPic : "",
                    R.drawable.pic_id_portrait_side, mIdCardFrontPhoto.getCoverView());
            loadCachedOrUrlImage("idcard_back", isNormal ? info.userIdEmblemPic : "",
                    R.drawable.pic_id_emblem_side, mIdCardBackPhoto.getCoverView());
            loadCachedOrUrlImage("self_pic", isNormal ? info.userSelfiePic : "",
                    R.drawable.pic_selfie, mSelfPhoto.getCoverView());
        } else {
            loadCachedOrUrlImage("idcard_gat_front", !isNormal ? info.userIdPortraitPic : "",
                    R.drawable.ic_gat_idcard_front, mIdCardFrontPhoto.getCoverView());
            loadCachedOrUrlImage("idcard_gat_back", !isNormal ? info.userIdEmblemPic : "",
                    R.drawable.ic_gat_idcard_back, mIdCardBackPhoto.getCoverView());
            loadCachedOrUrlImage("self_gat_pic", !isNormal ? info.userSelfiePic : "",
                    R.drawable.pic_selfie, mSelfPhoto.getCoverView());
        }
        // Mainland name and number come from the OCR scan, so typing is only unlocked in the other
        // mode.
        setInputEnabled(!isMainLand); // 只有非大陆用户（通过手动输入方式）才可输入身份证信息。
    }

    /**
     * The extra stored under KEY_FROM_CUSTOMER_CENTER is the calling activity's simple class name,
     * not a boolean; initData reads it back into pendingKey.
     */
    public static void start(Activity activity, boolean isNewUser) {
        String currentClassName = activity.getClass().getSimpleName();
        Intent intent = new Intent(activity, Auth1IdCardActivity.class);
        intent.putExtra(KEY_FROM_CUSTOMER_CENTER, currentClassName);
        intent.putExtra(KEY_IS_NEW_USER, isNewUser);
        activity.startActivity(intent);
    }

    /**
     * 识别身份证
     */
    private void recognizeIdCard(final String side, final String filePath, final String cacheKey) {
        // Builds the OCR request, runs recognition on the io scheduler, applies the text on the
        // main thread, then compresses the same image under cacheKey and shows it. A front scan
        // fills name and number, and a back scan fills startTime and endTime.
        final IDCardParams idCardParams = new IDCardParams();
        idCardParams.setImageFile(new File(filePath));
        // 设置身份证正反面
        if ("IDCardFront".equals(side)) {
            idCardParams.setIdCardSide("front");
        } else if ("IDCardBack".equals(side)) {
            idCardParams.setIdCardSide("back");
        }
        // 设置方向检测
        idCardParams.setDetectDirection(true);

        // The blocking OCR call runs inside this subscribe body on an io thread. An OCRError
        // becomes onError and skips both doOnNext and the compression below.
        mRxManager.add(Observable.create(new Observable.OnSubscribe<IDCardResult>() {
            @Override
            public void call(Subscriber<? super IDCardResult> subscriber) {
                try {
                    IDCardResult result = OcrManager.getInstance().recognizeIdCard(idCardParams);
                    subscriber.onNext(result);
                } catch (OCRError ocrError) {
                    subscriber.onError(ocrError);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                // 扫描身份证信息
                .doOnNext(new Action1<IDCardResult>() {
                    @Override
                    public void call(IDCardResult result) {
                        //识别身份证正面——提取姓名 & 身份证号码
                        if ("IDCardFront".equals(side)) {
                            // The front result overwrites the mainland tokens as well as the
                            // visible fields, so onIdCardStepDone and onSaveInstanceState later
                            // see the scanned values.
                            personalToken = result.getName().toString();
                            personalSignToken = result.getIdNumber().toString();
                            mEtIdName.setText(personalToken);
                            mEtIdNum.setText(personalSignToken);
                            //没扫到
                            if (TextUtils.isEmpty(personalToken) || TextUtils.isEmpty(personalSignToken)) {
                                ToastUtils.showLongToast(getString(R.string.not_recognize_totally));
                            }
                        } else if ("IDCardBack".equals(side)) {
                            //识别身份证背面——提取签发日期 & 失效日期
                            String jsonRes = result.getJsonRes();
                            try {
                                IdCardResult result1 = new Gson().fromJson(jsonRes, IdCardResult.class);
                                startTime = result1.words_result.签发日期.words;
                                endTime = result1.words_result.失效日期.words;
                            } catch (Exception e) {

                            }
                        }
                    }
                }).flatMap(new Func1<IDCardResult, Observable<File>>() {
                    @Override
                    public Observable<File> call(IDCardResult result) {
                        // The OCR result is dropped here; only the compressed file for cacheKey
                        // continues downstream.
                        return compressImage(cacheKey, filePath);
                    }
                })
                .subscribe(new LoadingSubscriber<File>(mContext, R.string.wait_idcard_pic) {
                    @Override
                    protected void onSuccess(File file) {
                        dismissLoading();
                        // imagePath is where the cached picture for cacheKey lives. When
                        // compressImage hands back the original file, it is copied there so the
                        // copy exists under the cache key.
                        String imagePath = FileUtil.getAuthFilePath(mAppContext, cacheKey);
                        if (filePath.equals(file.getAbsolutePath())) {
                            FileUtil.copyFile(file.getAbsolutePath(), imagePath);
                        }
                        // The scanned side decides which cover view shows the cached image.
                        if ("IDCardFront".equals(side)) {
                            loadImagePath(imagePath, mIdCardFrontPhoto.getCoverView());
                        } else if ("IDCardBack".equals(side)) {
                            loadImagePath(imagePath, mIdCardBackPhoto.getCoverView());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the spinner is dismissed and the error printed, with no
                        // toast. Field text already set by doOnNext stays in place.
                        dismissLoading();
                        e.printStackTrace();
                    }
                })
        );
    }

    /**
     * Validates the driving-licence step for the current mode, then uploads or skips. Each side
     * needs either a cached local photo or a server URL of the matching entrance. Otherwise a
     * toast is shown and nothing advances.
     */
    private void checkDrivingLicense() {
        //对驾照进行检查
        String frontPath = "";
        String backPath = "";
        String gatFrontPath = "";
        String gatBackPath = "";
        PersonInfo info = UserPrefs.getPersonInfo();
        boolean isNormal = isNormalEntrance(authResultInfo.upload_entrance);
        // Server URLs count only for the mode that matches upload_entrance. For example, a
        // normal-entrance record puts its URLs in frontPath and backPath, and the gat paths stay
        // "", so the non-mainland branch needs fresh local photos.
        if (isNormal) {
            frontPath = info.userLicensePic;
            backPath = info.drivingBackPic;
        } else {
            gatFrontPath = info.userLicensePic;
            gatBackPath = info.drivingBackPic;
        }
        if (isMainLand) {
            //行驶证正面为空 & 从来没上传过本地拍的驾照和已认证的驾照
            if (!isCachedFileExists("driving_front_name")
                    && TextUtils.isEmpty(frontPath)) {
                ToastUtils.showShortToast(R.string.driving_front_is_null_tips);
                return;
            }
            //行驶证背面为空 & 从来没上传过本地拍的驾照背面和认证过的驾照背面
            if (!isCachedFileExists("driving_back_name")
                    && TextUtils.isEmpty(backPath)) {
                ToastUtils.showShortToast(R.string.driving_back_is_null_tips);
                return;
            }
            // The upload is skipped only when both server picture fields are set and neither side
            // has a new cached file. Taking a new front photo makes this false and forces
            // uploadDrivingLicense.
            boolean isLater = !TextUtils.isEmpty(info.driving_license_back_pictures) && !isCachedFileExists("driving_front_name")
                    && !TextUtils.isEmpty(info.driving_license_pictures) && !isCachedFileExists("driving_back_name");
            if (!isLater) {
                uploadDrivingLicense();
            } else {
                //跳过当前步骤，无需重新上传
                uploadCount++;
                onDrivingStepDone();
            }
        } else {
            if (!isCachedFileExists("driving_gat_front_name")
                    && TextUtils.isEmpty(gatFrontPath)) {
                ToastUtils.showShortToast(R.string.driving_front_is_null_tips);
                return;
            }
            if (!isCachedFileExists("driving_gat_back_name")
                    && TextUtils.isEmpty(gatBackPath)) {
                ToastUtils.showShortToast(R.string.driving_back_is_null_tips);
                return;
            }
            boolean isLater = !TextUtils.isEmpty(info.driving_license_back_pictures) && !isCachedFileExists("driving_gat_front_name")
                    && !TextUtils.isEmpty(info.driving_license_pictures) && !isCachedFileExists("driving_gat_back_name");
            if (!isLater) {
                uploadDrivingLicense();
            } else {
                //跳过当前步骤，无需重新上传
                uploadCount++;
                onDrivingStepDone();
            }
        }
    }

    /**
     * 提交身份证用户信息
     */
    private void submitIdCardInfo() {
        // Checks the ID-card step for the current mode in this order: front photo, back photo,
        // selfie, name, number. The first missing item stops with a toast. On success it saves the
        // name, number and entrance into PersonInfo and the token pair, then uploads or advances
        // straight to the driving step.
        String name = mEtIdName.getText().toString().trim();
        String numId = mEtIdNum.getText().toString().trim();
        String frontPath = "";
        String backPath = "";
        String selfPath = "";
        String gatFrontPath = "";
        String gatBackPath = "";
        String gatSelfPath = "";
        PersonInfo info = UserPrefs.getPersonInfo();
        boolean isNormal = isNormalEntrance(authResultInfo.upload_entrance);
        // As in checkDrivingLicense, server URLs fill only the path set for the entrance the
        // record belongs to.
        if (isNormal) {
            frontPath = info.userIdPortraitPic;
            backPath = info.userIdEmblemPic;
            selfPath = info.userSelfiePic;
        } else {
            gatFrontPath = info.userIdPortraitPic;
            gatBackPath = info.userIdEmblemPic;
            gatSelfPath = info.userSelfiePic;
        }
        if (isMainLand) {
            //大陆情况下做一下检测，身份证正面为空 & 从来没有过 自己拍的照片 的情况下，提示上传身份证正面
            if (!isCachedFileExists("idcard_front")
                    && TextUtils.isEmpty(frontPath)) {
                ToastUtils.showShortToast(R.string.id_card_front_null_tips);
                return;
            }
            //身份证背面为空 & 从来没有过 自己拍的照片 的情况下，提示上传身份证背面
            if (!isCachedFileExists("idcard_back")
                    && TextUtils.isEmpty(backPath)) {
                ToastUtils.showShortToast(R.string.id_card_back_null_tips);
                return;
            }
            // 自拍为空 & 从来都没有过 自己拍的自拍照（就是自拍的文件） 的情况下，提示用户上传自拍
            if (!isCachedFileExists("self_pic")
                    && TextUtils.isEmpty(selfPath)) {
                ToastUtils.showShortToast(R.string.self_pic_null_tips);
                return;
            }
            // In this mode the fields are locked and filled by OCR, so an empty value means the
            // scan failed; the message asks for a retry rather than for typing.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShortToast("姓名未识别，请重试或联系客服处理");
                return;
            }
            if (TextUtils.isEmpty(numId)) {
                ToastUtils.showShortToast("未识别，请重试或联系客服处理");
                return;
            }
            // The mainland skip needs the three server picture fields set and none of the three
            // local cache files present. It does not compare name or number.
            boolean isLater = !TextUtils.isEmpty(info.id_card_pictures) && !isCachedFileExists("idcard_front")
                    && !TextUtils.isEmpty(info.self_picture) && !isCachedFileExists("idcard_back")
                    && !TextUtils.isEmpty(info.id_card_back_pictures) && !isCachedFileExists("self_pic");
            // Saving before the upload or skip means later steps and the non-mainland comparison
            // read the new name, number and entrance.
            info.uploadEntrance = "Normal";
            info.userIdNum = numId;
            info.userRealName = name;
            UserPrefs.savePersonInfo(info);

            personalToken = name;
            personalSignToken = numId;

            if (!isLater) {
                uploadIdCard();
            } else {
                uploadCount++;
                // Skipping sets uploadCount to 1 and shows the driving step through
                // onUploadFinished.
                onUploadFinished(1);
            }
        } else {
            //非大陆客户，要输入姓名 & 身份证号
            if (!isCachedFileExists("idcard_gat_front")
                    && TextUtils.isEmpty(gatFrontPath)) {
                ToastUtils.showShortToast(R.string.id_card_front_null_tips);
                return;
            }
            if (!isCachedFileExists("idcard_gat_back")
                    && TextUtils.isEmpty(gatBackPath)) {
                ToastUtils.showShortToast(R.string.id_card_back_null_tips);
                return;
            }
            if (!isCachedFileExists("self_gat_pic")
                    && TextUtils.isEmpty(gatSelfPath)) {
                ToastUtils.showShortToast(R.string.self_pic_null_tips);
                return;
            }
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShortToast("请输入姓名");
                return;
            }
            if (TextUtils.isEmpty(numId)) {
                ToastUtils.showShortToast("请输入身份证号");
                return;
            }
            // uploadOnline means every picture is already on the server and no replacement photo
            // was taken in this mode.
            boolean uploadOnline = !TextUtils.isEmpty(info.id_card_pictures) && !isCachedFileExists("idcard_gat_front")
                    && !TextUtils.isEmpty(info.id_card_back_pictures) && !isCachedFileExists("idcard_gat_back")
                    && !TextUtils.isEmpty(info.self_picture) && !isCachedFileExists("self_gat_pic");
            // Typed values must also equal the saved ones to skip. This has to be computed before
            // the assignments below overwrite info, or the comparison would always match.
            boolean isLater = uploadOnline && TextUtils.equals(info.userIdNum, numId)
                    && TextUtils.equals(info.userRealName, name);
            info.userIdNum = numId;
            info.userRealName = name;
            info.uploadEntrance = "GAT";
            UserPrefs.savePersonInfo(info);
            gatToken = name;
            gatSignToken = numId;

            if (!isLater) {
                uploadIdCard();
            } else {
                uploadCount++;
                onUploadFinished(1);
            }
        }
    }

    /**
     * The signature needs a cached local file for the mode's key or a server URL of the matching
     * entrance. When one exists, submitAuth handles the final submission.
     */
    private void checkSignPicture() {
        // 检查签名照。
        String signPath = "";
        String gatSignPath = "";
        PersonInfo info = UserPrefs.getPersonInfo();
        boolean isNormal = isNormalEntrance(authResultInfo.upload_entrance);
        if (isNormal) {
            signPath = info.userSignPic;
        } else {
            gatSignPath = info.userSignPic;
        }
        if (isMainLand) {
            if (!isCachedFileExists("self_sign")
                    && TextUtils.isEmpty(signPath)) {
                ToastUtils.showShortToast(R.string.sign_pic_is_null_tips);
                return;
            }
        } else {
            if (!isCachedFileExists("self_gat_sign")
                    && TextUtils.isEmpty(gatSignPath)) {
                ToastUtils.showShortToast(R.string.sign_pic_is_null_tips);
                return;
            }
        }
        submitAuth();
    }

    /**
     * Called before a new photo is stored. It discards the cached data of the mode not in use: the
     * gat cache when mainland is active, the personal cache otherwise.
     */
    private void resetPhotoState() {
        if (isMainLand) {
            clearGatCache();
        } else {
            clearPersonalCache();
        }
    }

    /**
     * Compresses the picked image under cacheKey and draws it into the cover view that belongs to
     * requestCode: 1 and 2 are the driving licence sides, 4 and 5 the ID card sides, 3 the selfie,
     * 6 the signature.
     */
    private void compressAndShowPhoto(final String path, final int requestCode, String cacheKey) {
        mRxManager.add(compressImage(cacheKey, path)
                .subscribe(new LoadingSubscriber<File>(mContext, R.string.zip_pic_title) {
                    @Override
                    protected void onSuccess(File file) {
                        // A null file or empty path draws nothing, and no toast is shown in that
                        // case.
                        if (file != null && !TextUtils.isEmpty(file.getAbsolutePath())) {
                            if (requestCode == 1) {
                                loadImageFile(file, mDrivingFront.getCoverView());
                            } else if (requestCode == 2) {
                                loadImageFile(file, mDrivingBack.getCoverView());
                            } else if (requestCode == 4) {
                                loadImageFile(file, mIdCardFrontPhoto.getCoverView());
                            } else if (requestCode == 5) {
                                loadImageFile(file, mIdCardBackPhoto.getCoverView());
                            } else if (requestCode == REQUEST_CODE_SLEF_MESSAGE) {
                                loadImageFile(file, mSelfPhoto.getCoverView());
                            } else if (requestCode == REQUEST_CODE_SIGN_MESSAGE) {
                                loadImageFile(file, mSignPhoto.getCoverView());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs first, then this extra toast.
                        super.onError(e);
                        ToastUtils.showShortToast("图片压缩失败");
                    }
                })
        );
    }

    /**
     * Handles the OCR camera result (request code 9001). contentType picks the cache key, and a
     * missing contentType returns without recognising anything.
     */
    private void handleIdCardScanResult(Intent data) {
        //身份证扫描
        if (data == null) {
            return;
        }
        // The gat cache is cleared as soon as data is present, even if contentType then turns out
        // to be empty.
        clearGatCache();
        String filePath = data.getStringExtra("file_path");
        String contentType = data.getStringExtra("contentType");
        if (TextUtils.isEmpty(contentType)) {
            return;
        }
        // Anything other than "IDCardBack" is cached as the front; recognizeIdCard still sends the
        // raw contentType as side.
        String cacheKey = "IDCardBack".equals(contentType) ? "idcard_back" : "idcard_front";
        recognizeIdCard(contentType, filePath, cacheKey);
        if ("IDCardFront".equals(contentType)) {
            // A front scan relocks the fields because recognizeIdCard is about to write name and
            // number into them.
            setInputEnabled(false);
        }
    }

    /**
     * Handles the manual ID photo (codes 4 and 5). Unlike the other handlers, it resets the other
     * mode's cache before checking that a path came back.
     */
    private void handleGatPhotoResult(Intent data, int requestCode) {
        if (data == null) {
            return;
        }
        resetPhotoState();
        String path = data.getStringExtra("picPath");
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // Code 5 is the back; code 4 and any other code are stored as the front.
        String cacheKey = requestCode == 5 ? "idcard_gat_back" : "idcard_gat_front";
        //对港澳台身份证进行压缩
        compressAndShowPhoto(path, requestCode, cacheKey);
    }

    /**
     * Shared handler for selfie (3) and signature (6); each reads its own extra and cache key per
     * mode. A missing path returns before any cache is reset.
     */
    private void handleSelfPhotoResult(Intent data, int requestCode) {
        if (data == null) {
            return;
        }
        String imagePath = null;
        String cacheKey = null;
        if (requestCode == REQUEST_CODE_SLEF_MESSAGE) {
            imagePath = data.getStringExtra("picPath");
        } else if (requestCode == REQUEST_CODE_SIGN_MESSAGE) {
            imagePath = data.getStringExtra("result_path");
        }
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        resetPhotoState();
        if (requestCode == REQUEST_CODE_SLEF_MESSAGE) {
            cacheKey = isMainLand ? "self_pic" : "self_gat_pic";
        } else if (requestCode == REQUEST_CODE_SIGN_MESSAGE) {
            imagePath = data.getStringExtra("result_path");
            cacheKey = isMainLand ? "self_sign" : "self_gat_sign";
        }
        //对照片进行压缩
        compressAndShowPhoto(imagePath, requestCode, cacheKey);
    }

    /**
     * Handles the driving-licence photos (codes 1 and 2) and picks the cache key from side and
     * mode.
     */
    private void handleDrivingPhotoResult(Intent data, int requestCode) {
        String cacheKey;
        if (data == null) {
            return;
        }
        String path = data.getStringExtra("picPath");
        if (TextUtils.isEmpty(path)) {
            return;
        }
        resetPhotoState();
        // Trace: code 2 in mainland gives "driving_back_name", and code 1 outside mainland gives
        // "driving_gat_front_name". Code 1 in mainland keeps this default.
        cacheKey = "driving_front_name";
        if (requestCode == 2) {
            cacheKey = isMainLand ? "driving_back_name" : "driving_gat_back_name";
        } else if (requestCode == 1 && !isMainLand) {
            cacheKey = "driving_gat_front_name";
        }
        //对照片进行压缩
        compressAndShowPhoto(path, requestCode, cacheKey);
    }

    /**
     * 提交当前步骤
     */
    private void submitCurrentStep() {
        // showStepPage makes exactly one container visible for steps 0 to 2, so visibility
        // identifies the current step here.
        if (mIdCardContainer.getVisibility() == View.VISIBLE) {
            submitIdCardInfo();
        } else if (mDrivingContainer.getVisibility() == View.VISIBLE) {
            // 检查驾驶证。
            checkDrivingLicense();
        } else if (mSelfContainer.getVisibility() == View.VISIBLE) {
            // 检查签名照。
            checkSignPicture();
        }
    }

    /**
     * Creates the request and upload helpers and reads the launch extras written by start.
     */
    private void initData() {
        authRequest = new UserAccountApi();
        imageUploader = new OssUploader(this);
        pendingKey = getIntent().getStringExtra(KEY_FROM_CUSTOMER_CENTER);
        // The isNewUser extra is stored in the inherited certified field, defaulting to false.
        certified = getIntent().getBooleanExtra(KEY_IS_NEW_USER, false);
    }

    /**
     * After recreation, rebuilds state from the Bundle and redraws the saved step with no network
     * call. On a fresh start, clears the auth directory and loads the server's auth result into a
     * new PersonInfo before showing any step.
     */
    private void restoreOrLoadAuthInfo(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mContainer.setVisibility(View.VISIBLE);
            personalToken = savedInstanceState.getString(KEY_ID_NAME);
            personalSignToken = savedInstanceState.getString(KEY_ID_NUM);
            gatToken = savedInstanceState.getString(KEY_ID_GAT_NAME);
            gatSignToken = savedInstanceState.getString(KEY_ID_GAT_NUM);
            // Only the active mode's tokens were saved as real values (see onSaveInstanceState);
            // the other pair comes back as "".
            uploadCount = savedInstanceState.getInt(KEY_CURRENT_STEP);
            pendingKey = savedInstanceState.getString(KEY_FROM_CUSTOMER_CENTER);
            authResultInfo = (AuthResultInfo) savedInstanceState.getSerializable(KEY_AUTH_INFO);
            isMainLand = savedInstanceState.getBoolean(KEY_IS_MAIN_LAND);
            //留在当前页面，进行下一步
            if (uploadCount == 0) {
                onIdCardStepDone(0);
            } else if (uploadCount == 1) {
                onUploadFinished(1);
            } else if (uploadCount == 2) {
                onDrivingStepDone();
            }
            return;
        }
        // Clearing here, before the request, keeps photos cached in an earlier session from
        // counting as new local files.
        FileUtil.clearAuthDir(mAppContext);
        mRxManager.add(new UserAccountApi().getAuthResult().subscribe(
                new ApiSubscriber<AuthResultInfo>(mContext, false) {
                    @Override
                    protected void onSuccess(AuthResultInfo authResultInfo) {
                        // The content container is made visible only once data is available, here
                        // or in the restore branch above.
                        mContainer.setVisibility(View.VISIBLE);
                        PersonInfo info = new PersonInfo();
                        Auth1IdCardActivity.super.authResultInfo = authResultInfo;
                        // The server's upload_entrance sets the starting mode, so a record stored
                        // as "GAT" opens in manual-entry mode.
                        isMainLand = isNormalEntrance(authResultInfo.upload_entrance);
                        if (isMainLand) {
                            personalToken = authResultInfo.name;
                            // The server's driving_license_no is used as the ID number for the
                            // token and for PersonInfo.userIdNum.
                            personalSignToken = authResultInfo.driving_license_no;
                        } else {
                            gatToken = authResultInfo.name;
                            gatSignToken = authResultInfo.driving_license_no;
                        }
                        info.userRealName = authResultInfo.name;
                        info.userIdNum = authResultInfo.driving_license_no;
                        info.uploadEntrance = authResultInfo.upload_entrance;
                        info.self_picture = authResultInfo.getSelfPicture();
                        info.id_card_pictures = authResultInfo.getIdCardFrontPic();
                        info.id_card_back_pictures = authResultInfo.getIdCardBackPic();
                        info.driving_license_pictures = authResultInfo.getDrivingFrontPic();
                        info.driving_license_back_pictures = authResultInfo.getDrivingBackPic();
                        info.sign_picture = authResultInfo.getSignPicture();
                        // Only the first URL of each file list is kept. An empty or null list
                        // leaves that PersonInfo field unset, so the matching step asks for a new
                        // photo.
                        if (authResultInfo.files.id_card != null && authResultInfo.files.id_card.size() > 0) {
                            info.userIdPortraitPic = authResultInfo.files.id_card.get(0);
                            Glide.with(mContext).load(authResultInfo.files.id_card.get(0)).into(mIdCardFrontPhoto.getCoverView());
                        }
                        if (authResultInfo.files.back_id_card != null && authResultInfo.files.back_id_card.size() > 0) {
                            info.userIdEmblemPic = authResultInfo.files.back_id_card.get(0);
                            Glide.with(mContext).load(authResultInfo.files.back_id_card.get(0)).into(mIdCardBackPhoto.getCoverView());
                        }
                        if (authResultInfo.files.driving_license != null && authResultInfo.files.driving_license.size() > 0) {
                            info.userLicensePic = authResultInfo.files.driving_license.get(0);
                        }
                        if (authResultInfo.files.driving_license_back != null && authResultInfo.files.driving_license_back.size() > 0) {
                            info.drivingBackPic = authResultInfo.files.driving_license_back.get(0);
                        }
                        if (authResultInfo.files.self_picture != null && authResultInfo.files.self_picture.size() > 0) {
                            info.userSelfiePic = authResultInfo.files.self_picture.get(0);
                        }
                        if (authResultInfo.files.sign_picture != null && authResultInfo.files.sign_picture.size() > 0) {
                            info.userSignPic = authResultInfo.files.sign_picture.get(0);
                        }
                        // The freshly built PersonInfo replaces whatever UserPrefs held before.
                        UserPrefs.savePersonInfo(info);
                        if (uploadCount == 0) {
                            //要给用户做的步骤，身份证信息
                            onIdCardStepDone(0);
                        } else if (uploadCount == 1) {
                            //要给用户做的步骤，上传驾照
                            onUploadFinished(1);
                        } else if (uploadCount == 2) {
                            //要给用户做的步骤，上传签名照 & 提交资料
                            onDrivingStepDone();
                        }
                    }

                    @Override
                    protected void onError(int code, String msg, String url) {
                        // On failure only the message is shown; no step is drawn and the container
                        // visibility is left as it is.
                        ToastUtils.showShortToast(msg);
                    }
                }));
    }

    /**
     * Wires each photo item's icon to onClick through its id, locks the inputs, and shows the
     * mainland placeholders until real data arrives.
     */
    private void initViews() {
        idNameKeyListener = mEtIdName.getKeyListener();
        idNumKeyListener = mEtIdNum.getKeyListener();
        mIdCardFrontPhoto.bindIconClick(R.id.id_card_front_item, this);
        mIdCardBackPhoto.bindIconClick(R.id.id_card_back_item, this);
        mDrivingFront.bindIconClick(R.id.driving_front_item, this);
        mDrivingBack.bindIconClick(R.id.driving_back_item, this);
        mSignPhoto.bindIconClick(R.id.person_sign_item, this);
        mSelfPhoto.bindIconClick(R.id.self_pic_item, this);
        setInputEnabled(false);
        setupStepView(mStepView, 0);
        Glide.with(this).load(R.drawable.pic_id_portrait_side).into(mIdCardFrontPhoto.getCoverView());
        Glide.with(this).load(R.drawable.pic_id_emblem_side).into(mIdCardBackPhoto.getCoverView());
    }

    /**
     * Opens the certification page for a state string: "-1" and "2" each start their own activity,
     * while "0" and any other value do nothing.
     */
    private void navigateCertPage(String certState) {
        switch (certState) {
            case "-1":
                startNextPager(EnterpriseCertActivity.class);
                break;
            case "2":
                startNextPager(MyCompanyActivity.class);
                break;
            case "0":
            default:
                break;
        }
    }

    /**
     * Steps back one page, or finishes the activity on the first page. For example, uploadCount 2
     * becomes 1 and shows the driving step; from 1 it becomes 0 and shows the ID-card step.
     */
    private void goBack() {
        if (uploadCount == 0) {
            finish();
        } else {
            uploadCount--;
            if (uploadCount == 0) {
                onIdCardStepDone(uploadCount);
            } else if (uploadCount == 1) {
                onUploadFinished(1);
            }
        }
    }

    /**
     * 显示认证的页面
     */
    private void showStepPage(int step) {
        // 把不同步骤的页面都设为View.GONE
        mIdCardContainer.setVisibility(View.GONE);
        // Hiding all three containers first means a step outside 0 to 2 leaves none visible.
        mDrivingContainer.setVisibility(View.GONE);
        mSelfContainer.setVisibility(View.GONE);
        switch (step) {
            case 0:
                mIdCardContainer.setVisibility(View.VISIBLE);
                break;
            case 1:
                mDrivingContainer.setVisibility(View.VISIBLE);
                break;
            case 2:
                mSelfContainer.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        //确认上传步骤，特殊对待
        if (step == 2) {
            // Only the last step changes the button text to the final upload label.
            mNextView.setText("确认上传");
        } else {
            mNextView.setText("下一步");
        }
        // requestLayout is requested before setupStepView redraws the indicator for the new step.
        mStepView.requestLayout();
        setupStepView(mStepView, step);
    }

    /**
     * 设置输入框是否可输入
     */
    private void setInputEnabled(boolean enabled) {
        // A null KeyListener stops typing while the field stays visible. The saved listeners from
        // initViews bring editing back.
        mEtIdNum.setKeyListener(enabled ? idNumKeyListener : null);
        mEtIdName.setKeyListener(enabled ? idNameKeyListener : null);
        // Hints follow the mode rather than the enabled flag, so a mainland field locked by a scan
        // still shows no hint.
        mEtIdName.setHint(isMainLand ? "" : "请输入姓名");
        mEtIdNum.setHint(isMainLand ? "" : "请输入身份证号码");
    }

    /**
     * 显示驾驶证步骤。
     */
    @Override
    protected void onUploadFinished(int step) {
        // Despite its name, this shows the driving-licence page for step and loads each side from
        // the mode's cache key, or from the server URL when the entrance matches.
        showStepPage(step);
        PersonInfo info = UserPrefs.getPersonInfo();
        boolean isNormal = isNormalEntrance(authResultInfo.upload_entrance);
        if (isMainLand) {
            loadCachedOrUrlImage("driving_front_name", isNormal ? info.userLicensePic : "",
                    R.drawable.pic_driving_license, mDrivingFront.getCoverView());
            loadCachedOrUrlImage("driving_back_name", isNormal ? info.drivingBackPic : "",
                    R.drawable.ic_driving_license_back, mDrivingBack.getCoverView());
        } else {
            loadCachedOrUrlImage("driving_gat_front_name", !isNormal ? info.userLicensePic : "",
                    R.drawable.pic_driving_license, mDrivingFront.getCoverView());
            loadCachedOrUrlImage("driving_gat_back_name", !isNormal ? info.drivingBackPic : "",
                    R.drawable.ic_driving_license_back, mDrivingBack.getCoverView());
        }
        setCustomTitle(isMainLand ? R.string.authentication : R.string.gat_authentication);
        mNextView.setText("下一步");
    }

    /**
     * 显示身份证步骤。
     */
    @Override
    protected void onIdCardStepDone(int step) {
        // Shows the ID-card page and refills it from the current mode's token pair, so text cached
        // by switchIdCardType or a scan survives page changes.
        showStepPage(step);
        setInputEnabled(!isMainLand); // 如果是大陆用户，则手动输入不可用, 否则手动输入可用
        mEtIdName.setText(isMainLand ? personalToken : gatToken);
        mEtIdNum.setText(isMainLand ? personalSignToken : gatSignToken);
        setCustomTitle(isMainLand ? R.string.authentication : R.string.gat_authentication);
        mSwitchType.setText(isMainLand ? R.string.gat_entrance : R.string.main_land_entrance);
        mIdCardFrontPhoto.setTextValue(isMainLand ? "扫描" : "拍照");
        mIdCardBackPhoto.setTextValue(isMainLand ? "扫描" : "拍照");
        mIdCardFrontPhoto.setTextIcon(isMainLand ? R.drawable.ic_idcard_scanning : R.drawable.ic_take_photo);
        mIdCardBackPhoto.setTextIcon(isMainLand ? R.drawable.ic_idcard_scanning : R.drawable.ic_take_photo);
        mSvContainer.smoothScrollTo(0, 0x80000000);
        // Images are looked up again each time the page is shown, so a photo cached while on
        // another page appears on return.
        PersonInfo info = UserPrefs.getPersonInfo();
        boolean isNormal = isNormalEntrance(authResultInfo.upload_entrance);
        if (isMainLand) {
            loadCachedOrUrlImage("idcard_front", isNormal ? info.userIdPortraitPic : "",
                    R.drawable.pic_id_portrait_side, mIdCardFrontPhoto.getCoverView());
            loadCachedOrUrlImage("idcard_back", isNormal ? info.userIdEmblemPic : "",
                    R.drawable.pic_id_emblem_side, mIdCardBackPhoto.getCoverView());
            loadCachedOrUrlImage("self_pic", isNormal ? info.userSelfiePic : "",
                    R.drawable.pic_selfie, mSelfPhoto.getCoverView());
        } else {
            loadCachedOrUrlImage("idcard_gat_front", !isNormal ? info.userIdPortraitPic : "",
                    R.drawable.ic_gat_idcard_front, mIdCardFrontPhoto.getCoverView());
            loadCachedOrUrlImage("idcard_gat_back", !isNormal ? info.userIdEmblemPic : "",
                    R.drawable.ic_gat_idcard_back, mIdCardBackPhoto.getCoverView());
            loadCachedOrUrlImage("self_gat_pic", !isNormal ? info.userSelfiePic : "",
                    R.drawable.pic_selfie, mSelfPhoto.getCoverView());
        }
        mNextView.setText("下一步");
    }


    /**
     * 显示签名步骤。
     */
    @Override
    protected void onDrivingStepDone() {
        // Shows the signature page (step 2) and loads the signature from the mode's cache key or
        // from the matching server URL.
        showStepPage(2);
        PersonInfo info = UserPrefs.getPersonInfo();
        boolean isNormal = isNormalEntrance(authResultInfo.upload_entrance);
        if (isMainLand) {
            loadCachedOrUrlImage("self_sign", isNormal ? info.userSignPic : "",
                    R.drawable.shape_sign_bg, mSignPhoto.getCoverView());
        } else {
            loadCachedOrUrlImage("self_gat_sign", !isNormal ? info.userSignPic : "",
                    R.drawable.shape_sign_bg, mSignPhoto.getCoverView());
        }
        // The framed background depends only on a server signature existing, whichever mode the
        // record belongs to.
        if (!TextUtils.isEmpty(info.userSignPic)) {
            mSignPhoto.getCoverView().setBackgroundResource(R.drawable.shape_person_sign_background);
        }

        setCustomTitle(isMainLand ? R.string.authentication : R.string.gat_authentication);
        mNextView.setText("确认上传");
    }

    /**
     * 打开身份证的拍照界面。
     */
    @Override
    protected void onCameraOpen(int requestCode) {
        // Both camera and storage permission are required, otherwise the permission dialog is
        // shown. Mainland uses the OCR camera, and the other mode opens the plain camera.
        if (PermissionUtil.hasCameraPermission()
                && PermissionUtil.hasStoragePermission()) {
            if (isMainLand) {
                startOcrCamera(requestCode);
            } else {
                // Request code 2 maps to type 5 (back); anything else maps to type 4 (front).
                // These are the same values onActivityResult routes to handleGatPhotoResult.
                String cacheKey = "idcard_front";
                int type = 4;
                if (requestCode == 2) {
                    cacheKey = "idcard_back";
                    type = 5;
                }
                CustomCameraActivity.start(this, type, cacheKey);
            }
        } else {
            showCameraPermissionDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped before any cached photo is reset.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            // 识别身份证正反面
            case 9001:
                handleIdCardScanResult(data);
                break;
            // 拍摄港澳台身份证正反面
            case 4:
            case 5:
                handleGatPhotoResult(data, requestCode);
                break;
            // 显示本人照
            case REQUEST_CODE_SLEF_MESSAGE:
                handleSelfPhotoResult(data, requestCode);
                break;
            // 显示本人签字
            case REQUEST_CODE_SIGN_MESSAGE:
                handleSelfPhotoResult(data, requestCode);
                break;
            // 驾照正反面照片
            case 1:
            case 2:
                handleDrivingPhotoResult(data, requestCode);
                break;
        }
    }

    /**
     * Dispatches each clickable id to its step action; the photo items reach here through
     * bindIconClick in initViews.
     */
    @Override
    @OnClick({2131296829, 2131296434, 2131297722})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                goBack();
                break;
            case R.id.bt_next:
                submitCurrentStep();
                break;
            case R.id.switch_idcard:
                switchIdCardType();
                break;
            case R.id.person_sign_item:
                //点击本人签字
                startSignature(REQUEST_CODE_SIGN_MESSAGE, isMainLand ? "self_sign" : "self_gat_sign");
                break;
            case R.id.self_pic_item:
                //点击自拍
                startSignature(REQUEST_CODE_SLEF_MESSAGE, isMainLand ? "self_pic" : "self_gat_pic");
                break;
            case R.id.id_card_front_item:
                //点击 上传身份证
                CameraPermissionHelper.requestCamera(this, 1);
                break;
            case R.id.id_card_back_item:
                CameraPermissionHelper.requestCamera(this, 2);
                break;
            case R.id.right_title:
                navigateCertPage("");
                break;
            case R.id.driving_front_item:
                // Repeat taps are dropped through ClickThrottle.isRepeatedClick(1000) so one tap
                // opens one camera.
                if (ClickThrottle.isRepeatedClick(1000)) return;
                CameraPermissionHelper.requestCameraWithFlag(this, 1, isMainLand);
                break;
            case R.id.driving_back_item:
                if (ClickThrottle.isRepeatedClick(1000)) return;
                CameraPermissionHelper.requestCameraWithFlag(this, 2, isMainLand);
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_1_idcard);
        ActivityStack.push(this);
        ButterKnife.bind(this);
        initToolbar(false);
        // initData must run before restoreOrLoadAuthInfo, because the restore branch overwrites
        // pendingKey from the Bundle.
        initData();
        initOcrAccessToken();
        // initViews captures the key listeners before any later setInputEnabled call that could
        // unlock the fields.
        initViews();
        //加载认证信息
        restoreOrLoadAuthInfo(savedInstanceState);
        // On a fresh start this runs right after clearAuthDir and before the network callback, so
        // the auth directory exists when photos are cached.
        FileUtil.makeAuthDir(mAppContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // 释放资源
            ActivityStack.remove(this);
            // The OCR manager is released together with the activity. Any failure while releasing
            // is printed and not rethrown.
            OcrManager.getInstance().release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through goBack so it steps back between pages; super is not called for
        // it, so the default back handling is not started here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //返回上一步
            goBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed on so CameraPermissionHelper can continue the camera
        // request it started.
        CameraPermissionHelper.onCameraPermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the active mode's token pair is saved; the other pair is stored as "" and comes
        // back empty after recreation.
        outState.putString(KEY_ID_NAME, isMainLand ? personalToken : "");
        outState.putString(KEY_ID_NUM, isMainLand ? personalSignToken : "");
        outState.putString(KEY_ID_GAT_NAME, isMainLand ? "" : gatToken);
        outState.putString(KEY_ID_GAT_NUM, isMainLand ? "" : gatSignToken);
        outState.putSerializable(KEY_AUTH_INFO, authResultInfo);
        // The step index and the mode are saved so restoreOrLoadAuthInfo can redraw the same page
        // without contacting the server.
        outState.putInt(KEY_CURRENT_STEP, uploadCount);
        outState.putBoolean(KEY_IS_MAIN_LAND, isMainLand);
        outState.putString(KEY_FROM_CUSTOMER_CENTER, pendingKey);
        super.onSaveInstanceState(outState);
    }
}
