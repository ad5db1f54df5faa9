/*
 * Static helpers that show toasts through the application context, so callers need no Activity.
 * Long and short messages use the platform Toast. Error, success and warning messages go through
 * IconToast with a matching icon drawable, and their resource-id forms resolve the text through
 * the application instance first.
 */
package com.fenrovex.xxzc.view;

import android.text.TextUtils;
import android.widget.Toast;

import com.fenrovex.rental.R;
import com.fenrovex.rental.RentalApplication;

import org.hangar.xxzc.view.IconToast;

public class ToastUtils {
	public static void showLongToast(int resId) {
		// No check is made on resId; it is passed straight to Toast.
		Toast.makeText(RentalApplication.appContext, resId, Toast.LENGTH_LONG).show();
	}

	public static void showLongToast(String pMsg) {
		// A null or empty message shows nothing, which avoids a blank toast.
		if (TextUtils.isEmpty(pMsg)) return;
		Toast.makeText(RentalApplication.appContext, pMsg, Toast.LENGTH_LONG).show();
	}

	public static void showShortToast(int resId) {
		Toast.makeText(RentalApplication.appContext, resId, Toast.LENGTH_SHORT).show();
	}

	public static void showShortToast(String pMsg) {
		if (TextUtils.isEmpty(pMsg)) return;
		Toast.makeText(RentalApplication.appContext, pMsg, Toast.LENGTH_SHORT).show();
	}

	public static void showErrorToast(int resId) {
		// The text is resolved through the application instance, then shown on appContext with the
		// failure icon.
		String pMsg = RentalApplication.getInstance().getString(resId);
		IconToast.show(RentalApplication.appContext, R.drawable.ic_toast_faild, pMsg);
	}

	public static void showErrorToast(String pMsg) {
		// Unlike the plain toast helpers, this performs no empty check, so null or empty text is
		// passed on to IconToast.
		IconToast.show(RentalApplication.appContext, R.drawable.ic_toast_faild, pMsg);
	}

	public static void showSuccessToast(int resId) {
		String pMsg = RentalApplication.getInstance().getString(resId);
		IconToast.show(
				RentalApplication.appContext, R.drawable.ic_toast_success, pMsg
		);
	}

	public static void showSuccessToast(String pMsg) {
		IconToast.show(RentalApplication.appContext, R.drawable.ic_toast_success, pMsg);
	}

	/**
	 * There is only a String form here; no resource-id overload exists for warnings.
	 */
	public static void showWarningToast(String pMsg) {
		IconToast.show(
				RentalApplication.appContext, R.drawable.ic_toast_warning, pMsg);
	}

}
