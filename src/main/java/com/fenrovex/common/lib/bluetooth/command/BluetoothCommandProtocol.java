/*
 * Builds and checks the text frames of a car command protocol through CarMessageCodec. Each build
 * method frames the inherited args[0]. Lock, unlock, unignite, return and pick-up also add a fixed
 * 16-hex-digit pattern and args[1]. Replies are unescaped before accepts checks their trailing XOR
 * checksum and parseAck reads the result code ahead of it. assembleFrame gathers notification
 * chunks into one frame.
 */
package com.fenrovex.common.lib.bluetooth.command;

import com.fenrovex.common.lib.util.HexUtils;
import com.fenrovex.common.lib.util.TextCodec;

public class BluetoothCommandProtocol extends CarCommand {


    @Override
    public boolean accepts(String res) {
        try {
            res = CarMessageCodec.unescapeFrame(res);
            // The checksum input is everything but the last two characters, passed through
            // spaceSeparateBytes. Those last two characters are the value it must match, compared
            // without regard to case.
            String valueToCheck = TextCodec.spaceSeparateBytes(res.substring(0, res.length() - 2));
            String verify = res.substring(res.length() - 2, res.length());
            return CarMessageCodec.xorChecksum(valueToCheck).equalsIgnoreCase(verify);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public String buildIgniteCommand() {
        return CarMessageCodec.buildFrame(args[0], null, null);
    }

    @Override
    public String buildQueryCommand() {
        // A frame without a status is the 8314 car state query.
        return CarMessageCodec.buildFrame(args[0], null, null);
    }

    @Override
    public String buildUnigniteCommand() {
        return CarMessageCodec.buildFrame(args[0], PREFIX_5500, args[1]);
    }

    @Override
    public String buildLockDoorCommand() {
        return CarMessageCodec.buildFrame(args[0], PREFIX_00AA, args[1]);
    }

    @Override
    public String buildUnlockDoorCommand() {
        return CarMessageCodec.buildFrame(args[0], PREFIX_AA00, args[1]);
    }

    @Override
    public String buildReturnCarCommand() {
        return CarMessageCodec.buildFrame(args[0], PREFIX_0055, args[1]);
    }

    @Override
    public String buildPickUpCarCommand() {
        return CarMessageCodec.buildFrame(args[0], PREFIX_0000000000000055, args[1]);
    }

    @Override
    public AckResult parseAck(String res) {
        AckResult arcResult = new AckResult();
        // Starts as an error, so a reply that is too short to hold a result code, or that fails to
        // unescape, reports errorFlag 1.
        arcResult.errorFlag = 1;
        try {
            res = CarMessageCodec.unescapeFrame(res);
            // The result code sits just before the two checksum characters. For a reply ending
            // "...00c3" it is "00" and errorFlag becomes 0; any other code gives 1.
            String cmdResult = res.substring(res.length() - 4, res.length() - 2);
            arcResult.errorFlag = !"00".equals(cmdResult) ? 1 : 0;
            return arcResult;
        } catch (Exception ex) {
            return arcResult;
        }
    }

    public static final String PREFIX_0055 = "0055000000000000";
    public static final String PREFIX_0000000000000055 = "0000000000000055";
    public static final String PREFIX_AA00 = "AA00000000000000";
    public static final String PREFIX_00AA = "00AA000000000000";
    public static final String PREFIX_5500 = "5500000000000000";


    @Override
    public ReportBltCarInfo parseReport(String... args) {
        // Reads its own varargs, not the inherited args field, and needs at least two of them.
        return CarMessageCodec.parseCarInfo(args[0], args[1]);
    }

    @Override
    public String assembleFrame(byte[] data) {
        String temp = HexUtils.encodeHexString(data).toLowerCase();

        buffer.append(temp);
        String res = "";
        // Only this chunk is tested. A chunk ending in "e7" closes the frame: the whole buffer is
        // returned and emptied, and calls before it return an empty string.
        if ("e7".equals(temp) || temp.endsWith("e7")) {
            res = buffer.toString();
            clearBuffer();
        }
        return res;
    }
}
