/*
 * Builds and shows the failure dialogs for charging, GPS, pick-up and car-return problems. Each
 * show method creates its dialog on first use, keeps it, and replaces its action listener on every
 * call. Every show method displays through showSafely, which needs an Activity that is not
 * finishing. dismissAll closes the dialogs and drops the context references.
 */
package com.fenrovex.xxzc.carcontrol;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.dialog.ChargingFailDialog;
import com.fenrovex.xxzc.util.PhoneUtils;
import com.fenrovex.xxzc.view.ConfirmDialog;
import com.fenrovex.xxzc.util.PreferenceUtil;

/**
 * 所有的ChargingFailDialog集中创建
 */
public class ChargingFailDialogHelper {
    private Context context;
    /**
     * Non-null only when the constructor received an Activity. showSafely shows nothing without
     * it, so a helper built from an application context never displays a dialog.
     */
    private Activity activity;
    private Context appContext;

    /**
     * Dialogs built by the show methods are created on first use and reused afterwards, so the
     * texts and icons set at creation stay as the first call made them.
     */
    private ChargingFailDialog pendingDialog;
    private ChargingFailDialog chargeFailDialog;
    private ChargingFailDialog retryDialog;
    private ChargingFailDialog gpsDialog;
    private ConfirmDialog infoDialog;
    private ConfirmDialog progressDialog;
    private ChargingFailDialog returnCarFailDialog;
    /**
     * Customer-service number, read once at construction with an empty default; later preference
     * changes are not seen.
     */
    private String csPhoneNum;
    private ConfirmDialog bluetoothSuccessDialog;

    public ChargingFailDialogHelper(Context context) {
        this.context = context;
        appContext = context.getApplicationContext();
        csPhoneNum = (String) PreferenceUtil.get(appContext, "csPhoneNum", "");
        if (this.context instanceof Activity) {
            activity = (Activity) context;
        }
        if (bluetoothSuccessDialog == null) {
            bluetoothSuccessDialog = new ConfirmDialog(
                    activity, 0, null, "蓝牙连接成功", "确定", null);
        }
    }

    /**
     * Closes a dialog only if it exists and is showing. Any exception from dismiss is swallowed,
     * so callers need no checks.
     */
    public void dismissSafely(Dialog dialog) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception ignore) {

        }
    }

    /**
     * Closes the dialogs built by the show methods and clears activity and context. Afterwards
     * showSafely displays nothing, and a show method whose dialog was never built would read the
     * cleared context, so show calls belong before this.
     */
    public void dismissAll() {
        dismissSafely(progressDialog);
        dismissSafely(retryDialog);
        dismissSafely(chargeFailDialog);
        dismissSafely(pendingDialog);
        dismissSafely(returnCarFailDialog);
        dismissSafely(gpsDialog);
        activity = null;
        context = null;
    }

    /**
     * isForUseCar only affects the message when the dialog is first built. Confirm runs the
     * caller's listener before closing, while cancel closes before running it. The listener must
     * be non-null since both buttons call it.
     */
    public void showChargeFail(final boolean isForUseCar, final ChargingFailDialog.ActionListener listener) {
        if (chargeFailDialog == null) {
            final String msg = (isForUseCar ? "车机" : "") + context.getString(R.string.please_retry_content);

            chargeFailDialog = new ChargingFailDialog(context);
            chargeFailDialog.setIconResource(0);
            chargeFailDialog.showTitle(null);
            chargeFailDialog.setMessage(msg);
            chargeFailDialog.setCancelTextResource(R.string.dialog_button_negative);
            chargeFailDialog.setConfirmTextResource(R.string.use_bluetooth_connect);
        }
        showSafely(chargeFailDialog);
        chargeFailDialog.setActionListener(new ChargingFailDialog.ActionListener() {
            @Override
            public void onConfirm() {
                listener.onConfirm();
                dismissSafely(chargeFailDialog);
            }

            @Override
            public void onCancel() {
                dismissSafely(chargeFailDialog);
                listener.onCancel();

            }
        });
    }

    /**
     * Shows only when an Activity is set and not finishing, and the dialog exists and is not
     * already showing, so repeated calls do not stack. Exceptions from show are swallowed.
     */
    public void showSafely(Dialog dialog) {
        try {
            if (activity != null
                    && !activity.isFinishing()
                    && dialog != null
                    && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception ignore) {

        }
    }

    /**
     * Confirm closes the dialog and opens the system location settings through context.
     */
    public void showGpsDialog() {
        if (gpsDialog == null) {
            gpsDialog = new ChargingFailDialog(context);
            gpsDialog.setIconResource(R.drawable.balance_not_enough);
            gpsDialog.setTitle(R.string.gps_disable_title);
            gpsDialog.setMessageResource(R.string.request_gps_open_content);
            gpsDialog.setCancelTextResource(R.string.return_title);
            gpsDialog.setConfirmTextResource(R.string.goto_open_gps);
        }
        showSafely(gpsDialog);
        gpsDialog.setActionListener(new ChargingFailDialog.ActionListener() {
            @Override
            public void onConfirm() {
                dismissSafely(gpsDialog);
                Intent intent1 = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                context.startActivity(intent1);
            }

            @Override
            public void onCancel() {
                dismissSafely(gpsDialog);
            }
        });
    }

    /**
     * The cancel button, labelled retry, only closes the dialog; confirm closes it and dials the
     * customer-service number through context.
     */
    public void showPickCarFail() {
        if (retryDialog == null) {
            retryDialog = new ChargingFailDialog(context);
            retryDialog.setIconResource(R.drawable.balance_not_enough);
            retryDialog.setTitle(R.string.open_pick_car_fail_title);
            retryDialog.setMessageResource(R.string.retry_or_service_title);
            retryDialog.setCancelTextResource(R.string.retry_str);
            retryDialog.setConfirmTextResource(R.string.person_item_service);
        }
        showSafely(retryDialog);
        retryDialog.setActionListener(new ChargingFailDialog.ActionListener() {
            @Override
            public void onConfirm() {
                dismissSafely(retryDialog);
                PhoneUtils.dial(csPhoneNum, context);
            }

            @Override
            public void onCancel() {
                dismissSafely(retryDialog);
            }
        });
    }

    /**
     * params are read only on first build, in the order icon, title, message, cancel text, confirm
     * text, and at least five entries are needed then. Later calls reuse the first set, so after
     * showReturnCarFail a call with other resources still shows the return-car texts.
     */
    public void showCustomDialog(int... params) {
        if (returnCarFailDialog == null) {
            returnCarFailDialog = new ChargingFailDialog(context);
            returnCarFailDialog.setIconResource(params[0]);
            returnCarFailDialog.setTitle(params[1]);
            returnCarFailDialog.setMessageResource(params[2]);
            returnCarFailDialog.setCancelTextResource(params[3]);
            returnCarFailDialog.setConfirmTextResource(params[4]);
        }
        showSafely(returnCarFailDialog);
        returnCarFailDialog.setActionListener(new ChargingFailDialog.ActionListener() {
            @Override
            public void onConfirm() {
                dismissSafely(returnCarFailDialog);
                // Dials through appContext, unlike showPickCarFail, which uses context.
                PhoneUtils.dial(csPhoneNum, appContext);
            }

            @Override
            public void onCancel() {
                dismissSafely(returnCarFailDialog);
            }
        });
    }

    public void showReturnCarFail() {
        showCustomDialog(R.drawable.balance_not_enough, R.string.return_car_fail_title, R.string.retry_or_service_title,
                R.string.retry_str, R.string.person_item_service);
    }

}
