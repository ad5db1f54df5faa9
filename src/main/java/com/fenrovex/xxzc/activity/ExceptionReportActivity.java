/*
 * Collects a problem report for an order: the user adds photos, enters a description and an
 * 11-character phone number, and submits. Photos come from the inherited capture flow into
 * takeSuccess, which adds them to a grid adapter whose last cell is the add tile; updatePhotoState
 * then enables submit and resizes the grid. Submitting checks the inputs, uploads the photos
 * through OssUploader, and sends the returned URLs with the text fields in one TaskApi call. On
 * success the result screen replaces this one. The progress dialog spans both upload and submit
 * and is closed on each failure path shown.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.CarDamageReportPhotoBean;
import com.fenrovex.xxzc.adapter.DeletableImageAdapter;
import com.fenrovex.xxzc.api2.TaskApi;
import com.fenrovex.xxzc.carcontrol.OssUploader;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.util.ClickThrottle;
import com.fenrovex.xxzc.util.DensityUtil;
import com.fenrovex.xxzc.util.DialogUtil;
import com.fenrovex.xxzc.util.Logger2;
import com.fenrovex.xxzc.view.ToastUtils;
import com.jph.takephoto.model.TResult;

import java.util.ArrayList;
import java.util.List;

public class ExceptionReportActivity extends MyTakePhotoActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.add_pic)
    ImageView mAddPic;
    @BindView(R.id.desc)
    EditText mExceptionDesc;
    @BindView(R.id.phone_num)
    EditText mPhoneNum;
    @BindView(R.id.upload)
    TextView mUploadInfo;
    @BindView(R.id.photos)
    GridView mGridView;

    private OssUploader imageUploader;
    /**
     * Order number taken from the launching intent and sent with the report.
     */
    private String orderSn;
    private DeletableImageAdapter photoAdapter;
    /**
     * True once at least one photo exists; it gates the upload button.
     */
    private boolean canSubmit;
    /**
     * Photo count at the previous updatePhotoState call, used so the grid is resized only when the
     * count crosses four.
     */
    private int lastPhotoCount;
    private ProgressDialog progressDialog;

    public static void start(Activity activity, String orderSn) {
        Intent intent = new Intent(activity, ExceptionReportActivity.class);
        intent.putExtra("orderSn", orderSn);
        activity.startActivity(intent);
    }

    private void initViews() {
        photoAdapter = new DeletableImageAdapter(mContext);
        mGridView.setAdapter(photoAdapter);
        orderSn = getIntent().getStringExtra("orderSn");
        mGridView.setOnItemClickListener(this);
        imageUploader = new OssUploader(this);
    }

    /**
     * Serializes the URLs as a JSON object with a car_condition array and posts it with the
     * trimmed phone and description. On success it shows the server's message and moves to
     * SubmitResultActivity.
     */
    private void submitReport(List<String> urlList) {
        CarDamageReportPhotoBean carReportPhotoBean = new CarDamageReportPhotoBean();

        carReportPhotoBean.car_condition = new ArrayList<>();
        for (String url : urlList) {
            carReportPhotoBean.car_condition.add(url);
        }
        String carCondPhoto = new Gson().toJson(carReportPhotoBean);
        String phoneNum = mPhoneNum.getText().toString().trim();
        String problemDes = mExceptionDesc.getText().toString().trim();

        TaskApi taskApi = new TaskApi();
        mRxManager.add(taskApi.applyUnusualTask(orderSn, carCondPhoto, problemDes, phoneNum).subscribe(new ApiSubscriber<BaseResultBean>(mContext, false) {
            @Override
            protected void onError(int code, String msg, String errorDetail) {
                DialogUtil.dismissDialog(progressDialog);
                ToastUtils.showShortToast(msg);
            }

            @Override
            protected void onSuccess(BaseResultBean data) {
                DialogUtil.dismissDialog(progressDialog);
                ToastUtils.showShortToast(data.msg);
                ExceptionReportActivity.this.startAndFinish(SubmitResultActivity.class);
            }
        }));

    }

    private void validateAndUpload() {
        String phoneNum = mPhoneNum.getText().toString().trim();
        String problemDes = mExceptionDesc.getText().toString().trim();

        // Checks run in order and stop at the first failure with a toast: phone present, phone
        // exactly 11 characters, description present, and at least one photo.
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.showShortToast(R.string.phone_num_is_null);
            return;
        }

        if (phoneNum.length() != 11) {
            ToastUtils.showShortToast(R.string.incorrect_phone_num);
            return;
        }
        if (TextUtils.isEmpty(problemDes)) {
            ToastUtils.showShortToast("请输入您遇到的问题!!");
            return;
        }

        // The adapter count includes the add tile, so the count minus one is the photo count.
        if (photoAdapter.getCount() - 1 == 0) {
            ToastUtils.showShortToast("请上传图片");
            return;
        }
        final long start = System.currentTimeMillis();
        // The dialog is not cancelable, so it stays until a callback dismisses it.
        progressDialog = ProgressDialog.show(this, null, "正在上传图片...", true, false);
        imageUploader.fetchAndUpload(1, photoAdapter.getList(), "Condition", new OssUploader.UploadListener() {
            @Override
            public void onUploadFailed(int code) {
                // The dialog and toast work is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Logger2.debug("LOH", "上传oss失败.................");
                        // The progress dialog is not cancelable, so close it to allow a retry
                        DialogUtil.dismissDialog(progressDialog);
                        ToastUtils.showShortToast("图片上传失败，请重试");
                    }
                });
            }

            @Override
            public void onUploadSucceeded(int code, final List<String> list) {
                Logger2.debug("LOH", "上传oss完成................." + (System.currentTimeMillis() - start) + "...." + list.toString());
                // The dialog stays open here; submitReport's callbacks close it.
                submitReport(list);

            }
        });


    }


    @Override
    @OnClick({R.id.upload, R.id.add_pic})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.upload:
                if (ClickThrottle.isRepeatedClick(500)) {
                    return;
                }
                // Does nothing while no photo has been added.
                if (canSubmit) {
                    validateAndUpload();
                }
                break;
            case R.id.add_pic:
                capturePhoto();
                break;
        }
    }


    /**
     * Sets the button style and canSubmit from the photo count. The grid grows to 140 dp when the
     * count rises above four and returns to 70 dp at four or fewer; e.g. going from 4 to 5 resizes
     * it, but 5 to 6 does not.
     */
    public void updatePhotoState() {
        int currentCount = photoAdapter.getCount() - 1;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mGridView.getLayoutParams();
        if (currentCount == 0) {
            mUploadInfo.setBackgroundResource(R.drawable.shape_button_neg);
            canSubmit = false;
        } else {
            mGridView.setVisibility(View.VISIBLE);
            mUploadInfo.setBackgroundResource(R.drawable.shape_button_pos);
            canSubmit = true;
            if (currentCount > 4 && lastPhotoCount <= 4) {
                layoutParams.height = DensityUtil.dp2px(this, 140);
                mGridView.requestLayout();
            } else if (currentCount <= 4 && lastPhotoCount > 4) {
                layoutParams.height = DensityUtil.dp2px(this, 70);
                mGridView.requestLayout();
            }
        }
        lastPhotoCount = currentCount;
    }

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exception_report);
        initToolbar(false);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The last position is the add tile and starts a capture; any other position opens the
        // photo viewer at that index.
        if (position == photoAdapter.getCount() - 1) {
            capturePhoto();
        } else {
            PhotoViewActivity.startWithPhotoList(this, (ArrayList<String>) photoAdapter.getList(), position);
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Adds the compressed image path rather than the original, then refreshes the submit state
        // and grid height.
        String compressedPath = result.getImage().getCompressPath();
        photoAdapter.addItem(compressedPath);
        updatePhotoState();
    }


}
