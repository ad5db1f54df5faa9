/*
 * Collects car-condition photos for an order, uploads them to object storage and posts the
 * resulting URLs to the task API. Photos arrive through the superclass's capture flow in
 * takeSuccess, which adds each compressed image to a DeletableImageAdapter and calls updateLayout
 * to enable the upload button and resize the grid. A tap on the upload view runs uploadPhotos,
 * which sends the files through OssUploader; the success callback hands the remote URLs to
 * submitPhotos. submitPhotos posts them as JSON and, on success, returns RESULT_OK with the server
 * message to the caller. A progress dialog spans both steps and is dismissed by the
 * upload-failure, error and success callbacks.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.adapter.DeletableImageAdapter;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.CarDamageReportPhotoBean;
import com.fenrovex.xxzc.carcontrol.OssUploader;
import com.fenrovex.xxzc.constant.CarServiceTypes;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.TaskApi;
import com.fenrovex.xxzc.util.ClickThrottle;
import com.fenrovex.xxzc.util.DensityUtil;
import com.fenrovex.xxzc.util.DialogUtil;
import com.fenrovex.xxzc.util.Logger2;
import com.fenrovex.xxzc.view.ToastUtils;
import com.jph.takephoto.model.TResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传车况照片
 */
public class UploadCreditActivity extends MyTakePhotoActivity implements AdapterView.OnItemClickListener {

    public static final int MAX_PHOTO_COUNT = 8 * 3 * 16;
    @BindView(R.id.photos)
    GridView mGridView;

    @BindView(R.id.upload)
    TextView mUploadInfo;

    @BindView(R.id.upload_tips)
    TextView mUploadTips;

    /**
     * The adapter's count is one more than the photo total, because its last cell is the capture
     * tile (see onItemClick).
     */
    private DeletableImageAdapter photoAdapter;
    private String orderSn;
    private OssUploader uploader;
    private ProgressDialog progressDialog;
    /**
     * Stays false until updateLayout sees at least one photo; upload clicks are ignored while it
     * is false.
     */
    private boolean canUpload;
    /**
     * Photo total from the previous updateLayout call, used to detect when the total crosses four.
     */
    private int photoCount;

    private void initView() {
        photoAdapter = new DeletableImageAdapter(mContext);
        mGridView.setAdapter(photoAdapter);

        // orderSn and taskType come from the starting intent; taskType only selects the tip text,
        // so any other type keeps the layout's tip.
        orderSn = getIntent().getStringExtra("orderSn");
        String taskType = getIntent().getStringExtra("taskType");

        mGridView.setOnItemClickListener(this);
        uploader = new OssUploader(this);
        // Routes upload clicks to this activity's onClick override.
        mUploadInfo.setOnClickListener(this);

        if (CarServiceTypes.isDispatchCar(taskType)) {
            mUploadTips.setText(R.string.move_car_upload_tips);
        } else if (CarServiceTypes.isCarWash(taskType)) {
            mUploadTips.setText(R.string.wash_car_upload_tips);
        }
    }

    private void submitPhotos(List<String> photos) {
        CarDamageReportPhotoBean bean = new CarDamageReportPhotoBean();
        bean.car_condition = new ArrayList<>();
        // The URLs go into the bean's car_condition list, which Gson serialises into the JSON body
        // sent with orderSn.
        bean.car_condition.addAll(photos);

        Gson gson = new Gson();
        String json = gson.toJson(bean);

        TaskApi taskApi = new TaskApi();
        mRxManager.add(taskApi.dispatchTaskPhoto(
                orderSn,
                json
        ).subscribe(
                new ApiSubscriber<BaseResultBean>(mContext, false) {
                    @Override
                    protected void onError(int errno, String errmsg, String data) {
                        DialogUtil.dismissDialog(progressDialog);
                        ToastUtils.showShortToast(errmsg);
                    }

                    @Override
                    protected void onSuccess(BaseResultBean resultBean) {
                        DialogUtil.dismissDialog(progressDialog);

                        Intent intent = new Intent();
                        intent.putExtra("msg", resultBean.msg);

                        // The caller receives RESULT_OK with the server's message under the "msg"
                        // extra.
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }
        ));
    }


    private void uploadPhotos() {
        // Subtracting one drops the capture tile, so zero means no photo has been taken yet.
        int total = photoAdapter.getCount() - 1;
        if (total == 0) {
            ToastUtils.showShortToast("请上传图片");
            return;
        }

        // The dialog is indeterminate and not cancelable, so it stays until a callback dismisses
        // it.
        progressDialog = ProgressDialog.show(this, null, "正在上传图片...", true, false);

        // Request code 1 and the folder name "Condition" are passed to OssUploader. On failure the
        // dialog is closed on the UI thread so the user can retry; on success the remote URLs go
        // straight to submitPhotos.
        uploader.fetchAndUpload(1, photoAdapter.getList(), "Condition", new OssUploader.UploadListener() {
            @Override
            public void onUploadFailed(int reqCode) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Logger2.debug("LOH", "上传oss失败.................");

                        DialogUtil.dismissDialog(progressDialog);
                        ToastUtils.showShortToast("图片上传失败，请重试");
                    }
                });
            }

            @Override
            public void onUploadSucceeded(int reqCode, List<String> remoteUrls) {
                submitPhotos(remoteUrls);

            }
        });
    }

    public void updateLayout() {
        int total = photoAdapter.getCount() - 1;

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mGridView.getLayoutParams();
        // With no photos the button gets the negative style and uploads are blocked.
        if (total == 0) {
            mUploadInfo.setBackgroundResource(R.drawable.shape_button_neg);
            canUpload = false;
        } else {
            mGridView.setVisibility(View.VISIBLE);
            mUploadInfo.setBackgroundResource(R.drawable.shape_button_pos);
            canUpload = true;
            // The grid height changes only when the total crosses four. For example, going from 4
            // photos to 5 sets 140 dp (two 70 dp rows), and a total of 4 or fewer after more than
            // 4 sets 70 dp. The first photo (0 to 1) leaves the layout height as it is.
            if (total <= 4 && photoCount > 4) {
                layoutParams.height = DensityUtil.dp2px(this, 70);
                mGridView.requestLayout();
            } else if (total > 4 && photoCount <= 4) {
                layoutParams.height = DensityUtil.dp2px(this, 70 + 70);
                mGridView.requestLayout();
            }
        }
        // Stored last so that the next call compares against this total.
        photoCount = total;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.upload:
                // Clicks within 500 ms of a previous one are dropped.
                if (ClickThrottle.isRepeatedClick(500)) {
                    return;
                }

                if (!canUpload) {
                    return;
                }
                uploadPhotos();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_upload_credit);
        initToolbar(false);
        ButterKnife.bind(this);

        initView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The last cell is the capture tile; any other cell opens the photo viewer at that
        // position.
        if (position == photoAdapter.getCount() - 1) {
            capturePhoto();
        } else {

            PhotoViewActivity.startWithPhotoList(this, (ArrayList<String>) photoAdapter.getList(), position);
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);

        // The compressed path is stored, so the compressed images are what get uploaded.
        String imagePath = result.getImage().getCompressPath();
        photoAdapter.addItem(imagePath);

        updateLayout();
    }
}
