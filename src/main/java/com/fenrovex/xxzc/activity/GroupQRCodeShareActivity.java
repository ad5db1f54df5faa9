/*
 * Fetches a group's share info by group number, then shows the group name and the share URL drawn
 * as a 512-pixel ZXing QR code. The share button snapshots the whole container, code and name
 * together, into a bitmap. That bitmap goes to `GroupQRCodeSharePermissions` to request storage
 * write access, and permission results are forwarded back to it. `saveBitmapToGallery` writes the
 * PNG and has package visibility, so that same-package helper can reach it.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.api2.GroupApi;
import com.fenrovex.xxzc.bean.GroupShareInfo;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.view.ToastUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A group's QR code: the group's share link (group_share_info) drawn as a QR code under the
 * group's name. The button saves the code with the name to the gallery.
 */
public class GroupQRCodeShareActivity extends BaseActivity {

    /**
     * Pixel width and height requested from the encoder, which builds the bit matrix at this size.
     */
    private static final int QR_SIZE = 512;

    @BindView(R.id.iv_qr_code)
    ImageView mQrCode;
    @BindView(R.id.tv_group_name)
    TextView mGroupName;
    @BindView(R.id.container)
    View mContainer;

    /**
     * Used both for the share-info request and in the saved file's name.
     */
    private String groupNum;

    public static void start(Activity activity, String groupNum) {
        start(activity, null, groupNum);
    }

    /**
     * actFrom names the screen that opened this one.
     */
    public static void start(Activity activity, String actFrom, String groupNum) {
        Intent intent = new Intent(activity, GroupQRCodeShareActivity.class);
        intent.putExtra("actFrom", actFrom);
        intent.putExtra("groupNum", groupNum);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_qr_code);
        ButterKnife.bind(this);
        initToolbar(true);
        groupNum = getIntent().getStringExtra("groupNum");
        loadShareInfo();
    }

    private void loadShareInfo() {
        mRxManager.add(new GroupApi().getGroupShareInfo(groupNum)
                .subscribe(new ApiSubscriber<GroupShareInfo>(mContext) {
                    @Override
                    protected void onSuccess(GroupShareInfo info) {
                        // `group` and `share_data` are checked separately, so the name can appear
                        // without a code and the code without a name.
                        if (info.group != null) {
                            mGroupName.setText(info.group.group_name);
                        }
                        if (info.share_data != null && !TextUtils.isEmpty(info.share_data.share_url)) {
                            // `encodeQrCode` returns null when encoding fails, which leaves the
                            // image view empty.
                            mQrCode.setImageBitmap(encodeQrCode(info.share_data.share_url));
                        }
                    }

                    @Override
                    protected void onError(int code, String msg, String data) {
                        ToastUtils.showShortToast(msg);
                    }
                }));
    }

    private static Bitmap encodeQrCode(String content) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // Row-major layout: index = y·width + x. With width 512, pixel (3, 2) lands at index
            // 1027.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            return null;
        }
    }

    @OnClick(R.id.tv_share_qr_code)
    @Override
    public void onClick(View v) {
        // `super` runs first so shared toolbar clicks are still handled by `BaseActivity`.
        super.onClick(v);
        if (v.getId() == R.id.tv_share_qr_code) {
            // The snapshot is the size of the container as currently laid out, so the saved image
            // matches what is on screen.
            Bitmap bitmap = Bitmap.createBitmap(mContainer.getWidth(), mContainer.getHeight(), Bitmap.Config.ARGB_8888);
            mContainer.draw(new Canvas(bitmap));
            GroupQRCodeSharePermissions.requestStorageWriteForQr(this, bitmap);
        }
    }

    /**
     * Writes the image as a PNG to the shared pictures folder, has the gallery pick it up, and
     * tells whether it worked.
     */
    void saveBitmapToGallery(Bitmap bitmap) {
        // The shared Pictures directory on external storage.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The name depends only on the group number, so saving the same group again overwrites the
        // earlier file.
        File file = new File(dir, "group_" + groupNum + ".png");
        // Writing is attempted only if the folder exists or can be created.
        boolean saved = dir.isDirectory() || dir.mkdirs();
        if (saved) {
            try (OutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, and `compress` returns false if encoding fails, which becomes
                // the failure toast.
                saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                saved = false;
            }
        }
        if (saved) {
            // The media scan runs only after a successful write, so the gallery lists the new
            // file.
            MediaScannerConnection.scanFile(this, new String[]{file.getPath()}, new String[]{"image/png"}, null);
        }
        ToastUtils.showShortToast(saved ? "二维码已保存到相册" : "保存失败");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes this activity, the request code and the grants back to the permission helper.
        GroupQRCodeSharePermissions.onStorageWritePermissionResult(this, requestCode, grantResults);
    }
}
