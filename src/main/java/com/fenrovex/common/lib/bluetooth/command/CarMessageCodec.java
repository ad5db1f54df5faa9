/*
 * Encodes and decodes a second car frame format delimited by E7. buildFrame joins type, length,
 * device number, status and car id, appends an XOR checksum and escapes the body through
 * escapeFrame. parseCarInfo undoes the escaping with unescapeFrame and reads fixed-width fields
 * into a ReportBltCarInfo. Inside the body, E6 and E7 are written as E601 and E602, so E7 marks
 * only the ends.
 */
package com.fenrovex.common.lib.bluetooth.command;

import com.fenrovex.common.lib.util.HexUtils;
import com.fenrovex.common.lib.util.TextCodec;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class CarMessageCodec {

    public static final String TAG = "g";

    /**
     * A null status switches to type 8314 with length 0000 and no status bytes; otherwise type
     * 8501 and length 000C are used. The checksum covers everything between the delimiters, taken
     * before escaping.
     */
    public static String buildFrame(String equipmentNumber, String status, String carId) {
        String result = "";
        try {
            String carIdText = "" + carId;

            String messageType = "8501";
            String messageLength = "000C";
            // 检查车辆状态
            if (status == null) {
                messageType = "8314";
                status = "";
                messageLength = "0000";
            }

            // 车辆设备号
            if (equipmentNumber.contains("Test")) {
                equipmentNumber = equipmentNumber.replace("Test", "");
                equipmentNumber = equipmentNumber.replace("E", "45");
            } else {
                String subEqName = equipmentNumber.charAt(0) + "";
                equipmentNumber = equipmentNumber.replace(subEqName, Integer.toHexString(
                        equipmentNumber.charAt(0)));
            }
            // 车辆 id
            if (carId != null) {
                carId = hexEncode(carId);
            } else {
                carId = "";
            }

            String ctn = messageType + messageLength // 消息类型 + 消息长度
                    + equipmentNumber // 设备号
                    + "0000" // 标识
                    + status + carId; // 车辆状态
            // 生成校验码
            String xor = xorChecksum(TextCodec.spaceSeparateBytes(ctn));
            // 拼接
            ctn = "E7" + messageType + messageLength
                    + equipmentNumber
                    + "0000" // 标识位，固定为 0
                    + status + carId
                    // 校验码
                    + xor.toUpperCase();

            // escapeFrame strips the two delimiters added just above, escapes the body and adds
            // them back.
            ctn = escapeFrame(ctn + "E7");
            result = ctn;
        } catch (Exception e) {
            return result;
        }
        return result;
    }

    /**
     * Expects space-separated two-digit hex bytes, XORs them all and returns the result as two
     * lowercase hex digits. Example: "01 02 04" gives "07". An empty string throws
     * NumberFormatException.
     */
    public static String xorChecksum(String hex) {
        hex = hex.replace(" nu ll", "");

        String result = "";
        String[] arr = hex.split(" ");
        int xor = 0;

        for (int i = 0; i < arr.length; i++) {
            int b = Integer.parseInt(arr[i], 16);
            if (i == 0) {
                xor = b;
            } else {
                xor = xor ^ b;
            }
        }

        String rawResult = Integer.toHexString(xor);
        if (rawResult.length() < 2) {
            rawResult = "0" + rawResult;
        }
        result = rawResult;

        return result;
    }

    /**
     * Uppercases the frame, then drops the first two characters and everything from the last "E7".
     * It then turns E602 back into E7 and E601 into E6, with the extra i += 2 skipping the
     * escape's second byte. Example: "E701E60245E7" yields "01E745".
     */
    public static String unescapeFrame(String message) {
        String result = "";
        String validMsg = message.toUpperCase();
        validMsg = validMsg.substring(2);
        validMsg = validMsg.substring(0, validMsg.lastIndexOf("E7"));
        StringBuilder unescaped = new StringBuilder();
        for (int i = 0; i < validMsg.length(); i += 2) {
            String item = validMsg.substring(i, Math.min(i + 2, validMsg.length()));
            if (item.equals("E6") && i + 4 <= validMsg.length()) {
                String next = validMsg.substring(i + 2, i + 4);
                if (next.equals("02")) {
                    item = "E7";
                    i += 2;
                } else if (next.equals("01")) {
                    item = "E6";
                    i += 2;
                }
            }
            unescaped.append(item);
        }
        validMsg = unescaped.toString();
        result = validMsg;
        return result;
    }

    /**
     * infos[0] is the equipment id and infos[1] the raw frame. On any exception the trace is
     * printed and the partly filled object is still returned, so fields after the failing one stay
     * null.
     */
    public static ReportBltCarInfo parseCarInfo(String... infos) {
        ReportBltCarInfo carInfo = new ReportBltCarInfo();
        try {
            String info = infos[1];

            String validMsg = CarMessageCodec.unescapeFrame(info);

            // Skips 26 header characters and the trailing two checksum characters.
            String pureMsg = validMsg.substring(26, validMsg.length() - 2);


            carInfo.equipmentId = infos[0];

            String time = "";
            // Each of the six time bytes is turned into zero-padded decimal, so 0x18 becomes "24";
            // with "20" in front the digits form yyyyMMddHHmmss.
            for (int i = 0; i < 6; i++) {
                String item = pureMsg.substring(i * 2, i * 2 + 2);

                // 时间

                String itemResult = Integer.parseInt(item, 16) + "";
                if (itemResult.length() < 2) {
                    itemResult = "0" + itemResult;
                }
                time += itemResult;
            }

            final String formatterStr = "yyyyMMddHHmmss";
            SimpleDateFormat formatter = new SimpleDateFormat(formatterStr);
            formatter.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            time = "20" + time;
            Date date = formatter.parse(time);

            // The time is parsed in GMT+8, turned into epoch seconds, and then 28800 seconds are
            // added before it is stored as text.
            long timeInMillis = date.getTime() / 1000 + 60 * 60 * 8;
            carInfo.time = timeInMillis + "";


            pureMsg = pureMsg.substring(12);

            //  发射状态
            carInfo.launchStatus = Integer.parseInt(pureMsg.substring(0, 2), 16) + "";
            // 纬度
            pureMsg = pureMsg.substring(2);
            // Latitude and longitude are four bytes each in millionths of a degree: "015752A0" is
            // 22500000, about 22.5.
            double latitude = Long.parseLong(pureMsg.substring(0, 8), 16) * 0.000001;
            carInfo.latitude = latitude + "";

            // 经度
            double longti = Long.parseLong(pureMsg.substring(8, 16), 16) * 0.000001;

            carInfo.longitude = longti + "";
            // 电量
            pureMsg = pureMsg.substring(16);
            carInfo.soc = Integer.parseInt(pureMsg.substring(0, 2), 16) + "";
            // 充电状态
            pureMsg = pureMsg.substring(2);
            carInfo.chargeStatus = Integer.parseInt(pureMsg.substring(0, 2), 16) + "";
            // 剩余里程
            pureMsg = pureMsg.substring(2);
            carInfo.mileageSurplus = Integer.parseInt(pureMsg.substring(0, 8), 16) + "";
            // 车速
            pureMsg = pureMsg.substring(8);
            carInfo.speed = Integer.parseInt(pureMsg.substring(0, 2), 16) + "";
            // 里程
            pureMsg = pureMsg.substring(2);
            carInfo.mileage = Integer.parseInt(pureMsg.substring(0, 8), 16) + "";
            // 电压
            pureMsg = pureMsg.substring(8);
            // Voltage is two bytes in tenths, so "0FA0" (4000) gives about 400.0.
            carInfo.voltage = Integer.parseInt(pureMsg.substring(0, 4), 16) * 0.1 + "";
            // 网络状态
            pureMsg = pureMsg.substring(4);
            carInfo.networkStatus = Integer.parseInt(pureMsg.substring(0, 2), 16) + "";

            // 车门 尾箱 状态判断
            pureMsg = pureMsg.substring(2);
            String doorStats = pureMsg.substring(0, 2);
            doorStats = HexUtils.hexToBinary(doorStats);

            // The door byte becomes a binary string, and its eighth to fourth characters are read
            // as left front, right front, left back, right back and trunk.
            char lf = doorStats.charAt(7);
            char rf = doorStats.charAt(6);
            char lb = doorStats.charAt(5);
            char rb = doorStats.charAt(4);
            char b = doorStats.charAt(3);

            carInfo.doorLeftFront = lf + "";
            carInfo.doorRightFront = rf + "";
            carInfo.doorLeftBack = lb + "";
            carInfo.doorRightBack = rb + "";
            carInfo.trunk = b + "";
            // 档位
            String gear = pureMsg.substring(2);
            switch (Integer.parseInt(gear, 16)) {
                case 1:
                    carInfo.gear = "R";
                    break;
                case 2:
                    carInfo.gear = "N";
                    break;
                case 3:
                    carInfo.gear = "D";
                    break;
                default:
                    carInfo.gear = "";
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return carInfo;
    }

    /**
     * Turns each character into its hex code with no padding, so "A1" gives "4131".
     */
    private static String hexEncode(String plainText) {
        String hexText = "";
        for (int i = 0; i < plainText.length(); i++) {
            hexText += Integer.toHexString(plainText.charAt(i));
        }
        return hexText;
    }

    public static String escapeFrame(String plain) {
        String escaped = "";
        try {
            plain = plain.substring(2, plain.length() - 2);
            String[] arr = TextCodec.spaceSeparateBytes(plain).split(" ");
            String result = "";
            for (String item : arr) {
                CharSequence espace = "";
                switch (item) {
                    case "E6":
                        espace = "E601";
                        break;
                    case "E7":
                        espace = "E602";
                        break;
                }
                if (espace.length() > 0) {
                    result += espace;
                } else {
                    result += item;
                }
            }
            escaped = "E7" + result + "E7";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return escaped;
    }
}
