/*
 * Lets the user describe a problem and attach photos after renting, then uploads the photos and
 * saves a car record with the description and the current location. The static start method passes
 * order number, record type and order type as extras. initData reads them, sets up the photo grid
 * and tips, and starts location updates; onGetLocation converts and stores each fix. Photo capture
 * goes through a runtime camera and storage permission check before the superclass capture flow
 * delivers images to takeSuccess. submit chains the picture upload into
 * CarConditionApi.saveCarRecordWithGeo as one Rx stream and finishes the activity with a success
 * toast once the record is saved.
 */
package com.fenrovex.xxzc.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.adapter.DeletableImageAdapter;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.carcontrol.OssUploader;
import com.fenrovex.xxzc.constant.OrderTypes2;
import com.fenrovex.xxzc.diagnostics.Analytics;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.CarConditionApi;
import com.fenrovex.xxzc.util.ClickThrottle;
import com.fenrovex.xxzc.util.CoordinateConverter;
import com.fenrovex.xxzc.util.Logger2;
import com.fenrovex.xxzc.view.NoScrollGridView;
import com.fenrovex.xxzc.view.ToastUtils;
import com.jph.takephoto.model.TResult;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;
import permissions.dispatcher.OnShowRationale;

/**
 * 租车后上传图片
 */
@RuntimePermissions
public class UploadRentAfterPicture extends MyTakePhotoActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.desc)
    TextView mDesc;

    @BindView(R.id.gv_photos)
    NoScrollGridView mPhotoViews;

    @BindView(R.id.upload_tips)
    TextView mUploadTips;

    private DeletableImageAdapter photoAdapter;

    private String orderSn;
    private OssUploader uploader;
    /**
     * Set only after a successful save, so a failure leaves submit open for a retry, while a
     * success blocks further submits until the activity closes.
     */
    private boolean submitted = false;
    /**
     * Stays {0, 0} until the first location callback, so a submit before any fix sends zero
     * coordinates.
     */
    private double[] location = new double[2];
    /**
     * Record type sent with the save request; it defaults to 1 when the intent carries none.
     */
    private int type = 1;

    public static void start(Activity context, String orderSn, int type, String orderType) {
        Intent starter = new Intent(context, UploadRentAfterPicture.class);
        starter.putExtra("orderSn", orderSn);
        starter.putExtra("orderType", orderType);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    private void initData() {
        startLocate(this);

        orderSn = getIntent().getStringExtra("orderSn");
        String orderType = getIntent().getStringExtra("orderType");
        type = getIntent().getIntExtra("type", 1);
        uploader = new OssUploader(this);

        photoAdapter = new DeletableImageAdapter(mContext);
        mPhotoViews.setAdapter(photoAdapter);
        mPhotoViews.setOnItemClickListener(this);
        findViewById(R.id.upload).setOnClickListener(this);
        // Shared-owner and enterprise orders get a body-exterior tip; other order types keep the
        // layout's tip.
        if (OrderTypes2.isSharedCarOwnersOrder(orderType)
                || OrderTypes2.isEnterpriseOrder(orderType)) {
            mUploadTips.setText("为了您的权益，请上传车身外观照片，确保车辆无新增磕碰");
        }
        startLocate(this);
    }

    private void submit() {
        if (ClickThrottle.isRepeatedClick(500)) {
            return;
        }
        if (submitted) {
            return;
        }

        // Declared final so the flatMap callback below can read it.
        final String desc = mDesc.getText().toString().trim();
        if (TextUtils.isEmpty(desc)) {
            ToastUtils.showShortToast("请填写您遇到的问题");
            return;
        }

        List<String> images = photoAdapter.getList();
        if (images == null || images.size() == 0) {
            ToastUtils.showShortToast("请上传图片");
            return;
        }

        // The URL list from the upload feeds saveCarRecordWithGeo through flatMap, so the save
        // runs only after the upload emits, and an error from either step reaches the subscriber.
        mRxManager.add(uploader.uploadPictures(photoAdapter.getList(), "Condition").flatMap(
                new Func1<List<String>, Observable<BaseResultBean>>() {
                    @Override
                    public Observable<BaseResultBean> call(List<String> photos) {
                        return new CarConditionApi().saveCarRecordWithGeo(
                                orderSn,
                                photos,
                                type,
                                desc,
                                location[0],
                                location[1]);
                    }
                }
        ).subscribe(
                new ApiSubscriber<BaseResultBean>(mContext) {
                    @Override
                    protected void onError(int errno, String errmsg, String data) {
                        Logger2.debug(MyTakePhotoActivity.TAG, "上传结束................车况");
                        ToastUtils.showShortToast(errmsg);
                    }

                    @Override
                    protected void onSuccess(BaseResultBean resultBean) {
                        finishWithMessage(resultBean.msg);
                    }

                    // After the superclass handling, the raw throwable is reported to Umeng with
                    // its stack trace.
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        MobclickAgent.reportError(mAppContext,
                                "车况上报后.." + Analytics.stackTraceToString(throwable));
                    }
                }
        ));

    }

    private void finishWithMessage(String msg) {
        ToastUtils.showSuccessToast(msg);
        submitted = true;
        finish();
    }

    /**
     * Called through UploadRentAfterPicturePermissions once camera and storage permissions are
     * granted.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void takePhotoWithPermission() {
        capturePhoto();
    }

    /**
     * Shown before the permission request when a rationale is due.
     */
    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showCameraStorageRationale() {
        showPermissionDialog(R.string.camera_storage_permission_request_msg_condition);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.upload:
                submit();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_upload_rent_after);
        initToolbar(true);
        ButterKnife.bind(this);

        initData();
    }

    @Override
    public void onGetLocation(BDLocation location) {
        // Baidu's BD-09 coordinates are converted to WGS-84 before they are stored for the save
        // request.
        double[] wgs = CoordinateConverter.bd09ToWgs84(location.getLongitude(), location.getLatitude());
        this.location = wgs;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps at position 9 or beyond do nothing, so when the adapter holds ten cells, its last
        // cell no longer starts a capture.
        if (position >= 9){
            return;
        }
        if (position == photoAdapter.getCount() - 1) {
            // Capture goes through the permission check instead of calling capturePhoto directly.
            UploadRentAfterPicturePermissions.takePictureWithPermission(this);
        } else {
            PhotoViewActivity.startWithPhotoList(this, (ArrayList<String>) photoAdapter.getList(), position);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the grant results lets the permission helper act on the pending capture
        // request.
        UploadRentAfterPicturePermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);

        String imagePath = result.getImage().getCompressPath();
        // Unlike UploadCreditActivity, no layout update follows; the adapter alone shows the new
        // photo.
        photoAdapter.addItem(imagePath);
    }
}
