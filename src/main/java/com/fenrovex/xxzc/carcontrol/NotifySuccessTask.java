/*
 * Runnable posted to the uploader's main-thread handler that gives its listener the upload type
 * and the collected file names.
 */
package com.fenrovex.xxzc.carcontrol;

class NotifySuccessTask implements Runnable {
    final OssUploadCallback callback;

    NotifySuccessTask(OssUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.uploader.listener.onUploadSucceeded(callback.type, callback.uploadedFiles);
    }
}
