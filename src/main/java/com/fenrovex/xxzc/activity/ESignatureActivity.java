/*
 * Full-screen signature capture: the pad's listener keeps a signed flag, and the save button turns
 * the drawn strokes into a bitmap. A background task writes that bitmap as a PNG, and on success
 * the activity returns the file's absolute path under RESULT_PATH_KEY and closes. The target path
 * comes from the "filePath" intent extra read in onCreate, with a cache-directory fallback. Clear
 * resets the pad, and back closes without a result.
 */
package com.fenrovex.xxzc.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.fenrovex.common.lib.util.CloseUtil;
import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.ToastUtils;

import org.hangar.xxzc.view.LoadingDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 封装电子签名功能
 */
public class ESignatureActivity extends BaseActivity {
  public static final int REQUEST_CODE = 9002;

  public static final String RESULT_FILE_NAME_KEY = "result_file_name";
  public static final String RESULT_PATH_KEY = "result_path";

  @BindView(R.id.sign_pad)
  SignaturePad mSignPad;
  @BindView(R.id.tv_hint)
  TextView mTvHint;

  /**
   * True after the pad reports a stroke and false after it reports being cleared; save refuses to
   * run while it is false.
   */
  private boolean signed;
  private String filePath;//保存路径

  private LoadingDialog saveDialog;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The window feature must be requested before setContentView; requesting it later makes
    // Android throw.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    setContentView(R.layout.activity_e_sign);

    ButterKnife.bind(this);

    // Read before any save can happen, so saveBitmap sees the requested path.
    loadFilePath();

    saveDialog = new LoadingDialog(mContext);

    //设置签名板
    mSignPad.setOnSignedListener(new SignaturePad.OnSignedListener() {
      @Override
      public void onSigned() {
        signed = true;
      }

      @Override
      public void onClear() {
        signed = false;
      }

      @Override
      public void onStartSigning() {
      }
    });
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
  }

  @Override
  @OnClick({R.id.bt_save, R.id.bt_clear, R.id.bt_back})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.bt_save:
        if (!signed) {
          ToastUtils.showShortToast(getString(R.string.please_sign_first));

        } else {
          //只保存笔迹部分，忽略背景的边框
          Bitmap bitmap = mSignPad.getTransparentSignatureBitmap();

          // Compressing and writing run off the main thread, while the task's pre and post steps
          // run on the main thread and drive the loading dialog.
          new SaveSignatureTask().execute(bitmap);
        }

        break;

      case R.id.bt_clear:
        mSignPad.clear();
        break;

      case R.id.bt_back:
        finish();
        break;
    }
  }

  /**
   * 从intent中加载文件名
   */
  private void loadFilePath() {
    Intent intent = getIntent();
    filePath = intent.getStringExtra("filePath");
  }

  private String saveBitmap(@NonNull Bitmap bitmap) {
    File file;
    // Without a "filePath" extra, the name is the current time in milliseconds, as in <millis>.png
    // inside the external cache directory; a given path is overwritten.
    if (TextUtils.isEmpty(filePath)) {
      file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".png");
    } else {
      file = new File(filePath);
    }

    FileOutputStream fileOutputStream = null;
    try {
      fileOutputStream = new FileOutputStream(file);
      // PNG is lossless, so the quality value 90 has no effect on the output.
      bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
      fileOutputStream.flush();
    } catch (IOException e) {
      // A failure to open or write the file returns null, which onPostExecute treats as a failed
      // save; the finally block still closes the stream.
      return null;
    } finally {
      CloseUtil.closeQuietly(fileOutputStream);
    }

    return file.getAbsolutePath();
  }

  /**
   * 保存签名文件到本地
   */
  private class SaveSignatureTask extends AsyncTask<Bitmap, String, String> {
    @Override
    protected void onPreExecute() {
      saveDialog.show();
      saveDialog.setMessage("正在保存签名");
    }

    @Override
    protected String doInBackground(Bitmap... bitmaps) {
      return saveBitmap(bitmaps[0]);
    }

    @Override
    protected void onPostExecute(String filePath) {
      saveDialog.dismiss();
      if (TextUtils.isEmpty(filePath)) {
        ToastUtils.showShortToast("签名保存失败，请重试");
        return;
      }

      ToastUtils.showShortToast("签名保存成功");

      Intent data = new Intent();
      data.putExtra(RESULT_PATH_KEY, filePath);

      setResult(RESULT_OK, data);
      finish();
    }
  }
}
