package com.fenrovex.xxzc.net2;

import android.content.Context;

import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.util.ErrorHelper;
import com.fenrovex.xxzc.view.ToastUtils;

/**
 * Subscriber of backend calls. A failed call, whether the network failed or the backend answered
 * a result code other than 0, reaches onError(code, msg, data) with the code and message that
 * ErrorHelper resolves; an invalid token also logs the user out there.
 */
public abstract class ApiSubscriber<T> extends LoadingSubscriber<T> {

    public ApiSubscriber(Context context) {
        super(context);
    }

    public ApiSubscriber(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    public ApiSubscriber(Context context, boolean showLoading, boolean manualDismiss) {
        super(context, showLoading, manualDismiss);
    }

    public ApiSubscriber(Context context, int messageRes) {
        super(context, messageRes);
    }

    public ApiSubscriber(Context context, String message) {
        super(context, message);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        BaseResultBean error = ErrorHelper.resolveError(mContext, e);
        String data = e instanceof ApiException ? ((ApiException) e).getErrorData() : e.getMessage();
        onError(error.result, error.msg, data);
    }

    /**
     * code is the backend's result code (500 for a failure without one), msg the text to show,
     * data the backend's data of the failed answer.
     */
    protected void onError(int code, String msg, String data) {
        ToastUtils.showShortToast(msg);
    }
}
