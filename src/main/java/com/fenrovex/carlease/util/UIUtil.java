package com.fenrovex.carlease.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

/**
 * Toasts and progress dialogs. A progress dialog is found again by the message it shows, so the
 * request that showed it can dismiss it; a request without a message shows none.
 */
public class UIUtil {

	private static final int BUTTON_WAIT_TIME = 1000;

	private static final Map<String, ProgressDialog> progressDialogs = new HashMap<String, ProgressDialog>();
	private static ProgressDialog horizontalDialog;

	public static void showToast(Context context, String message) {
		if (context != null && !StringToolkit.isEmpty(message)) {
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
		}
	}

	public static void showProgressDialog(Activity activity, String message) {
		if (activity == null || activity.isFinishing() || StringToolkit.isEmpty(message)) {
			return;
		}
		dismissProgressDialog(message);
		ProgressDialog dialog = new ProgressDialog(activity);
		dialog.setMessage(message);
		dialog.setCancelable(false);
		dialog.show();
		progressDialogs.put(message, dialog);
	}

	public static void dismissProgressDialog(String message) {
		ProgressDialog dialog = progressDialogs.remove(message);
		if (dialog != null) {
			try {
				dialog.dismiss();
			} catch (Exception ignored) {
			}
		}
	}

	/** a progress bar dialog, dismissed by dismissProgressDialog(message) */
	public static void showHorizontal(Activity activity, String message, int max) {
		dismissProgressDialog(message);
		horizontalDialog = new ProgressDialog(activity);
		horizontalDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		horizontalDialog.setMessage(message);
		horizontalDialog.setMax(max);
		horizontalDialog.setCancelable(false);
		horizontalDialog.show();
		progressDialogs.put(message, horizontalDialog);
	}

	public static void setHorizontalMax(int max) {
		if (horizontalDialog != null) {
			horizontalDialog.setMax(max);
		}
	}

	public static void setHorizontalProgress(int progress) {
		if (horizontalDialog != null) {
			horizontalDialog.setProgress(progress);
		}
	}

	/** keeps a button from being pressed twice: disabled for a second */
	public static void btnWaitControl(final View view) {
		if (view == null) {
			return;
		}
		view.setEnabled(false);
		view.postDelayed(new Runnable() {
			@Override
			public void run() {
				view.setEnabled(true);
			}
		}, BUTTON_WAIT_TIME);
	}
}
