/*
 * Screen for claiming a parking fee on one order, made of an amount and invoice photos. Photos
 * come from the camera or gallery through the take-photo base class, behind runtime permission
 * checks run by the SubmitParkingCostPermissions helper, and each photo's compressed path is added
 * to the grid adapter. Submitting validates the amount and the photo list, uploads the photos,
 * then chains the returned URL list into the fee request; success opens the result screen and
 * finishes. Touch and key listeners hide the keyboard and the amount field's cursor whenever focus
 * leaves that field.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.adapter.DeletableImageAdapter;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.carcontrol.OssUploader;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.OrderApi;
import com.fenrovex.xxzc.view.NoScrollGridView;
import com.fenrovex.xxzc.view.ToastUtils;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;
import permissions.dispatcher.OnShowRationale;

@RuntimePermissions
public class SubmitParkingCostActivity extends MyTakePhotoActivity implements AdapterView.OnItemClickListener {
    private OrderApi costApi = new OrderApi();

    private DeletableImageAdapter photoAdapter;
    private EditText billCostInput;
    private NoScrollGridView photoGrid;
    /**
     * Source codes passed to pickPhoto to choose the camera or gallery path.
     */
    private static final int SOURCE_CAMERA = 1;
    private static final int SOURCE_ALBUM = 2;

    /**
     * Order serial from the launching intent; sent with the fee request and handed on to the
     * result screen.
     */
    private String orderSn;

    private View container;
    private TextView parkingBillTips;

    /**
     * Uploads the picked files and emits their URL list, which submitCost feeds into the fee
     * request.
     */
    private OssUploader loadingHelper;

    public static void start(Activity context, String orderSn) {
        Intent intent = new Intent(context, SubmitParkingCostActivity.class);
        intent.putExtra("orderSn", orderSn);
        context.startActivity(intent);
    }

    private void hideKeyboard() {
        try {
            // Skips the call while the window's decor view does not exist yet; any exception from
            // the input manager is swallowed.
            if (getWindow().peekDecorView() != null) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(billCostInput.getWindowToken(), 0);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Must run before initViews, which hands photoAdapter to the grid.
     */
    private void initHelpers() {
        loadingHelper = new OssUploader(this);
        orderSn = getIntent().getStringExtra("orderSn");
        photoAdapter = new DeletableImageAdapter(this);
    }

    private void initViews() {
        billCostInput = findViewById(R.id.bill_cost);
        photoGrid = findViewById(R.id.gv_photos);
        container = findViewById(R.id.container);
        parkingBillTips = findViewById(R.id.parking_bill_tips);
        parkingBillTips.setText(Html.fromHtml(getString(R.string.select_parking_bill_tips)));
        photoGrid.setOnItemClickListener(this);
        photoGrid.setAdapter(photoAdapter);
        findViewById(R.id.upload_parking_bill).setOnClickListener(this);

        // The cursor shows only while the field is touched. A send action, a touch on the
        // container or grid, or releasing Back hides it again.
        billCostInput.setCursorVisible(false);
        billCostInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    hideKeyboard();
                    billCostInput.setCursorVisible(false);
                }
                // Returning false keeps the default editor-action handling after the keyboard is
                // hidden.
                return false;
            }
        });
        container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                billCostInput.setCursorVisible(false);
                // Returning false lets the touch continue to the view's normal handling, so grid
                // item clicks still work.
                return false;
            }
        });
        photoGrid.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                billCostInput.setCursorVisible(false);
                return false;
            }
        });
        billCostInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                billCostInput.setCursorVisible(true);
                return false;
            }
        });
    }

    private void showPickDialog() {
        final String[] items = {"拍照", "相册"};
        new AlertDialog.Builder(this)
                .setTitle(null).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Options are matched by their label text, so a changed label must be changed in
                // these comparisons too.
                if ("拍照".equals(items[which])) {
                    pickPhoto(SOURCE_CAMERA);
                } else if ("相册".equals(items[which])) {
                    pickPhoto(SOURCE_ALBUM);
                }
            }
        }).create().show();

    }

    private void submitCost() {
        // Checks run in order: empty amount, no photos, then a non-integer or out-of-range value.
        // For example "999" passes, "1000" and "0" are rejected, and "12.5" throws in
        // Integer.valueOf and shows the invalid-amount message.
        final String origin = billCostInput.getText().toString().trim();
        if (TextUtils.isEmpty(origin)) {
            ToastUtils.showShortToast("请输入报销金额");
            return;
        }

        if (photoAdapter.getList().isEmpty()) {
            ToastUtils.showShortToast("请上传发票");
            return;
        }

        try {
            int cost = Integer.valueOf(origin);
            if (cost <= 0 || cost >= 1000) {
                ToastUtils.showShortToast("报销金额请输入大于0小于1000的正整数");
                return;
            }
        } catch (Exception e) {
            ToastUtils.showShortToast("请输入正确的金额");
            return;
        }

        // The fee request starts only once the upload emits its URL list. It sends the trimmed
        // text, not the parsed int, so an entry of "05" passes as 5 and is sent as "05".
        mRxManager.add(loadingHelper.uploadPictures(photoAdapter.getList(), "Invoice")
                .flatMap(new Func1<List<String>, Observable<BaseResultBean>>() {
                    @Override
                    public Observable<BaseResultBean> call(List<String> urlList) {
                        return costApi.submitParkingFee(orderSn, origin, urlList);
                    }
                }).subscribe(new ApiSubscriber<BaseResultBean>(mContext) {
            @Override
            protected void onError(int errorCode, String errMsg, String errRawData) {
                ToastUtils.showShortToast(errMsg);
            }

            @Override
            protected void onSuccess(BaseResultBean bean) {
                ToastUtils.showShortToast("上传成功");
                ParkingCostResultActivity.start(SubmitParkingCostActivity.this, orderSn);
                finish();
            }
        }));
    }

    private void pickPhoto(int source) {
        // The file is named by the current millisecond time under the external cache "temp"
        // folder; mkdirs creates that folder on first use.
        File file = new File(getApplicationContext().getExternalCacheDir(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);

        // Compression and options are reapplied to the take-photo instance before every pick.
        configCompress(getTakePhoto());
        configOptions(getTakePhoto());
        switch (source) {
            case SOURCE_CAMERA:
                // Both sources go through the permissions helper, which pairs with the
                // @NeedsPermission methods below before the picker opens.
                SubmitParkingCostPermissions.takePhotoWithPermission(this, imageUri);
                break;
            case SOURCE_ALBUM:
                SubmitParkingCostPermissions.pickImageWithPermission(this, imageUri);
        }
    }

    @NeedsPermission({"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"})
    void pickFromCamera(Uri imageUri) {
        getTakePhoto().onPickFromCapture(imageUri);
    }

    @OnShowRationale({"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"})
    void showCameraRationale() {
        showPermissionDialog(R.string.camera_storage_permission_request_msg_condition);
    }

    @NeedsPermission("android.permission.READ_EXTERNAL_STORAGE")
    void pickFromGallery(Uri imageUri) {
        getTakePhoto().onPickFromGallery();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the Back key release hides the cursor. The event still goes to super, so Back keeps
        // working.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            billCostInput.setCursorVisible(false);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.upload_parking_bill) {
            submitCost();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_parking_cost);
        initToolbar(true);
        ButterKnife.bind(this);
        initHelpers();
        initViews();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions from 9 upward are ignored. The adapter's last cell opens the picker and any
        // other cell opens the viewer at that index: with getCount() of 3, position 2 picks a new
        // photo while 0 or 1 shows a photo.
        if (position >= 9) {
            return;
        }

        if (position == photoAdapter.getCount() - 1) {
            showPickDialog();
        } else {
            PhotoViewActivity.startWithPhotoList(this, (ArrayList) photoAdapter.getList(), position);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant results to the permissions helper so a pending camera or gallery pick
        // can go on.
        SubmitParkingCostPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The compressed path is stored, which relies on configCompress having been applied in
        // pickPhoto.
        String compressPath = result.getImage().getCompressPath();
        photoAdapter.addItem(compressPath);
    }
}
