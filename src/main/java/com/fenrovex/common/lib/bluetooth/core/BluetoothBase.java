/*
 * Holds the state that Bluetooth implementations share: the application context, the system
 * manager, the listeners and the connection state. It gives every operation a default. startScan
 * and connect here only check input and reset shared state, so subclasses such as BleBluetooth
 * call them first and then do the real work.
 */
package com.fenrovex.common.lib.bluetooth.core;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BluetoothBase implements BluetoothApi {

    protected static final String TAG;

    static {
        TAG = "c";
    }

    /**
     * Left unset here. startScan and connect call enableAdapter while it is null, and connect's
     * result reports whether it has been set.
     */
    protected BluetoothAdapter adapter;

    protected Context context;

    protected BluetoothManager bluetoothManager;

    protected ScanListener scanListener;

    protected ConnectCallback connectCallback;

    protected DataListener dataListener;

    protected ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Both lists are emptied at the start of every scan.
     */
    protected List<BluetoothDevice> foundDevices;

    protected List<BluetoothDevice> scannedDevices;

    /**
     * Volatile because GATT callbacks update it on a binder thread while other threads read it
     * through getConnectionState.
     */
    protected volatile int connectionState = STATE_DISCONNECTED;


    public BluetoothBase(Context context) {
        // Keeps the application context, so a long-lived instance does not hold an Activity; the
        // system service is still looked up through the context passed in.
        this.context = context.getApplicationContext();

        if (bluetoothManager == null) {
            bluetoothManager = (BluetoothManager) context.
                    getSystemService(Context.BLUETOOTH_SERVICE);
        }
        foundDevices = new ArrayList<>();
        scannedDevices = new ArrayList<>();
    }


    @Override
    public boolean enableAdapter() {
        return true;
    }

    @Override
    public void stopScan() {

    }

    @Override
    public boolean startScan(ScanListener listener) {

        // A null listener throws NullPointerException before any state changes.
        Objects.requireNonNull(listener, "listener must not to be null");

        this.scanListener = listener;

        if (adapter == null) {
            enableAdapter();
        }

        scannedDevices.clear();
        foundDevices.clear();
        return true;
    }


    @Override
    public boolean connect(String address, ConnectCallback callback) {

        // A null or empty address throws NullPointerException. checkBluetoothAddress accepts only
        // the uppercase colon-separated form: "00:11:22:AA:BB:CC" passes, while the same address
        // in lowercase throws IllegalArgumentException.
        if (TextUtils.isEmpty(address)) {
            throw new NullPointerException("The bluetooth address must not null");
        } else if (!BluetoothAdapter.checkBluetoothAddress(address)) // 验证地址是否正确，必须大写
            throw new IllegalArgumentException("mac address is not correct! make sure it's upper case!");

        if (adapter == null) {
            enableAdapter();
        }

        return adapter != null;
    }

    @Override
    public void disconnect() {

    }

    @Override
    public boolean writeString(String data) {
        return false;
    }

    @Override
    public boolean write(byte[] data, DataListener listener) {
        return false;
    }

    public int getConnectionState() {
        return connectionState;
    }

    public boolean isReady() {
        return true;
    }

    @Override
    public void buildLockDoorCommand() {
    }

    /**
     * Hooks for subclasses; the base release and clearTimeout do nothing.
     */
    public void release() {
    }


    public void clearTimeout() {
    }

}
