/*
 * Shows the user's profile (avatar, nickname, mobile number, driving-licence, account and
 * enterprise-certification status) and sends each tapped row to the matching editing or
 * certification screen. onCreate binds the views, creates the OssUploader, registers on EventBus
 * and loads the profile with a loading indicator. An EventMessage of type 1007 reloads the profile
 * without the indicator. To change the avatar, a dialog picks camera or gallery, and the gallery
 * route first asks for storage-read permission. takeSuccess then shows the compressed image and
 * uploads it to OSS, and the returned address is saved through UserAccountApi.
 */
package com.fenrovex.xxzc.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.api2.UserAccountApi;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.BaseUserInfo;
import com.fenrovex.xxzc.carcontrol.OssUploader;
import com.fenrovex.xxzc.diagnostics.Analytics;
import com.fenrovex.xxzc.event.EventMessage;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.view.ToastUtils;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class CustomerSettingsActivity extends MyTakePhotoActivity {

    /**
     * Source codes for pickAvatar. onAvatarSourceSelected maps dialog index 0 to the camera and
     * index 1 to the gallery.
     */
    private static final int SOURCE_CAMERA = 1;
    private static final int SOURCE_GALLERY = 2;

    public static final String HEADER_IMAGE_EXTRA = "header_image";
    public static final String NICK_NAME_EXTRA = "nickName";
    public static final String PHONE_NUM_EXTRA = "phone_num";
    @BindView(R.id.civ_avatar)
    CircleImageView mCivAvatar;
    @BindView(R.id.rl_avatar)
    RelativeLayout mRlAvatar;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.rl_nickname)
    RelativeLayout mRlNickname;
    /**
     * The field name is mTvPhoneNum but it is bound to tv_membership_level. showUserInfo writes
     * the mobile number into it, and openChangePhone reads that text back.
     */
    @BindView(R.id.tv_membership_level)
    TextView mTvPhoneNum;
    @BindView(R.id.rl_phone)
    RelativeLayout mRlPhone;
    @BindView(R.id.account_status)
    TextView mAccountStatus;
    @BindView(R.id.status)
    TextView mStatus;
    @BindView(R.id.enterprise_status)
    TextView mEnterPriseStatus;
    /**
     * Stays null until the first successful profile load. goEnterprisePage and the identity_audit
     * click both check for null before reading it.
     */
    private BaseUserInfo userInfo;
    private OssUploader presenter;

    /**
     * 修改头像时，图片的裁剪属性
     */
    private CropOptions createCropOptions() {
        // Gives a square 1:1 crop with 800x800 output, using the library's own crop screen. The
        // camera path and the gallery path share these options.
        return new CropOptions.Builder().setAspectX(1).setAspectY(1).setOutputX(800).setOutputY(800).setWithOwnCrop(true).create();
    }

    private void initPresenter() {
        presenter = new OssUploader(this);
        // This registration lets onBaseInfoChange receive events. onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * 点击企业认证时跳转至不同的页面
     */
    private void goEnterprisePage(){
        if (userInfo == null){
            return;
        }
        // Example: status 0 with an empty enterprise_number opens EnterpriseCertActivity, and
        // status 0 with a number opens the in-progress page. Status 1 and any unlisted value do
        // nothing. Status 2 opens MyCompanyActivity.
        switch (userInfo.enterprise_auth_status){
            case -1:
            case 0:
                if (userInfo.enterprise_auth_status == 0 && !TextUtils.isEmpty(userInfo.enterprise_number)){
                    //已填写信息，待审核中页面
                    startNextPager(CompanyCertInProgressActivity.class);
                }else{
                    //未填写信息
                    startNextPager(EnterpriseCertActivity.class);
                }
                break;
            case 1:
                break;
            case 2://审核通过
                startNextPager(MyCompanyActivity.class);
                break;
        }
    }

    private void onAvatarSourceSelected(String[] items, DialogInterface dialog, int which) {
        // The dialog is dismissed before the picker starts. An index other than 0 or 1 only closes
        // it.
        dialog.dismiss();
        if (which == 0) {
            pickAvatar(SOURCE_CAMERA);
        } else if (which == 1) {
            pickAvatar(SOURCE_GALLERY);
        }
    }

    /**
     * isShowLoading is passed to ApiSubscriber: true for the first load from onCreate, false for
     * event-driven refreshes. onError is empty, so a failed load leaves the values already shown.
     */
    private void loadUserInfo(boolean isShowLoading) {
        UserAccountApi userAccountApi = new UserAccountApi();
        mRxManager.add(userAccountApi.getUserInfo()
                .subscribe(new ApiSubscriber<BaseUserInfo>(mContext,isShowLoading) {
            @Override
            protected void onSuccess(BaseUserInfo baseUserInfo) {
                showUserInfo(baseUserInfo);
            }

            @Override
            protected void onError(int errorCode, String message, String source) {

            }
        }));
    }

    private void showUserInfo(BaseUserInfo info) {
        // This is cached so later clicks route on the latest profile.
        userInfo = info;
        mTvPhoneNum.setText(info.mobile);
        mTvNickname.setText(info.nickname);

        mStatus.setText(info.driving_license_status_desc);
        mEnterPriseStatus.setText(info.enterprise_auth_status_desc);
        Glide.with(getApplication())
                .load(info.headimgurl)
                .dontAnimate()
                .placeholder(R.drawable.ic_usr_avatar)
                .into(mCivAvatar);
        // 驾驶证状态文字变色
        switch (info.driving_license_status) {
            case -1:
                mStatus.setTextColor(mContext.getResources().getColor(R.color.theme_red));
                break;
            case 0:
                mStatus.setTextColor(mContext.getResources().getColor(R.color.orange));
                break;
            case 1:
                mStatus.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                break;
            case 2://已通过
                mStatus.setTextColor(mContext.getResources().getColor(R.color.audit_pass_color));
                break;
            default:
                break;
        }
        //账号状态
        if (info.status == -1) {
            mAccountStatus.setText("");
            mAccountStatus.setTextColor(mContext.getResources().getColor(R.color.theme_red));

        } else {
            mAccountStatus.setText("");
            mAccountStatus.setTextColor(mContext.getResources().getColor(R.color.audit_pass_color));
        }
        //  企业认证
        switch (info.enterprise_auth_status){
            case -1:
            case 0:
                if (info.enterprise_auth_status == 0 && !TextUtils.isEmpty(info.enterprise_number)){
                    //待审核
                    mEnterPriseStatus.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                }else{
                    mEnterPriseStatus.setTextColor(mContext.getResources().getColor(R.color.orange));
                }
                break;
            case 1:
                break;
            case 2://通过
                mEnterPriseStatus.setTextColor(mContext.getResources().getColor(R.color.audit_pass_color));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Request 9999 returns a nickname under "newNickname". It is applied only on RESULT_OK
            // with non-null data, and every other request code goes to super.
            case 9999:
                if (resultCode == RESULT_OK) {
                    if (data == null) return;
                    String newNickName = data.getStringExtra("newNickname");
                    mTvNickname.setText(newNickName);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }

    }
    /**
     * MAIN thread mode is needed because the reload ends in view updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseInfoChange(EventMessage event){
        if (event.getType() == 1007){
            //刷新基本信息
            loadUserInfo(false);
        }
    }


    private void bindClickListeners() {
        findViewById(R.id.identity_audit).setOnClickListener(this);
        findViewById(R.id.enterprise_check).setOnClickListener(this);
    }

    private void openChangePhone() {
        Intent intent = new Intent(this, ChangePhoneTipActivity.class);
        intent.putExtra("phoneNum", mTvPhoneNum.getText().toString());
        startActivity(intent);
    }

    private void pickAvatar(int source) {
        // The file name is a millisecond timestamp under the external cache's temp folder. If that
        // folder can't be created, the pick is dropped silently.
        File file = new File(getApplicationContext().getExternalCacheDir(), "/temp/"+System.currentTimeMillis() + ".jpg");
        if (file.getParentFile() != null && !file.getParentFile().exists())
            if (!file.getParentFile().mkdirs()) {
                // dirs create failed!
                return;
            }

        Uri imageUri = Uri.fromFile(file);

        // Compression and picker options are applied again before every pick.
        configCompress(getTakePhoto());
        configOptions(getTakePhoto());

        switch (source) {
            case SOURCE_CAMERA:
                getTakePhoto().onPickFromCaptureWithCrop(imageUri, createCropOptions());
                break;
            case SOURCE_GALLERY:
                // The gallery goes through the permission helper, which calls pickGalleryImage
                // once READ_EXTERNAL_STORAGE is granted.
                CustomerSettingsPermissions.requestStorageRead(this, imageUri);
                break;
        }
    }

    /**
     * The single path goes to OSS as a one-element list under "Head". flatMap takes the first
     * returned string and saves it with uploadHeadImg. On success, the avatar is reloaded from the
     * local file.
     */
    private void uploadAvatar(final String imagePath) {
        List<String> list = new ArrayList<>();
        list.add(imagePath);
        mRxManager.add(presenter.uploadPictures(list, "Head")

                .flatMap(strings -> {
                    UserAccountApi userAccountApi=new UserAccountApi();
                    return  userAccountApi.uploadHeadImg(strings.get(0));
                })
                .subscribe(new ApiSubscriber<BaseResultBean>(mContext) {
                    @Override
                    protected void onError(int errorCode, String message, String source) {
                        ToastUtils.showShortToast("");
                    }

                    @Override
                    protected void onSuccess(BaseResultBean baseResultBean) {
                        dismissLoading();
                        ToastUtils.showShortToast("头像保存成功");
                        Glide.with(CustomerSettingsActivity.this.getApplicationContext())
                                .load(imagePath)
                                .dontAnimate()
                                .into(mCivAvatar);
                    }
                })
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_settings);
        ButterKnife.bind(this);
        initToolbar(true);
        initPresenter();
        loadUserInfo(true);
        bindClickListeners();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the helper run pickGalleryImage after a grant.
        CustomerSettingsPermissions.onStorageReadPermissionResult(this, requestCode, grantResults);
    }

    @permissions.dispatcher.OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showCameraStorageRationale() {
        showPermissionDialog(R.string.camera_storage_permission_request_msg_avatar);
    }

    @permissions.dispatcher.OnShowRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
    void showStorageRationale() {
        showPermissionDialog(R.string.storage_permission_request);
    }

    /**
     * Only reached through CustomerSettingsPermissions.requestStorageRead after permission is
     * held.
     */
    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    void pickGalleryImage(Uri imageUri) {
        getTakePhoto().onPickFromGalleryWithCrop(imageUri, createCropOptions());
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super so no event reaches the activity while it is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.rl_avatar, R.id.rl_nickname, R.id.rl_phone, R.id.account_container})
    @Override
    public void onClick(View v) {
        // super.onClick runs first, then the view id picks the destination.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_avatar:
                final String[] items = new String[]{getString(R.string.photo_source_camera), getString(R.string.photo_source_gallery)};
                // The item order must stay camera first, gallery second, because
                // onAvatarSourceSelected relies on those indexes.
                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setTitle("")
                        .setItems(items, (dialog1, which) -> onAvatarSourceSelected(items, dialog1, which))
                        .create();
                dialog.show();
                break;
            case R.id.rl_nickname:
                SetNicknameActivity.start(this, mTvNickname.getText().toString());
                break;
            case R.id.rl_phone:
                openChangePhone();
                break;
            case R.id.account_container:
                startNextPager(AccountStatusActivity.class);
                break;
            // With no profile loaded, or a licence status other than 0, this opens
            // MyCertificationActivity. Status 0 goes straight to Auth1IdCardActivity.
            case R.id.identity_audit:
                Analytics.trackEvent("");
                if (userInfo == null) {
                    startNextPager(MyCertificationActivity.class);
                } else {
                    if (userInfo.driving_license_status == 0) {
                        Auth1IdCardActivity.start(this, true);
                    } else {
                        startNextPager(MyCertificationActivity.class);
                    }
                }
                break;
            case R.id.enterprise_check:
                Analytics.trackEvent("");
                goEnterprisePage();
                break;
            default:
                break;
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        // The compressed image is shown at once, before the upload finishes, and is loaded again
        // after a successful save.
        String imagePath = result.getImage().getCompressPath();

        Glide.with(mAppContext)
                .load(imagePath)
                .dontAnimate()
                .into(mCivAvatar);
        uploadAvatar(imagePath);
    }
}
