/*
 * Collects a signature and submits it in two steps. A tap on the photo item opens
 * ESignatureActivity with a target file under the auth file path, and the path it returns is kept
 * in signPath and previewed. Submit uploads that file through OssUploader, then passes the
 * returned sign_pic value to submitSignComplement. On success it posts event 1009 and closes the
 * screen.
 */
package com.fenrovex.xxzc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.fenrovex.common.lib.util.FileUtil;
import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.api2.UserAccountApi;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.binding.AddSignBinding;
import com.fenrovex.xxzc.carcontrol.OssUploader;
import com.fenrovex.xxzc.event.EventMessage;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.view.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Adds the e-signature a finished certification lacks: the user signs, the picture is uploaded
 * with the certification photos and handed to sign_complement.
 */
public class AddSignActivity extends BaseActivity {

    /**
     * onActivityResult matches this request code to tell the signature result apart from any other
     * result.
     */
    private static final int REQUEST_SIGN = 6;

    private AddSignBinding binding;
    /**
     * Stays null until a signature comes back, so submit refuses to run before then; a later
     * signature replaces the earlier one.
     */
    private String signPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddSignBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(true);
        setCustomTitle("补充签名");
        binding.signPhoto.setOnClickListener(this);
        binding.submitText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.signPhoto) {
            Intent intent = new Intent(this, ESignatureActivity.class);
            intent.putExtra("filePath", FileUtil.getAuthFilePath(this, "sign_complement.png"));
            startActivityForResult(intent, REQUEST_SIGN);
        } else if (v == binding.submitText) {
            submit();
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled signature, or a result without data, leaves the previous signPath and
        // preview as they were.
        if (requestCode == REQUEST_SIGN && resultCode == RESULT_OK && data != null) {
            signPath = data.getStringExtra(ESignatureActivity.RESULT_PATH_KEY);
            Glide.with(this).load(new File(signPath)).into(binding.signResult);
        }
    }

    private void submit() {
        if (TextUtils.isEmpty(signPath)) {
            ToastUtils.showShortToast("请先签名");
            return;
        }
        // The upload map holds one key, so the first result's sign_pic is taken as the uploaded
        // reference. The API call starts only after the upload emits, and a failure in either step
        // goes to the ApiSubscriber's error path instead of onSuccess.
        mRxManager.add(new OssUploader(this).uploadAuthImages(Collections.singletonMap("sign_pic", signPath))
                .flatMap((List<Map<String, String>> uploaded) -> new UserAccountApi().submitSignComplement(uploaded.get(0).get("sign_pic")))
                .subscribe(new ApiSubscriber<BaseResultBean>(mContext) {
                    @Override
                    protected void onSuccess(BaseResultBean bean) {
                        ToastUtils.showShortToast("签名已提交");
                        EventBus.getDefault().post(new EventMessage(1009));
                        finish();
                    }
                }));
    }
}
