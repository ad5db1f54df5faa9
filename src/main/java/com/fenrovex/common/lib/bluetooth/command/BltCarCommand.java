/*
 * Speaks one car protocol over Bluetooth. It builds command frames through CommandEncoder from the
 * equipment id and second value stored by setCommandArgs. It also joins incoming byte chunks into
 * whole hex frames and decodes each frame as either a command reply or a status report. Incoming
 * frames are wrapped in "aa", use 5501/5502 escapes and carry a checksum just before the closing
 * "aa". For that reason parseAck and parseReport check, unescape, strip and verify each frame the
 * same way before reading fixed offsets. Chunks must reach assembleFrame in arrival order, since
 * they go into the buffer inherited from CarCommand.
 */
package com.fenrovex.common.lib.bluetooth.command;

import android.text.TextUtils;

import com.fenrovex.common.lib.util.ByteTransform;
import com.fenrovex.common.lib.util.HexUtils;
import com.fenrovex.common.lib.util.TextCodec;

import java.text.DecimalFormat;

public class BltCarCommand extends CarCommand {

    /**
     * Maps the two-character lowercase reply code to a result. Codes 05 to 08, 0a and 0b set
     * FLAG_OK and the rest set FLAG_ERROR, and resultCode takes the code's numeric value, so "0c"
     * gives 12. Codes outside 00 to 0f set only the error flag and the unknown-reply message. The
     * object passed in is filled and returned.
     */
    private AckResult mapAckCode(String errorCode, AckResult result) {
        switch (errorCode) {
            case "00":
                result.errorFlag = AckResult.FLAG_ERROR;
                result.message = "数据校验失败";
                result.resultCode = 0;
                break;
            case "01":
                result.errorFlag = AckResult.FLAG_ERROR;
                result.message = "密钥错误";
                result.resultCode = 1;
                break;
            case "02":
                result.errorFlag = AckResult.FLAG_ERROR;
                result.message = "密钥失效（3Min）";
                result.resultCode = 2;
                break;
            case "03":
                result.errorFlag = AckResult.FLAG_ERROR;
                result.message = "密钥硬件系统故障";
                result.resultCode = 3;
                break;
            case "04":
                result.errorFlag = AckResult.FLAG_ERROR;
                result.message = "通讯协议数据缺失(字头不是AA/数据传输异常)";
                result.resultCode = 4;
                break;
            case "05":
                result.errorFlag = AckResult.FLAG_OK;
                result.message = "开锁成功";
                result.resultCode = 5;
                break;
            case "06":
                result.errorFlag = AckResult.FLAG_OK;
                result.message = "落锁成功";
                result.resultCode = 6;
                break;
            case "07":
                result.errorFlag = AckResult.FLAG_OK;
                result.message = "点火成功";
                result.resultCode = 7;
                break;
            case "08":
                result.errorFlag = AckResult.FLAG_OK;
                result.message = "熄火成功";
                result.resultCode = 8;
                break;
            case "09":

                result.errorFlag = AckResult.FLAG_ERROR;
                result.message = "无效命令";
                result.resultCode = 9;

                break;
            case "0a":

                result.errorFlag = AckResult.FLAG_OK;
                result.message = "点名应答成功";
                result.resultCode = 10;
                break;
            case "0b":

                result.errorFlag = AckResult.FLAG_OK;
                result.message = "鸣笛成功";
                result.resultCode = 11;
                break;
            case "0c":

                result.errorFlag = AckResult.FLAG_ERROR;
                result.message = "档位不为N档，熄火失败";
                result.resultCode = 12;
                break;
            case "0d":
                result.errorFlag = AckResult.FLAG_ERROR;
                result.message = "档位不为P档，熄火失败";
                result.resultCode = 13;
                break;
            case "0e":
                result.errorFlag = AckResult.FLAG_ERROR;
                result.message = "未关位置灯，熄火失败";
                result.resultCode = 14;
                break;
            case "0f":
                result.errorFlag = AckResult.FLAG_ERROR;
                result.message = "车速不为0，熄火失败";
                result.resultCode = 15;
                break;
            default:
                result.errorFlag = AckResult.FLAG_ERROR;
                result.message = "未知应答";
                break;
        }

        return result;
    }

    @Override
    public String buildIgniteCommand() {
        // Each build method needs setCommandArgs to have stored the equipment id in args[0] and
        // the second value in args[1]. The methods differ only in the two code strings, which
        // CommandEncoder places before and after the derived block. If args[1] is still null, the
        // encoder fails and returns "0000".
        return CommandEncoder.buildFrame(args[0], args[1],
                "8003", "01"
        );
    }

    @Override
    public String buildUnigniteCommand() {
        return CommandEncoder.buildFrame(args[0], args[1],
                "8002", "01"
        );
    }

    @Override
    public String buildLockDoorCommand() {
        return CommandEncoder.buildFrame(args[0], args[1],
                "8001", "02"
        );
    }

    @Override
    public String buildUnlockDoorCommand() {
        return CommandEncoder.buildFrame(args[0], args[1],
                "8002", "02"
        );
    }

    @Override
    public String buildReturnCarCommand() {
        return CommandEncoder.buildFrame(args[0], args[1],
                "8001", "01"
        );
    }

    @Override
    public String buildPickUpCarCommand() {
        return CommandEncoder.buildFrame(args[0], args[1],
                "8004", "01"
        );
    }

    @Override
    public AckResult parseAck(String ack) {
        AckResult result = new AckResult();
        try {

            // The delimiter test is case-sensitive and runs before any lowercasing, so a reply
            // must be in lowercase hex, as assembleFrame produces it.
            boolean validMsg = ack.startsWith("aa") && ack.endsWith("aa");
            if (!validMsg) {
                result.errorFlag = AckResult.FLAG_ERROR;
                result.message = "车机返回数据格式有误";

                result.resultCode = -1;
                return result;
            }
            //中间部分
            ack = unescapeHex(ack);
            // After unescaping, these substrings drop the closing and then the opening "aa". The
            // last two characters left are the checksum, compared case-insensitively with the one
            // computed over the rest. Example: "aa0102ccaa" leaves checksum "cc" and body "0102".
            ack = ack.substring(0, ack.length() - 2);
            ack = ack.substring(2, ack.length());
            String crc = ack.substring(ack.length() - 2, ack.length());
            ack = ack.substring(0, ack.length() - 2);
            if (!crc.equalsIgnoreCase(ByteTransform.xorChecksum(TextCodec.spaceSeparateBytes(ack)))) {
                result.errorFlag = AckResult.FLAG_ERROR;
                result.message = "数据校验失败";
                result.resultCode = -1;
                return result;
            }
            // The reply code is body hex characters 36 to 37. A shorter body throws and lands in
            // the catch below, giving the format-error result with code -1.
            String errorCode = ack.substring(36, 38).toLowerCase();

            result = mapAckCode(errorCode, result);

        } catch (Exception e) {
            result.errorFlag = AckResult.FLAG_ERROR;
            result.message = "车机返回数据格式有误";
            result.resultCode = -1;
        }
        return result;
    }

    @Override
    public String assembleFrame(byte[] frame) {
        // Each chunk becomes lowercase hex and is appended to the buffer. When a chunk is exactly
        // "aa" or ends with "aa", the whole buffer is returned as one frame and cleared; otherwise
        // "" means more chunks are needed. Example: chunks "aa0102" then "03aa" return "" and then
        // "aa010203aa".
        String hex = HexUtils.encodeHexString(frame).toLowerCase();
        buffer.append(hex);

        String infos = "";
        if ("aa".equals(hex) || hex.endsWith("aa")) {  //数据结束
            infos = buffer.toString();
            clearBuffer();
        }

        return infos;
    }

    @Override
    public ReportBltCarInfo parseReport(String... info) {
        try {
            // info[0] is the equipment id and info[1] the received hex frame. The frame is
            // lowercased, then checked like a reply, except that the checksum comparison is
            // case-sensitive and every failure returns null.
            String plain = info[1];
            String m = plain.toLowerCase();
            boolean validMsg = m.startsWith("aa") && m.endsWith("aa");
            if (!validMsg) {
                return null;
            }
            //消息是中间的部分
            m = unescapeHex(m);
            m = m.substring(0, m.length() - 2);
            m = m.substring(2, m.length());
            String crc = m.substring(m.length() - 2, m.length());
            m = m.substring(0, m.length() - 2);

            String plain_hex = TextCodec.spaceSeparateBytes(m);
            String crcComputed = ByteTransform.xorChecksum(plain_hex);

            if (TextUtils.isEmpty(crc) || !crc.equals(crcComputed)) {
                return null;
            }

            ReportBltCarInfo report = new ReportBltCarInfo();
            String equipmentId = info[0];
            report.equipmentId = equipmentId;

            String equipmentId_hex = "";
            int INIT_STATE_VEC_LENGTH = 10;
            // The first ten body bytes are the equipment field, followed by the message type, id,
            // version and length. The content starts at hex character 34, and every later offset
            // counts from there.
            if (m.length() > INIT_STATE_VEC_LENGTH * 2) {
                equipmentId_hex = m.substring(0, 20);
            }

            String msgType_hex = m.substring(20, 22);
            String messageId_hex = m.substring(22, 26);

            String version_hex = m.substring(26, 30);
            String msgLengh_hex = m.substring(30, 34);

            String msgContent_hex = m.substring(34, m.length());

            String encodedType_hex = msgContent_hex.substring(0, 2);

            String ackId_hex = msgContent_hex.substring(2, 4);

            String sceond_hex = msgContent_hex.substring(4, 16);
            report.time = sceond_hex;

            String millisecond_hex = msgContent_hex.substring(16, 20);
            String statusInt = msgContent_hex.substring(20, 22);

            // Bit 0 of the status byte is copied to every door and to the trunk, bit 7 gives the
            // charge status and bit 6 the launch status. Example: "c1" is 11000001, so all three
            // come out as "1".
            int statusPlain = Integer.parseInt(statusInt, 16);
            int doorStatus = statusPlain & 1;
            String status = doorStatus + "";
            if (doorStatus == 0 || doorStatus == 1) {
                String trunkStatus = status;
                String right_front_door_status = status;
                String left_front_door_status = status;
                String right_back_door_status = status;
                String left_back_door_status = status;

                report.trunk = trunkStatus;
                report.doorLeftBack = left_back_door_status;
                report.doorLeftFront = left_front_door_status;
                report.doorRightBack = right_back_door_status;
                report.doorRightFront = right_front_door_status;
            }
            String chargeStatus = (statusPlain >> 7 & 1) + "";
            String launchStatus = (statusPlain >> 6 & 1) + "";
            report.chargeStatus = chargeStatus;

            report.launchStatus = launchStatus;

            String carIdentificationDigit = msgContent_hex.substring(22, 24);

            // Longitude digits are read as decimal: three for degrees, two for whole minutes and
            // five for the minute fraction, giving degrees plus minutes over 60. Example:
            // "1135012345" gives 113 + 50.12345/60, about 113.8354. A digit above 9 throws, and
            // the method then returns null.
            String longitude = msgContent_hex.substring(24, 34);
            String degree_longitude = longitude.substring(0, 3);
            String minute_longitude = longitude.substring(3, 5) + "." + longitude.substring(5, 10);

            DecimalFormat formatter = new DecimalFormat(".00000000");
            float longitude_double =
                    Float.valueOf(degree_longitude) + (float) (Float.valueOf(minute_longitude) / 60.0);
            String longitude_result = formatter.format(longitude_double);

            report.longitude = longitude_result;

            // Latitude uses the same scheme with two degree digits and a four-digit fraction:
            // "22301234" gives 22 + 30.1234/60, about 22.5021.
            String latitude = msgContent_hex.substring(34, 42);
            String degree_latitude = latitude.substring(0, 2);
            String minute_latitude = latitude.substring(2, 4) + "." + latitude.substring(4, 8);
            float latitude_double =
                    Float.valueOf(degree_latitude) + (float) (Float.valueOf(minute_latitude) / 60.0);
            String latitude_result = formatter.format(latitude_double);

            report.latitude = latitude_result;

            String compass_hex = msgContent_hex.substring(42, 44);
            String host_acceleration_hex = msgContent_hex.substring(44, 46);
            String host_speed_hex = msgContent_hex.substring(46, 48);

            // Speed is one hex byte taken as a whole number, so "3c" gives "60".
            String host_speed = Integer.parseInt(host_speed_hex, 16) + "";
            report.speed = host_speed;

            // Network status is not read from the frame here; it is always "1".
            report.networkStatus = "1";//network status
            String gear = "";

            // Gear codes 0b, 0d, 0e and 0f map to E, N, D and P; any other code leaves the gear
            // empty.
            String gearCode = msgContent_hex.substring(48, 50).toLowerCase();
            if ("0b".equals(gearCode)) {
                gear = "E";
            } else if ("0d".equals(gearCode)) {
                gear = "N";
            } else if ("0e".equals(gearCode)) {
                gear = "D";
            } else if ("0f".equals(gearCode)) {
                gear = "P";
            } else {
                gear = "";
            }
            report.gear = gear;

            // State of charge is two hex bytes in tenths, so "03e8" (1000) gives "100.0".
            // Remaining mileage below uses the same scale.
            float SOC_hex = 0.1f * Integer.parseInt(msgContent_hex.substring(50, 54), 16);
            report.soc = SOC_hex + "";

            float RemainingMileage_hex =
                    0.1f * Integer.parseInt(msgContent_hex.substring(54, 58), 16);

            report.mileageSurplus = RemainingMileage_hex + "";//剩余里程

            int droad_voltage_hex = Integer.parseInt(msgContent_hex.substring(58, 60), 16);

            report.voltage = droad_voltage_hex + "";// 电压

            // Total mileage is four hex bytes read as a long, so values above 0x7fffffff still
            // parse, then scaled by 0.1 into a float.
            float TotalMileage_hex = 0.1f * Long.parseLong(msgContent_hex.substring(60, 68), 16);

            report.mileage = TotalMileage_hex + "";

            return report;
        } catch (Exception e) {

        }
        // Reached when any step above threw, including content too short for the offsets used.
        return null;
    }

    @Override
    public boolean accepts(String userId) {
        // Accepts every user id, where the base class accepts none.
        return true;
    }

    /**
     * Walks the string two characters at a time, turning "5501" into "aa" and "5502" into "55" and
     * copying every other pair unchanged. Example: "aa5501bb5502aa" becomes "aaaabb55aa". A
     * trailing odd character is copied as is.
     */
    private static String unescapeHex(String hex) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < hex.length()) {
            String b = hex.substring(i, Math.min(i + 2, hex.length()));
            if ("55".equals(b) && i + 4 <= hex.length()) {
                String n = hex.substring(i + 2, i + 4);
                if ("01".equals(n)) {
                    sb.append("aa");
                    i += 4;
                    continue;
                }
                if ("02".equals(n)) {
                    sb.append("55");
                    i += 4;
                    continue;
                }
            }
            sb.append(b);
            i += 2;
        }
        return sb.toString();
    }


}
