package com.fenrovex.xxzc.net2;

import android.app.Activity;
import android.content.Context;

import org.hangar.xxzc.view.LoadingDialog;

import rx.Subscriber;

/**
 * A subscriber that shows a loading dialog from subscription until the first result or the
 * error, then hands the result to onSuccess. With manualDismiss the dialog stays up after a
 * result until the caller calls dismissLoading.
 */
public abstract class LoadingSubscriber<T> extends Subscriber<T> {

    protected Context mContext;
    private final boolean showLoading;
    private final boolean manualDismiss;
    private final String loadingMessage;
    private LoadingDialog loadingDialog;

    public LoadingSubscriber(Context context) {
        this(context, true);
    }

    public LoadingSubscriber(Context context, boolean showLoading) {
        this(context, showLoading, false);
    }

    public LoadingSubscriber(Context context, boolean showLoading, boolean manualDismiss) {
        this(context, null, showLoading, manualDismiss);
    }

    public LoadingSubscriber(Context context, int messageRes) {
        this(context, context.getString(messageRes));
    }

    public LoadingSubscriber(Context context, String message) {
        this(context, message, true, false);
    }

    private LoadingSubscriber(Context context, String message, boolean showLoading, boolean manualDismiss) {
        this.mContext = context;
        this.loadingMessage = message;
        this.showLoading = showLoading;
        this.manualDismiss = manualDismiss;
    }

    @Override
    public void onStart() {
        // Only an activity that is still running can host the dialog.
        if (showLoading && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            loadingDialog = new LoadingDialog(mContext);
            loadingDialog.setMessage(loadingMessage);
            loadingDialog.show();
        }
    }

    @Override
    public void onNext(T t) {
        if (!manualDismiss) {
            dismissLoading();
        }
        onSuccess(t);
    }

    @Override
    public void onCompleted() {
        if (!manualDismiss) {
            dismissLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        dismissLoading();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    protected abstract void onSuccess(T t);
}
