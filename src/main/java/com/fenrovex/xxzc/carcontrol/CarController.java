/*
 * Runs remote car commands (unlock, lock, whistle, ignite, temporary stop, pick-up and return) for
 * one car and one order. Each command goes out one of two ways: as JSON over a WebSocket to the
 * backend when connectMode is 1 or no Bluetooth object exists, or otherwise as hex frames over a
 * Bluetooth link. On the Bluetooth path every command first writes a query frame, and the parsed
 * car report decides whether the real command frame is written; an internal action name such as
 * normal_lock or return_car_unignite selects the rule. Returning a car chains checkReturnCar, a
 * results dialog, unignite, lock, and then either task settlement or a renter return followed by a
 * payment screen. The fields currentAction, commandContent, returning, queryPending and
 * pickUpPending are shared by these asynchronous callbacks. protocol is only set by initProtocol,
 * so that call has to come before any command method, and release undoes the receiver registration
 * and closes the socket, Bluetooth and pending requests.
 */
package com.fenrovex.xxzc.carcontrol;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.fenrovex.common.lib.bluetooth.command.AckResult;
import com.fenrovex.common.lib.bluetooth.command.BltCarCommand;
import com.fenrovex.common.lib.bluetooth.command.BluetoothCommandProtocol;
import com.fenrovex.common.lib.bluetooth.command.CarCommand;
import com.fenrovex.common.lib.bluetooth.command.CommandFactory;
import com.fenrovex.common.lib.bluetooth.command.ReportBltCarInfo;
import com.fenrovex.common.lib.bluetooth.core.BleBluetooth;
import com.fenrovex.common.lib.bluetooth.core.BluetoothBase;
import com.fenrovex.common.lib.bluetooth.core.ConnectCallback;
import com.fenrovex.common.lib.bluetooth.core.DataListener;
import com.fenrovex.common.lib.bluetooth.core.ScanListener;
import com.fenrovex.common.lib.util.HexUtils;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.BalanceRechargeOptionsActivity;
import com.fenrovex.xxzc.activity.DrivingActivity;
import com.fenrovex.xxzc.activity.PaySuccessActivity;
import com.fenrovex.xxzc.activity.PaymentActivity;
import com.fenrovex.xxzc.activity.TaskPayActivity;
import com.fenrovex.xxzc.activity.UploadCreditActivity;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.BltOperationReportBean;
import com.fenrovex.xxzc.bean.CarRealInfo;
import com.fenrovex.xxzc.bean.WebSocketCommandResult;
import com.fenrovex.xxzc.bean.location.Wgs84Location;
import com.fenrovex.xxzc.bean.rentcarorder.ReturnCheckBean;
import com.fenrovex.xxzc.constant.CarServiceTypes;
import com.fenrovex.xxzc.constant.OrderTypes2;
import com.fenrovex.xxzc.dialog.ChargingFailDialog;
import com.fenrovex.xxzc.dialog.ReturnCarDialog;
import com.fenrovex.xxzc.net.WebSocketManager;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.net2.SubscriptionManager;
import com.fenrovex.xxzc.api2.FormApi;
import com.fenrovex.xxzc.api2.RentCarApi;
import com.fenrovex.xxzc.api2.TaskApi;
import com.fenrovex.xxzc.util.DialogUtil;
import com.fenrovex.xxzc.util.Logger2;
import com.fenrovex.xxzc.util.NetworkUtil;
import com.fenrovex.xxzc.util.PhoneUtils;
import com.fenrovex.xxzc.util.UserPrefs;
import com.fenrovex.xxzc.view.ConfirmDialog;
import com.fenrovex.xxzc.view.ToastUtils;

import org.hangar.xxzc.view.LoadingDialog;
import org.json.JSONObject;

import java.util.Calendar;

public class CarController {
    private String TAG = CarController.class.getSimpleName();
    private Activity activity;
    private Context context;
    /**
     * Sends the park and return event reports and the car data upload that gates pick-up and
     * Bluetooth return settlement.
     */
    private FormApi rentOrderService;
    private String carUniqueId;
    private String bluetoothName;
    private String bluetoothPin;
    private String orderSn;
    private String orderType;

    /**
     * Builds the command frames, the command JSON and the query frame, and assembles and parses
     * replies; it stays null until initProtocol gets a non-empty protocol version id, and every
     * command method dereferences it.
     */
    private CarCommand protocol;
    /**
     * Chosen first in the constructor from the Bluetooth name and replaced in initProtocol only
     * when that left it null; while it is null sendWebSocketCommand always takes the backend path.
     */
    private BluetoothBase bluetooth;

    /**
     * One progress dialog shared by WebSocket commands, Bluetooth queries and the connecting hint,
     * so any reply or failure path may close a dialog opened by another step.
     */
    private LoadingDialog loadingDialog;

    // 查询指令是否仍在等待返回
    private volatile boolean queryPending = true;
    /**
     * Created per controller with the command URL for this context and closed in release.
     */
    private final WebSocketManager webSocket;

    /**
     * User-level action name (unlock_door, lock_door, ignite, unignite, whistle) used for the
     * loading hint and passed to CarCommand.splitCommand, whose first two parts become command and
     * action in the Bluetooth operation report.
     */
    private String currentAction;
    /**
     * Hex frame prepared by the public command methods; only the Bluetooth path reads it, in the
     * normal_ignite and other branches and in a retry after a query timeout, while the WebSocket
     * path builds its own JSON.
     */
    private String commandContent;

    /**
     * Shows the GPS, charge-fail, pick-up-fail and return-fail dialogs; release sets it to null.
     */
    private ChargingFailDialogHelper chargingHelper;

    // 车辆的数据信息
    private ReportBltCarInfo carData;

    /**
     * Registered on the application context in the constructor and unregistered from that same
     * context in release.
     */
    private BroadcastReceiver stateReceiver = new StateReceiver();
    /**
     * Serves the return check, the real-time car info and the renter return.
     */
    private RentCarApi carService;
    /**
     * Collects every request subscription so release can cancel those still pending.
     */
    private SubscriptionManager requestManager;
    private String userId;
    /**
     * Created by showReturnCheckDialog; whether it is showing tells the scan and connect callbacks
     * that a return is in progress.
     */
    private ReturnCarDialog returnCarDialog;

    // 提交硬件数据
    private long requestTime;
    /**
     * Set when a Bluetooth command reply arrives; together with requestTime (set when a command
     * frame is written) and commandResult ("0" or "1" from the ack flag), it goes into the
     * operation report.
     */
    private long completeTime;
    private String commandResult;

    // 其他参数
    private boolean sending;
    /**
     * Reset before each scan and set when a device with the expected name is seen, so
     * onScanFinished can tell a missed device from a found one.
     */
    private boolean deviceFound = false;
    /**
     * True while the return chain runs: success replies then chain lock and settlement, and
     * failures go into the return dialog instead of toasts; the unlock, whistle, ignite, lock and
     * temporary-stop methods clear it.
     */
    private boolean returning;
    /**
     * Only the value 1 is tested; any other value selects Bluetooth when a Bluetooth object
     * exists, and confirming the charge-fail dialog sets it to 2.
     */
    private int connectMode = 1;//连接模式,默认连接模式1
    /**
     * Decides between the short-order success screen and the normal payment screen after a renter
     * return.
     */
    private String paymentMethod;
    /**
     * Personal-rent model codes mark the return dialog as being at a return point.
     */
    private String carModelCode;
    private long timeMillis;
    /**
     * Set only after a return lock ack succeeds and cleared after a failed one; reportCarInfo's
     * success goes on to settlement only while it is true.
     */
    private boolean returnPending;
    /**
     * Set by retryCommand after a query timeout and cleared when a query reply arrives; while it
     * is true a successful return lock asks the server for the car's network state instead of
     * uploading the report.
     */
    private boolean pickUpPending;
    /**
     * Remembered by connectBltDevice for the command that started a scan; the connect-failure path
     * passes it along to reportDisconnect.
     */
    private String pendingCmdType;
    private String pendingAction;
    /**
     * While true, a Bluetooth ignite shows the ignite-fail dialog and writes nothing.
     */
    private boolean igniteFailed;
    /**
     * Body of the ignite-fail dialog; a WebSocket ignite reply with status -800 overwrites it with
     * the server text.
     */
    private String igniteFailMessage;
    /**
     * Only forwarded to the credit upload screen.
     */
    private String taskType;

    /**
     * Registers the Bluetooth state receiver and builds the helpers; the Bluetooth object picked
     * here from the name may still be null, and initProtocol fills that gap.
     */
    public CarController(Activity activity, String carUniqueId, String bluetoothName, String bluetoothPin, String orderSn) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.userId = UserPrefs.getUserId();
        this.carUniqueId = carUniqueId;
        this.bluetoothName = bluetoothName;
        this.bluetoothPin = bluetoothPin;
        this.orderSn = orderSn;

        // 创建websocket管理类,用于与后台进行命令的交互
        webSocket = new WebSocketManager(WebSocketManager.commandUrl(context), context);
        // 注册蓝牙广播
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        activity.getApplicationContext().registerReceiver(stateReceiver, filter);
        chargingHelper = new ChargingFailDialogHelper(activity);
        carService = new RentCarApi();
        requestManager = new SubscriptionManager();
        loadingDialog = new LoadingDialog(activity);
        // An empty or null pin is replaced by a fixed default, and the name below gets the same
        // treatment, so initProtocol's non-empty check always passes and the scan never compares
        // against a null name.
        if(TextUtils.isEmpty(this.bluetoothPin)){
            this.bluetoothPin = "0000";
        }
        if(TextUtils.isEmpty(this.bluetoothName)){
            this.bluetoothName = "123456";
        }

        // CommandFactory picks the Bluetooth implementation from the name; a null result is left
        // for initProtocol to replace.
        bluetooth = CommandFactory.createCommand(context, this.bluetoothName);
        rentOrderService = new FormApi();
    }

    /**
     * setPaymentMethod with a short-order method overwrites orderType with day_renter, so
     * whichever of the two setters runs last decides the order type in the command JSON.
     */
    public void setTaskType(String taskType) {
        this.taskType = taskType;
        // A task driver's commands and return settle as a task order.
        orderType = "tasker";
    }
    // 解锁车门
    public void unlockDoor() {
        // Every user command follows the same steps: record the action, leave the return chain,
        // prepare the Bluetooth frame, then dispatch with command type send_command and a loading
        // dialog.
        currentAction = "unlock_door";
        returning = false;
        this.commandContent = protocol.buildUnlockDoorCommand();
        sendWebSocketCommand("send_command", "unlock_door", null, null, true);
    }
    // 鸣笛
    public void sendWhistle() {
        // Whistle has no query rule of its own, so over Bluetooth it becomes the other action,
        // which writes commandContent after any successful query; unlockDoor takes the same route.
        currentAction = "whistle";
        returning = false;
        this.commandContent = protocol.buildWhistleCommand();
        sendWebSocketCommand("send_command", "whistle", null, null, true);
    }
    // 点火
    public void igniteCar() {
        // Over Bluetooth this becomes normal_ignite, where a charge status of "1" in the query
        // reply blocks the ignite frame.
        currentAction = "ignite";
        returning = false;
        this.commandContent = protocol.buildIgniteCommand();
        sendWebSocketCommand("send_command", "ignite", null, null, true);
    }
    // 落锁
    public void lockDoor() {
        // Over Bluetooth this becomes normal_lock (or return_car_lock during a return), which
        // writes the lock frame only when StatusCodes.allSuccess accepts all four doors and the
        // trunk.
        currentAction = "lock_door";
        returning = false;
        this.commandContent = protocol.buildLockDoorCommand();
        sendWebSocketCommand("send_command", "lock_door", null, null, true);
    }

    /**
     * Returns 0 when no Bluetooth object exists, otherwise that object's own state; elsewhere 0
     * leads to a scan and 1 lets a query be sent.
     */
    public int getBltState() {
        if (bluetooth == null) {
            return 0;
        }
        return bluetooth.getConnectionState();
    }

    /**
     * Only hides the loading dialog when the adapter is off or turning off; connection state and
     * remembered commands are left as they are.
     */
    private class StateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                if (state == BluetoothAdapter.STATE_OFF || state == BluetoothAdapter.STATE_TURNING_OFF) {
                    dismissDialogSafely(loadingDialog);
                }
            }
        }
    }

    // 进行还车的检测
    public void checkReturnCar() {
        // Asks the server whether the car may be returned; an error with code -100 shows the
        // rent-timeout dialog, and any other error shows a dialog whose retry calls this method
        // again.
        requestManager.add(
                carService.checkReturnCar(carUniqueId, userId, orderSn).subscribe(
                        new ApiSubscriber<ReturnCheckBean>(activity) {
                            @Override
                            protected void onSuccess(ReturnCheckBean bean) {
                                // Each flag counts as met only for the string "1", so a null or
                                // any other value fails that check; the array order in-park, gear,
                                // door, light is the order the dialog and checkReturnConditions
                                // read.
                                boolean isInPark = "1".equals(bean.in_parking_lot);
                                boolean gearOk = "1".equals(bean.gear_p);
                                boolean doorOff = "1".equals(bean.door_off);
                                boolean lightOff = "1".equals(bean.light_off);
                                showReturnCheckDialog(new boolean[]{isInPark, gearOk, doorOff, lightOff});
                            }

                            @Override
                            protected void onError(int code, String message, String err) {
                                if (code == -100) {
                                    showRentTimeoutDialog(message);
                                } else {
                                    showReturnCheckFail(message);
                                }
                            }
                        }
                )
        );
    }

    /**
     * Tears down in order: receiver, helper dialogs and socket, then pending requests, then
     * Bluetooth, then the return and loading dialogs; the first three groups are each wrapped so
     * an exception in one does not stop the next.
     */
    public void release() {
        // 释放
        try {
            activity.getApplicationContext().unregisterReceiver(stateReceiver);
            chargingHelper.dismissAll();
            webSocket.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            chargingHelper = null;
        }
        try {
            requestManager.unsubscribe();
        } catch (Throwable e) {
        }
        try {
            bluetooth.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestManager.unsubscribe();
        dismissDialogSafely(returnCarDialog);
        DialogUtil.dismissDialog(loadingDialog);
    }

    public void setIgniteFailMessage(String igniteFailMessage) {
        this.igniteFailMessage = igniteFailMessage;
    }

    public void setConnectMode(int connectMode) {
        this.connectMode = connectMode;
    }

    public void setIgniteFailed(boolean igniteFailed) {
        this.igniteFailed = igniteFailed;
    }

    /**
     * Any state other than 1 (0 or an intermediate value) turns the adapter on and scans, with
     * searchListener handling the results.
     */
    public void resumeBltSearch() {
        if (bluetooth.getConnectionState() != 1) {
            bluetooth.enableAdapter();
            bluetooth.startScan(searchListener);
        }
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    /**
     * Only short-order methods change orderType, to day_renter; other methods leave it as it was,
     * null or tasker.
     */
    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
        if (OrderTypes2.isShortOrder(paymentMethod)) {
            orderType = "day_renter";
        }
    }

    public void setCarModelCode(String carModelCode) {
        this.carModelCode = carModelCode;
    }

    /**
     * Can run more than once: protocol and bluetooth are only created while still null, and an
     * empty version id creates neither. Protocol-two ids force a BleBluetooth; other ids retry the
     * name-based factory with BleBluetooth as the fallback, so after any non-empty id bluetooth is
     * non-null.
     */
    public void initProtocol(String protocolVersionId) {
        if (protocol == null && !TextUtils.isEmpty(protocolVersionId)) {
            protocol = CommandFactory.createCommandByCode(protocolVersionId);
        }
        if (bluetooth == null && !TextUtils.isEmpty(protocolVersionId)) {
            if (CommandFactory.isProtocolTwo(protocolVersionId)) {
                bluetooth = new BleBluetooth(context);
            } else {
                bluetooth = CommandFactory.createCommand(context, this.bluetoothName);
                if (bluetooth == null) {
                    bluetooth = new BleBluetooth(context);
                }
            }
        }
        // Command arguments are set again on every call while a protocol exists, including one
        // created on an earlier call.
        if (!TextUtils.isEmpty(bluetoothName) && !TextUtils.isEmpty(bluetoothPin)) {
            if (protocol != null) {
                protocol.setCommandArgs(bluetoothName, bluetoothPin);
            }
        }
    }

    // 蓝牙扫描的回调
    private ScanListener searchListener = new ScanListener() {
        @Override
        public void onScanStarted() {
            // 如果不在还车,并且还车的弹窗也不在显示,展示连接中的弹窗
            if (!returning && !(returnCarDialog != null && returnCarDialog.isShowing())) {
                showConnectingDialog();
            }
        }

        @Override
        public void onDeviceFound(BluetoothDevice bluetoothDevice) {
            Logger2.info("LOH", "device name...." + bluetoothDevice.getName());
            // getName can return null for unnamed devices, so the empty check comes before equals.
            if (!TextUtils.isEmpty(bluetoothDevice.getName()) && bluetoothDevice.getName().equals(bluetoothName)) {
                deviceFound = true;
                bluetooth.stopScan();
                // Once connected, a return whose dialog is still open resumes with unignite;
                // otherwise the connection is only reported, and the command that started the scan
                // is not sent again, so the user has to repeat it.
                bluetooth.connect(bluetoothDevice.getAddress(), new ConnectCallback() {
                    @Override
                    public void onConnected() {
                        Logger2.info("LOH", "bluetooth connect success....and it is very good" + Thread.currentThread().getName());
                        if (returning && returnCarDialog != null && returnCarDialog.isShowing()) {
                            sendReturnUnignite();
                        } else {
                            onBltConnected();
                        }
                    }

                    @Override
                    public void onConnectFailed(Exception e) {
                        Logger2.info("LOH", "bluetooth connect fail...hahahaha");
                        dismissDialogSafely(loadingDialog);
                        // Reports state 0; in connect mode 1 nothing more happens, otherwise the
                        // switch is turned off and a failure is shown.
                        reportDisconnect(pendingCmdType, pendingAction);
                    }
                });
            }
        }

        @Override
        public void onScanFinished() {
            // 扫描结束
            bluetooth.stopScan();
            dismissDialogSafely(loadingDialog);
            Logger2.info("LOH", "bluetooth search completed");
            // This callback also runs after a successful match; deviceFound ends it there, so only
            // a missed device reports -1 and shows the connect failure.
            if (deviceFound) return;
            // The not-found toast appears only while logging is enabled, and the failure dialog
            // appears either way.
            if (Logger2.isLogEnabled()) {
                ToastUtils.showShortToast("没有找到指定的蓝牙信息");
            }
            handleBltConnectFail();
            reportConnectStatus("-1");
        }
    };

    private void onBltConnected() {
        dismissDialogSafely(loadingDialog);
        Logger2.debug(TAG, "蓝牙连接成功");
        ToastUtils.showSuccessToast("蓝牙连接成功");
        // Reports state 1 through the shared report cache.
        reportConnectStatus("1");
    }

    // 打开蓝牙
    public void enableBltAndSearch() {
        if (!bluetooth.isReady()) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            activity.startActivityForResult(intent, 4001);
        } else {
            resumeBltSearch();
        }
    }

    /**
     * Called only when a connection attempt fails; in connect mode 1 no dialog is shown, only the
     * state report.
     */
    private void reportDisconnect(String cmdType, final String action) {
        reportConnectStatus("0");
        if (connectMode == 1) {
            return;
        }
        handleBltConnectFail();
    }

    /**
     * Turns the activity's switch off, then writes the failure into the return dialog during a
     * return or opens the retry/back dialog.
     */
    private void handleBltConnectFail() {
        setSwitchChecked(false);
        if (returning && (returnCarDialog != null && returnCarDialog.isShowing())) {
            updateReturnDialog(false, false, "蓝牙连接失败,请确保您距离车5米以内然后尝试重新连接，如仍连接失败请联系客服处理。");
        } else {
            showConnectFailDialog();
        }
    }

    /**
     * Pick-up uses its own command type and carries the location; latLng must not be null, and
     * returning is not cleared. Over Bluetooth it becomes open_pick_up, where the car data is
     * uploaded first and the unlock frame is written only after the server accepts it.
     */
    public void unlockPickUpCar(Wgs84Location latLng) {
        //检查位置-开锁-取车
        currentAction = "unlock_door";
        commandContent = protocol.buildUnlockDoorCommand();
        sendWebSocketCommand("open_lock_pick_up_car", "unlock_door", latLng.latitude, latLng.longitude, true);
    }

    // 发送控制指令,按连接模式选择后台或蓝牙
    private void sendWebSocketCommand(final String cmdType, final String action, final String latitude, final String longitude, final boolean showDialog) {
        // Backend when no Bluetooth object exists or the mode is 1, otherwise the Bluetooth
        // query/command chain; latitude, longitude and showDialog are dropped on the Bluetooth
        // path.
        if (bluetooth == null || connectMode == 1) {//通过后台模式
            webSocketCommand(cmdType, action, latitude, longitude, showDialog);
        } else {//通过蓝牙模式
            dispatchBltCommand(cmdType, action);
        }
    }

    /**
     * Sends the protocol's JSON and handles a single reply: result 0 is success, and any other
     * value maps to a message shown in a dialog or toast. sending stays true while a request is
     * outstanding, and handleTimeoutRetry reads it to decide whether to offer the charge-fail
     * dialog.
     */
    private void webSocketCommand(final String cmdType, final String action, String latitude, String longitude, boolean showDialog) {
        try {
            if (showDialog) {
                loadingDialog.show();
                loadingDialog.setMessage(getActionHint(action));
            }
            sending = true;
            String command = protocol.buildCommandJson(cmdType, carUniqueId, userId, action, latitude, longitude, orderType);
            webSocket.sendCommand(command, new WebSocketManager.Callback() {
                @Override
                public void onMessage(String s) {
                    Logger2.debug(TAG, "command == " + action + "  & type == " + cmdType);
                    String msg = "";
                    try {
                        Gson gson = new Gson();
                        JSONObject jsonObject = new JSONObject(s);
                        int statusCode = jsonObject.optInt("result");
                        msg = jsonObject.optString("msg");
                        String dataJson = jsonObject.optString("data");
                        // A successful unignite during a return leaves the loading dialog as it
                        // is, because the lock is sent straight away; every other reply closes it.
                        if (!("send_command".equals(cmdType) && "unignite".equals(action) && returning && statusCode == 0)) {
                            dismissDialogSafely(loadingDialog);
                        }
                        // On success, pick-up opens the driving screen. During a return, unignite
                        // chains to lock and lock to settlement; outside a return, unignite shows
                        // the temporary-stop dialog and anything else shows a toast.
                        if (statusCode == 0) {
                            if ("open_lock_pick_up_car".equals(cmdType)) {
                                DrivingActivity.start(activity);
                            } else if (returning) {
                                if ("send_command".equals(cmdType) && "unignite".equals(action)) {
                                    sendReturnLock();
                                } else if ("send_command".equals(cmdType) && "lock_door".equals(action)) {
                                    dispatchReturnFlow();
                                }
                            } else {
                                if ("send_command".equals(cmdType) && "unignite".equals(action)) {
                                    showTempStopSuccess();
                                } else {
                                    ToastUtils.showSuccessToast("操作成功");
                                }
                            }
                        } else {
                            // The code inside data.addition_info is read only when result is 1;
                            // -300 and -500 get fixed texts and any other code keeps the server's
                            // msg. For example, result 1 with code -500 on lock_door shows the
                            // close-doors text.
                            String code = "0";
                            if (statusCode == 1) {
                                WebSocketCommandResult result = gson.fromJson(dataJson, WebSocketCommandResult.class);
                                if (result != null && result.addition_info != null) {
                                    code = result.addition_info.code;
                                }
                            }
                            String displayMsg;
                            if ("-300".equals(code)) {
                                displayMsg = "还车超时，请返回重试";
                            } else if ("-500".equals(code)) {
                                displayMsg = "落锁失败，请关好门重试";
                            } else {
                                displayMsg = msg;
                            }
                            // During a return every failure, whatever its status, goes into the
                            // return dialog; the status branches below apply only outside a
                            // return.
                            if (returning) {
                                updateReturnDialog(false, false, displayMsg);
                            } else if (statusCode == -800) {  //特别提示错误弹窗
                                if ("send_command".equals(cmdType) && "ignite".equals(action)) {
                                    igniteFailMessage = msg;
                                    showIgniteFailDialog();
                                }
                            } else if (statusCode == 10) {
                                if (NetworkUtil.isLocationEnabled(context)) {
                                    ToastUtils.showShortToast(msg);
                                } else {
                                    chargingHelper.showGpsDialog();
                                }
                            } else if (statusCode == -3) {
                                showCarReminder(msg);
                            } else if (statusCode == 1) {
                                // Result 1 with code -300 offers the charge-fail dialog with a
                                // back option; its confirm switches to Bluetooth and dispatches
                                // the same command again.
                                if ("-300".equals(code)) {
                                    dismissDialogSafely(loadingDialog);
                                    showChargingFailDialog(cmdType, action, true);
                                } else if ("send_command".equals(cmdType) && "unignite".equals(action)) {
                                    handleIgniteOrLockFailure(returning, msg);
                                } else if ("send_command".equals(cmdType) && "lock_door".equals(action)) {
                                    if ("-500".equals(code)) {
                                        ToastUtils.showShortToast(displayMsg);
                                    }else {
                                        ToastUtils.showShortToast(msg);
                                    }
                                } else {
                                    ToastUtils.showShortToast(msg);
                                }
                            } else if (statusCode == -100) {//用户用车超时
                                showRentTimeoutDialog(msg);
                            } else {
                                ToastUtils.showShortToast(msg);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showShortToast(R.string.data_parse_fail_please_reenter);
                        } else {
                            ToastUtils.showShortToast(msg);
                        }
                    }
                    // Cleared after every reply, including replies that failed to parse.
                    sending = false;
                }

                @Override
                public void onFailure(int errorCode) {
                    handleTimeoutRetry(cmdType, action);
                    sending = false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * During a return the timeout text goes into the return dialog; otherwise the charge-fail
     * dialog without a back option is offered only in backend mode while a send is outstanding.
     */
    private void handleTimeoutRetry(String actionType, String action) {
        if (returning) {
            updateReturnDialog(false, false, "还车超时，请返回重试");
        } else {
            DialogUtil.dismissDialog(loadingDialog);
            if (connectMode == 1 && sending) {
                showChargingFailDialog(actionType, action, false);
            }
        }
    }

    /**
     * Bluetooth entry point: ignite is blocked while igniteFailed is set, and the adapter is asked
     * to turn on. If it is not ready yet, a wait message ends the call without queuing anything.
     * State 0 starts a scan, 1 sends the query, and any other state does nothing.
     */
    private void dispatchBltCommand(String cmdType, final String action) {
        if ("ignite".equals(action) && igniteFailed) {
            showIgniteFailDialog();
            return;
        }
        bluetooth.enableAdapter();
        if (!bluetooth.isReady()) {
            if (returning) {
                updateReturnDialog(false, false, activity.getString(R.string.please_wait_blt_open));
            } else {
                ToastUtils.showShortToast(R.string.please_wait_blt_open);
            }
            return;
        }
        if (bluetooth.getConnectionState() == 0) {
            connectBltDevice(cmdType, action);
        } else if (bluetooth.getConnectionState() == 1) {
            queryCommandStatus(cmdType, action);
        }
    }

    /**
     * Remembers the command for the failure report, resets deviceFound and scans; a later
     * successful connect does not resend this command.
     */
    private void connectBltDevice(String cmdType, final String action) {
        pendingCmdType = cmdType;
        pendingAction = action;
        deviceFound = false;
        bluetooth.startScan(searchListener);
    }

    /**
     * Writes one hex frame and handles its reply. cmdType query asks for the car report and
     * cmdType command performs the operation; action is the internal name from queryCommandStatus
     * (normal_lock, return_car_unignite, open_pick_up and so on) that decides what the report
     * leads to.
     */
    private void sendBltCommand(final String action, final String cmdType, final String command) {
        if ("command".equals(cmdType)) {
            // requestTime is set only for command frames, so the operation report times the
            // command and not the query before it.
            requestTime = System.currentTimeMillis();
        }
        if ("query".equals(cmdType)) {
            // Marks the query as open; the reply handler and the timeout handler each act only
            // while it is true, so whichever comes first handles the query and the other is
            // ignored.
            queryPending = true;
            // During a return the return dialog shows progress, so the loading dialog is not
            // opened.
            if (!returning) {
                loadingDialog.show();
                loadingDialog.setMessage(getActionHint(currentAction));
            }
        }
        // Empties the frame buffer before writing, so bytes left from an earlier reply are not
        // joined to the new one.
        protocol.clearBuffer();
        byte[] buffer = HexUtils.decodeHex(command.toCharArray());
        bluetooth.write(buffer, new DataListener() {
            @Override
            public void onTimeout() {
                // 响应超时
                dismissDialogSafely(loadingDialog);
                // A query timeout goes to retryCommand: open_pick_up shows the pick-up failure
                // dialog, and any other action writes commandContent without a report. For
                // example, a timed-out normal_lock query sends the lock frame prepared by
                // lockDoor.
                if ("query".equals(cmdType) && queryPending) {
                    ToastUtils.showShortToast("发送查询信息超时");
                    retryCommand(action);
                    queryPending = false;
                } else {
                    ToastUtils.showShortToast("发送执行指令超时");
                    DialogUtil.dismissDialog(loadingDialog);
                }
            }

            @Override
            public void onWriteStarted() {
            }

            @Override
            public void onDisconnected(String s) {
                // Drops a partly assembled frame so it is not combined with data received after a
                // reconnect.
                protocol.clearBuffer();
                dismissDialogSafely(loadingDialog);
            }

            @Override
            public void onDataReceived(byte[] bytes) {
                // Replies can arrive in pieces; assembleFrame returns empty until a whole frame is
                // buffered, and only then are the buffer and the write timeout cleared.
                String assemble = protocol.assembleFrame(bytes);
                if (TextUtils.isEmpty(assemble)) return;
                protocol.clearBuffer();
                bluetooth.clearTimeout();
                if ("query".equals(cmdType)) {
                    // A query reply that arrives after the query timed out is dropped, since the
                    // retry already ran.
                    if (!queryPending) return;
                    pickUpPending = false;
                    queryPending = false;
                    // 更新车辆的参数信息
                    carData = protocol.parseReport(bluetoothName, assemble);
                    // An unparsable report ends the chain with a failure toast, and no command
                    // frame is written.
                    if (carData == null) {
                        dismissDialogSafely(loadingDialog);
                        ToastUtils.showErrorToast("操作失败");
                        return;
                    }
                    String rearRightDoor = carData.doorRightBack;
                    String rearLeftDoor = carData.doorLeftBack;
                    String frontRightDoor = carData.doorRightFront;
                    String frontLeftDoor = carData.doorLeftFront;
                    String backDoor = carData.trunk;
                    String currentGear = carData.gear;// 当前的档位信息
                    String chargingState = carData.chargeStatus;
                    switch (action) {
                        case "temp_stop_unignite":// 暂停熄火
                            // Temporary stop and return unignite share the gear check before the
                            // unignite frame.
                            checkGearThenIgnite(action, currentGear);
                            break;
                        case "return_car_unignite":// 还车熄火
                            checkGearThenIgnite(action, currentGear);
                            break;

                        case "normal_ignite":// 点火
                            // A charge status of "1" blocks the ignite; any other value lets
                            // commandContent go out.
                            if("1".equals(chargingState)){
                                dismissDialogSafely(loadingDialog);
                                ToastUtils.showShortToast("无法点火，车辆正在充电");
                            }else {
                                sendBltCommand(action, "command", commandContent);
                            }
                            break;
                        case "normal_lock":// 普通落锁
                        case "return_car_lock":// 还车落锁
                            // The lock frame is written only when allSuccess accepts all four door
                            // values and the trunk value.
                            handleLockResult(action, StatusCodes.allSuccess(rearRightDoor, rearLeftDoor, frontRightDoor, frontLeftDoor, backDoor));
                            break;
                        case "open_pick_up":// 判断是否可以进行取车
                            // Pick-up uploads the car data first; reportCarInfo writes the unlock
                            // frame only after the server accepts it.
                            handlePickUpOrReturn(action, carData);
                            break;

                        case "other":
                            sendBltCommand(action, "command", commandContent);
                            break;
                        default:
                            break;
                    }
                } else {// cmdtype 为command的时候
                    // Frames the protocol does not accept as an ack get a generic failure toast.
                    // An accepted ack's errorFlag of 0 or 1 selects success or failure; any other
                    // flag matches neither case and only records the time.
                    completeTime = Calendar.getInstance().getTimeInMillis();
                    if (protocol.accepts(assemble)) {
                        AckResult result = protocol.parseAck(assemble);
                        DialogUtil.dismissDialog(loadingDialog);
                        switch (result.errorFlag) {
                            case 0:
                                commandResult = "0";
                                if ("open_pick_up".equals(action)) {
                                    DrivingActivity.start(activity);
                                } else if ("return_car_unignite".equals(action)) {
                                    reportCarData(carData);
                                    sendReturnLock();
                                } else if ("return_car_lock".equals(action)) {// 还车落锁成功
                                    // returnPending lets reportCarInfo go on to settlement only
                                    // after the lock acknowledgement succeeded.
                                    returnPending = true;
                                    // After a timed-out query carData is not from this attempt, so
                                    // the server's real-time network status decides settlement
                                    // instead of the car data upload.
                                    if (pickUpPending) {
                                        checkNetworkForReturn();
                                    } else {
                                        handlePickUpOrReturn(action, carData);
                                    }
                                    reportCarData(carData);
                                } else if ("temp_stop_unignite".equals(action)) {
                                    showTempStopSuccess();
                                } else {
                                    ToastUtils.showSuccessToast("操作成功");
                                }
                                break;
                            case 1:
                                commandResult = "1";
                                // Clearing returnPending stops a late reportCarInfo success from
                                // settling the return.
                                if ("return_car_lock".equals(action)) {// 还车落锁失败
                                    returnPending = false;
                                    showLockFailure(true);
                                    reportCarData(carData);
                                } else if ("return_car_unignite".equals(action)) {
                                    handleIgniteOrLockFailure(true, result.message);
                                    reportCarData(carData);
                                } else if ("temp_stop_unignite".equals(action)) {
                                    // The message comes from the ack for BltCarCommand; for other
                                    // protocols a non-N gear in the last report gives the gear
                                    // text, else a fixed failure text is used.
                                    String msg = "指令执行失败";
                                    if (protocol instanceof BltCarCommand) {
                                        msg = result.message;
                                    } else {
                                        if (carData != null && !"N".equals(carData.gear)) {
                                            msg = "档位不为N档，熄火失败";
                                        }
                                    }
                                    handleIgniteOrLockFailure(false, msg);
                                } else {
                                    ToastUtils.showShortToast("指令执行失败");
                                }
                                break;
                        }
                        // 还车落锁在落锁成功之后再单独处理
                        if (!pickUpPending && !"return_car_lock".equals(action) && !"open_pick_up".equals(action)) {
                            // The return lock was already routed inside the success case, so it is
                            // left out here to avoid a second upload, and the pick-up unlock's
                            // data went up before the unlock was sent. After a skipped query
                            // nothing is uploaded here.
                            handlePickUpOrReturn(action, carData);
                        }
                        // Outside a return the report is uploaded after every accepted ack; during
                        // a return the branches above upload it themselves.
                        if (!returning) {
                            reportCarData(carData);
                        }
                    } else {
                        ToastUtils.showShortToast("指令执行失败");
                    }
                }
            }
        });
    }

    /**
     * Writes a fresh lock frame only when every door and the trunk passed; otherwise normal_lock
     * gets a toast and the return lock gets a message in the return dialog.
     */
    private void handleLockResult(String action, boolean statusLock) {
        if (statusLock) {
            sendBltCommand(action, "command", protocol.buildLockDoorCommand());
        } else {
            DialogUtil.dismissDialog(loadingDialog);
            if ("normal_lock".equals(action)) {
                ToastUtils.showShortToast("落锁失败，请关闭所有车门后重试");
            } else {
                if (returning) {
                    updateReturnDialog(false, false, "落锁失败，请关闭所有车门后重试");
                } else {
                    showLockFailure(false);
                }
            }
        }
    }

    /**
     * First step of the return chain, run after the checks pass or on a Bluetooth reconnect during
     * a return; it opens no loading dialog because the return dialog shows progress, and its
     * success leads to sendReturnLock.
     */
    private void sendReturnUnignite() {
        returning = true;
        currentAction = "unignite";
        commandContent = protocol.buildUnigniteCommand();
        sendWebSocketCommand("send_command", "unignite", null, null, false);
    }

    /**
     * Second step of the return chain; success goes to dispatchReturnFlow, directly from a
     * WebSocket reply or, over Bluetooth, after the car data upload or the network check.
     */
    private void sendReturnLock() {
        returning = true;
        currentAction = "lock_door";
        commandContent = protocol.buildLockDoorCommand();
        sendWebSocketCommand("send_command", "lock_door", null, null, false);
    }

    /**
     * Called only from a query timeout; pickUpPending marks that the report-based steps of the
     * following ack must be skipped.
     */
    private void retryCommand(String action) {
        pickUpPending = true;
        DialogUtil.dismissDialog(loadingDialog);
        if ("open_pick_up".equals(action)) {
            startChargingFlow();
        } else {
            sendBltCommand(action, "command", commandContent);
        }
    }

    private void startChargingFlow() {
        // Shows the pick-up failure dialog from the helper.
        chargingHelper.showPickCarFail();
    }

    /**
     * Maps user-level action names to loading text, with a generic text for unknown names; the
     * unignite text depends on returning at call time.
     */
    private String getActionHint(String action) {
        switch (action) {
            case "ignite":
                return "点火中...";
            case "unlock_door":
                return "开锁中...";
            case "lock_door":
                return "落锁中...";
            case "unignite":
                return returning ? "正在熄火并落锁" : "熄火中...";
            case "whistle":
                return "鸣笛中...";
            default:
                return "指令执行中...";
        }
    }

    /**
     * Reports a failed return_car or park event with state 0, then shows the matching dialog; an
     * empty message falls back to a fixed text.
     */
    private void handleIgniteOrLockFailure(boolean returnFlow, String msg) {
        DialogUtil.dismissDialog(loadingDialog);
        if (returnFlow) {
            String error = TextUtils.isEmpty(msg) ? "熄火/落锁失败，请重试" : msg;
            reportReturnAction("return_car", "0");
            showReturnError(error);
        } else {
            String error = TextUtils.isEmpty(msg) ? context.getString(R.string.retry_or_service_title) : msg;
            reportReturnAction("park", "0");
            showParkFailDialog(error);
        }
    }

    /**
     * The timestamp is whole seconds: for example 12345678 ms becomes "12345". The result is only
     * logged, and errors get the subscriber's default handling.
     */
    private void reportReturnAction(String type, String state) {
        requestManager.add(
                rentOrderService.report(type, state, "" + System.currentTimeMillis() / 1000)
                        .subscribe(new ApiSubscriber<BaseResultBean>(activity, false) {

                            @Override
                            protected void onSuccess(BaseResultBean bean) {
                                Logger2.debug(TAG, "report success");
                            }
                        })
        );
    }

    /**
     * Settles the return only when the server reports network_status "1"; any other value shows
     * the helper's return-fail dialog, and request errors only show a toast.
     */
    private void checkNetworkForReturn() {
        requestManager.add(
                carService.getCarRealInfo(carUniqueId)
                        .subscribe(new ApiSubscriber<CarRealInfo>(activity, false) {
                            @Override
                            protected void onSuccess(CarRealInfo bean) {
                                if ("1".equals(bean.network_status)) {
                                    dispatchReturnFlow();
                                } else {
                                    chargingHelper.showReturnCarFail();
                                }
                            }

                            @Override
                            protected void onError(int code, String message, String err) {
                                ToastUtils.showShortToast(message);
                            }
                        })
        );
    }

    /**
     * Task orders end the task; every other order type goes through the renter return.
     */
    private void dispatchReturnFlow() {
        if ("tasker".equals(orderType)) {
            navigateToTaskPay();
        } else {
            returnCarDirect();
        }
    }

    /**
     * Only open_pick_up and return_car_lock do anything, and the return first uploads the cached
     * reports. Exceptions thrown while building the upload are caught here, while request errors
     * arrive in reportCarInfo's onError.
     */
    private void handlePickUpOrReturn(String action, ReportBltCarInfo carData) {
        if ("open_pick_up".equals(action)) {
            try {
                reportCarInfo(action, carData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("return_car_lock".equals(action)) {
            reportCarOperation();
            try {
                reportCarInfo(action, carData);
            } catch (Exception e) {
                ToastUtils.showShortToast("还车失败，请重试");
            } finally {
                DialogUtil.dismissDialog(loadingDialog);
            }
        }
    }

    /**
     * States sent from this class: 1 after a connect, 0 after a failed connect, -1 when the scan
     * did not find the device.
     */
    private void reportConnectStatus(String connectState) {
        BtReportCache.getInstance().reportOperation(context, false, connectState, carUniqueId, null);
    }

    private void reportCarOperation() {
        BtReportCache.getInstance().uploadCachedReports(context, true, null);
    }

    /**
     * On success the final state stays visible for one second, then the dialog is closed and the
     * payment screen opens; errors only update the dialog text.
     */
    private void returnCarByRenter() {
        requestManager.add(
                carService.returnCarByRenter(carUniqueId, orderSn)
                        .subscribe(new ApiSubscriber<BaseResultBean>(activity, false) {
                            @Override
                            protected void onError(int code, String message, String err) {
                                updateReturnDialog(false, false, message);
                            }

                            @Override
                            protected void onSuccess(BaseResultBean bean) {
                                updateReturnDialog(true, true, bean.msg);
                                // new Handler() binds to the calling thread's Looper, so the
                                // delayed step runs on that thread.
                                new Handler().postDelayed(() -> {
                                    returnCarDialog.dismiss();
                                    navigateToPayment();
                                }, 1000);
                            }
                        })
        );
    }

    /**
     * Builds the report from the current fields and hands it to the report cache for upload.
     */
    private void reportCarData(ReportBltCarInfo carData) {
        BltOperationReportBean bean = buildOperationReport(carData);
        BtReportCache.getInstance().uploadCachedReports(context, false, bean);
    }

    /**
     * Fills the report from fields left by the last command: order, car, currentAction split into
     * command and action, send and reply times, ack result and the last report. For example, a
     * Bluetooth lock gives currentAction lock_door and commandResult "0".
     */
    private BltOperationReportBean buildOperationReport(ReportBltCarInfo carData) {
        BltOperationReportBean bean = new BltOperationReportBean();
        bean.order_sn = orderSn;
        bean.car_unique_id = carUniqueId;
        String[] split = CarCommand.splitCommand(currentAction);
        bean.command = split[0];
        bean.action = split[1];
        bean.request_time = "" + requestTime;
        bean.complete_time = "" + completeTime;
        bean.command_result = commandResult;
        bean.car_data = carData;
        return bean;
    }

    // 取车和还车时上传车辆数据
    private void reportCarInfo(final String currentAction, ReportBltCarInfo carData) {
        // Maps the internal action to the server's action type; any other action sends an empty
        // type.
        String actionType;
        if ("open_pick_up".equals(currentAction)) {
            actionType = "pick_up_car";
        } else if ("return_car_lock".equals(currentAction)) {
            actionType = "return_car";
        } else {
            actionType = "";
        }
        requestManager.add(
                rentOrderService.reportCarInfo(carData, this.carUniqueId, bluetoothName, actionType)
                        .subscribe(new ApiSubscriber<BaseResultBean>(activity, false) {
                            @Override
                            protected void onError(int code, String message, String err) {
                                if ("open_pick_up".equals(currentAction)) {
                                    DialogUtil.dismissDialog(loadingDialog);
                                    ToastUtils.showShortToast("取车失败，请重试");
                                } else {
                                    DialogUtil.dismissDialog(loadingDialog);
                                    ToastUtils.showShortToast("还车失败，请重试");
                                }
                            }

                            @Override
                            protected void onSuccess(BaseResultBean bean) {
                                // Only result 0 continues. Pick-up writes the unlock frame as an
                                // open_pick_up command, whose ack opens the driving screen; a
                                // return settles only while returnPending is set, and otherwise
                                // nothing happens.
                                if (bean.result == 0) {
                                    if ("open_pick_up".equals(currentAction)) {// 取车步骤，开始开启取车操作
                                        // Qualified because the parameter shadows the field; the
                                        // report after the unlock ack then records unlock_door.
                                        CarController.this.currentAction = "unlock_door";
                                        String pickUpCmd = protocol.buildUnlockDoorCommand();
                                        sendBltCommand("open_pick_up", "command", pickUpCmd);
                                    } else if (returnPending) {
                                        DialogUtil.dismissDialog(loadingDialog);
                                        dispatchReturnFlow();
                                    }
                                }
                            }
                        })
        );
    }

    /**
     * Ends the task on the server; error -51 offers the credit upload and other errors show a
     * return-fail dialog. On success the task payment screen opens for this order and the activity
     * finishes.
     */
    private void navigateToTaskPay() {
        TaskApi taskApi = new TaskApi();
        requestManager.add(
                taskApi.endTask(carUniqueId)
                        .subscribe(new ApiSubscriber<BaseResultBean>(activity) {
                            @Override
                            protected void onError(int code, String message, String err) {
                                if (code == -51) {
                                    showUploadCreditDialog(message);
                                } else {
                                    showReturnFailDialog(message);
                                }
                            }

                            @Override
                            protected void onSuccess(BaseResultBean bean) {
                                Intent intent = new Intent();
                                intent.putExtra("orderSn", orderSn);
                                intent.setClass(activity, TaskPayActivity.class);
                                activity.startActivity(intent);
                                activity.finish();
                            }
                        })
        );
    }

    /**
     * Short orders go to the success screen and others to the payment screen; either way the
     * current activity finishes.
     */
    private void navigateToPayment() {
        if (OrderTypes2.isShortOrder(paymentMethod)) {
            PaySuccessActivity.start(activity, orderSn, false, paymentMethod);
        } else {
            PaymentActivity.start(activity, orderSn);
        }
        activity.finish();
    }

    /*-------------------- 关于弹出窗口 ------------------- */
    private void returnCarDirect() {
        returnCarByRenter();
    }

    private void showReturnError(String message) {
        updateReturnDialog(false, false, message);
    }

    /**
     * The parameter shadows the field and only picks the text; both texts go into the return
     * dialog, and nothing happens when that dialog does not exist.
     */
    private void showLockFailure(boolean returning) {
        showReturnError(returning ? "熄火/落锁失败，请重试" : "请关好车门再重试");
    }

    private void showTempStopSuccess() {
        // Reports a successful park before showing the one-button dialog.
        reportReturnAction("park", "1");
        ConfirmDialog dialog = new ConfirmDialog(activity, R.drawable.common_icon_success, "临停成功", "请带好随身物品并关好车门，车辆将在20s后自动落锁", "关闭", null);
        dialog.show();
        dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override
            public void onPositive() {
                dialog.dismiss();
            }

            @Override
            public void onNegative() {

            }
        });
    }

    /**
     * 用车超时
     */
    private void showRentTimeoutDialog(String msg) {
        // The positive button dials the customer service number stored in preferences.
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setIconRes(R.drawable.ic_dialog_alert);
        dialog.setDialogTitle("用车超时");
        dialog.setMessage(msg);
        dialog.setPosText("联系客服");
        dialog.setNegText("返回");
        dialog.show();
        dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override
            public void onPositive() {
                DialogUtil.dismissDialog(dialog);
                PhoneUtils.dial(UserPrefs.getCsPhoneNum(), context);
            }

            @Override
            public void onNegative() {
                DialogUtil.dismissDialog(dialog);
            }
        });
    }

    /**
     * Turns the public (cmdType, action) pair into the internal action name for the query. For
     * example, send_command/lock_door becomes return_car_lock during a return and normal_lock
     * otherwise; pairs without a rule, such as unlock_door or whistle, become other.
     */
    private void queryCommandStatus(String cmdType, final String action) {
        if ("open_lock_pick_up_car".equals(cmdType) && "unlock_door".equals(action)) {
            sendBltCommand("open_pick_up", "query", protocol.buildQueryCommand());
        } else if ("send_command".equals(cmdType) && "lock_door".equals(action)) {
            if (returning) {
                sendBltCommand("return_car_lock", "query", protocol.buildQueryCommand());
            } else {
                sendBltCommand("normal_lock", "query", protocol.buildQueryCommand());
            }
        } else if ("send_command".equals(cmdType) && "unignite".equals(action)) {
            if (returning) {//还车熄火
                sendBltCommand("return_car_unignite", "query", protocol.buildQueryCommand());
            } else {//临时熄火
                Logger2.debug(TAG, "临停熄火。。。。" + action);
                sendBltCommand("temp_stop_unignite", "query", protocol.buildQueryCommand());
            }
        } else if ("send_command".equals(cmdType) && "ignite".equals(action)) {
            sendBltCommand("normal_ignite", "query", protocol.buildQueryCommand());
        } else {
            sendBltCommand("other", "query", protocol.buildQueryCommand());
        }
    }

    /**
     * The positive button opens the balance recharge screen; the message is whatever
     * igniteFailMessage holds at that moment.
     */
    private void showIgniteFailDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setIconRes(R.drawable.ic_dialog_alert);
        dialog.setDialogTitle("点火失败");
        dialog.setMessage(igniteFailMessage);
        dialog.setPosText("充值");
        dialog.setNegText("关闭");
        dialog.show();
        dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override
            public void onPositive() {
                dialog.dismiss();
                BalanceRechargeOptionsActivity.startFromActivity(activity, false);
            }

            @Override
            public void onNegative() {
                dialog.dismiss();
            }
        });
    }

    /**
     * One-button notice, shown only while the activity is not finishing.
     */
    private void showCarReminder(String msg) {
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setIconRes(R.drawable.ic_dialog_alert);
        dialog.setDialogTitle("用车提醒");
        dialog.setMessage(msg);
        dialog.setPosText("确定");
        showDialogSafely(dialog);
        dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override
            public void onPositive() {
                dialog.dismiss();
            }

            @Override
            public void onNegative() {

            }
        });
    }

    /**
     * Confirm switches this controller to Bluetooth mode 2, ticks the driving screen's switch when
     * the activity is one, and dispatches the same command over Bluetooth; cancel keeps the
     * current mode.
     */
    private void showChargingFailDialog(final String cmdType, final String action, boolean containsBack) {
        try {
            chargingHelper.showChargeFail(containsBack, new ChargingFailDialog.ActionListener() {
                @Override
                public void onConfirm() {
                    connectMode = 2;
                    if (activity instanceof DrivingActivity){
                        ((DrivingActivity) activity).setSwitchChecked(true);
                    }
                    dispatchBltCommand(cmdType, action);
                }

                @Override
                public void onCancel() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recreates the loading dialog when it is null, and ignores exceptions from showing it.
     */
    private void showConnectingDialog() {
        if (loadingDialog == null){
            loadingDialog = new LoadingDialog(activity);
        }
        try {
            loadingDialog.show();
            loadingDialog.setMessage("蓝牙连接中...");
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing for a null or already showing dialog, or when the activity is gone or
     * finishing.
     */
    private void showDialogSafely(Dialog dialog) {
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dialog.show();
    }

    /**
     * Retry runs checkReturnCar again.
     */
    private void showReturnCheckFail(String message) {
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setIconRes(R.drawable.ic_dialog_error);
        dialog.setDialogTitle("还车检测");
        dialog.setMessage(message);
        dialog.setPosText("重试");
        dialog.setNegText("返回");
        dialog.show();
        dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override
            public void onPositive() {
                dialog.dismiss();
                checkReturnCar();
            }

            @Override
            public void onNegative() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Opens the credit upload screen for a result with request code 0x180, passing the order and
     * the task type.
     */
    private void showUploadCreditDialog(String msg) {
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setIconRes(0);
        dialog.setDialogTitle(null);
        dialog.setMessage(msg);
        dialog.setNegRes(R.string.back);
        dialog.setPosText("去上传");
        dialog.show();
        dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override
            public void onPositive() {
                dialog.dismiss();
                Intent intent = new Intent(activity, UploadCreditActivity.class);
                intent.putExtra("orderSn", orderSn);
                intent.putExtra("taskType", taskType);
                activity.startActivityForResult(intent, 0x180);
            }

            @Override
            public void onNegative() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Each call replaces the return dialog; the check results are revealed after a 2000 ms delay,
     * and checkReturnConditions then decides whether the return continues.
     */
    private void showReturnCheckDialog(final boolean[] results) {
        returnCarDialog = new ReturnCarDialog(activity);
        if (CarServiceTypes.isPersonalRent(carModelCode)) {
            returnCarDialog.setAtReturnPoint(true);
        } else {
            returnCarDialog.setAtReturnPoint(false);
        }
        returnCarDialog.show();
        new Handler().postDelayed(
                () -> checkReturnConditions(results), 2000
        );
    }

    /**
     * All four flags must be true. For example, {true, true, false, true} stops with a prompt to
     * finish the listed steps, while all true starts the unignite.
     */
    private void checkReturnConditions(boolean[] results) {
        returnCarDialog.showResults(results);
        boolean isSuccess = true;
        isSuccess = results[0] ? isSuccess : false;
        isSuccess = results[1] ? isSuccess : false;
        isSuccess = results[2] ? isSuccess : false;
        isSuccess = results[3] ? isSuccess : false;
        if (isSuccess) {
            sendReturnUnignite();
        } else {
            returnCarDialog.showMessage(false, "请先完成以上操作，才能继续还车哦");
        }
    }

    /**
     * Sends the unignite frame; gear N is required only for BluetoothCommandProtocol, and other
     * protocols skip the gear check.
     */
    private void checkGearThenIgnite(String action, String currentGear) {
        if ("N".equals(currentGear) || !(protocol instanceof BluetoothCommandProtocol)) {
            sendBltCommand(action, "command", protocol.buildUnigniteCommand());
        } else {
            DialogUtil.dismissDialog(loadingDialog);
            if (returning) {
                updateReturnDialog(false, false, "档位不为N档，熄火失败");
            } else {
                ToastUtils.showShortToast("档位不为N档，熄火失败");
            }
        }
    }

    /**
     * Does nothing without a return dialog; failures pass (false, false) and a successful renter
     * return passes (true, true).
     */
    private void updateReturnDialog(boolean state, boolean result, String msg) {
        if (returnCarDialog == null) return;
        returnCarDialog.showFinalStatus(state);
        returnCarDialog.showMessage(result, msg);
    }

    /**
     * Looks up the toggle in the current activity; exceptions from a layout without it are caught.
     */
    private void setSwitchChecked(boolean isChecked) {
        try {
            ToggleButton button = activity.findViewById(R.id.switch_button);
            button.setChecked(isChecked);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Retry ticks the switch back on and runs enableBltAndSearch again.
     */
    private void showConnectFailDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setIconRes(R.drawable.ic_dialog_error);
        dialog.setTitle(R.string.blt_connect_fail_title);
        dialog.setMessageRes(R.string.blt_connect_distance);
        dialog.setPosRes(R.string.retry_connect);
        dialog.setNegRes(R.string.return_title);
        showDialogSafely(dialog);
        dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override
            public void onPositive() {
                dismissDialogSafely(dialog);
                setSwitchChecked(true);
                enableBltAndSearch();
            }

            @Override
            public void onNegative() {
                dismissDialogSafely(dialog);
            }
        });
    }

    /**
     * Retry runs tempStopUnignite again.
     */
    private void showParkFailDialog(String message) {
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setIconRes(R.drawable.ic_dialog_error);
        dialog.setDialogTitle("临停/熄火失败");
        dialog.setMessage(message);
        dialog.setPosText("重试");
        dialog.setNegText("返回");
        dialog.show();
        dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override
            public void onPositive() {
                dialog.dismiss();
                tempStopUnignite();
            }

            @Override
            public void onNegative() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Dismisses only a showing dialog of a live activity, and ignores exceptions from dismiss.
     */
    private void dismissDialogSafely(Dialog dialog) {
        if (dialog == null || !dialog.isShowing()) return;

        if (activity == null || activity.isFinishing()) return;
        try {
            dialog.dismiss();
        } catch (Exception e) {
            // Ignore exception.
        }
    }

    /**
     * Temporary stop: over Bluetooth it becomes temp_stop_unignite with the gear check, and a
     * WebSocket success shows the temporary-stop dialog.
     */
    public void tempStopUnignite() {
        currentAction = "unignite";
        returning = false;
        commandContent = protocol.buildUnigniteCommand();
        sendWebSocketCommand("send_command", "unignite", null, null, true);
    }

    /**
     * Reports return_car with state 1 before the user chooses; the regret button reports
     * not_return and leaves the return chain, while the positive button does nothing itself.
     */
    private void showReturnCarAlert() {
        reportReturnAction("return_car", "1");
        final ConfirmDialog dialog = new ConfirmDialog(activity, 0, null,
                activity.getString(R.string.return_car_alert), activity.getString(R.string.lock_settle),
                activity.getString(R.string.return_regret));
        dialog.show();
        dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override
            public void onNegative() {
                reportReturnAction("not_return", "1");
                returning = false;
                dialog.dismiss();
            }

            @Override
            public void onPositive() {
            }
        });
    }

    /**
     * One-button failure notice; exceptions from building or showing it are caught.
     */
    private void showReturnFailDialog(String msg) {
        try {
            final ConfirmDialog dialog = new ConfirmDialog(activity, R.drawable.ic_dialog_error, "还车失败", msg, "返回", null);
            dialog.show();
            dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
                @Override
                public void onPositive() {
                    dialog.dismiss();
                }

                @Override
                public void onNegative() {
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
