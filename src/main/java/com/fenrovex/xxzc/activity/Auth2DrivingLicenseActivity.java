/*
 * Runs the driving-licence step of authentication. The user photographs the licence through
 * CustomCameraActivity, and the photo is compressed with Luban, previewed, and uploaded through
 * Uploader to get a server file name. Pressing next submits that file name as
 * driving_license_pictures, with the real name and ID number, then opens Auth3SelfieActivity. If
 * no new photo was taken, the submission is skipped and a cached licence picture only enables the
 * button. The shared state (fileName, filePath, cameraClicked) is saved in onSaveInstanceState and
 * read back in restoreState, so the flow survives the activity being recreated.
 */
package com.fenrovex.xxzc.activity;

import com.fenrovex.xxzc.util.Logger2;
import android.app.ProgressDialog;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.R;
import com.fenrovex.xxzc.bean.PersonInfo;
import com.fenrovex.xxzc.upload.Uploader;
import com.fenrovex.xxzc.util.ActivityStack;
import com.fenrovex.xxzc.utils.ClickUtils;
import com.fenrovex.xxzc.util.PermissionUtil;
import com.fenrovex.xxzc.utils.RotateTransformation;
import com.fenrovex.xxzc.utils.UserInfoManager;
import com.fenrovex.xxzc.view.AuthenticationHeaderView;
import com.fenrovex.xxzc.view.CommonBottomButton;
import com.fenrovex.xxzc.view.ConfirmDialog;
import com.fenrovex.xxzc.view.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

/**
 * 认证第二步：登记驾驶证
 */
public class Auth2DrivingLicenseActivity extends BaseActivity {
    /**
     * Bundle keys. KEY_USER_REAL_NAME, KEY_ID_CARD_NUM and KEY_ACT_FROM also serve as the intent
     * extra names used by start.
     */
    private static final String KEY_FILE_NAME = "file_name";
    private static final String KEY_LICENSE_PIC = "license_pic";
    private static final String KEY_ID_CARD_NUM = "idCardNum";
    private static final String KEY_USER_REAL_NAME = "userRealName";
    private static final String KEY_CAMERA_CLICK = "camera_click";
    private static final String KEY_ACT_FROM = "actFrom";
    private static final String KEY_ENTERPRISE_STATUS = "enterprise_status";
    private static final String KEY_ENTERPRISE_NUMBER = "enterprise_number";
    private static final String KEY_FILE_PATH = "file_path";

    @BindView(R.id.iv_driving_license)
    ImageView mIvDrivingLicense;
    @BindView(R.id.iv_camera)
    ImageView mIvCamera;
    @BindView(R.id.bt_next)
    CommonBottomButton mBtNext;
    @BindView(R.id.header_view)
    AuthenticationHeaderView mHeaderView;

    private String fileName;//服务器返回的文件名
    private String licensePic;//缓存的用户的驾驶证照片

    private boolean cameraClicked = false;//是否点击过拍摄照片
    private String userRealName;
    private String idCardNum;
    private String actFrom;//来源
    private String enterpriseStatus;
    private String enterpriseNumber;
    private Uploader uploader;
    /**
     * Absolute path of the last compressed photo. bt_next uses it to upload again when fileName is
     * still empty.
     */
    private String filePath;
    private ProgressDialog progressDialog;

    /**
     * Single-element lists that are reused for Uploader. Each is cleared before adding, so only
     * the current file is sent.
     */
    private List<String> drivingLicensePictures = new ArrayList<>();
    private List<String> uploadPaths = new ArrayList<>();

    public static void start(Context context, String userRealName, String idCardNum, String actFrom) {
        Intent intent = new Intent(context, Auth2DrivingLicenseActivity.class);
        intent.putExtra(KEY_USER_REAL_NAME, userRealName);
        intent.putExtra(KEY_ID_CARD_NUM, idCardNum);
        intent.putExtra(KEY_ACT_FROM, actFrom);
        // No animation on entry, matching the zero transition in finish.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.push(this);
        setContentView(R.layout.activity_auth_2_driving_license);
        ButterKnife.bind(this);
        initTitleBar();
        // restoreState runs before the Uploader is created, so updateViews must not use uploader.
        restoreState(savedInstanceState);
        uploader = new Uploader(this);
    }

    private void restoreState(Bundle savedInstanceState) {
        // On recreation every field comes from the saved bundle. On first launch the name, ID
        // number and source come from the intent, and the licence picture and enterprise data come
        // from the cached PersonInfo.
        if (savedInstanceState != null) {
            fileName = savedInstanceState.getString(KEY_FILE_NAME);
            userRealName = savedInstanceState.getString(KEY_USER_REAL_NAME);
            idCardNum = savedInstanceState.getString(KEY_ID_CARD_NUM);
            licensePic = savedInstanceState.getString(KEY_LICENSE_PIC);
            cameraClicked = savedInstanceState.getBoolean(KEY_CAMERA_CLICK);
            actFrom = savedInstanceState.getString(KEY_ACT_FROM);
            enterpriseStatus = savedInstanceState.getString(KEY_ENTERPRISE_STATUS);
            enterpriseNumber = savedInstanceState.getString(KEY_ENTERPRISE_NUMBER);
            filePath = savedInstanceState.getString(KEY_FILE_PATH);
            updateViews();
        } else {
            actFrom = getIntent().getStringExtra(KEY_ACT_FROM);
            userRealName = getIntent().getStringExtra(KEY_USER_REAL_NAME);
            idCardNum = getIntent().getStringExtra(KEY_ID_CARD_NUM);
            PersonInfo personInfo = UserInfoManager.getPersonInfo();
            licensePic = personInfo.userLicensePic;
            enterpriseStatus = personInfo.userEnterpriseStatus;
            enterpriseNumber = personInfo.userEnterpriseNum;
            updateViews();
        }
    }

    private void updateViews() {
        Logger2.debug("act...from...", actFrom);
        // When the screen is opened from CustomerCenterActivity or MyCertificationActivity
        // (compared by simple class name), the step header is hidden. The title bar then becomes a
        // certification screen with an enterprise-certification entry on the right.
        if (actFrom != null && (actFrom.equals(CustomerCenterActivity.class.getSimpleName()) || actFrom.equals(MyCertificationActivity.class.getSimpleName()))) {
            mHeaderView.setVisibility(View.GONE);
            mTitleView.setText("我的认证");
            mRightTitleView.setText("企业认证");
            mRightTitleView.setVisibility(View.VISIBLE);
        }
        // An existing licence picture lets the user continue without shooting a new one; otherwise
        // the button keeps its state from the layout.
        if (!TextUtils.isEmpty(licensePic)) {
            Glide.with(mContext).load(licensePic).into(mIvDrivingLicense);
            mBtNext.setEnabled(true);
        }
    }

    @OnClick({R.id.iv_camera, R.id.bt_next})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_camera:
                ClickUtils.isFastClick(1000);
                // Marking the camera as used and disabling next makes bt_next wait for a new
                // photo. onActivityResult re-enables the button on cancel, and compressAndUpload
                // re-enables it on success.
                cameraClicked = true;
                mBtNext.setEnabled(false);
                openCamera();
                break;
            case R.id.bt_next:
                if (mBtNext.isEnabled()) {
                    //如果没有拍照，则不用上传新的照片，直接跳转下一步
                    if (!cameraClicked)
                        Auth3SelfieActivity.start(mContext, userRealName, idCardNum, actFrom, false);
                    else {//如果拍照了，看是否已经上传照片发生回调
                        if (TextUtils.isEmpty(fileName)) {//照片没来得及上传，则准备上传
                            uploadPaths.clear();
                            uploadPaths.add(filePath);
                            uploader.uploadImages(uploadPaths, "Drive", new Uploader.UploadCallback() {
                                @Override
                                public void onSuccess(List<String> data) {
                                    fileName = data.get(0);//把服务器返回的文件名也给记录下来，跳转下一步时用
                                    uploadLicense();
                                }

                                @Override
                                public void onFailure() {
                                    ToastUtils.showShortToast("图片上传失败");
                                }
                            });
                        } else {
                            uploadLicense();
                        }
                    }
                }
                break;
            case R.id.right_title:
                // The enterprise status picks the target. 2 opens MyCompanyActivity. 0 opens the
                // in-progress screen when an enterprise number exists and the certification form
                // otherwise. -1 opens the form, and other values do nothing.
                switch (enterpriseStatus) {
                    case "2":
                        openActivity(MyCompanyActivity.class);
                        break;
                    case "0":
                        if (TextUtils.isEmpty(enterpriseNumber)) {
                            openActivity(EnterpriseCertActivity.class);
                        } else {
                            openActivity(CompanyCertInProgressActivity.class);
                        }
                        break;
                    case "-1":
                        openActivity(EnterpriseCertActivity.class);
                        break;
                }

                break;
        }
    }

    /**
     * 把驾驶证照片上传，并跳转下一步
     */
    private void uploadLicense() {
        // The list holds exactly the current server file name, which must already be set when this
        // runs.
        drivingLicensePictures.clear();
        drivingLicensePictures.add(fileName);
        uploader.submitAuthInfo("driving_license_pictures", userRealName, idCardNum, drivingLicensePictures, new Uploader.UploadListener() {//驾驶证照片上传完成后才执行下一步
            @Override
            public void onSuccess() {
                UserInfoManager.getPersonInfo();
                Auth3SelfieActivity.start(Auth2DrivingLicenseActivity.this, userRealName, idCardNum, actFrom, false);
            }

            @Override
            public void onFailure(String e) {
                ToastUtils.showShortToast("上传失败");
            }
        });
    }

    private void openCamera() {
        if (PermissionUtil.hasCameraPermission() && PermissionUtil.hasStoragePermission()) {
            CustomCameraActivity.start(this, 1);
        } else {
            final ConfirmDialog dialog = new ConfirmDialog(this, R.drawable.balance_not_enough, "需要相机和存储权限", "拍摄照片需要使用相机和存储空间(部分机型需要您在安全管理软件中授权)", "去授权", "取消");
            dialog.show();
            dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void doPositive() {
                    dialog.dismiss();
                    PermissionUtil.openPermissionSettings(getApplicationContext());
                }

                @Override
                public void doNegative() {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Turns off the exit animation, matching the FLAG_ACTIVITY_NO_ANIMATION entry.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with a non-empty picPath clears fileName so the old upload is not submitted,
        // then compresses and uploads the new photo. Cancelling restores the state from before the
        // camera click, so next goes back to skipping the upload.
        if (requestCode == 1111) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String picPath = data.getStringExtra("picPath");
                    if (!TextUtils.isEmpty(picPath)) {
                        fileName = null;
                        compressAndUpload(picPath);
                    }
                }
            } else if (resultCode == RESULT_CANCELED) {
                mBtNext.setEnabled(true);
                cameraClicked = false;
            }
        }
    }

    /**
     * 压缩拍摄的原图并上传
     */
    private void compressAndUpload(String picPath) {
        // Luban calls onStart, then either onSuccess or onError. The progress dialog opened in
        // onStart is closed in both outcomes.
        Luban.compress(getApplicationContext(), new File(picPath))
                .setMaxSize(100 * 1024)
                .setMaxWidth(600)
                .setMaxHeight(800)
                .putGear(4)
                .launch(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        progressDialog = ProgressDialog.show(mContext, null, "正在压缩图片...", true, false);
                    }

                    @Override
                    public void onSuccess(File file) {
                        dismissProgressDialog(progressDialog);//隐藏进度条
                        // The view may already be unbound when compression finishes, so the
                        // preview is loaded only while mIvDrivingLicense is set.
                        if (mIvDrivingLicense != null) {
                            // The preview goes through a RotateTransformation given -90f. Only the
                            // display is transformed; the upload uses the compressed file.
                            Glide.with(mContext)
                                    .load(file)
                                    .transform(new BitmapTransformation[]{
                                            new RotateTransformation(mContext, -90f)
                                    })
                                    .into(mIvDrivingLicense);
                        }
                        filePath = file.getAbsolutePath();
                        uploadPaths.clear();
                        uploadPaths.add(filePath);
                        // The upload starts in the background right away. If it has not returned
                        // by the time next is pressed, fileName is still empty and onClick uploads
                        // filePath again before submitting, which is why a failure here shows
                        // nothing.
                        uploader.uploadImages(uploadPaths, "Drive", new Uploader.UploadCallback() {
                            @Override
                            public void onSuccess(List<String> data) {
                                fileName = data.get(0);
                            }

                            @Override
                            public void onFailure() {

                            }
                        });
                        // Next is enabled as soon as compression succeeds, without waiting for the
                        // upload.
                        mBtNext.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After a compression failure, next stays disabled and cameraClicked stays
                        // true until another photo is taken or the camera is cancelled.
                        dismissProgressDialog(progressDialog);//隐藏进度条
                        ToastUtils.showShortToast("图片压缩失败");
                    }
                });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves every field that restoreState reads, under the same keys.
        super.onSaveInstanceState(outState);
        outState.putString(KEY_FILE_NAME, fileName);
        outState.putString(KEY_USER_REAL_NAME, userRealName);
        outState.putString(KEY_ID_CARD_NUM, idCardNum);
        outState.putString(KEY_LICENSE_PIC, licensePic);
        outState.putBoolean(KEY_CAMERA_CLICK, cameraClicked);
        outState.putString(KEY_ACT_FROM, actFrom);
        outState.putString(KEY_ENTERPRISE_STATUS, enterpriseStatus);
        outState.putString(KEY_ENTERPRISE_NUMBER, enterpriseNumber);
        outState.putString(KEY_FILE_PATH, filePath);
    }
}
