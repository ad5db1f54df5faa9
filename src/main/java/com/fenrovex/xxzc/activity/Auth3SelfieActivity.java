/*
 * Runs the third verification step, which collects a selfie and a signature and then submits all
 * the verification data. submit checks that both images exist, either locally or as URLs, and
 * builds text fields from PersonInfo. It also gathers every locally compressed image from all
 * three steps. It then either uploads those files through PicUploader, mapping the returned values
 * into params before calling submitAuthInfo, or sends only params when UploadConfig.skipPicUpload
 * is true. handleUploadSuccess closes screens through Tracker depending on the caller, and
 * Tracker.push in onCreate pairs with Tracker.pop in onDestroy.
 */
package com.fenrovex.xxzc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrovex.xxzc.R;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.PersonInfo;
import com.fenrovex.xxzc.event.BindAccountEvent;
import com.fenrovex.xxzc.helper.PicUploader;
import com.fenrovex.xxzc.net.ApiCallback;
import com.fenrovex.xxzc.net.LoadingSubscriber;
import com.fenrovex.xxzc.net.api.DepositRepository;
import com.fenrovex.xxzc.util.ClickGuard;
import com.fenrovex.xxzc.util.Tracker;
import com.fenrovex.xxzc.util.UserManager;
import com.fenrovex.xxzc.view.CommonBottomButton;
import com.fenrovex.xxzc.view.ToastUtils;
import com.fenrovex.xxzc.view.stepview.StepView;

import org.greenrobot.eventbus.EventBus;
import org.hangar.xxzc.util.UploadConfig;

import rx.Observable;
import rx.functions.Func1;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 认证第3步
 * 自拍照认证
 */
public class Auth3SelfieActivity extends BaseAuthActivity {
 /**
  * This is the local-file key for the signature image, used by showPic, pickPic, compressAndShow
  * and submit alike.
  */
 public static final String SELF_SIGN_KEY = "self_sign";
 /**
  * The same names serve as intent extra keys in start() and as bundle keys in onSaveInstanceState.
  */
 private static final String USER_REAL_NAME_KEY = "userRealName";
 private static final String ID_CARD_NUM_KEY = "idCardNum";
 private static final String START_FOR_RESULT_KEY = "actStartForResult";
 private static final String FILE_NAME_KEY = "file_name";
 private static final String SELFIE_PIC_KEY = "selfie_pic";
 private static final String CAMERA_CLICK_KEY = "camera_click";
 private static final String ENTERPRISE_STATUS_KEY = "enterprise_status";
 private static final String ENTERPRISE_NUMBER_KEY = "enterprise_number";
 private static final String NEED_DEPOSIT_AMOUNT_KEY = "need_deposit_amount";
 private static final String FILE_PATH_KEY = "file_path";
 private static final String IS_ENTERPRISE_USE_CAR_KEY = "is_enterprise_use_car";
 private static final String SELF_PIC_KEY = "self_pic";
 private String userRealName;
 private String idCardNum;
 @BindView(R.id.iv_selfie)
 ImageView mIvSelfie;
 @BindView(R.id.sign)
 ImageView mSign;
 @BindView(R.id.bt_confirm_upload)
 CommonBottomButton mBtConfirmUpload;
 private String actStartForResult;
 private String enterpriseStatus;
 private String enterpriseNumber;
 /**
  * On a fresh start this is taken from PersonInfo.needPayDepositAmount, and it is kept across
  * recreation through the bundle.
  */
 private double needDepositAmount;
 private String filePath;
 private boolean enterpriseUseCar;
 @BindView(R.id.stepView)
 StepView mStepView;
 /**
  * This uploader is used only by uploadWithFiles.
  */
 private PicUploader presenter;
 
 public static void start(Context context, String realName, String idCardNum, String startForResult, boolean enterpriseUseCar) {
  Intent intent = new Intent(context, Auth3SelfieActivity.class);
  intent.putExtra(USER_REAL_NAME_KEY, realName);
  intent.putExtra(ID_CARD_NUM_KEY, idCardNum);
  intent.putExtra(START_FOR_RESULT_KEY, startForResult);
  intent.putExtra(IS_ENTERPRISE_USE_CAR_KEY, enterpriseUseCar);
  intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
  context.startActivity(intent);
 }
 
 @Override
 protected void onCreate(@Nullable Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  Tracker.push(this);
  setContentView(R.layout.activity_auth_3_selfie);
  ButterKnife.bind(this);
  initHeader(false);
  loadState(savedInstanceState);
  // The uploader is built after loadState because initView does not use it; it is needed only once
  // a submit reaches uploadWithFiles.
  presenter = new PicUploader(this);
 }
 
 private void loadState(Bundle savedInstanceState) {
  // After recreation, all eight values written in onSaveInstanceState are read back here.
  if (savedInstanceState != null) {
   userRealName = savedInstanceState.getString(USER_REAL_NAME_KEY);
   idCardNum = savedInstanceState.getString(ID_CARD_NUM_KEY);
   actStartForResult = savedInstanceState.getString(START_FOR_RESULT_KEY);
   enterpriseStatus = savedInstanceState.getString(ENTERPRISE_STATUS_KEY);
   enterpriseNumber = savedInstanceState.getString(ENTERPRISE_NUMBER_KEY);
   needDepositAmount = savedInstanceState.getDouble(NEED_DEPOSIT_AMOUNT_KEY);
   filePath = savedInstanceState.getString(FILE_PATH_KEY);
   enterpriseUseCar = savedInstanceState.getBoolean(IS_ENTERPRISE_USE_CAR_KEY);
   initView();
  } else {
   actStartForResult = getIntent().getStringExtra(START_FOR_RESULT_KEY);
   // A missing extra gives false, which leads handleUploadSuccess to the finishTracked path for
   // callers it does not recognise.
   enterpriseUseCar = getIntent().getBooleanExtra(IS_ENTERPRISE_USE_CAR_KEY, false);
   userRealName = getIntent().getStringExtra(USER_REAL_NAME_KEY);
   idCardNum = getIntent().getStringExtra(ID_CARD_NUM_KEY);
   needDepositAmount = UserManager.getPersonInfo().needPayDepositAmount;
   initView();
  }
 }
 
 private void initView() {
  if (enterpriseUseCar) {
  }
  // The right-title label is shown only when the caller was CustomerCenterActivity or
  // MyCertificationActivity.
  if (actStartForResult != null && (actStartForResult.equals(CustomerCenterActivity.class.getSimpleName())
   || actStartForResult.equals(MyCertificationActivity.class.getSimpleName()))) {
   mRightTitle.setText("企业认证");
  }
  PersonInfo info = UserManager.getPersonInfo();
  boolean isEnterprise = isMainland(info.uploadEntrance);
  mTitle.setText(isEnterprise ? R.string.authentication : R.string.gat_authentication);
  // Index 2 marks this screen in the step indicator; the licence screen passes 1.
  setStep(mStepView, 2);
  showPic(SELF_PIC_KEY, info.userSelfiePic, R.drawable.pic_selfie, mIvSelfie);
  showPic(SELF_SIGN_KEY, info.userSignPic, R.drawable.shape_sign_bg, mSign);
  // When a signature URL already exists, setImageResource puts shape_person_sign_background on the
  // signature view.
  if(!TextUtils.isEmpty(info.userSignPic)){
   mSign.setImageResource(R.drawable.shape_person_sign_background);
  }
 }
 
 @Override
 @OnClick({R.id.bt_confirm_upload, R.id.self_pic, R.id.person_sign})
 public void onClick(View view) {
  super.onClick(view);
  switch (view.getId()) {
   case R.id.self_pic:
    // The selfie picker uses request code 3 behind a 1000 ms guard, while the signature picker
    // below uses code 6 without a guard. onActivityResult tells the two apart by these codes.
    if (!ClickGuard.isFastClick(1000)) {
     pickPic(3, SELF_PIC_KEY);
    }
    break;
   case R.id.person_sign:
    pickPic(6, SELF_SIGN_KEY);
    break;
   case R.id.right_title:
    openEnterpriseCert();
    break;
   case R.id.bt_confirm_upload:
    // The 500 ms guard keeps a double tap from starting two submissions.
    if (!ClickGuard.isFastClick(500)) {
     submit();
    }
    break;
  }
 }
 
 private void submit() {
  PersonInfo info = UserManager.getPersonInfo();
  // Each image passes if a local file exists under its key or PersonInfo has a URL; the selfie is
  // checked before the signature.
  if (!hasLocalPic(SELF_PIC_KEY)) {
   if (TextUtils.isEmpty(info.userSelfiePic)) {
    ToastUtils.showShortToast("请上传自拍照");
    return;
   }
  }
  if (!hasLocalPic(SELF_SIGN_KEY)) {
   if (TextUtils.isEmpty(info.userSignPic)) {
    ToastUtils.showShortToast("请上传签名照");
    return;
   }
  }
  // driving_license_no is filled from userIdNum, and upload_entrance is passed through unchanged.
  Map<String, String> params = new HashMap<>();
  params.put("name", info.userRealName);
  params.put("driving_license_no", info.userIdNum);
  params.put("upload_entrance", info.uploadEntrance);
  boolean isEnterprise = isMainland(info.uploadEntrance);
  Map<String, String> files = new HashMap<>();
  // The ID-card images come from the idcard_front and idcard_back keys on the mainland path and
  // from idcard_gat_front and idcard_gat_back otherwise. Both paths put them under the same
  // idcard_front and idcard_back file keys.
  if (isEnterprise) {
   String idcardFrontPic = getLocalPic("idcard_front");
   if (!TextUtils.isEmpty(idcardFrontPic)) {
    if (isEnterprise) {
     files.put("idcard_front", idcardFrontPic);
    }
   }
   String idcardBackPic = getLocalPic("idcard_back");
   if (!TextUtils.isEmpty(idcardBackPic)) {
    if (isEnterprise) {
     files.put("idcard_back", idcardBackPic);
    }
   }
  } else {
   String idcardFrontPic = getLocalPic("idcard_gat_front");
   if (!TextUtils.isEmpty(idcardFrontPic)) {
    if (!isEnterprise) {
     files.put("idcard_front", idcardFrontPic);
    }
   }
   String idcardBackPic = getLocalPic("idcard_gat_back");
   if (!TextUtils.isEmpty(idcardBackPic)) {
    if (!isEnterprise) {
     files.put("idcard_back", idcardBackPic);
    }
   }
  }
  // Only locally picked images are added, so images already on the server are not resent. For
  // example, if only the selfie was retaken, files is {self_pic: path}.
  String drivingFrontPic = getLocalPic("driving_front_name");
  if (!TextUtils.isEmpty(drivingFrontPic)) {
   files.put("driving_front", drivingFrontPic);
  }
  String drivingBackPic = getLocalPic("driving_back_name");
  if (!TextUtils.isEmpty(drivingBackPic)) {
   files.put("driving_back", drivingBackPic);
  }
  String selfPicturePic = getLocalPic(SELF_PIC_KEY);
  if (!TextUtils.isEmpty(selfPicturePic)) {
   files.put("self_pic", selfPicturePic);
  }
  String selfSignPic = getLocalPic(SELF_SIGN_KEY);
  if (!TextUtils.isEmpty(selfSignPic)) {
   files.put("sign_pic", selfSignPic);
  }
  if (!UploadConfig.skipPicUpload(mContext)) {
   uploadWithFiles(files, params);
  } else {
   uploadInfo(params);
  }
 }
 
 private void uploadWithFiles(Map<String, String> files, Map<String, String> params) {
  // PicUploader emits a list of maps keyed by the file keys above. Each non-empty value is copied
  // into params under its server field name; for example, a map {driving_front: v} sets
  // driving_license_pictures to v. submitAuthInfo runs only after every map has been applied.
  mSubscriptions.add(presenter.upload(files).flatMap(new Func1<List<Map<String, String>>, Observable<BaseResultBean>>() {
   @Override
   public Observable<BaseResultBean> call(List<Map<String, String>> maps) {
    for (Map<String, String> map : maps) {
     if (!TextUtils.isEmpty(map.get("sign_pic"))) {
      params.put("sign_picture", map.get("sign_pic"));
     }
     if (!TextUtils.isEmpty(map.get("self_pic"))) {
      params.put("self_picture", map.get("self_pic"));
     }
     if (!TextUtils.isEmpty(map.get("driving_front"))) {
      params.put("driving_license_pictures", map.get("driving_front"));
     }
     if (!TextUtils.isEmpty(map.get("driving_back"))) {
      params.put("driving_license_back_pictures", map.get("driving_back"));
     }
     if (!TextUtils.isEmpty(map.get("idcard_front"))) {
      params.put("id_card_pictures", map.get("idcard_front"));
     }
     if (!TextUtils.isEmpty(map.get("idcard_back"))) {
      params.put("id_card_back_pictures", map.get("idcard_back"));
     }
    }
    return new DepositRepository().submitAuthInfo(params);
   }
  }).subscribe(new ApiCallback<BaseResultBean>(mActivity) {
   @Override
   protected void onSuccess(BaseResultBean baseResultBean) {
    // Unlike uploadInfo, this path does not toast the server message before navigating.
    handleUploadSuccess(baseResultBean.msg, actStartForResult, enterpriseUseCar);
   }
   
   @Override
   protected void onFailure(int code, String data, String msg) {
    ToastUtils.showShortToast("上传失败");
   }
  }));
 }
 
 private void uploadInfo(Map<String, String> params) {
  DepositRepository depositRepository = new DepositRepository();
  mSubscriptions.add(depositRepository.submitAuthInfo(params).subscribe(new ApiCallback<BaseResultBean>(mActivity) {
   @Override
   protected void onSuccess(BaseResultBean baseResultBean) {
    ToastUtils.showShortToast(baseResultBean.msg);
    handleUploadSuccess(baseResultBean.msg, actStartForResult, enterpriseUseCar);
   }
   
   @Override
   protected void onFailure(int code, String data, String msg) {
    // On failure this path toasts the data argument, while uploadWithFiles shows a fixed message.
    ToastUtils.showShortToast(data);
   }
  }));
 }
 
 private void openEnterpriseCert() {
  // Status "-1" opens the certification form, and "2" opens MyCompanyActivity. Status "0" opens
  // the form when there is no enterprise number and the in-progress screen otherwise. A null
  // status or any other value does nothing.
  if (enterpriseStatus == null) {
   return;
  }
  switch (enterpriseStatus) {
   case "-1":
    //打开企业认证页面
    openActivity(EnterpriseCertActivity.class);
    break;
   case "0":
    if (TextUtils.isEmpty(enterpriseNumber)) {
     openActivity(EnterpriseCertActivity.class);
    } else {
     openActivity(CompanyCertInProgressActivity.class);
    }
    break;
   case "2":
    openActivity(MyCompanyActivity.class);
    break;
  }
 }
 
 /**
  * A CustomerCenterActivity caller closes the tracked screens and opens MyCertificationActivity. A
  * MyCertificationActivity caller posts AUTH_UPLOADED before closing them, and an
  * EnApplyUseCarActivity caller finishes everything. For any other caller, enterpriseUseCar
  * chooses between finishing everything and reopening MyCertificationActivity, or just closing the
  * tracked screens.
  */
 private void handleUploadSuccess(String source, String from, boolean enterpriseUseCar) {
  if (CustomerCenterActivity.class.getSimpleName().equals(from)) {
   Tracker.finishTracked();
   openActivity(MyCertificationActivity.class);
  } else if (MyCertificationActivity.class.getSimpleName().equals(from)) {
   EventBus.getDefault().post(new BindAccountEvent(BindAccountEvent.AUTH_UPLOADED));
   Tracker.finishTracked();
  } else if (EnApplyUseCarActivity.class.getSimpleName().equals(from)) {
   Tracker.finishAll();
  } else {
   if (enterpriseUseCar) {
    Tracker.finishAll();
    MyCertificationActivity.start(this);
   } else {
    Tracker.finishTracked();
   }
  }
 }
 
 @Override
 public void finish() {
  super.finish();
  overridePendingTransition(0, 0);
 }
 
 @Override
 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
  super.onActivityResult(requestCode, resultCode, data);
  if (resultCode != RESULT_OK) {
   return;
  }
  switch (requestCode) {
   case 3:
    // The selfie picker returns its file in "picPath", while the signature screen returns it in
    // "result_path".
    compressAndShow(requestCode, data.getStringExtra("picPath"), SELF_PIC_KEY);
    break;
   case 6:
    compressAndShow(requestCode, data.getStringExtra("result_path"), SELF_SIGN_KEY);
    break;
   default:
    break;
  }
 }
 
 private void compressAndShow(int requestCode, String filePath, String fileName) {
  // An empty path skips compression, so the current image stays.
  if (TextUtils.isEmpty(filePath)) return;
  mSubscriptions.add(compressPic(fileName, filePath).subscribe(new LoadingSubscriber<File>(mActivity, R.string.zip_pic_title) {
   @Override
   protected void onSuccess(File photo) {
    if (requestCode == 3) {
     showFile(photo, mIvSelfie);
    } else if (requestCode == 6) {
     showFile(photo, mSign);
     // A new signature also gets the same background that initView applies when a signature URL
     // exists.
     mSign.setBackgroundResource(R.drawable.shape_person_sign_background);
    }
   }
   
   @Override
   public void onError(Throwable e) {
    super.onError(e);
    ToastUtils.showShortToast("图片压缩失败");
   }
  }));
 }
 
 @Override
 protected void onSaveInstanceState(Bundle outState) {
  // These eight values match the reads in the bundle branch of loadState.
  super.onSaveInstanceState(outState);
  outState.putString(USER_REAL_NAME_KEY, userRealName);
  outState.putString(ID_CARD_NUM_KEY, idCardNum);
  outState.putString(START_FOR_RESULT_KEY, actStartForResult);
  outState.putString(ENTERPRISE_STATUS_KEY, enterpriseStatus);
  outState.putString(ENTERPRISE_NUMBER_KEY, enterpriseNumber);
  outState.putString(FILE_PATH_KEY, filePath);
  outState.putDouble(NEED_DEPOSIT_AMOUNT_KEY, needDepositAmount);
  outState.putBoolean(IS_ENTERPRISE_USE_CAR_KEY, enterpriseUseCar);
 }
 
 @Override
 protected void onDestroy() {
  // Tracker.pop removes this screen from the set registered by Tracker.push in onCreate, so that
  // later Tracker.finishTracked calls do not refer to it.
  Tracker.pop(this);
  super.onDestroy();
 }
}
