/*
 * Carries a terminal string and a bluetoothMac string under those JSON keys, beside the inherited
 * token and cardId. Both are sent as given, with no format check here.
 */
package com.fenrovex.carlease.api.vo.car;

import com.google.gson.annotations.SerializedName;
import com.fenrovex.carlease.api.vo.BaseRequest;

public class UpdateBluetoothMacRequest extends BaseRequest {

    @SerializedName("terminal")
    private String terminal;

    @SerializedName("bluetoothMac")
    private String bluetoothMac;

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public String getBluetoothMac() {
        return bluetoothMac;
    }

    public void setBluetoothMac(String bluetoothMac) {
        this.bluetoothMac = bluetoothMac;
    }
}
