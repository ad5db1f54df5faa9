/*
 * Runs a full-screen camera that takes one JPEG and saves it under the app cache's "camera"
 * folder. It returns the file's absolute path as "picPath" with `RESULT_OK`. The camera runs
 * between `onResume` and `onPause`. The shutter button only triggers a capture; saving and
 * finishing happen in the picture callback. Cancel finishes without setting a result.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.binding.ActivityCustomCameraBinding;
import com.fenrovex.xxzc.view.ToastUtils;
import com.google.android.cameraview.CameraView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes one certification photo and hands its path back as "picPath". The request code is also
 * the photo's kind; key names the file.
 */
public class CustomCameraActivity extends BaseActivity {

    private ActivityCustomCameraBinding binding;
    private String key;

    public static void start(Activity activity, int requestCode) {
        // With no key, the saved file is named by the current millisecond time instead.
        start(activity, requestCode, null);
    }

    public static void start(Activity activity, int requestCode, String key) {
        Intent intent = new Intent(activity, CustomCameraActivity.class);
        intent.putExtra("key", key);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        key = getIntent().getStringExtra("key");
        binding.takePicture.setOnClickListener(this);
        binding.cancel.setOnClickListener(this);
        binding.ivSwitchCamera.setOnClickListener(this);
        binding.ivFlash.setOnClickListener(this);
        // The camera delivers the JPEG bytes here once `takePicture` completes, so this callback
        // is what closes the screen after a capture.
        binding.camera.addCallback(new CameraView.Callback() {
            @Override
            public void onPictureTaken(CameraView cameraView, byte[] data) {
                savePicture(data);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.camera.start();
    }

    @Override
    protected void onPause() {
        // The camera is stopped before `super.onPause`, mirroring the start after
        // `super.onResume`, so it runs only while the screen is in front.
        binding.camera.stop();
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.takePicture) {
            binding.camera.takePicture();
        } else if (v == binding.cancel) {
            finish();
        } else if (v == binding.ivSwitchCamera) {
            binding.camera.setFacing(binding.camera.getFacing() == CameraView.FACING_BACK
                    ? CameraView.FACING_FRONT : CameraView.FACING_BACK);
        } else if (v == binding.ivFlash) {
            // Any flash mode other than on, auto included, switches to on. The icon's selected
            // state follows that on/off value.
            boolean on = binding.camera.getFlash() != CameraView.FLASH_ON;
            binding.camera.setFlash(on ? CameraView.FLASH_ON : CameraView.FLASH_OFF);
            binding.ivFlash.setSelected(on);
        } else {
            super.onClick(v);
        }
    }

    private void savePicture(@NonNull byte[] data) {
        File dir = new File(getCacheDir(), "camera");
        // The result of `mkdirs` is not checked. If the folder is missing, opening the stream
        // throws and the failure toast shows.
        dir.mkdirs();
        // For example, key "front" gives "camera/front.jpg". Taking the same key again overwrites
        // the earlier file.
        File file = new File(dir, (key != null ? key : String.valueOf(System.currentTimeMillis())) + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            ToastUtils.showShortToast("照片保存失败");
            // On a failed write no result is set and the screen stays open, so the user can shoot
            // again.
            return;
        }
        Intent result = new Intent();
        result.putExtra("picPath", file.getAbsolutePath());
        setResult(RESULT_OK, result);
        finish();
    }
}
