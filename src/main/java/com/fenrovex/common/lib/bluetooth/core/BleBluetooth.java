/*
 * Runs a Bluetooth LE link through Android's legacy scan and GATT client APIs. startScan reports
 * named devices until a queued timeout stops it. connect opens a GATT connection under a connect
 * timeout; once the link is up, service discovery feeds processServices, which picks the notify
 * and write characteristics from fixed UUID lists, enables notifications and reports onConnected.
 * Notifications and disconnects from the GATT callback thread are rebroadcast as package-local
 * intents, which gattReceiver hands to the DataListener, while write sends data in 15-byte chunks.
 * A main-looper Handler delivers the scan, connect and write timeouts, and release unregisters the
 * receiver and clears the handler and context.
 */
package com.fenrovex.common.lib.bluetooth.core;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.fenrovex.common.lib.util.HexUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class BleBluetooth extends BluetoothBase {

    /**
     * Set by startScan and cleared by stopScan; scan results that arrive while it is false are
     * dropped.
     */
    private boolean scanning = false;

    private BluetoothAdapter bluetoothAdapter;

    private BluetoothGatt gatt;

    /**
     * Chosen by processServices from writeCharUuids. Until then, writeString refuses to write and
     * writeBytes treats the link as lost.
     */
    private BluetoothGattCharacteristic writeCharacteristic;

    /**
     * Address of the last connect call, kept so a repeat call for the same device can try
     * gatt.connect() on the existing handle.
     */
    private String deviceAddress;

    /**
     * Filled by initUuids and matched against lowercase UUID text. 0000ffe1 is in both
     * characteristic lists, so one characteristic can serve for both notify and write.
     */
    private List<String> serviceUuids = new ArrayList<>();
    private List<String> writeCharUuids = new ArrayList<>();
    private List<String> notifyCharUuids = new ArrayList<>();

    /**
     * Client Characteristic Configuration descriptor, which setNotification writes to switch
     * notifications on.
     */
    private final static UUID CLIENT_CONFIG_UUID =
            UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Sent only to this app's own package by broadcastAction and broadcastData, and handled by
     * gattReceiver.
     */
    private final static String ACTION_GATT_DISCONNECTED = "com.gardaro.bluetooth.le.ACTION_GATT_DISCONNECTED";
    private final static String ACTION_DATA_AVAILABLE =
            "com.gardaro.bluetooth.le.ACTION_DATA_AVAILABLE";
    private final static String EXTRA_DATA =
            "com.gardaro.bluetooth.le.EXTRA_DATA";

    /**
     * Bound to the main looper, so timeout handling and posted callbacks run on the main thread,
     * whichever thread queued them.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SCAN_TIMEOUT:
                    // On scan timeout, stopScan also removes any pending copy of this message
                    // before the listener hears that the scan ended.
                    stopScan();
                    if (scanListener != null) {
                        scanListener.onScanFinished();
                    }
                    break;
                case MSG_CONNECT_TIMEOUT:
                    // On connect timeout, the half-open GATT handle is released so the next
                    // connect starts fresh, and the failure is reported with no exception.
                    if (gatt != null) {
                        gatt.disconnect();
                        gatt.close();
                        gatt = null;
                    }
                    connectionState = STATE_DISCONNECTED;
                    if (connectCallback != null) {
                        connectCallback.onConnectFailed(null);
                    }
                    break;
                case MSG_WRITE_TIMEOUT:
                    // The write timeout only informs the listener; clearTimeout removes this
                    // message when it is not wanted.
                    if (dataListener != null) {
                        dataListener.onTimeout();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, final int rssi, byte[] bytes) {
            // Scan results can arrive after stopScan, so each is checked against the flag, and
            // devices with no advertised name are skipped.
            if (!scanning) {
                return;
            }
            if (TextUtils.isEmpty(device.getName())) {
                return;
            }
            if (scanListener != null) {
                scanListener.onDeviceFound(device);
            }
        }
    };

    /**
     * Registers gattReceiver for the life of the instance, and release unregisters it. From
     * Android 13 the flagged form is used, so other apps cannot deliver these actions.
     */
    public BleBluetooth(Context context) {
        super(context);

        initUuids();

        bluetoothAdapter = bluetoothManager.getAdapter();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.context.registerReceiver(gattReceiver, createIntentFilter(), Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.context.registerReceiver(gattReceiver, createIntentFilter());
        }
    }

    /**
     * Fetches the adapter lazily. When Bluetooth is off, the result is whether the request to turn
     * it on was accepted, not whether it is already on.
     */
    @Override
    public boolean enableAdapter() {

        if (bluetoothAdapter == null) {
            bluetoothAdapter = bluetoothManager.getAdapter();
        }
        if (bluetoothAdapter == null) {
            return false;
        }

        if (!bluetoothAdapter.isEnabled()) {
            return bluetoothAdapter.enable();
        }

        return bluetoothAdapter.isEnabled();
    }


    @Override
    public void stopScan() {
        // Clearing the flag first makes onLeScan ignore results still in flight.
        scanning = false;

        if (bluetoothAdapter != null) {
            bluetoothAdapter.stopLeScan(leScanCallback);
        }

        handler.removeMessages(MSG_SCAN_TIMEOUT);
    }

    @Override
    public boolean startScan(ScanListener listener) {

        super.startScan(listener);

        if (this.scanListener != null) {
            this.scanListener.onScanStarted();
        }

        // A second call while scanning acts as a toggle: the listener hears onScanStarted and then
        // onScanFinished, and the scan stops.
        if (!scanning) {
            scanning = true;
            // The timeout is queued before the scan starts, so a scan that finds nothing still
            // ends after SCAN_TIMEOUT_MS.
            handler.sendEmptyMessageDelayed(MSG_SCAN_TIMEOUT, SCAN_TIMEOUT_MS);

            bluetoothAdapter.startLeScan(leScanCallback);
        } else {
            scanning = false;

            if (this.scanListener != null) {
                this.scanListener.onScanFinished();
            }

            stopScan();
        }

        return true;
    }

    @Override
    public void disconnect() {
        // Only asks the stack to disconnect; the handle is closed later, when
        // onConnectionStateChange reports the disconnected state.
        if (gatt == null) {
            return;
        }
        gatt.disconnect();
    }


    @Override
    public boolean writeString(String data) {
        // Sends the whole string in one write with no chunking. The result says whether the stack
        // queued the write.
        if (writeCharacteristic == null || gatt == null) {
            return false;
        }
        writeCharacteristic.setValue(data);
        return gatt.writeCharacteristic(writeCharacteristic);
    }

    @Override
    public boolean connect(String address, ConnectCallback callback) {

        // The base call throws for an empty address or one that fails checkBluetoothAddress, such
        // as a lowercase one.
        super.connect(address, callback);

        connectCallback = callback;

        BluetoothDevice rDevice = bluetoothAdapter.getRemoteDevice(address);

        if (rDevice == null) {
            return false;
        }

        // Same device as last time with a live handle: reconnect through that handle without
        // arming a new timeout. If gatt.connect() fails, fall through and open a new connection.
        if (!TextUtils.isEmpty(deviceAddress)
                && address.equals(deviceAddress)) {
            if (gatt != null && gatt.connect()) {
                return true;
            }
        }

        if (handler != null) {
            // Any earlier timeout is replaced, so only one is pending for this attempt.
            handler.removeMessages(MSG_CONNECT_TIMEOUT);
            handler.sendEmptyMessageDelayed(MSG_CONNECT_TIMEOUT, CONNECT_TIMEOUT_MS);
        }

        // An older handle is disconnected and closed first, so its resources are released before a
        // new one is opened.
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
        }
        // autoConnect false asks for a direct connection attempt; progress arrives in
        // gattCallback.
        gatt = rDevice.connectGatt(context, false, gattCallback);
        deviceAddress = address;

        return gatt != null;
    }


    @Override
    public boolean write(byte[] data, DataListener listener) {

        // The listener is stored for incoming data and timeouts. It must be non-null, because
        // onWriteStarted is called on it at once.
        dataListener = listener;

        dataListener.onWriteStarted();

        if (handler != null) {
            handler.removeMessages(MSG_WRITE_TIMEOUT);
            handler.sendEmptyMessageDelayed(MSG_WRITE_TIMEOUT, WRITE_TIMEOUT_MS);
        }

        // Data goes out in 15-byte pieces. For 40 bytes, count is 2 and remainder is 10, so bytes
        // 0-14 and 15-29 are sent, each followed by a 150 ms pause, and then bytes 30-39.
        int batch = 15;
        int len = data.length;
        int count = len / batch;
        int remainder = len % batch;

        for (int i = 0; i < count; i++) {
            byte[] copied = Arrays.copyOfRange(data, i * batch, (i + 1) * batch);
            writeBytes(copied);
            // The pause blocks the calling thread and spaces the writes out, because writeBytes
            // does not check whether the previous write was accepted.
            SystemClock.sleep(150);
        }
        if (remainder != 0) {
            byte[] copied = Arrays.copyOfRange(data, count * batch, len);
            writeBytes(copied);
        }

        // Returns true even when chunks fell into writeBytes' lost-link branch; that outcome
        // reaches the listener as onDisconnected.
        return true;
    }

    @Override
    public boolean isReady() {
        return (bluetoothAdapter != null && bluetoothAdapter.isEnabled());
    }

    @Override
    public void release() {
        // Order matters: the disconnect is requested while the handle still exists, pending
        // timeouts are dropped before the handler is nulled, and the receiver is unregistered
        // while the context is still set.
        super.release();

        disconnect();

        handler.removeCallbacksAndMessages(null);

        context.unregisterReceiver(gattReceiver);
        scanListener = null;
        connectCallback = null;
        dataListener = null;
        handler = null;
        context = null;
    }

    @Override
    public void clearTimeout() {
        // Cancels only the write timeout; scan and connect timeouts stay pending.
        if (handler != null) {
            handler.removeMessages(MSG_WRITE_TIMEOUT);
        }
    }

    private void broadcastAction(final String action) {
        // After release() the context is gone, and a late GATT callback has no one to tell.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    private void broadcastData(final String action, final byte[] data) {
        // Same guard as broadcastAction. The payload travels as EXTRA_DATA for gattReceiver.
        if (context == null) {
            return;
        }
        final Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_DATA, data);
        context.sendBroadcast(intent);
    }

    /**
     * GATT callbacks run on a binder thread, so results reach the app through handler posts or
     * broadcasts that land on the main thread.
     */
    private final BluetoothGattCallback gattCallback =
            new BluetoothGattCallback() {
                @Override
                public void onConnectionStateChange(BluetoothGatt gatt, int status, int newStates) {
                    if (newStates == BluetoothProfile.STATE_CONNECTED) {
                        // A link alone is not reported as connected; onConnected waits until
                        // processServices finds a notify characteristic.
                        gatt.discoverServices();
                    } else if (newStates == BluetoothProfile.STATE_DISCONNECTED) {

                        // The field is cleared, not just the callback's own argument, so later
                        // writes see no handle. Every disconnect, including one after a successful
                        // connection, is reported to the connect callback as onConnectFailed(null)
                        // and to the data listener through the broadcast.
                        if (BleBluetooth.this.gatt != null) {
                            BleBluetooth.this.gatt.close();
                            BleBluetooth.this.gatt.disconnect();
                            BleBluetooth.this.gatt = null;
                        }
                        connectionState = STATE_DISCONNECTED;
                        broadcastAction(ACTION_GATT_DISCONNECTED);

                        if (handler != null) {
                            handler.removeMessages(MSG_CONNECT_TIMEOUT);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (connectCallback != null) {
                                        connectCallback.onConnectFailed(null);
                                    }
                                }
                            });
                        }
                    } else if (newStates == BluetoothProfile.STATE_CONNECTING) {
                        connectionState = STATE_CONNECTING;
                    }
                }

                @Override
                public void onServicesDiscovered(BluetoothGatt gatt, final int status) {
                    // If service discovery fails, the attempt ends with the GATT status wrapped in
                    // GattConnectException.
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        processServices(gatt.getServices());
                    } else {
                        if (handler != null) {
                            handler.removeMessages(MSG_CONNECT_TIMEOUT);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (connectCallback != null) {
                                        connectCallback.onConnectFailed(new GattConnectException(status, "Connect Exception Occurred! "));
                                    }
                                }
                            });
                        }
                    }
                }

                @Override
                public void onCharacteristicWrite(BluetoothGatt gatt,
                                                  BluetoothGattCharacteristic characteristic, int status) {
                    try {
                        String message = "OnCharacteristicWrite....status.." + status + "...result..." + HexUtils.encodeHexString(characteristic.getValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCharacteristicRead(BluetoothGatt gatt,
                                                 BluetoothGattCharacteristic characteristic,
                                                 int status) {
                    // Only successful reads are forwarded, on the same path as notifications.
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        broadcastData(ACTION_DATA_AVAILABLE, characteristic.getValue());
                    }
                }

                @Override
                public void onCharacteristicChanged(BluetoothGatt gatt,
                                                    BluetoothGattCharacteristic characteristic) {
                    String message = "onCharacteristicChanged...." + HexUtils.encodeHexString(characteristic.getValue());
                    // Notification payloads are rebroadcast so that gattReceiver can hand them to
                    // DataListener.onDataReceived on the main thread.
                    broadcastData(ACTION_DATA_AVAILABLE, characteristic.getValue());
                }

                @Override
                public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                }

                @Override
                public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
                }
            };

    /**
     * Scans the discovered services for known service UUIDs. A characteristic in notifyCharUuids
     * marks the link connected, enables its notifications, cancels the connect timeout and posts
     * onConnected, once for each such characteristic. A characteristic in writeCharUuids becomes
     * the write target, and a later match replaces an earlier one.
     */
    private void processServices(List<BluetoothGattService> gattServices) {

        if (gattServices == null) {
            return;
        }

        if (gattServices.size() == 0) {
            return;
        }

        for (BluetoothGattService gattService : gattServices) {

            // Service UUIDs are lowercased to match the list. Characteristic UUIDs need no change,
            // because UUID.toString already gives lowercase hex.
            final String suuid = gattService.getUuid().toString().toLowerCase();

            if (serviceUuids.contains(suuid)) {

                List<BluetoothGattCharacteristic> characteristics = gattService.getCharacteristics();

                if (characteristics != null) {
                    if (characteristics.size() > 0) {
                        for (BluetoothGattCharacteristic characteristic : characteristics) {
                            final String uuid = characteristic.getUuid().toString();
                            if (notifyCharUuids.contains(uuid)) {

                                connectionState = STATE_CONNECTED;
                                setNotification(characteristic, true);
                                if (handler != null) {
                                    handler.removeMessages(MSG_CONNECT_TIMEOUT);
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (connectCallback != null) {
                                                connectCallback.onConnected();
                                            }
                                        }
                                    });
                                }
                            }
                            if (writeCharUuids.contains(uuid)) {
                                writeCharacteristic = characteristic;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread and turns the package-local broadcasts into DataListener calls.
     */
    private BroadcastReceiver gattReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (ACTION_GATT_DISCONNECTED.equals(action)) {

                // The handle may already be null after onConnectionStateChange. If it is not, it
                // is closed here so that later writes see the link as gone.
                if (gatt != null) {
                    gatt.disconnect();
                    gatt.close();
                    gatt = null;
                }

                if (dataListener != null) {
                    dataListener.onDisconnected("");
                }
            } else if (ACTION_DATA_AVAILABLE.equals(action)) {
                byte[] data = intent.getByteArrayExtra(EXTRA_DATA);
                if (dataListener != null) {
                    dataListener.onDataReceived(data);
                }
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            }
        }
    };

    /**
     * Listens for the two package-local actions and for adapter on/off changes.
     */
    private IntentFilter createIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_DATA_AVAILABLE);
        intentFilter.addAction(ACTION_GATT_DISCONNECTED);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        return intentFilter;
    }

    private void initUuids() {
        // 搜索UUID
        serviceUuids.add("00004300-0000-1000-8000-00805f9b34fb");
        serviceUuids.add("0000ffe0-0000-1000-8000-00805f9b34fb");

        // 控制UUID
        writeCharUuids.add("00004400-0000-1000-8000-00805f9b34fb");
        writeCharUuids.add("0000ffe1-0000-1000-8000-00805f9b34fb");

        // 通知UUID
        notifyCharUuids.add("00004401-0000-1000-8000-00805f9b34fb");
        notifyCharUuids.add("0000ffe1-0000-1000-8000-00805f9b34fb");
    }

    /**
     * Does nothing without an adapter or an open handle; processServices calls it while the handle
     * is set.
     */
    private void setNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
        if (bluetoothAdapter == null || gatt == null) {
            return;
        }
        gatt.setCharacteristicNotification(characteristic, enabled);
        // The device only sends notifications once its client configuration descriptor says so.
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG_UUID);
        if (descriptor != null) {
            descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(descriptor);
        }
    }

    private void writeBytes(byte[] data) {
        // A missing characteristic or handle is treated as a lost link: the state drops to
        // disconnected, and the disconnect broadcast reaches the data listener once for each chunk
        // of a chunked write.
        if (writeCharacteristic != null && gatt != null) {
            writeCharacteristic.setValue(data);
            gatt.writeCharacteristic(writeCharacteristic);
        } else {
            connectionState = STATE_DISCONNECTED;
            broadcastAction(ACTION_GATT_DISCONNECTED);
        }
    }

}
