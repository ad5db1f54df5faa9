/*
 * Base activity that lets subclasses take a photo with the TakePhoto library, compressing it and
 * reporting the result through three callbacks. One TakePhoto instance is created lazily and
 * receives the activity's create, save-state and activity-result calls. It is wrapped by
 * TakePhotoInvocationHandler, so its calls first pass through invoke(), which checks permissions
 * and keeps the InvokeParam while a request is pending. onRequestPermissionsResult then hands that
 * kept param back to PermissionManager. capturePhoto checks camera and storage permission; if both
 * are granted it configures compression and options and starts the camera, and if not it shows a
 * dialog that leads to the system settings.
 */
package com.fenrovex.xxzc.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.util.PermissionUtil;
import com.fenrovex.xxzc.view.ConfirmDialog;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.LubanOptions;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import java.io.File;

/**
 * @ClassName MyTakePhotoActivity
 * @Description 图片上传基类，提供了 拍照、校正图片、设置压缩参数 等基类方法
 */
public class MyTakePhotoActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    protected static final String TAG = MyTakePhotoActivity.class.getName();

    /**
     * Set only by invoke() when a permission check returns WAIT, and read in
     * onRequestPermissionsResult to resume that call.
     */
    private InvokeParam invokeParam;
    private TakePhoto takePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the TakePhoto instance restores its saved state before the
        // base activity's setup.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Lets TakePhoto handle the result of a capture it started, which then reaches
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // TakePhoto调用checkPermission方法后必须在Activity中重写该方法
        PermissionManager.TPermissionType type =
                PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes back the InvokeParam kept by invoke(), pairing the permission answer with the
        // call that was waiting for it.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The TakePhotoImpl gets this activity as both its context and its result listener,
            // and is bound through the invocation handler so its calls are checked in invoke()
            // first.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Logs the compressed path, since configCompress turns compression on before each capture.
        Log.i(TAG, "takeSuccess：" + result.getImage().getCompressPath());
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.i(TAG, "takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        Log.i(TAG, getResources().getString(R.string.msg_operation_canceled));
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Only a pending request (WAIT) stores the param; a granted or denied result is returned
        // without keeping it.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * 使用TakePhoto从相机获取
     */
    protected void capturePhoto() {
        if (hasCameraPermission()) {
            // 使用TakePhoto从相机获取图片
            File file = new File(getApplicationContext().getExternalCacheDir(), "/temp/" + System.currentTimeMillis() + ".jpg");
            // The temp directory may not exist yet, and the camera needs it to write the image.
            if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
            Uri imageUri = Uri.fromFile(file);

            // Both configurations are applied before onPickFromCapture so they take effect for
            // this capture.
            configCompress(getTakePhoto());

            configOptions(getTakePhoto());

            getTakePhoto().onPickFromCapture(imageUri);
        } else {
            showPermissionDialog();
        }
    }

    /**
     * 判断是否有相机和存储权限
     */
    protected boolean hasCameraPermission() {
        // Capture needs both permissions, because the image is written to storage.
        return PermissionUtil.hasCameraPermission() && PermissionUtil.hasStoragePermission();
    }

    /**
     * 展示权限申请对话框
     */
    protected void showPermissionDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(this,
                R.drawable.balance_not_enough, "需要相机和存储权限", "拍摄照片需要使用相机和存储空间(部分机型需要您在安全管理软件中授权)", "去授权", "取消");
        dialog.show();
        dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override
            public void onPositive() {
                dialog.dismiss();
                // The dialog cannot grant permissions itself, so the positive button only opens
                // the settings screen.
                PermissionUtil.openPermissionSettings(getApplicationContext());
            }

            @Override
            public void onNegative() {
                dialog.dismiss();
            }
        });
    }

    /**
     * 校正图片，设置为true相册中的图片会被改变旋转角度，这里设置为false不校正
     */
    protected void configOptions(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(false);
        builder.setCorrectImage(false);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * 设置压缩属性
     */
    protected void configCompress(TakePhoto takePhoto) {
        // 设置为需要压缩
        CompressConfig config = CompressConfig.ofLuban(new LubanOptions.Builder()
                .setMaxSize(100 * 1000) // 最大尺寸
                .create());
        // Turns on Luban compression with a max size of 100 * 1000 = 100000 for later results.
        takePhoto.onEnableCompress(config, true);
    }
}
