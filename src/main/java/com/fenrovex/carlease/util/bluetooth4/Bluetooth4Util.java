/*
 * Manages a Bluetooth Low Energy link to one device, found by its stored address or its advertised
 * name, and turns that link into a blocking send-and-reply call. init checks the adapter and
 * builds the BluetoothLeClass wrapper, and scanLeDevice then either connects directly or scans.
 * Service discovery leads to displayGattServices, which stores the notify characteristic that
 * every send needs. The data callback rebuilds reply frames that end in 0xaa, and the volatile
 * data array and done flag hand each frame to sendMessageHandlerBytes, which polls for them.
 * Status codes go through showText to a Handler, and failures start reConnect, which tears
 * everything down and runs init and a scan again after 1 s.
 */
package com.fenrovex.carlease.util.bluetooth4;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrovex.carlease.activity.CarOperateActivity;
import com.fenrovex.carlease.util.OnOverListener;
import com.fenrovex.carlease.util.StringToolkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class Bluetooth4Util {

    private final static String LOGTAG = Bluetooth4Util.class.getSimpleName();
    /**
     * Request code for the enable-Bluetooth intent that init starts, so the host activity can
     * recognise that result in onActivityResult.
     */
    public final static int REQUEST_ENABLE_BT = 0x065; //请求打开蓝牙的Result值

    /**
     * May start null or empty; onLeScan overwrites it with the matched device's address, so later
     * direct connects and reconnects go to that device.
     */
    private String blueToothAddress;
    public String getBlueToothAddress() {
        return blueToothAddress;
    }

    private Activity selfActivity;//上下文
    private Handler mHandler;//用于延时

    private BluetoothAdapter mBluetoothAdapter;//蓝牙适配器
    private BluetoothLeClass mBLE;//蓝牙
    private boolean mScanning;//搜索状态
    /**
     * The single characteristic used both for chunked writes and for incoming data;
     * sendMessageHandlerBytes sends nothing unless curCharacteristic carries this UUID.
     */
    public static final UUID UUID_NOTIFY = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");//蓝牙订阅
    public static final UUID UUID_SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");//蓝牙服务

    /**
     * Running byte total of the chunks in the frame being received; it sizes the combined array
     * once the frame ends, and it resets to 0 after each frame or error.
     */
    private int readSocketMaxSize = 0;//最大长度
    private List<byte[]> readSocketListData = new ArrayList<byte[]>();
    /**
     * Written by the data callback and polled by the sending thread, hence volatile; the data is
     * stored before the flag is set, so a reader that sees the flag true also sees the frame.
     */
    private volatile byte[] readSocketData;//接收数据
    private volatile boolean isReadSocketOver = false;//接受状态
    private BluetoothGattCharacteristic curCharacteristic = null;//当前订阅服务

    /**
     * Field initialisers run during construction, and Handler() binds to the current thread's
     * Looper, so this object must be built on a thread that has one, such as the main thread.
     */
    private Handler sendConnectHandler = new Handler();//单线程处理
    private int sendConnectOutTime = 3 * 1000;//3s
    private boolean isConnectOutTime = false;//默认不超时

    //超时标记线程
    private Runnable sendConnectRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                isConnectOutTime = true;//此时认为超时
                Log.e(LOGTAG, "runnable success:");
            } catch (Exception ex) {
                isConnectOutTime = true;//此时认为超时
                Log.e(LOGTAG, "runnable error:" + ex.toString());
            }
        }
    };

    private String blueToothName;

    private OnOverListener<Integer> bluetoothConnectSuccess;

    public void setBluetoothConnectSuccess(OnOverListener<Integer> bluetoothConnectSuccess) {
        this.bluetoothConnectSuccess = bluetoothConnectSuccess;
    }

    /**
     * Only stores its arguments; no Bluetooth work happens until init is called.
     */
    public Bluetooth4Util(Activity activity, String blueToothName, String blueToothAddress) {
        this.selfActivity = activity;//上下文
        this.blueToothName = blueToothName;
        this.blueToothAddress = blueToothAddress;
    }

    /**
     * Optional; when set, each non-empty status message is appended to its existing text.
     */
    public TextView testTextView;

    //打开蓝牙
    public boolean init() {
        // The result is true only when BLE is supported, an adapter exists and is enabled, and
        // mBLE initialises. With the adapter off, the enable request is sent and the listeners are
        // still registered, but false is returned.
        boolean result = false;
        try {
            if (mHandler == null) {
                // Created lazily because destroy sets it to null, and scanLeDevice needs it to
                // post the scan timeout.
                mHandler = new Handler();
            }
            //检测低功耗蓝牙
            if (!selfActivity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                Toast.makeText(selfActivity, "您的手机不支持BLE", Toast.LENGTH_LONG).show();
                return result;
            }
            //configure the bluetooth
            final BluetoothManager mBluetoothManager = (BluetoothManager) selfActivity.getSystemService(Activity.BLUETOOTH_SERVICE);
            mBluetoothAdapter = mBluetoothManager.getAdapter();
            result = (mBluetoothAdapter != null) && (mBluetoothAdapter.isEnabled());
            //判断是否已经打开蓝牙
            if (!result) {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                selfActivity.startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                // Makes the next scanLeDevice call scan instead of connecting straight to the
                // stored address; the scan branch sets the flag back to false.
                isFast = true;//下次扫描时不直接按地址连接
            }
            if (mBLE == null) {
                // Kept across init calls, and only destroy clears it, so repeated init calls reuse
                // one wrapper.
                mBLE = new BluetoothLeClass(selfActivity);
            }
            if (!mBLE.initialize()) {
                result = false;//无法打开蓝牙或则找不到蓝牙适配器
                Log.e(LOGTAG, "Unable to initialize Bluetooth");
                showText("初始化蓝牙错误", CarOperateActivity.BLUETOOTH_CONNECT_ERROR_INI);
                return result;
            }
            //获得服务后会触发的函数
            mBLE.setOnServiceDiscoverListener(mOnServiceDiscover);
            mBLE.setOnDataAvailableListener(mOnDataAvailable);

        } catch (Exception ex) {
            result = false;
            Log.e(LOGTAG, "bluetooth connect error：" + ex.toString());
            showText("连接蓝牙异常", CarOperateActivity.BLUETOOTH_CONNECT_ERROR_INI);
        }
        return result;
    }


    //开始查找设备
    public void scanLeDevice(boolean enable) {
        // When isFast is false and an address is stored, enable is ignored and the code connects
        // directly. Example: init finds the adapter off and sets isFast, so the first call scans
        // even with an address stored; a later call then connects directly.
        Log.e(LOGTAG, "isFast=" + isFast);
        if (!isFast && !(blueToothAddress == null || blueToothAddress.length() <= 0)) {
            Log.e(LOGTAG, "findAddress:" + blueToothAddress);
            mBLE.connect(blueToothAddress);
            Log.e(LOGTAG, "mBLE.connect(blueToothAddress) over");
        } else {
            if (enable) {
                //先制定一个 mScanning = false ; 用去确定当前的扫描状态
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mScanning = false;
                        try {
                            mBluetoothAdapter.stopLeScan(mLeScanCallback);
                        } catch (Exception ignored) {
                        }
                    }
                }, SCAN_PERIOD);
                mScanning = true;
                mBluetoothAdapter.startLeScan(mLeScanCallback);
                Log.e(LOGTAG, "startLeScan");
            } else {
                mScanning = false;
                try {
                    mBluetoothAdapter.stopLeScan(mLeScanCallback);
                } catch (Exception ignored) {
                }
                Log.e(LOGTAG, "stopLeScan");
            }
            // Cleared only on the scan path, so the flag affects exactly one call that would
            // otherwise have connected directly.
            isFast = false;
        }
    }

    //发现服务
    private BluetoothLeClass.OnServiceDiscoverListener mOnServiceDiscover = new BluetoothLeClass.OnServiceDiscoverListener() {
        @Override
        public void onServiceDiscover(BluetoothGatt gatt) {
            Log.e(LOGTAG, "mOnServiceDiscover");
            // The service list is handed to displayGattServices, which chooses the characteristic
            // used for sending.
            displayGattServices(mBLE.getSupportedGattServices());
        }
    };

    //读取数据
    private BluetoothLeClass.OnDataAvailableListener mOnDataAvailable = new BluetoothLeClass.OnDataAvailableListener() {
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, final int status) {
            // Read results are only logged; reply frames are assembled in onCharacteristicWrite
            // below.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d(LOGTAG, "onCharRead " + gatt.getDevice().getName() + " read "
                        + characteristic.getUuid().toString() + " -> "
                        + Utils.bytesToHexString(characteristic.getValue()));
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
            // Each call adds one chunk. Example: chunks 55 01 02 then 03 aa raise
            // readSocketMaxSize to 3 and then 5; on the second chunk the two arrays join into a
            // 5-byte readSocketData, the counters reset and the flag is set. A 0xaa byte anywhere
            // but the end of a chunk does not end the frame.
            Log.e(LOGTAG, "onCharWrite " + gatt.getDevice().getName() + " write " + characteristic.getUuid().toString() + " -> " + new String(characteristic.getValue()));
            byte[] buffer = characteristic.getValue();
            int iBytes = 0;//本次接收的长度
            try {
                iBytes = buffer.length;
                if (iBytes > 0) {
                    readSocketMaxSize += iBytes;//接收的数据最大长度
                    int iBufferLength = iBytes;
                    byte[] reData = new byte[iBufferLength];
                    if (reData.length > 0) {
                        // The list keeps this array reference, and the loop below fills it in
                        // place, so the stored chunk holds the copied bytes.
                        readSocketListData.add(reData);

                        String showHexValue = "";
                        for (int i = 0; i < reData.length; i++) {
                            reData[i] = buffer[i];

                            // Pads to two hex digits, so a value of 0x0a prints as 0a.
                            String strTemp = Integer.toHexString(reData[i] & 0xFF);
                            if (strTemp.length() == 1) {
                                strTemp = "0" + strTemp;
                            }
                            showHexValue += "0x" + strTemp + " ";
                        }

                        // toHexString gives lowercase digits, and 0xaa always has two of them, so
                        // comparing this unpadded string with "aa" is enough to detect the end
                        // byte.
                        String strTemp2 = Integer.toHexString(reData[reData.length - 1] & 0xFF);
                        Log.e(LOGTAG, "lastByte:" + strTemp2);
                        Log.e(LOGTAG, "read Bluetooth:" + showHexValue);
                        //以0xaa结尾表示一帧接收完毕，拼接所有分段
                        if (strTemp2.equals("aa")) {
                            // The chunks are copied in arrival order into one array of exactly
                            // readSocketMaxSize bytes, so iIndex ends equal to its length.
                            readSocketData = new byte[readSocketMaxSize];
                            int iIndex = 0;
                            showHexValue = "";
                            for (int i = 0; i < readSocketListData.size(); i++) {
                                for (int j = 0; j < readSocketListData.get(i).length; j++) {
                                    readSocketData[iIndex] = readSocketListData.get(i)[j];
                                    iIndex++;

                                    String strTemp = Integer.toHexString(readSocketListData.get(i)[j] & 0xFF);
                                    if (strTemp.length() == 1) {
                                        strTemp = "0" + strTemp;
                                    }
                                    showHexValue += "0x" + strTemp + " ";
                                }
                            }
                            Log.e(LOGTAG, "read Bluetooth Success" + String.valueOf(readSocketData.length));
                            Log.e(LOGTAG, "read reData:" + showHexValue);
                            // The counters reset before the flag is set, so the next frame starts
                            // empty.
                            readSocketMaxSize = 0;
                            readSocketListData.clear();
                            isReadSocketOver = true;//标识接收完成
                        }
                    }
                }
            } catch (Exception ex) {
                // A failure drops the partial frame and leaves the flag false, so a waiting sender
                // runs into its timeout.
                readSocketMaxSize = 0;
                readSocketListData.clear();
                Log.e(LOGTAG, "ReadThread error:" + ex.toString());
            }
        }
    };

    //搜寻蓝牙回调
    private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            // Entries without an address cannot be connected to, so they are skipped.
            if (device == null || StringToolkit.isEmpty(device.getAddress())) {
                return;
            }
            Log.e(LOGTAG, "onLeScan getAddress:" + device.getAddress());
            Log.e(LOGTAG, "onLeScan getName:" + device.getName());

            // Either test is enough; while the stored address is empty, only a matching name can
            // select a device.
            if ((!StringToolkit.isEmpty(blueToothAddress)
                    && blueToothAddress.equals(device.getAddress()))
                    || (
                    device.getName() != null && device.getName().equals(blueToothName)
            )
                    ) {
                // The address is stored so that the next scanLeDevice or reconnect can connect
                // directly without scanning.
                blueToothAddress = device.getAddress();
                // The scan stops on the first match and mScanning records that, so the delayed
                // stop in scanLeDevice only repeats a harmless stopLeScan call.
                if (mScanning) {
                    mBluetoothAdapter.stopLeScan(mLeScanCallback);
                    mScanning = false;
                }
                mBLE.connect(device.getAddress());
            }
        }
    };

    //搜索蓝牙时长
    private static final long SCAN_PERIOD = 10000;//10s
    /**
     * Public, so callers can force the next scanLeDevice call to scan.
     */
    public boolean isFast = false;//特殊标志位

    //发送单片机数据,返回响应
    public byte[] sendMessageHandlerBytes(byte[] writeValueTypeNumberByte) {
        // Returns the full reply frame, or normally null when no usable characteristic exists,
        // when the wait times out, or when an exception occurs. The calling thread blocks for up
        // to about 3 s of polling plus 10 ms per chunk.
        byte[] readData = null;
        try {
            if (curCharacteristic != null && curCharacteristic.getUuid().toString().equalsIgnoreCase(UUID_NOTIFY.toString())) {
                // Clearing these fields first keeps a frame, or part of one, from an earlier
                // command from being returned as this command's reply.
                readSocketData = null;
                readSocketMaxSize = 0;
                readSocketListData.clear();
                isReadSocketOver = false;//默认未接收完成
                // Notification is enabled again before each command, as well as at discovery time.
                mBLE.setCharacteristicNotification(curCharacteristic, true);
                //按20字节分段写入
                int maxSize = 20;
                int curIndex = 0;
                while (curIndex < writeValueTypeNumberByte.length) {
                    int tempEnd = curIndex + maxSize;
                    if (tempEnd > writeValueTypeNumberByte.length) {
                        tempEnd = writeValueTypeNumberByte.length;
                    }
                    byte[] data = Arrays.copyOfRange(writeValueTypeNumberByte, curIndex, tempEnd);
                    curCharacteristic.setValue(data);
                    curIndex = tempEnd;

                    mBLE.writeCharacteristic(curCharacteristic);
                    Log.e(LOGTAG, "命令执行分段：" + com.fenrovex.carlease.util.car.Utils.toHexString(data));
                    try {
                        // Pauses between chunk writes; on the next pass, setValue replaces the
                        // value held by this same characteristic object.
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                Log.e(LOGTAG, "命令执行：" + com.fenrovex.carlease.util.car.Utils.toHexString(writeValueTypeNumberByte));
                Log.e(LOGTAG, "命令执行长度：" + writeValueTypeNumberByte.length);
                int j = 0;
                int waitMaxOutTime = 3000;//3s
                int waitOverTime = 100;//100ms
                // Polls in 100 ms steps, so at most 30 sleeps happen before j reaches 3000.
                while (j < waitMaxOutTime
                        && !isReadSocketOver) {
                    //等待接收完成
                    try {
                        Thread.sleep(waitOverTime);
                        j += waitOverTime;
                        Log.e(LOGTAG, "等待命令执行：" + j);
                    } catch (InterruptedException ex) {
                        Log.e(LOGTAG, "等待命令执行异常：" + ex.toString());
                        // An interrupt ends the wait early; the flag check below then decides
                        // whether to reconnect.
                        break;//退出循环
                    }
                }
                //超时认为断开了
                if (!isReadSocketOver) {
                    // No complete frame arrived in time, so the link is torn down and rebuilt; the
                    // returned value is whatever readSocketData holds, normally null.
                    reConnect();//重连蓝牙
                    Log.e(LOGTAG, "socket 超时");
                } else {
                    Log.e(LOGTAG, "Bluetooth send cmd success");
                }
                readData = readSocketData;
            } else {
                // No characteristic has been discovered yet, so the code also rebuilds the link.
                reConnect();//重连蓝牙
            }
        } catch (Exception ex) {
            reConnect();//重连蓝牙
        }

        return readData;
    }

    private void reConnect() {
        showText("重新连接蓝牙", CarOperateActivity.BLUETOOTH_CONNECT_RESET);
        Toast.makeText(selfActivity, "蓝牙重新连接中", Toast.LENGTH_SHORT).show();
        try {
            Log.e(LOGTAG, "reConnect:" + blueToothAddress);
            // destroy sets mHandler, mBLE and the adapter to null, so init below creates them
            // again; a new handler is needed because the old one was emptied.
            destroy();//释放蓝牙
            //延时1s后重新打开
            if (mHandler == null) {
                mHandler = new Handler();
            }
            // After 1000 ms, init runs again, and a scan starts only if it returned true; with a
            // known address and isFast false, that scan call connects directly.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        //重新打开
                        boolean canUsedBluetooth = init();
                        if (canUsedBluetooth) {
                            //打开扫描
                            scanLeDevice(true);
                        }
                    } catch (Exception e) {
                        Log.e(LOGTAG, "重新连接蓝牙异常(Handler)：" + e.toString());
                    }
                }
            }, 1000);
        } catch (Exception ex) {
            Log.e(LOGTAG, "重新连接蓝牙异常：" + ex.toString());
        }
    }

    //查找订阅特征
    private void displayGattServices(List<BluetoothGattService> gattServices) {
        // A null list ends the call quietly, without any status message.
        if (gattServices == null) {
            return;
        }

        try {
            for (BluetoothGattService gattService : gattServices) {
                // UUID.toString gives lowercase text, and equalsIgnoreCase accepts either case
                // from the stack.
                if (gattService.getUuid().toString().equalsIgnoreCase(UUID_SERVICE.toString())) {
                    //-----Characteristics的字段信息-----//
                    List<BluetoothGattCharacteristic> gattCharacteristics =
                            gattService.getCharacteristics();
                    for (final BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
                        if (gattCharacteristic.getUuid().toString().equalsIgnoreCase(UUID_NOTIFY.toString())) {
                            //接受Characteristic被写的通知,收到蓝牙模块的数据后会触发mOnDataAvailable.onCharacteristicWrite()
                            curCharacteristic = gattCharacteristic;
                            mBLE.setCharacteristicNotification(gattCharacteristic, true);

                            showText("已经连接上服务端！可以发送信息" + blueToothAddress, CarOperateActivity.BLUETOOTH_CONNECT_SUCCESS);
                        }
                    }
                }
            }

        } catch (Exception ex) {
            Log.e(LOGTAG, "连接蓝牙异常：" + ex.toString());
            showText("连接蓝牙异常", CarOperateActivity.BLUETOOTH_CONNECT_ERROR);
        }
    }

    //辅助显示界面
    private Handler LinkDetectedHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                String showMess = (String) msg.obj;
                if (!StringToolkit.isEmpty(showMess)) {
                    Log.e(LOGTAG, (String) msg.obj);
                    if (testTextView != null) {
                        testTextView.setText(testTextView.getText() + (String) msg.obj);
                    }
                }
                // Code 99 only logs and appends its text; every other code is also passed to
                // bluetoothConnectSuccess.
                if (msg.what != 99) {
                    if (bluetoothConnectSuccess != null) {
                        bluetoothConnectSuccess.onOver(msg.what);
                    }
                }
            } catch (Exception ex) {
                Log.e(LOGTAG, "LinkDetectedHandler error:" + ex.toString());
            }
        }
    };

    private void showText(String message, int code) {
        Message msg = new Message();

        msg.obj = message;
        msg.what = code;
        LinkDetectedHandler.sendMessage(msg);
    }

    //释放蓝牙资源
    public void destroy() {
        try {
            if (sendConnectHandler != null) {
                sendConnectHandler.removeCallbacks(sendConnectRunnable);
                sendConnectHandler = null;
            }
        } catch (Exception ignored) {
        }

        try {
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }
            mHandler = null;
        } catch (Exception ignored) {
        }

        try {
            // When mBLE is already null this throws, and the catch drops it, so calling destroy
            // twice does no harm.
            mBLE.disconnect();
            mBLE.close();
            mBLE = null;
        } catch (Exception ignored) {
        }
        try {

            // Stopping the scan here ends any scan that was still running, since the timer that
            // would stop it was removed above.
            if (mBluetoothAdapter != null) {
                mBluetoothAdapter.stopLeScan(mLeScanCallback);
                mBluetoothAdapter = null;
            }
        } catch (Exception ignored) {
        }
    }
}
