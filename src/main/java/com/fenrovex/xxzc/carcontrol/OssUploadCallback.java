/*
 * Handles completion of one file in a batch started by OssUploader.uploadAll. Every callback of a
 * batch shares one counter and one name list, and results reach the listener on the main thread
 * through NotifySuccessTask or NotifyFailureTask.
 */
package com.fenrovex.xxzc.carcontrol;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.fenrovex.xxzc.bean.oss.UploadFileObjectBean;
import com.fenrovex.xxzc.util.Logger2;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

class OssUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    final OssUploader uploader;
    final AtomicInteger successCount;
    final List uploadedFiles;
    final UploadFileObjectBean bean;
    final int index;
    final List paths;
    final int type;

    OssUploadCallback(OssUploader uploader, AtomicInteger successCount, List uploadedFiles, UploadFileObjectBean bean, int index, List paths, int type) {
        this.uploader = uploader;
        this.successCount = successCount;
        this.uploadedFiles = uploadedFiles;
        this.bean = bean;
        this.index = index;
        this.paths = paths;
        this.type = type;
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
        uploader.mainHandler.post(new NotifyFailureTask(this));
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        Logger2.debug(OssUploader.TAG, "图片上传到oss成功");
        // incrementAndGet gives each completion a distinct count, so only one callback posts
        // success: with 3 paths, the third to finish, in any order, sees 3. Names arrive in
        // completion order, not path order.
        int count = successCount.incrementAndGet();
        uploadedFiles.add(bean.file_name.get(index));
        if (uploader.listener != null && (count == paths.size())) {
            uploader.mainHandler.post(new NotifySuccessTask(this));
        }
    }
}
