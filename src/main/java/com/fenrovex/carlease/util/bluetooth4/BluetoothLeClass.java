/*
 * Wraps one Android GATT client. The expected order is initialize, then connect, then wait for
 * onServiceDiscover (the callback starts discovery once the link is up), then
 * getSupportedGattServices and the read, write or notification calls. Device data flows back
 * through mGattCallback to the OnDataAvailableListener. The outgoing calls do nothing while no
 * GATT object is held, and connect and close reset the shared notifying set.
 */
package com.fenrovex.carlease.util.bluetooth4;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.util.Log;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * One GATT connection to a Bluetooth LE device: connects by address, finds its services and
 * hands on what the device sends. A notification of a characteristic reaches
 * OnDataAvailableListener.onCharacteristicWrite (the device has written it).
 */
public class BluetoothLeClass {

    private final static String LOGTAG = BluetoothLeClass.class.getSimpleName();

    /** the descriptor that switches a characteristic's notifications on */
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public interface OnServiceDiscoverListener {
        void onServiceDiscover(BluetoothGatt gatt);
    }

    public interface OnDataAvailableListener {
        void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status);

        void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);
    }

    private final Context mContext;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothGatt mBluetoothGatt;
    /**
     * Address of the last connectGatt call; connect compares against it to decide whether the
     * existing GATT object can simply reconnect.
     */
    private String mBluetoothDeviceAddress;
    /**
     * UUIDs whose notification descriptor was written on the current connection; connect and close
     * empty it so the descriptor is written again on a new link.
     */
    private final Set<UUID> notifying = new HashSet<UUID>();

    private OnServiceDiscoverListener mOnServiceDiscoverListener;
    private OnDataAvailableListener mOnDataAvailableListener;

    public BluetoothLeClass(Context context) {
        mContext = context;
    }

    public void setOnServiceDiscoverListener(OnServiceDiscoverListener listener) {
        mOnServiceDiscoverListener = listener;
    }

    public void setOnDataAvailableListener(OnDataAvailableListener listener) {
        mOnDataAvailableListener = listener;
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            Log.e(LOGTAG, "onConnectionStateChange status=" + status + " newState=" + newState);
            // Only a change to connected starts discovery; a disconnect is logged and no listener
            // hears of it.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                gatt.discoverServices();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // A failed discovery is dropped, so onServiceDiscover never fires for it.
            if (status == BluetoothGatt.GATT_SUCCESS && mOnServiceDiscoverListener != null) {
                mOnServiceDiscoverListener.onServiceDiscover(gatt);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (mOnDataAvailableListener != null) {
                mOnDataAvailableListener.onCharacteristicRead(gatt, characteristic, status);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            if (mOnDataAvailableListener != null) {
                mOnDataAvailableListener.onCharacteristicWrite(gatt, characteristic);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            // When the platform hands the value over separately, it is copied into the
            // characteristic first, so the listener can read it with getValue as in the
            // two-argument path.
            characteristic.setValue(value);
            onCharacteristicChanged(gatt, characteristic);
        }
    };

    /** false when the phone has no Bluetooth adapter */
    public boolean initialize() {
        // The adapter is cached, so later calls return at once; false means the manager or adapter
        // is missing, and connect will then refuse.
        if (mBluetoothAdapter == null) {
            BluetoothManager manager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
            if (manager == null) {
                Log.e(LOGTAG, "Unable to initialize BluetoothManager.");
                return false;
            }
            mBluetoothAdapter = manager.getAdapter();
        }
        return mBluetoothAdapter != null;
    }

    public boolean connect(final String address) {
        if (mBluetoothAdapter == null || address == null) {
            Log.e(LOGTAG, "BluetoothAdapter not initialized or unspecified address.");
            return false;
        }
        // With the same address and a GATT object still held, the code reconnects on that object
        // instead of creating a new one, and forgets the written descriptors.
        if (address.equals(mBluetoothDeviceAddress) && mBluetoothGatt != null) {
            notifying.clear();
            return mBluetoothGatt.connect();
        }
        final BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
        if (device == null) {
            return false;
        }
        close();
        // The previous GATT object was released just above, so this class holds only one;
        // autoConnect false tries the link directly.
        mBluetoothGatt = device.connectGatt(mContext, false, mGattCallback);
        mBluetoothDeviceAddress = address;
        // The address is kept even when connectGatt returns null; the null GATT object sends the
        // next connect down the full path again.
        return mBluetoothGatt != null;
    }

    /**
     * Keeps the GATT object, so a later connect to the same address reuses it; close releases it.
     */
    public void disconnect() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
        }
    }

    public void close() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
        notifying.clear();
    }

    public void readCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (mBluetoothGatt != null) {
            // The value arrives later through onCharacteristicRead.
            mBluetoothGatt.readCharacteristic(characteristic);
        }
    }

    /**
     * The descriptor is written only the first time a characteristic's notifications are switched
     * on, so that it does not stand in the way of the writes that follow.
     */
    public void setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
        if (mBluetoothGatt == null) {
            return;
        }
        mBluetoothGatt.setCharacteristicNotification(characteristic, enabled);
        // add returns false for a UUID already present, so a repeated enable only sets the local
        // flag. Example: enabling A writes the descriptor; enabling A again writes nothing;
        // disabling A removes it; the next enable of A writes again. Disabling does not write the
        // descriptor back.
        if (enabled && notifying.add(characteristic.getUuid())) {
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
            // Without the configuration descriptor, the UUID stays marked and no write happens.
            if (descriptor != null) {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                mBluetoothGatt.writeDescriptor(descriptor);
            }
        } else if (!enabled) {
            notifying.remove(characteristic.getUuid());
        }
    }

    /**
     * The caller sets the value on the characteristic first; without a GATT object the call is
     * ignored, and the write's result is not returned.
     */
    public void writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.writeCharacteristic(characteristic);
        }
    }

    public List<BluetoothGattService> getSupportedGattServices() {
        // Null before connect or after close; the list is filled only once onServiceDiscover has
        // fired.
        if (mBluetoothGatt == null) {
            return null;
        }
        return mBluetoothGatt.getServices();
    }
}
