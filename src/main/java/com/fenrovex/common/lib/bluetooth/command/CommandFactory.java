/*
 * Chooses implementations. createCommand picks a Bluetooth handler by the device name's first
 * letter, and createCommandByCode picks a CarCommand by protocol code. The two checks compare a
 * code with the known ones.
 */
package com.fenrovex.common.lib.bluetooth.command;

import android.content.Context;
import android.text.TextUtils;

import com.fenrovex.common.lib.bluetooth.core.BleBluetooth;
import com.fenrovex.common.lib.bluetooth.core.BluetoothBase;
import com.fenrovex.common.lib.bluetooth.core.VehicleFlagCommand;

public class CommandFactory {

    /**
     * A null or empty name becomes "" and returns null. Names starting with v in any case get
     * BleBluetooth, names starting with f or e get VehicleFlagCommand, and others get null.
     */
    public static BluetoothBase createCommand(Context ctx, String name) {
        BluetoothBase cmd;
        name = TextUtils.isEmpty(name) ? "" : name;
        name = name.toLowerCase();
        if (name.startsWith("v")) {
            cmd = new BleBluetooth(ctx);
            return cmd;
        } else if (name.startsWith("f") || name.startsWith("e")) {
            cmd = new VehicleFlagCommand(ctx);
            return cmd;
        }
        return null;
    }

    /**
     * 根据协议 生产不同的蓝牙指令
     */
    public static CarCommand createCommandByCode(String protocol) {
        CarCommand cmd;
        // Unknown codes fall back to BluetoothCommandProtocol; a null code throws from the switch.
        switch (protocol) {
            case "1376920001":
                cmd = new BluetoothCommandProtocol();
                break;
            case "1376920002":
                cmd = new BltCarCommand();
                break;
            default:
                cmd = new BluetoothCommandProtocol();
        }
        return cmd;
    }

    public static boolean isProtocolTwo(String pro) {
        return "1376920002".equals(pro);
    }

    public static boolean isProtocolOne(String pro) {
        return "1376920001".equals(pro);
    }
}
