/*
 * Runs the second verification step, where the user supplies the front and back images of a
 * driving licence. The launch arguments arrive through start() as intent extras, or from the saved
 * bundle after recreation. initView then fills the title, the step indicator and both image views
 * from the stored PersonInfo. Picker results with request codes 1 and 2 are compressed under the
 * keys "driving_front_name" and "driving_back_name". checkUploads queries those same keys through
 * hasLocalPic, and Auth3SelfieActivity reads them again with getLocalPic when it submits.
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
import com.fenrovex.xxzc.bean.PersonInfo;
import com.fenrovex.xxzc.net.LoadingSubscriber;
import com.fenrovex.xxzc.util.ClickGuard;
import com.fenrovex.xxzc.util.Tracker;
import com.fenrovex.xxzc.util.UserManager;
import com.fenrovex.xxzc.view.ToastUtils;
import com.fenrovex.xxzc.view.stepview.StepView;

import java.io.File;

/**
 * 认证第二步
 * 驾驶证认证
 */
public class Auth2LicenseActivity extends BaseAuthActivity {
 /**
  * Each key is used both as an intent extra name in start() and as a bundle key in
  * onSaveInstanceState, so loadState reads either source with the same constant.
  */
 private static final String USER_REAL_NAME_KEY = "userRealName";
 private static final String ID_CARD_NUM_KEY = "idCardNum";
 private static final String START_FOR_RESULT_KEY = "actStartForResult";
 private static final String FILE_NAME_KEY = "file_name";
 private static final String LICENSE_PIC_KEY = "license_pic";
 private static final String CAMERA_CLICK_KEY = "camera_click";
 private static final String ENTERPRISE_STATUS_KEY = "enterprise_status";
 private static final String ENTERPRISE_NUMBER_KEY = "enterprise_number";
 private static final String FILE_PATH_KEY = "file_path";
 private static final String IS_ENTERPRISE_USE_CAR_KEY = "is_enterprise_use_car";
 private String userRealName;
 private String idCardNum;
 private String userLicensePic;
 private String startForResult;
 private String drivingBackPic;
 @BindView(R.id.driving_license_front)
 ImageView mDrivingFront;
 @BindView(R.id.driving_license_back)
 ImageView mDrivingBack;
 @BindView(R.id.stepView)
 StepView mStepView;
 
 /**
  * startForResult is the simple class name of the calling screen, which initView compares against.
  * FLAG_ACTIVITY_NO_ANIMATION here pairs with the overridePendingTransition(0, 0) in finish, so
  * the screen has no transition in either direction.
  */
 public static void start(Context context, String realName, String idCardNum, String startForResult, boolean enterpriseUseCar) {
  Intent intent = new Intent(context, Auth2LicenseActivity.class);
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
  setContentView(R.layout.activity_auth_2_driving_license);
  ButterKnife.bind(this);
  initHeader(false);
  // loadState ends in initView, which writes to the bound views and to mTitle and mRightTitle, so
  // it has to run after ButterKnife.bind and initHeader.
  loadState(savedInstanceState);
 }
 
 private void loadState(Bundle savedInstanceState) {
  // A non-null bundle means the activity was recreated, so values come from onSaveInstanceState
  // rather than from the launching intent.
  if (null != savedInstanceState) {
   userRealName = savedInstanceState.getString(USER_REAL_NAME_KEY);
   idCardNum = savedInstanceState.getString(ID_CARD_NUM_KEY);
   userLicensePic = savedInstanceState.getString(LICENSE_PIC_KEY);
   startForResult = savedInstanceState.getString(START_FOR_RESULT_KEY);
   initView();
  } else {
   startForResult = getIntent().getStringExtra(START_FOR_RESULT_KEY);
   userRealName = getIntent().getStringExtra(USER_REAL_NAME_KEY);
   idCardNum = getIntent().getStringExtra(ID_CARD_NUM_KEY);
   // On a fresh start, the licence picture URLs already known for the user are copied from
   // UserManager's PersonInfo.
   PersonInfo info = UserManager.getPersonInfo();
   userLicensePic = info.userLicensePic;
   drivingBackPic = info.drivingBackPic;
   initView();
  }
 }
 
 private void initView() {
  PersonInfo info = UserManager.getPersonInfo();
  // isMainland on uploadEntrance selects the title: true gives R.string.authentication and false
  // gives R.string.gat_authentication.
  boolean isEnterprise = isMainland(info.uploadEntrance);
  mTitle.setText(isEnterprise ? R.string.authentication : R.string.gat_authentication);
  // Index 1 marks this screen in the step indicator; the selfie screen passes 2.
  setStep(mStepView, 1);
  // The right-title label is set only when the caller was CustomerCenterActivity or
  // MyCertificationActivity; a null startForResult skips it.
  if (startForResult != null && (startForResult.equals(CustomerCenterActivity.class.getSimpleName())
   || startForResult.equals(MyCertificationActivity.class.getSimpleName()))) {
   mRightTitle.setText("企业认证");
  }
  // showPic takes the local-file key, the remote URL, a placeholder drawable and the target view.
  // The keys must match the ones used by checkUploads, handlePickResult and
  // Auth3SelfieActivity.submit.
  showPic("driving_front_name", info.userLicensePic, R.drawable.pic_driving_license, mDrivingFront);
  showPic("driving_back_name", info.drivingBackPic, R.drawable.ic_driving_license_back, mDrivingBack);
 }
 
 @Override
 @OnClick({R.id.driving_front, R.id.bt_next, R.id.driving_back})
 public void onClick(View view) {
  super.onClick(view);
  switch (view.getId()) {
   case R.id.driving_front:
    if (ClickGuard.isFastClick(1000)) {
     break;
    }
    break;
   case R.id.bt_next:
    checkUploads();
    break;
   case R.id.driving_back:
    if (ClickGuard.isFastClick(1000)) {
     break;
    }
    break;
  }
 }
 
 /**
  * Each side passes if a compressed local file exists under its key or PersonInfo already holds a
  * URL for it. The front is checked first, so with both sides missing only the front toast
  * appears.
  */
 private void checkUploads() {
  PersonInfo info = UserManager.getPersonInfo();
  if (!hasLocalPic("driving_front_name")) {
   if (TextUtils.isEmpty(info.userLicensePic)){
    ToastUtils.showShortToast("请上传驾驶证主页");
    return;
   }
  }
  if (!hasLocalPic("driving_back_name")) {
   if(TextUtils.isEmpty(info.drivingBackPic)){
    ToastUtils.showShortToast("请上传驾驶证副页");
    return;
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
  // A cancelled or failed picker leaves the current images untouched.
  if (resultCode != RESULT_OK) {
   return;
  }
  switch (requestCode) {
   // Codes 1 and 2 are the front and back picker requests; any other code is ignored.
   case 1:
   case 2:
    handlePickResult(data, requestCode);
    break;
   default:
    break;
  }
 }
 
 private void handlePickResult(Intent data, int requestCode) {
  if (data == null) {
   return;
  }
  // The picker returns its file in the "picPath" extra. A null intent or an empty path returns
  // before any compression starts.
  String filePath = data.getStringExtra("picPath");
  if (TextUtils.isEmpty(filePath)) {
   return;
  }
  // Request code 2 maps to the back key and every other code to the front key, so code 1 gives
  // "driving_front_name".
  String fileName = requestCode == 2 ? "driving_back_name" : "driving_front_name";
  compressAndShow(filePath, requestCode, fileName);
 }
 
 @Override
 protected void onDestroy() {
  super.onDestroy();
 }
 
 private void compressAndShow(String filePath, int requestCode, String fileName) {
  // compressPic receives the same key that hasLocalPic later checks. LoadingSubscriber shows
  // progress with R.string.zip_pic_title while compression runs.
  compressPic(fileName, filePath).subscribe(new LoadingSubscriber<File>(mActivity, R.string.zip_pic_title) {
   @Override
   protected void onSuccess(File photo) {
    // A null file or an empty path keeps the current image in place.
    if (photo == null || TextUtils.isEmpty(photo.getAbsolutePath())) {
     return;
    }
    if (requestCode == 1) {
     showFile(photo, mDrivingFront);
    } else if (requestCode == 2) {
     showFile(photo, mDrivingBack);
    }
   }
   
   @Override
   public void onError(Throwable e) {
    super.onError(e);
    ToastUtils.showShortToast("图片压缩失败");
   }
  });
 }
 
 @Override
 protected void onSaveInstanceState(Bundle outState) {
  super.onSaveInstanceState(outState);
  // These four values are the ones the bundle branch of loadState reads back.
  outState.putString(USER_REAL_NAME_KEY, userRealName);
  outState.putString(ID_CARD_NUM_KEY, idCardNum);
  outState.putString(LICENSE_PIC_KEY, userLicensePic);
  outState.putString(START_FOR_RESULT_KEY, startForResult);
 }
}
