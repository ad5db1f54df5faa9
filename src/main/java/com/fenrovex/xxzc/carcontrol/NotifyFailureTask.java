/*
 * Runnable posted to the uploader's main-thread handler that tells its listener one upload of the
 * given type failed.
 */
package com.fenrovex.xxzc.carcontrol;

class NotifyFailureTask implements Runnable {
    final OssUploadCallback callback;

    NotifyFailureTask(OssUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.uploader.listener.onUploadFailed(callback.type);
    }
}
