/*
 * Takes a camera photo of a driving licence, shows it on screen, and uploads it through
 * RegisterGuide3Service. The shoot button builds a timestamped file path and launches the camera
 * to write into it. On a successful result, onActivityResult displays that file and stores the
 * same path in the upload request. The Next button then sends that request, and a success reply
 * shows a toast.
 */
package com.fenrovex.carlease.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.fenrovex.carlease.R;
import com.fenrovex.carlease.api.vo.login.RegisterUploadDrivingRequest;
import com.fenrovex.carlease.api.vo.login.RegisterUploadDrivingResponse;
import com.fenrovex.carlease.service.Constant;
import com.fenrovex.carlease.service.RegisterGuide3Service;
import com.fenrovex.carlease.util.OnHttpStateListener;
import com.fenrovex.carlease.util.OnOverListener;
import com.fenrovex.carlease.util.UIUtil;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.File;

public class UploadJSZAC extends AppCompatActivity {
    private static final String LOGTAG = UploadJSZAC.class.getSimpleName();
    /**
     * Same value that the shoot button passes to captureCamera, so onActivityResult can match the
     * camera's result to it.
     */
    public static final int REQUEST_CODE_CAPTURE_CAMERA_3_1 = 201;

    @ViewInject(R.id.jiashizheng_img)
    private ImageView jiashizheng_img;
    /**
     * Set just before the camera launches and read back in onActivityResult, because the camera
     * writes the photo to this path instead of returning it in the result intent.
     */
    private String capturePath = null;
    private RegisterUploadDrivingRequest registerUploadDrivingRequest;
    private RegisterGuide3Service service;
    private BitmapUtils bitmapUtils;

    /**
     * Read only by sendMessageToActivity; it stays null unless setOnOverListener is called.
     */
    private OnOverListener<String> onOverListener;

    public void setOnOverListener(OnOverListener<String> onOverListener) {
        this.onOverListener = onOverListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_register_guide3);
        ViewUtils.inject(this);
        service = new RegisterGuide3Service(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including the return from the camera, but iniData only creates what
        // is missing, so an image path already stored in the request survives.
        iniData();
    }

    private void iniData() {
        if (bitmapUtils == null) bitmapUtils = new BitmapUtils(this);
        if (registerUploadDrivingRequest == null)
            this.registerUploadDrivingRequest = new RegisterUploadDrivingRequest();
    }

    private void sendMessageToActivity(String mess) {
        if (onOverListener != null) {
            // Wraps the message in a one-element array for onOver, and does nothing when no
            // listener is set.
            onOverListener.onOver(new String[]{mess});
        }

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled capture changes nothing, so the image shown before and the stored path both
        // stay as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CAPTURE_CAMERA_3_1) {
                bitmapUtils.display(jiashizheng_img, capturePath);
                this.registerUploadDrivingRequest.setDrivingImgFileName1(capturePath);
                this.registerUploadDrivingRequest.setDrivingImgFileName2("");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.view3_btn_shoot1)
    private void view3BtnShoot1OnClick(View view) {
        captureCamera(201);
    }

    @OnClick(R.id.registerGuide3_btnNext)
    private void btnNextOnClick(View view) {
        // Sends the request in whatever state it holds; if no photo was taken, its image fields
        // keep what the newly created request started with.
        service.registerUploadDriving(registerUploadDrivingRequest, registerUploadDrivingResponseOnHttpStateListener);
    }

    @OnClick(R.id.registerGuide3_btnClose)
    private void btnCloseOnClick(View view) {
        finish();
    }


    private OnHttpStateListener<RegisterUploadDrivingResponse>
            registerUploadDrivingResponseOnHttpStateListener = new OnHttpStateListener<RegisterUploadDrivingResponse>() {
        @Override
        public void OnHttpState(Type type, RegisterUploadDrivingResponse registerUploadDrivingResponse) {
            if (Type.SUCCESS == type) {
                // Only success is reported, and the screen stays open afterwards.
                UIUtil.showToast(UploadJSZAC.this, "上传成功，请等待审核");
            }
        }
    };

    // Resolves the file path of a picked image from its content URI
    private String processActivityResultData(Intent data) {
        String picPath = null;
        if (data != null) {
            try {
                Uri uri = data.getData();
                if (uri == null) {
                    return null;
                }
                String[] pojo = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(uri, pojo, null, null, null);
                if (cursor != null) {
                    try {
                        // Any exception here or in the query, including a missing column, is
                        // swallowed by the outer catch and the method returns null.
                        int columnIndex = cursor.getColumnIndexOrThrow(pojo[0]);
                        cursor.moveToFirst();
                        picPath = cursor.getString(columnIndex);
                    } finally {
                        cursor.close();
                    }
                }
            } catch (Exception e) {
            }
        }
        return picPath;
    }

    private void loadShootReadme() {
        Intent intent = new Intent(this, MessageViewActivity.class);
        intent.putExtra("LOAD_PARA_TITLE", "拍照要求");
        intent.putExtra("LOAD_PARA_TITLE_DESCRIBE", "");
        // The two requirement lines are joined with a newline into one message extra, and the
        // describe extra is passed along with it.
        String msg = "（1）必须看清证件号且证件号不能被遮挡" + '\n' +
                "（2）照片支持jpg、jpeg、bmp格式，最大不超过5M";
        intent.putExtra("LOAD_PARA_TITLE_MESSAGE", msg);
        startActivity(intent);
    }

    private void captureCamera(int loadType) {
        try {
            String state = Environment.getExternalStorageState();
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                // Builds a name like Constant.APP_IMG_CAMERA_DIR + "<millis>.jpg", so each capture
                // within a different millisecond gets its own file.
                this.capturePath = Constant.APP_IMG_CAMERA_DIR + System.currentTimeMillis() + ".jpg";
                getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(this.capturePath)));
                startActivityForResult(getImageByCamera, loadType);
            } else {
                // Without mounted external storage, no camera is launched and capturePath keeps
                // its previous value.
                UIUtil.showToast(this, "请确认已经插入SD卡");
            }
        } catch (Exception e) {
            // Any failure while building or launching the camera intent ends here, and no result
            // will arrive.
            UIUtil.showToast(this, "照相机启动失败");
        }
    }

    private void pickImage(int loadType) {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            // The picked image comes back through onActivityResult under loadType, where only the
            // camera request code is acted on.
            startActivityForResult(intent, loadType);
        } catch (Exception e) {
            UIUtil.showToast(this, "调用系统相册异常");
        }
    }

}
