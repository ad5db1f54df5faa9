/*
 * Encodes and decodes the hex-string frames used on the Bluetooth car link. A frame is hex text
 * wrapped in E7 bytes, in which E6 and E7 inside the body are escaped as E601 and E602, and it
 * ends with a one-byte XOR checksum. escapeCommand and toBytes turn a built command into escaped
 * bytes. unescape strips the frame and restores the escapes, after which checkResponse verifies
 * the checksum and parseCarInfo or parseCmdResult read fields at fixed character offsets.
 * spaceSeparate and calculateChecksum work on byte pairs separated by spaces.
 */
package com.fenrovex.xxzc.util;

import androidx.annotation.NonNull;

import com.fenrovex.common.lib.bluetooth.command.ReportBltCarInfo;
import com.fenrovex.common.lib.util.HexUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class BluetoothCommandCodec {

    public static boolean checkResponse(String response) {

        // The last two characters of the unescaped frame are the checksum, and every byte before
        // them is XORed; e.g. "E7010203E7" unescapes to 010203, and 01 ^ 02 = 03 matches. Any
        // exception, such as a missing closing E7, gives false.
        try {
            String unescape = unescape(response);

            String schecksum = unescape.substring(0, unescape.length() - 2);
            String stringToCalculate = spaceSeparate(schecksum);
            String checksum = unescape.substring(unescape.length() - 2, unescape.length());
            return calculateChecksum(stringToCalculate).equalsIgnoreCase(checksum);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }


    static String LOG_TAG = "CmdCvt";

    /**
     * 转义命令内容中的E6、E7，并在首尾加上E7
     */
    public static String escapeCommand(String resquestString) {

        // Expects an already framed command: the first and last two characters are dropped, each
        // remaining byte (checksum included) is re-emitted with E6 and E7 escaped, and E7 is added
        // at both ends; e.g. "E701E702E7" becomes "E701E60202E7". An odd-length body makes
        // spaceSeparate throw before the loop runs, so the result is empty.
        String b05Hex = "";
        try {
            String schecksum = resquestString.substring(2, resquestString.length() - 2);

            String stringToCalculate = spaceSeparate(schecksum);

            String[] array = stringToCalculate.split(" ");

            for (String str : array) {
                switch (str) {
                    case "E6":
                        b05Hex = b05Hex + "E601";
                        break;
                    case "E7":
                        b05Hex = b05Hex + "E602";
                        break;
                    default:
                        b05Hex = b05Hex + str;
                        break;
                }
            }

            b05Hex = "E7" + b05Hex + "E7";
        } catch (Exception e) {
            e.printStackTrace();
        }

        return b05Hex;
    }

    public static String calculateChecksum(String value) {

        value = value.replace(" nu ll", "");

        // An empty input yields one empty token, and parseInt then throws NumberFormatException.
        String[] array = value.split(" ");

        int checkSum = 0;

        for (int i = 0; i < array.length; i++) {

            int currentValue = Integer.parseInt(array[i], 16);
            if (i == 0) {
                checkSum = currentValue;
            } else {
                checkSum = checkSum ^ currentValue;
            }

        }

        // Lower-case hex padded to two digits; e.g. "0A 0B" gives 1, which returns as "01".
        String hex = Integer.toHexString(checkSum);

        if (hex.length() < 2) {
            hex = "0" + hex;
        }


        return hex;
    }

    public static ReportBltCarInfo parseCarInfo(String equipment_id, String response) {

        // Returned even when parsing fails part way, with only the fields set before the exception
        // filled in.
        ReportBltCarInfo loadInfoResponse = new ReportBltCarInfo();

        try {
            response = unescape(response);

            // Skips the first 26 hex characters and drops the two-character checksum; each step
            // below consumes its field with substring.
            String pureMsg = response.substring(26, response.length() - 2);

            loadInfoResponse.equipmentId = equipment_id;

            StringBuilder time = new StringBuilder();

            // The six bytes are turned into decimal pairs, e.g. 0x09 gives "09" and 0x1E gives
            // "30", and then parsed with yyyyMMddHHmmss after "20" is put in front, so they are
            // read as year within the century, month, day, hour, minute and second.
            for (int i = 0; i < 6; i++) {
                String byteString = pureMsg.substring(i * 2, i * 2 + 2);

                String s = Integer.parseInt(byteString, 16) + "";

                if (s.length() < 2) {
                    s = "0" + s;
                }

                time.append(s);
            }

            String s = "20" + time;
            DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            Date date = dateFormat.parse(s);
            // Gives epoch seconds plus 28800 (8 hours). The parse uses GMT+8, whatever the
            // phone's time zone.
            long timeStamp = date.getTime() / 1000 + 3600 * 8;

            loadInfoResponse.time = "" + timeStamp;

            pureMsg = pureMsg.substring(12);


            loadInfoResponse.launchStatus = "" + Integer.parseInt(pureMsg.substring(0, 2), 16);

            pureMsg = pureMsg.substring(2);

            // Four-byte values in millionths of a degree; e.g. 01C9C380 is 30000000, about 30
            // degrees. Long.parseLong keeps values above 7FFFFFFF positive.
            loadInfoResponse.latitude = "" + Long.parseLong(pureMsg.substring(0, 8), 16) * 0.000001;

            pureMsg = pureMsg.substring(8);

            double longitude = Long.parseLong(pureMsg.substring(0, 8), 16) * 0.000001;

            loadInfoResponse.longitude = longitude + "";

            pureMsg = pureMsg.substring(8);

            loadInfoResponse.soc = "" + Integer.parseInt(pureMsg.substring(0, 2), 16);

            pureMsg = pureMsg.substring(2);

            loadInfoResponse.chargeStatus = "" + Integer.parseInt(pureMsg.substring(0, 2), 16);

            pureMsg = pureMsg.substring(2);

            // Four-byte fields read with Integer.parseInt throw above 7FFFFFFF, which ends parsing
            // at this point.
            loadInfoResponse.mileageSurplus = "" + Integer.parseInt(pureMsg.substring(0, 8), 16);

            pureMsg = pureMsg.substring(8);

            loadInfoResponse.speed = "" + Integer.parseInt(pureMsg.substring(0, 2), 16);

            pureMsg = pureMsg.substring(2);

            loadInfoResponse.mileage = "" + Integer.parseInt(pureMsg.substring(0, 8), 16);

            pureMsg = pureMsg.substring(8);

            // Two bytes scaled by 0.1, so 0x0064 (100) gives about 10.
            loadInfoResponse.voltage = "" + Integer.parseInt(pureMsg.substring(0, 4), 16) * 0.1;

            pureMsg = pureMsg.substring(4);

            loadInfoResponse.networkStatus = "" + Integer.parseInt(pureMsg.substring(0, 2), 16);

            pureMsg = pureMsg.substring(2);

            // Needs an eight-character binary string: character 7 is the lowest bit (left front
            // door), and character 3 is the fifth bit (trunk).
            String doorStats = HexUtils.hexToBinary(pureMsg.substring(0, 2));

            String door_lf = "" + doorStats.charAt(7);
            String door_rf = "" + doorStats.charAt(6);
            String door_lb = "" + doorStats.charAt(5);
            String door_rb = "" + doorStats.charAt(4);
            String trunk = "" + doorStats.charAt(3);


            loadInfoResponse.doorLeftFront = door_lf;
            loadInfoResponse.doorRightFront = door_rf;
            loadInfoResponse.doorLeftBack = door_lb;
            loadInfoResponse.doorRightBack = door_rb;
            loadInfoResponse.trunk = trunk;


            String gear = "";
            // Takes every character left after the door byte; 1, 2 and 3 map to R, N and D, and
            // any other value to an empty string.
            int gearInt = Integer.parseInt(pureMsg.substring(2), 16);

            switch (gearInt) {
                case 1:
                    gear = "R";
                    break;
                case 2:
                    gear = "N";
                    break;
                case 3:
                    gear = "D";
                    break;
                default:
                    gear = "";
                    break;

            }


            loadInfoResponse.gear = gear;


        } catch (Exception e) {
            e.printStackTrace();
        }
        return loadInfoResponse;
    }

    //返回结果 00代表成功，其他代表失败
    public static String parseCmdResult(String response) {

        // The result code is the byte just before the checksum; e.g. "E7AB00ABE7" unescapes to
        // AB00AB and reads 00. A frame with no closing E7 throws here, because nothing catches it.
        response = unescape(response);
        String actionCode = response.substring(response.length() - 4, response.length() - 2);

        return "00".equals(actionCode) ? "success" : "fail";
    }

    @NonNull
    public static String spaceSeparate(String value) {

        // Turns "0A0B" into "0A 0B"; the leading blank is removed by trim, an empty input gives
        // "", and an odd length throws on the last pair.
        String newString = " ";

        for (int i = 0; i < value.length(); i = i + 2) {

            String substring = value.substring(i, i + 2);

            newString = newString + " " + substring;
        }

        newString = newString.trim();

        return newString;
    }

    /**
     * Drops the leading E7 byte and cuts at the next E7 byte. Throws if there is none.
     */
    public static String unescape(String responseString) {

        // Upper-casing first lets lower-case frames match the E7, E601 and E602 checks.
        String s = responseString.toUpperCase();

        s = s.substring(2);
        String e70000e7 = "E7";

        int length = -1;
        // Steps through whole bytes, so an E7 made of the end of one byte and the start of the
        // next (0E 7x) is not taken as the end.
        for (int i = 0; i + 2 <= s.length(); i = i + 2) {
            if (s.startsWith(e70000e7, i)) {
                length = i;
                break;
            }
        }
        s = s.substring(0, length);
        // Escapes are restored byte by byte from left to right, so "E60102" (E6 then 02) stays
        // E6 followed by 02 and never becomes "E7".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i = i + 2) {
            if (s.startsWith("E602", i)) {
                sb.append("E7");
                i = i + 2;
            } else if (s.startsWith("E601", i)) {
                sb.append("E6");
                i = i + 2;
            } else {
                // Math.min keeps a trailing odd character from running past the end.
                sb.append(s, i, Math.min(i + 2, s.length()));
            }
        }
        s = sb.toString();
        return s;
    }

    public static byte[] toBytes(@NonNull String message) {

        // Expects a framed command such as CommandBuilder.buildCommand returns, because
        // escapeCommand drops its first and last byte before escaping.
        String b05Hex = escapeCommand(message);
        return HexUtils.decodeHex(b05Hex.toCharArray());
    }
}
