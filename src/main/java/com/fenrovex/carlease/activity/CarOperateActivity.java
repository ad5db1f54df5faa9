/*
 * Runs one car-rental session across two screens: a find-and-unlock screen and a running/billing
 * screen, chosen from the intent's LOAD_ACTIVITY_TYPE extra. Bluetooth is handled by
 * Bluetooth4Util: initBluetooth posts sendConnectRunnable, which starts a scan and arms a
 * 30-second timeout, and connection result codes arrive in bluetoothConnectSuccess. For an unlock
 * request, that listener validates the order over HTTP before sending the door frame. Car commands
 * are byte frames built by AnalysisUtils, sent through bluetoothUtil.sendMessageHandlerBytes, and
 * judged by analyseAck; server calls go through HomeService, OpenCarService and RunCarService with
 * OnHttpStateListener callbacks. Session state is shared through static BaseService fields and the
 * "dzc" preferences, and the billing screen re-polls the travel report every querySpace
 * milliseconds until onDestroy drops the handler.
 */
package com.fenrovex.carlease.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.fenrovex.carlease.R;
import com.fenrovex.carlease.api.vo.car.OrderCancelRequest;
import com.fenrovex.carlease.api.vo.car.OrderCancelResponse;
import com.fenrovex.carlease.api.vo.car.OverResponse;
import com.fenrovex.carlease.api.vo.car.PayResponse;
import com.fenrovex.carlease.api.vo.car.SendHonkingResponse;
import com.fenrovex.carlease.api.vo.car.TravelReportItem;
import com.fenrovex.carlease.api.vo.car.TravelReportResponse;
import com.fenrovex.carlease.api.vo.car.UpdateBluetoothMacResponse;
import com.fenrovex.carlease.api.vo.car.ValidOrderResponse;
import com.fenrovex.carlease.api.vo.mess.ListCarInfoItem;
import com.fenrovex.carlease.service.BaseService;
import com.fenrovex.carlease.service.HomeService;
import com.fenrovex.carlease.service.NoActivityService;
import com.fenrovex.carlease.service.OpenCarService;
import com.fenrovex.carlease.service.RunCarService;
import com.fenrovex.carlease.util.DateUtil;
import com.fenrovex.carlease.util.OnHttpStateListener;
import com.fenrovex.carlease.util.OnOverListener;
import com.fenrovex.carlease.util.StringToolkit;
import com.fenrovex.carlease.util.UIUtil;
import com.fenrovex.carlease.util.UtilOther;
import com.fenrovex.carlease.util.bluetooth4.Bluetooth4Util;
import com.fenrovex.carlease.util.car.AnalysisUtils;
import com.fenrovex.carlease.util.car.Gps;
import com.fenrovex.carlease.view.TopBarLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.Date;

public class CarOperateActivity extends AppCompatActivity {
    private static final String LOGTAG = CarOperateActivity.class.getSimpleName();
    /**
     * Intent extra key whose value picks the starting screen. Any non-empty value other than
     * LOAD_ACTIVITY_TYPE_OPEN connects Bluetooth at once and shows the running layout.
     */
    public static final String LOAD_ACTIVITY_TYPE = "LOAD_ACTIVITY_TYPE";
    public static final String LOAD_ACTIVITY_TYPE_OPEN = "LOAD_ACTIVITY_TYPE_OPEN";
    public static final String LOAD_ACTIVITY_TYPE_RUN = "LOAD_ACTIVITY_TYPE_RUN";
    /**
     * iniData overwrites this default with the intent extra, which may be null. onCreate treats
     * null or empty exactly like LOAD_ACTIVITY_TYPE_OPEN.
     */
    private String loadActivityType = LOAD_ACTIVITY_TYPE_OPEN;

    @ViewInject(R.id.carAddress)
    private TextView carAddress;
    @ViewInject(R.id.orderCarTitle)
    private TextView orderCarTitle;
    @ViewInject(R.id.oper_carType)
    private TextView oper_carType;
    @ViewInject(R.id.control_qidong)
    ImageView control_qidong; // 启动
    @ViewInject(R.id.oper_hh)
    private TextView oper_hh;
    @ViewInject(R.id.oper_mm)
    private TextView oper_mm;
    @ViewInject(R.id.oper_carnum)
    private TextView showCarNum; // 车牌
    @ViewInject(R.id.openCarLayout)
    private LinearLayout openCarLayout;
    @ViewInject(R.id.runCarLayout)
    private LinearLayout runCarLayout;
    /**
     * The label on this button doubles as state. "行程结束" makes btnOverOnClick ask to return the
     * car; any other label makes it resume from a temporary stop.
     */
    @ViewInject(R.id.btnOver)
    private Button hc_but; // 行程结束
    /**
     * The label selects the branch in btnTempStopOnClick. onDestroy also reads it to decide
     * whether the temp-stop door flag must be cleared.
     */
    @ViewInject(R.id.btnTempStop)
    private Button lstc_but; // 临时停车/开车门
    @ViewInject(R.id.jifei_carType)
    private TextView jifei_carType; // 计费车型名称
    @ViewInject(R.id.startPriceCaption)
    private TextView startPriceCaption; // 起步价格
    @ViewInject(R.id.endPriceCaption)
    private TextView endPriceCaption; // 临时停车
    @ViewInject(R.id.fee)
    private TextView fee;
    @ViewInject(R.id.leaseTime)
    private TextView leaseTime;
    @ViewInject(R.id.topBar)
    private TopBarLayout topBar;
    @ViewInject(R.id.car_oper_jifeiguize_show)
    TextView car_oper_jifeiguize_show; // 计费规则文字显示
    @ViewInject(R.id.control_opencar)
    ImageView control_opencar; // 开门
    @ViewInject(R.id.btnBluetoothWait)
    private Button btnBluetoothWait; // 重连小窗体
    @ViewInject(R.id.btnBluetoothExit)
    private Button btnBluetoothExit; // 退出蓝牙小窗体
    /**
     * Its visibility serves as the "connecting" marker. connectTimeOutRunnable shows the retry and
     * exit buttons only while it is visible.
     */
    @ViewInject(R.id.iniBluetoothLayout)
    private RelativeLayout iniBluetoothLayout; // 蓝牙加载中
    /**
     * Car, price and location data read from the intent under LOAD_DATA_NAME. It is also forwarded
     * unchanged to OrderCarActivity for navigation.
     */
    private ListCarInfoItem listcarInfoItem;

    /**
     * Set either from the item's coordinates in loadFindCarLayout or, asynchronously, from the
     * cell lookup result in latLngOnHttpStateListener.
     */
    private LatLng desLatLng;

    @ViewInject(R.id.testTextView)
    private TextView testTextView;

    /**
     * Used in this class for order cancellation and nothing else.
     */
    private HomeService service;

    /**
     * Latest travel report from the server. loadRunLayout seeds an empty instance when none has
     * arrived yet.
     */
    private TravelReportResponse travelReport;

    private Bluetooth4Util bluetoothUtil;

    private OpenCarService openCarService;

    private RunCarService runCarService;

    /**
     * One key for every payload passed between screens: the incoming ListCarInfoItem, the item
     * sent to OrderCarActivity, and the TravelReportItem sent to OverMessageActivity.
     */
    public static final String LOAD_DATA_NAME = "LOAD_DATA_NAME";

    /**
     * 蓝牙连接成功
     */
    public static final int BLUETOOTH_CONNECT_SUCCESS = 0;
    /**
     * 蓝牙连接失败
     */
    public static final int BLUETOOTH_CONNECT_ERROR = 1;
    /**
     * 蓝牙重连
     */
    public static final int BLUETOOTH_CONNECT_RESET = 2;
    /**
     * 蓝牙初始化异常
     */
    public static final int BLUETOOTH_CONNECT_ERROR_INI = 3;

    /**
     * 行程计费刷新间隔
     */
    private static final int querySpace = 60 * 1000;
    /**
     * Drives the travel-report polling. onDestroy sets it to null, which is why the report
     * listener checks it before scheduling the next poll.
     */
    private Handler handler = new Handler();

    /**
     * 当前鸣笛次数
     */
    private int curHonkingCount = 0;

    /**
     * 第一次鸣笛时间
     */
    private Date sendHonkingFistDate;

    /**
     * 当前操作标志 提交什么请求，返回什么请求
     */
    private String cur_oper_name = "";

    /**
     * 启动成功标志
     */
    private boolean isQiDongSuc = false;

    /**
     * 连接蓝牙处理器
     */
    private Handler sendConnectHandler = new Handler();

    /**
     * Posted after a one-second delay by initBluetooth, the reconnect button and onActivityResult.
     * Each run starts one scan and arms one timeout.
     */
    private Runnable sendConnectRunnable = new Runnable() {

        @Override
        public void run() {
            try {
                // Only starts the scan. If the loading layout is still showing after
                // connectTimeOut, the timeout posted below is what brings up the retry buttons.
                bluetoothUtil.scanLeDevice(true);

                // The timeout is cancelled in bluetoothConnectSuccess on a successful connection
                // and in onDestroy.
                connectTimeOutHandler.postDelayed(
                        connectTimeOutRunnable, connectTimeOut);

                Log.e(LOGTAG, "蓝牙连接:" + bluetoothUtil.isFast + ":" + BaseService.bluetoothName + " _ " + BaseService.bluetoothAddress);
            } catch (Exception ex) {
                Log.e(LOGTAG, "蓝牙连接异常:" + ex.toString());
            }
        }
    };


    /**
     * 蓝牙连接超时处理器
     */
    private Handler connectTimeOutHandler = new Handler();

    /**
     * 连接超时时间30秒
     */
    private int connectTimeOut = 30000;

    /**
     * 连接超时处理
     */
    private Runnable connectTimeOutRunnable = new Runnable() {

        @Override
        public void run() {
            try {
                // The success and error branches of bluetoothConnectSuccess hide the loading
                // layout first, so a timeout that fires late changes nothing on screen.
                if (iniBluetoothLayout.getVisibility() == View.VISIBLE) {
                    btnBluetoothWait.setVisibility(View.VISIBLE);
                    btnBluetoothExit.setVisibility(View.VISIBLE);
                }
            } catch (Exception ex) {
                Log.e(LOGTAG, "蓝牙连接异常:" + ex.toString());
            }
        }
    };

    /**
     * Receives every connection result code, not just success. The loading overlay is hidden first
     * so each branch starts from a hidden state; only the reset branch shows it again.
     */
    private OnOverListener<Integer> bluetoothConnectSuccess = new OnOverListener<Integer>() {

        @Override
        public void onOver(Integer... result) {
            try {
                iniBluetoothLayout.setVisibility(View.GONE);
                // An empty result array falls through to a generic failure toast.
                if (result.length > 0) {
                    // The int constant is autoboxed to Integer, so equals compares by value.
                    if (result[0].equals(BLUETOOTH_CONNECT_SUCCESS)) {
                        if (connectTimeOutHandler != null) {
                            connectTimeOutHandler.removeCallbacks(connectTimeOutRunnable);
                        }

                        // Prefer the address the util actually connected to. Writing it to
                        // BaseService.bluetoothAddress makes later connections and the MAC upload
                        // use it.
                        if (!StringToolkit.isEmpty(bluetoothUtil.getBlueToothAddress())) {
                            BaseService.bluetoothAddress = bluetoothUtil
                                    .getBlueToothAddress();

                            UIUtil.showToast(getApplicationContext(), BaseService.bluetoothAddress);
                        }

                        if (!StringToolkit.isEmpty(BaseService.bluetoothAddress)) {
                            if (listcarInfoItem != null) {
                                // When the server's record for this car has no MAC yet, upload the
                                // address found now. The response is only logged, and a failure
                                // changes nothing here.
                                if (StringToolkit.isEmpty(listcarInfoItem.getBluetoothMac())) {
                                    openCarService.updateBluetoothMac(new OnHttpStateListener<UpdateBluetoothMacResponse>() {
                                        @Override
                                        public void OnHttpState(Type type, UpdateBluetoothMacResponse response) {
                                            if (Type.SUCCESS == type) {
                                                Log.e(LOGTAG, "更新蓝牙地址：" + BaseService.bluetoothAddress);
                                            }
                                        }
                                    });
                                }
                            }

                        }

                        // Only btnOpenUnLockOnClick sets cur_oper_name to "开门". A connection
                        // opened by onCreate in run mode therefore stops here without sending a
                        // door frame.
                        if (cur_oper_name.equals("开门")) {
                            openCarService.validOrder(validOrderResponseOnHttpStateListener);
                        }

                    } else if (result[0].equals(BLUETOOTH_CONNECT_ERROR)) {
                        // Unlike the timeout path, the retry and exit buttons appear at once on
                        // this error.
                        UIUtil.showToast(getApplicationContext(), "蓝牙连接异常，请重试");

                        btnBluetoothWait.setVisibility(View.VISIBLE);
                        btnBluetoothExit.setVisibility(View.VISIBLE);

                    } else if (result[0].equals(BLUETOOTH_CONNECT_ERROR_INI)) {
                        UIUtil.showToast(getApplicationContext(), "蓝牙设备初始化异常，请重试");

                        btnBluetoothWait.setVisibility(View.VISIBLE);
                        btnBluetoothExit.setVisibility(View.VISIBLE);

                    } else if (result[0].equals(BLUETOOTH_CONNECT_RESET)) {
                        try {
                            // A reset shows the overlay again and arms a fresh timeout but posts
                            // no new scan. connectTimeOutHandler is null after onDestroy, hence
                            // the check.
                            iniBluetoothLayout.setVisibility(View.VISIBLE);
                            if (connectTimeOutHandler != null) {
                                connectTimeOutHandler.postDelayed(
                                        connectTimeOutRunnable, connectTimeOut);
                            }
                        } catch (Exception ex) {
                            Log.e(LOGTAG, "BLUETOOTH_CONNECT_RESET Error:" + ex.toString());

                            UIUtil.showToast(CarOperateActivity.this, "蓝牙重连异常：" + ex.toString());
                        }
                    }
                } else {
                    UIUtil.showToast(getApplicationContext(), "蓝牙操作异常，请重试");
                }
            } catch (Exception ex) {
                Log.e(LOGTAG, "bluetoothConnectSuccess error:" + ex.toString());
            }
        }
    };

    /**
     * Receives the cell-tower lookup started in loadFindCarLayout. Any non-success result leaves
     * desLatLng unchanged.
     */
    private OnHttpStateListener<LatLng> latLngOnHttpStateListener = new OnHttpStateListener<LatLng>() {
        @Override
        public void OnHttpState(Type type, LatLng o) {
            if (Type.SUCCESS == type) {
                desLatLng = o;
            }
        }
    };


    /**
     * On success, clears all session state tied to the order and then closes the screen. On
     * failure nothing happens and the screen stays open.
     */
    private OnHttpStateListener<OrderCancelResponse> orderCancelResponseOnHttpStateListener = new OnHttpStateListener<OrderCancelResponse>() {
        @Override
        public void OnHttpState(Type type, OrderCancelResponse response) {

            if (Type.SUCCESS == type) {

                BaseService.isFirstOpenDoor = false;

                UIUtil.showToast(CarOperateActivity.this, "取消预约成功");

                // -1 marks "no active order". iniData only copies order ids that are positive.
                BaseService.orderId = -1L;
                BaseService.terminal = "";

                SharedPreferences sp = getSharedPreferences("dzc", CarOperateActivity.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                // An empty string fails the length() == 4 test in iniData, so no reservation time
                // is shown next time. commit() writes synchronously before finish().
                editor.putString("yuYueCarTime", "");
                editor.commit();

                finish();
            }
        }
    };

    /**
     * The count rises only after the server reports success, so failed requests do not use up the
     * five-per-hour allowance checked in btnWhistleOnClick.
     */
    private OnHttpStateListener<SendHonkingResponse> sendHonkingResponseOnHttpStateListener = new OnHttpStateListener<SendHonkingResponse>() {
        @Override
        public void OnHttpState(Type type, SendHonkingResponse response) {

            if (Type.SUCCESS == type) {
                curHonkingCount++;
            }
        }
    };


    //	订单验证
    OnHttpStateListener<ValidOrderResponse> validOrderResponseOnHttpStateListener = new OnHttpStateListener<ValidOrderResponse>() {
        @Override
        public void OnHttpState(Type type, ValidOrderResponse response) {
            // Reached after a successful connection started by the unlock button. The server check
            // gates the door frame, which is built from the terminal, the user's card number and
            // code 0, and whose reply comes back from sendMessageHandlerBytes. An acknowledged
            // reply sets isFirstOpenDoor, which btnOpenRunCarOnClick requires before paying.
            if (Type.SUCCESS == type) {

                byte[] sendBuff = AnalysisUtils.parseOpenDoor(BaseService.terminal,
                        BaseService.loginUser.getCardNo(), (byte) 0);

                byte[] reponse = bluetoothUtil.sendMessageHandlerBytes(sendBuff);

                if (AnalysisUtils.analyseAck(reponse)) {
                    BaseService.isFirstOpenDoor = true;

                    UIUtil.showToast(getApplicationContext(), "开门成功");
                } else {
                    UIUtil.showToast(getApplicationContext(), "开门失败，请重试");
                }
            }
        }
    };

    //	支付请求
    private OnHttpStateListener<PayResponse> payResponseOnHttpStateListener = new OnHttpStateListener<PayResponse>() {
        @Override
        public void OnHttpState(Type type, PayResponse response) {
            // After the server accepts payment, the frame with code 1 is sent. The screen switches
            // to the running layout only if the car acknowledges it; otherwise it stays on the
            // unlock layout with a retry toast.
            if (Type.SUCCESS == type) {

                byte[] sendBuff = AnalysisUtils.parseRunStop(BaseService.terminal, (byte) 1);

                byte[] reponse = bluetoothUtil.sendMessageHandlerBytes(sendBuff);

                if (AnalysisUtils.analyseAck(reponse)) {

                    // onDestroy reads this flag. If a start was never acknowledged, it clears
                    // isFirstOpenDoor so a later session must open the door again.
                    isQiDongSuc = true;

                    loadRunLayout();

                    // Only a non-null id of 0 or more replaces the stored one; null or -1 keeps
                    // the previous BaseService.drivereportId.
                    if (response.getDrivereportId() != null && response.getDrivereportId() > -1L) {
                        BaseService.drivereportId = response.getDrivereportId();
                    }

                    UIUtil.showToast(getApplicationContext(), "启动成功");
                } else {
                    UIUtil.showToast(getApplicationContext(), "启动失败，请重试");
                }
            }
        }
    };

    private OnHttpStateListener<TravelReportResponse> travelReportResponseOnHttpStateListener = new OnHttpStateListener<TravelReportResponse>() {
        @Override
        public void OnHttpState(Type type, TravelReportResponse response) {
            // Each successful report schedules exactly one new poll after querySpace (60000 ms). A
            // failed request schedules nothing, so polling stops until loadRunLayout or another
            // poll requests a report.
            if (Type.SUCCESS == type) {
                travelReport = response;
                showTravelReport();
                if (handler != null) {
                    handler.postDelayed(new SplashHandler(), querySpace);
                }
            }
        }
    };


    private OnHttpStateListener<OverResponse> overResponseOnHttpStateListener = new OnHttpStateListener<OverResponse>() {
        @Override
        public void OnHttpState(Type type, OverResponse response) {
            if (Type.SUCCESS == type) {
                boolean isOver = false;

                // Trace: attempt 1 gets no ack and iCur becomes 2; attempt 2 gets no ack and iCur
                // becomes 3; on attempt 3, iCur >= iMax ends the loop regardless. That makes at
                // most three frames.
                int iCur = 1;
                int iMax = 3;

                // 熄火最多尝试iMax次，之后无论结果都结束行程
                while (!isOver) {

                    try {
                        byte[] sendBuff = AnalysisUtils.parseRunStop(BaseService.terminal, (byte) 3);

                        byte[] reponse = bluetoothUtil.sendMessageHandlerBytes(sendBuff);

                        if (AnalysisUtils.analyseAck(reponse) || iCur >= iMax) {
                            isOver = true;

                            // Clears the saved temp-stop state so a later running screen does not
                            // start with stopped labels.
                            runCarService.clearCarRunStateByStopTemp();

                            Intent intent = new Intent(CarOperateActivity.this, OverMessageActivity.class);

                            // The server's data from the return call is what OverMessageActivity
                            // displays.
                            TravelReportItem travelReportItem = response.getData();

                            intent.putExtra(LOAD_DATA_NAME, travelReportItem);

                            startActivity(intent);
                            // The screen is closed after the next one starts, so going back does
                            // not return to this session.
                            finish();
                        } else {
                            isOver = false;
                        }
                        iCur++;
                    } catch (Exception ex) {
                        // Any exception ends the loop on the first failure and finishes the trip
                        // exactly as an acknowledged stop would.
                        Log.e(LOGTAG, "还车熄火异常：" + ex.toString());
                        iCur++;
                        isOver = true;

                        runCarService.clearCarRunStateByStopTemp();

                        Intent intent = new Intent(CarOperateActivity.this, OverMessageActivity.class);

                        TravelReportItem travelReportItem = response.getData();

                        intent.putExtra(LOAD_DATA_NAME, travelReportItem);

                        startActivity(intent);
                        finish();
                    }
                }
            }
        }
    };

    private OnHttpStateListener<OverResponse> lstcOnHttpStateListener = new OnHttpStateListener<OverResponse>() {
        @Override
        public void OnHttpState(Type type, OverResponse response) {
            if (Type.SUCCESS == type) {

            }
        }
    };


    private OnHttpStateListener<OverResponse> lstcOverOnHttpStateListener = new OnHttpStateListener<OverResponse>() {
        @Override
        public void OnHttpState(Type type, OverResponse response) {
            if (Type.SUCCESS == type) {

            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be injected before iniData writes to them. The services are created first
        // because loadRunLayout, called just below in run mode, uses runCarService.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_car_operate);

        ViewUtils.inject(this);

        service = new HomeService(this);

        openCarService = new OpenCarService(this);

        runCarService = new RunCarService(this);

        try {
            iniData();
        } catch (Exception ex) {
            // The exception is caught so that a layout is still chosen below, even when the intent
            // data was bad.
            Log.e(LOGTAG, "车辆操作模块异常：" + ex.toString());
            UIUtil.showToast(getApplicationContext(), "加载数据异常，请退出重试");
        }

        // 非开锁模式直接连接蓝牙并进入行驶界面
        if (!StringToolkit.isEmpty(loadActivityType)) {
            if (!loadActivityType.equals(LOAD_ACTIVITY_TYPE_OPEN)) {
                // Run mode connects and shows billing right away. cur_oper_name is still empty, so
                // the connection result sends no door frame.
                initBluetooth();
                loadRunLayout();
            } else {
                loadOpenCarLayout();
            }
        } else {
            loadOpenCarLayout();
        }

    }


    @Override
    protected void onDestroy() {

        // Any label other than "临时停车" means the car is in a temporary stop. The temp-stop door
        // flag is then cleared so the door must be reopened.
        if (!lstc_but.getText().toString().equals("临时停车")) {
            BaseService.isLingTingOpenDoor = false;
        }

        if (!isQiDongSuc) {
            BaseService.isFirstOpenDoor = false;
        }

        // Each cleanup step has its own try, so a failure in one does not skip the rest.
        try {
            if (sendConnectHandler != null) {
                sendConnectHandler.removeCallbacks(sendConnectRunnable);
                sendConnectHandler = null;
            }
        } catch (Exception ex) {

        }

        try {
            if (connectTimeOutHandler != null) {
                connectTimeOutHandler.removeCallbacks(connectTimeOutRunnable);
                connectTimeOutHandler = null;
            }
        } catch (Exception ex) {

        }

        try {
            if (bluetoothUtil != null) {
                bluetoothUtil.destroy();
            }
        } catch (Exception ex) {

        }

        try {
            if (handler != null) {
                // A null token removes every pending SplashHandler poll, not just the next one.
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
        } catch (Exception ex) {

        }

        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 101) {
            // A resultCode of 0 equals Activity.RESULT_CANCELED and closes the screen. Any other
            // result for request 101 retries the connection after one second.
            if (resultCode == 0) {
                finish();
                return;
            } else {
                sendConnectHandler.postDelayed(sendConnectRunnable, 1000);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 重新连接操作
     */
    @OnClick(R.id.btnBluetoothWait)
    private void btnBluetoothWaitOnClick(View v) {

        // The retry and exit buttons only become visible through the timeout or the error
        // branches, and both happen after initBluetooth has created bluetoothUtil.
        btnBluetoothWait.setVisibility(View.GONE);
        btnBluetoothExit.setVisibility(View.GONE);

        try {
            boolean bluetoothEnabled = bluetoothUtil.init();

            Log.e(LOGTAG, "bluetoothEnabled=" + bluetoothEnabled);

            // If init() returns false, the buttons stay hidden and no overlay is shown.
            if (bluetoothEnabled) {
                iniBluetoothLayout.setVisibility(View.VISIBLE);
                sendConnectHandler.postDelayed(sendConnectRunnable, 1000);
            }
        } catch (Exception ex) {
            Log.e(LOGTAG, "btnBluetoothWaitOnClick error:" + ex.toString());
        }

    }

    /**
     * 退出窗体
     */
    @OnClick(R.id.btnBluetoothExit)
    private void btnBluetoothExitOnClick(View v) {
        try {
            btnBluetoothWait.setVisibility(View.GONE);
            btnBluetoothExit.setVisibility(View.GONE);

            finish();
        } catch (Exception ex) {
            UIUtil.showToast(this, "关闭窗体异常");
            Log.e(LOGTAG, "btnBluetoothExitOnClick error:" + ex.toString());
        }
    }


    private void iniData() {
        // 初始化蓝牙显示
        iniBluetoothLayout.setVisibility(View.GONE);
        btnBluetoothWait.setVisibility(View.GONE);
        btnBluetoothExit.setVisibility(View.GONE);

        // May be null. The else branch below only shows a toast, and the layouts that follow still
        // read this item.
        listcarInfoItem = (ListCarInfoItem) this.getIntent()
                .getSerializableExtra(LOAD_DATA_NAME);

        loadActivityType = this.getIntent().getStringExtra(LOAD_ACTIVITY_TYPE);

        if (listcarInfoItem != null) {
            oper_carType.setText(listcarInfoItem.getCarContent());
            jifei_carType.setText(listcarInfoItem.getCarContent());

            // The terminal feeds every AnalysisUtils frame in this class and is the source of the
            // Bluetooth name derived below.
            BaseService.terminal = listcarInfoItem.getTerminal();

            // Null, zero or negative ids keep whatever BaseService.orderId already holds.
            if (listcarInfoItem.getOrderId() != null && listcarInfoItem.getOrderId() > 0) {
                BaseService.orderId = listcarInfoItem.getOrderId();
            }

            BaseService.bluetoothAddress = listcarInfoItem.getBluetoothMac();

            BaseService.bluetoothName = UtilOther.getBluetoothName(BaseService.terminal);

            // Shows the shared open-car layout first. onCreate later overrides the title and
            // visibility with the open or run layout.
            loadFindCarLayout();

            carAddress.setText(listcarInfoItem.getCarAddress());
            orderCarTitle.setText(listcarInfoItem.getCarNo());
            showCarNum.setText(listcarInfoItem.getCarNo());

            car_oper_jifeiguize_show.setText("起步价：" + listcarInfoItem.getPriceStartValue() + "元/"
                    + listcarInfoItem.getPriceStartTime() + "分钟 区间价：" + listcarInfoItem.getPriceSpaceValue()
                    + "元/" + listcarInfoItem.getPriceSpaceTime() + "分钟\n临停起步价："
                    + listcarInfoItem.getPriceStopStartValue() + "元/" + listcarInfoItem.getPriceStopStartTime()
                    + "分钟 临停区间价：" + listcarInfoItem.getPriceStopSpaceValue() + "元/"
                    + listcarInfoItem.getPriceStopSpaceTime() + "分钟");

            // 预约启动时间
            SharedPreferences sp = getSharedPreferences("dzc", CarOperateActivity.MODE_PRIVATE);
            // The reservation time is stored as four digits: "0930" shows 09 in the hour field and
            // 30 in the minute field. Any other length, or null, leaves both fields unchanged.
            String yuYueCarTime = sp.getString("yuYueCarTime", null);
            if (yuYueCarTime != null && yuYueCarTime.length() == 4) {
                oper_hh.setText(yuYueCarTime.substring(0, 2));
                oper_mm.setText(yuYueCarTime.substring(2, 4));
            }
        } else {
            UIUtil.showToast(getApplicationContext(), "参数错误");
        }
    }

    /**
     * 寻车界面
     */
    private void loadFindCarLayout() {
        openCarLayout.setVisibility(View.VISIBLE);
        runCarLayout.setVisibility(View.GONE);

        topBar.setTitle("车辆定位");

        // Stored coordinates take precedence over the cell lookup. parseDouble throws on
        // non-numeric text, which the try around iniData in onCreate catches.
        if (!StringToolkit.isEmpty(listcarInfoItem.getLat()) && !StringToolkit.isEmpty(listcarInfoItem.getLng())) {
            double bdLat = Double.parseDouble(listcarInfoItem.getLat());
            double bdlng = Double.parseDouble(listcarInfoItem.getLng());

            desLatLng = new LatLng(bdLat, bdlng);
        } else if (!StringToolkit.isEmpty(listcarInfoItem.getCeiid())) {
            NoActivityService noActivityService = new NoActivityService();

            // lac and cellid are read as hexadecimal, so "1A2B" becomes 6699. The operator is read
            // as decimal.
            int lac = Integer.parseInt(listcarInfoItem.getLac(), 16);
            int cellid = Integer.parseInt(listcarInfoItem.getCeiid(), 16);
            int mnc = Integer.parseInt(listcarInfoItem.getOperator());

            noActivityService.getGISLacByAbcMap(lac, cellid, mnc, latLngOnHttpStateListener);
        }
    }

    @OnClick(R.id.btnNavigation)
    private void btnNavigationOnClick(View v) {
        // Hands the same car item to the navigation screen; this screen stays open underneath.
        Intent intent = new Intent(this, OrderCarActivity.class);
        intent.putExtra(LOAD_DATA_NAME, listcarInfoItem);

        startActivity(intent);
    }

    @OnClick(R.id.btnCancelUseCar)
    private void cancelUseCarButPressed(View v) {
        // 创建警告框
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);

        dialog.setMessage("您确定要取消用车辆吗?");
        dialog.setTitle("提示");

        // The cancel request uses the current BaseService.orderId, as set by iniData or an earlier
        // session.
        dialog.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                OrderCancelRequest request = new OrderCancelRequest();
                request.setOrderId(BaseService.orderId);

                service.orderCancelFast(request, orderCancelResponseOnHttpStateListener);
            }
        });

        dialog.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        dialog.create().show();
    }

    /**
     * 鸣笛
     */
    @OnClick(R.id.btnWhistle)
    private void btnWhistleOnClick(View v) {

        // The rate window starts at the first press. When DateUtil.getIntervalMinutes reports more
        // than 60 minutes since the window start, both the start and the count are reset. For
        // example, after five successful honks within the window, the sixth press only shows the
        // toast.
        if (sendHonkingFistDate == null) {
            sendHonkingFistDate = new Date();
        }

        Date curDate = new Date();

        if (DateUtil.getIntervalMinutes(curDate, sendHonkingFistDate) > 60) {
            sendHonkingFistDate = new Date();
            curHonkingCount = 0;
        }

//        1小时5次
        if (curHonkingCount < 5) {
            openCarService.sendHonking(sendHonkingResponseOnHttpStateListener);
        } else {
            UIUtil.showToast(getApplicationContext(), "鸣笛次数过于频繁，请稍后再试");
        }
    }

    /**
     * 开锁加载
     */
    private void loadOpenCarLayout() {
        // Shares openCarLayout with the find-car view; only the title differs.
        openCarLayout.setVisibility(View.VISIBLE);
        runCarLayout.setVisibility(View.GONE);

        topBar.setTitle("开锁");
    }

    /**
     * 行驶加载
     */
    private void loadRunLayout() {
        openCarLayout.setVisibility(View.GONE);
        runCarLayout.setVisibility(View.VISIBLE);

        topBar.setTitle("计费详情");

        // The empty report guards against a null travelReport before the first response arrives.
        if (travelReport == null) {
            travelReport = new TravelReportResponse();
        }

        // The temp-stop state saved by RunCarService restores the stopped labels when the screen
        // is reopened during a stop.
        if (runCarService.isCarRunStateByStopTemp()) {
            lstc_but.setText("开车门");
            hc_but.setText("行程继续");
        } else {
            lstc_but.setText("临时停车");
            hc_but.setText("行程结束");
        }

        // 车辆计费信息
        startPriceCaption.setText(listcarInfoItem.getPriceStartValue()
                + "元/" + listcarInfoItem.getPriceStartTime() + "分钟 区间价："
                + listcarInfoItem.getPriceSpaceValue() + "元/"
                + listcarInfoItem.getPriceSpaceTime() + "分钟");

        endPriceCaption.setText(listcarInfoItem.getPriceStopStartValue()
                + "元/" + listcarInfoItem.getPriceStopStartTime()
                + "分钟 临停区间价：" + listcarInfoItem.getPriceStopSpaceValue()
                + "元/" + listcarInfoItem.getPriceStopSpaceTime()
                + "分钟");

        // Starts the polling chain; each successful response schedules the next poll.
        runCarService.TravelReport(travelReportResponseOnHttpStateListener);
    }


    /**
     * 开锁
     */
    @OnClick(R.id.btnOpenUnLock)
    private void btnOpenUnLockOnClick(View v) {

        UIUtil.btnWaitControl(v);
        UIUtil.btnWaitControl(control_qidong);

        // Marks the pending operation as unlock, so a successful connection goes on to order
        // validation and the door frame.
        cur_oper_name = "开门";
        initBluetooth();
    }


    /**
     * 初始化蓝牙
     */
    public void initBluetooth() {


        try {
            // The util and its listener are created once. Later calls only re-run init() and post
            // a new connection attempt.
            if (bluetoothUtil == null) {
                bluetoothUtil = new Bluetooth4Util(this,
                        BaseService.bluetoothName, BaseService.bluetoothAddress);

                bluetoothUtil.setBluetoothConnectSuccess(bluetoothConnectSuccess);
            }

            // When init() returns false, no scan is posted and the overlay stays hidden.
            boolean bluetoothEnabled = bluetoothUtil.init();

            Log.e(LOGTAG, "bluetoothEnabled=" + bluetoothEnabled);

            if (bluetoothEnabled) {
                iniBluetoothLayout.setVisibility(View.VISIBLE);
                btnBluetoothWait.setVisibility(View.GONE);
                btnBluetoothExit.setVisibility(View.GONE);
                // 连接蓝牙
                sendConnectHandler.postDelayed(sendConnectRunnable, 1000);
            }
        } catch (Exception ex) {
            Log.e(LOGTAG, "初始化蓝牙异常：" + ex.toString());
            UIUtil.showToast(getApplicationContext(), "初始化蓝牙异常，请退出重试");
        }
    }

    /**
     * 启动
     */
    @OnClick(R.id.btnOpenRunCar)
    private void btnOpenRunCarOnClick(View v) {

        UIUtil.btnWaitControl(v);
        UIUtil.btnWaitControl(control_opencar);

        // isFirstOpenDoor is static in BaseService and set by an acknowledged door frame. It is
        // cleared by a successful order cancel, and by onDestroy when no start was acknowledged.
        if (BaseService.isFirstOpenDoor) {
            openCarService.pay(payResponseOnHttpStateListener);
        } else {
            UIUtil.showToast(getApplicationContext(), "请先开车门");
        }
    }

    /**
     * 行程结束
     */
    @OnClick(R.id.btnOver)
    private void btnOverOnClick(View v) {
        UIUtil.btnWaitControl(v);
        UIUtil.btnWaitControl(lstc_but);

        // The hc_but label chooses between returning the car and resuming from a temporary stop.
        if (hc_but.getText().toString().equals("行程结束")) {
            // 创建警告框
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);

            dialog.setMessage("确定要还车吗?");
            dialog.setTitle("提示");

            dialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    leaseCarOver();
                }
            });

            dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            dialog.create().show();

        } else {
            // Resuming needs the door to have been opened during the stop, which sets
            // isLingTingOpenDoor in btnTempStopOnClick's open-door branch.
            if (!BaseService.isLingTingOpenDoor) {
                UIUtil.showToast(getApplicationContext(), "请先开车门");
            } else {
                UIUtil.btnWaitControl(v);
                // Sends the same code-1 frame as the start flow. On an ack, the saved stop state
                // is cleared, the labels are restored, and the server is told that the temporary
                // stop is over.
                byte[] sendBuff = AnalysisUtils.parseRunStop(BaseService.terminal, (byte) 1);

                byte[] reponse = bluetoothUtil.sendMessageHandlerBytes(sendBuff);

                if (AnalysisUtils.analyseAck(reponse)) {

                    UIUtil.showToast(getApplicationContext(), "启动成功");

                    BaseService.isLingTingOpenDoor = true;

                    runCarService.clearCarRunStateByStopTemp();

                    lstc_but.setText("临时停车");
                    hc_but.setText("行程结束");

                    runCarService.linShiTingCheOver(lstcOverOnHttpStateListener);
                } else {
                    UIUtil.showToast(getApplicationContext(), "启动失败，请重试");
                }
            }
        }
    }


    private void leaseCarOver() {
        // Two fixed bytes passed into the roll-call frame. Its reply is parsed into a Gps; a null
        // result means the status could not be read.
        final byte[] plate = new byte[]{0, 1};

        byte[] roolcallData = bluetoothUtil.sendMessageHandlerBytes(
                AnalysisUtils.parseRollCall(BaseService.terminal, plate));
        Gps gps = AnalysisUtils.analyseGps(roolcallData);

        if (gps != null) {
            // When getFireOverType() is 2, any acc value of 1 blocks the return with a dialog.
            // Otherwise the return is blocked only when speed is above 0 and acc is 1; for
            // example, speed 0 with acc 1 still proceeds.
            if (listcarInfoItem.getFireOverType() == 2L) {
                if (gps.getAcc() == 1) {
                    // 创建警告框
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);

                    dialog.setMessage("请先按一键启动按钮熄火，再结束行程！");
                    dialog.setTitle("提示");

                    dialog.setPositiveButton("确认", null);

                    dialog.create().show();
                    return;
                }
            } else {
                if (gps.getSpeed() > 0 && gps.getAcc() == 1) {
                    UIUtil.showToast(getApplicationContext(), "车辆行驶中不能还车");
                    return;
                }
            }

            // The stop frames themselves are sent later, in overResponseOnHttpStateListener, after
            // the server accepts the return.
            runCarService.over(overResponseOnHttpStateListener);

            SharedPreferences sp = getSharedPreferences("dzc", CarOperateActivity.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            // The stored reservation time is cleared as soon as the request is sent, before the
            // server answers.
            editor.putString("yuYueCarTime", "");
            editor.commit();
        } else {
            UIUtil.showToast(getApplicationContext(), "请求车辆状态异常，请重试");
        }
    }

    /**
     * 临停停车
     */
    @OnClick(R.id.btnTempStop)
    private void btnTempStopOnClick(View v) {

        UIUtil.btnWaitControl(v);
        UIUtil.btnWaitControl(hc_but);

        // The lstc_but label selects between stopping the car and reopening the door during a
        // stop.
        if (lstc_but.getText().toString().equals("临时停车")) {

            final byte[] plate = new byte[]{0, 1};

            byte[] roolcallData = bluetoothUtil.sendMessageHandlerBytes(
                    AnalysisUtils.parseRollCall(BaseService.terminal, plate));
            Gps gps = AnalysisUtils.analyseGps(roolcallData);

            if (gps != null) {
                // The voltage defaults to 0 when the text is empty. Speed 20 with an empty voltage
                // is therefore not blocked here and moves on to the acc checks.
                int batteryVoltage = 0;

                if (!StringToolkit.isEmpty(gps.getBatteryVoltage())) {
                    batteryVoltage = Integer.parseInt(gps.getBatteryVoltage());
                }

                if (gps.getSpeed() > 0 && batteryVoltage > 0) {
                    UIUtil.showToast(getApplicationContext(),
                            "车辆行驶中不能临时停车");
                } else {
                    // Both branches send the same code-4 frame. Type 2 additionally requires acc
                    // not to equal 1.
                    if (listcarInfoItem.getFireOverType() == 2l) {
                        if (gps.getAcc() == 1) {
                            // 创建警告框
                            AlertDialog.Builder dialog = new AlertDialog.Builder(this);

                            dialog.setMessage("请先按一键启动按钮熄火，再临时停车！");
                            dialog.setTitle("提示");

                            dialog.setPositiveButton("确认", null);

                            dialog.create().show();
                        } else {

                            byte[] sendBuff = AnalysisUtils.parseRunStop(BaseService.terminal,
                                    (byte) 4);

                            byte[] reponse = bluetoothUtil
                                    .sendMessageHandlerBytes(sendBuff);

                            if (AnalysisUtils.analyseAck(reponse)) {

                                UIUtil.showToast(getApplicationContext(), "临时停车成功");

                                // Stopping clears the door flag, so resuming through
                                // btnOverOnClick first needs the door opened through this button's
                                // other branch.
                                BaseService.isLingTingOpenDoor = false;

                                // The saved state lets loadRunLayout show the stopped labels if
                                // the screen is reopened.
                                runCarService.saveCarRunStateByStopTemp();

                                lstc_but.setText("开车门");
                                hc_but.setText("行程继续");

                                runCarService.linShiTingChe(lstcOnHttpStateListener);
                            } else {
                                UIUtil.showToast(getApplicationContext(), "车辆熄火失败，请重试");
                            }
                        }
                    } else {
                        byte[] sendBuff = AnalysisUtils.parseRunStop(BaseService.terminal,
                                (byte) 4);

                        byte[] reponse = bluetoothUtil
                                .sendMessageHandlerBytes(sendBuff);

                        if (AnalysisUtils.analyseAck(reponse)) {

                            UIUtil.showToast(getApplicationContext(), "临时停车成功");

                            BaseService.isLingTingOpenDoor = false;

                            runCarService.saveCarRunStateByStopTemp();

                            lstc_but.setText("开车门");
                            hc_but.setText("行程继续");

                            runCarService.linShiTingChe(lstcOnHttpStateListener);
                        } else {
                            UIUtil.showToast(getApplicationContext(), "车辆熄火失败，请重试");
                        }
                    }
                }
            } else {
                if (roolcallData != null) {
                    if (roolcallData.length > 11) {
                        byte alarmType = roolcallData[11];
                    }
                }

                UIUtil.showToast(getApplicationContext(), "请求车辆状态异常，请重试");
            }
        } else {
            // Sends the same door frame as the unlock flow. An ack sets isLingTingOpenDoor, which
            // btnOverOnClick checks before it resumes the trip.
            byte[] sendBuff = AnalysisUtils.parseOpenDoor(BaseService.terminal,
                    BaseService.loginUser.getCardNo(), (byte) 0);

            byte[] reponse = bluetoothUtil.sendMessageHandlerBytes(sendBuff);

            if (AnalysisUtils.analyseAck(reponse)) {

                BaseService.isLingTingOpenDoor = true;

                UIUtil.showToast(getApplicationContext(), "开门成功");
            } else {
                UIUtil.showToast(getApplicationContext(), "开锁失败，请重试");
            }
        }

    }


    private void showTravelReport() {
        if (travelReport != null) {
            // The lease time is treated as minutes: 135 shows as 2小时15分钟.
            fee.setText(travelReport.getData().getMoney() + "元");
            Long hour = travelReport.getData().getLeaseTime() / 60L;
            Long minute = travelReport.getData().getLeaseTime() % 60L;
            String leaseTimeCaption = hour + "小时" + minute + "分钟";
            leaseTime.setText(leaseTimeCaption);
        }
    }


    /**
     * Performs one poll per run. The next poll is scheduled by the report listener only after a
     * successful response.
     */
    private class SplashHandler implements Runnable {

        @Override
        public void run() {

            try {
                runCarService.TravelReport(travelReportResponseOnHttpStateListener);
            } catch (Exception e) {
                Log.e(LOGTAG, "splashHandler error" + e.toString());
            }
        }
    }
}
