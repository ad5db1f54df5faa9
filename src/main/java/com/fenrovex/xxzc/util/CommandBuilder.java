/*
 * Builds a hex command string from a header, a length field, the operation as hex, a zero pair,
 * and optional backup and value hex, followed by an XOR checksum, all wrapped in E7. The result is
 * not escaped; BluetoothCommandCodec.escapeCommand does that.
 */
package com.fenrovex.xxzc.util;

public class CommandBuilder {

    /**
     * 生成以E7包裹、带异或校验码的命令
     */
    public static String buildCommand(String operation, String backup,
                                      String value) {
        String prefix = "8314";
        String length = "0000";
        String backup2 = "";

        // A non-null backup switches to the other header and a fixed length.
        if (backup != null) {
            prefix = "8501";
            length = "000C";
            backup2 = backup;
        }

        String hexOperation;
        if (operation.contains("Test")) {
            // "Test" is removed and every E becomes 45, e.g. "TestE1" gives "451".
            hexOperation = operation.replace("Test", "");
            hexOperation = hexOperation.replace("E", "45");
        } else {
            // Every occurrence of the first character becomes its hex code, e.g. "A1" gives "411".
            hexOperation = operation.replace(operation.charAt(0) + "",
                    Integer.toHexString(operation.charAt(0)));
        }

        String info = "";
        if (value != null) {
            info = toHex(value);
        }

        String spacedBody = "";
        try {
            spacedBody = BluetoothCommandCodec.spaceSeparate(prefix + length + hexOperation + "0000" + backup2 + info);
        } catch (Exception e) {
            e.printStackTrace();
            // An odd-length body makes spaceSeparate throw, and the command is then the empty
            // string.
            return "";
        }

        String checksum = BluetoothCommandCodec.calculateChecksum(spacedBody);

        return "E7" + prefix + length + hexOperation + "0000" + backup2 + info + checksum.toUpperCase() + "E7";
    }

    private static String toHex(String value) {

        String hexString = "";

        for (int i = 0; i < value.length(); i++) {
            // No padding: a character below 0x10 gives one digit and a non-ASCII character more
            // than two.
            hexString += Integer.toHexString(value.charAt(i));
        }

        return hexString;
    }
}
