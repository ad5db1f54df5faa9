/*
 * Base for the Bluetooth car protocols. It holds the command name constants and turns a name into
 * a JSON command message. It also keeps the per-instance state the subclasses use: a hex buffer
 * for assembling incoming frames, and an args array that setCommandArgs fills before any build
 * method runs. Subclasses supply the six build methods; the query, whistle, ack, frame and report
 * hooks default to empty strings or null.
 */
package com.fenrovex.common.lib.bluetooth.command;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CarCommand {


    public static final String CMD_IGNITE = "ignite";

    public static final String CMD_UNIGNITE = "unignite";

    public static final String CMD_WHISTLE = "whistle";

    public static final String CMD_LOCK_DOOR = "lock_door";

    public static final String CMD_UNLOCK_DOOR = "unlock_door";

    public static final String CMD_RETURN_CAR = "return_car";

    public static final String CMD_OPEN_LOCK_PICK_UP_CAR = "open_lock_pick_up_car";

    public static final String CMD_TASK_OPEN_LOCK_PICK_UP_CAR = "task_open_lock_pick_up_car";


    protected static final String TAG2 = "c";

    /**
     * Accumulates hex text across assembleFrame calls until a frame is complete; clearBuffer
     * empties it.
     */
    protected StringBuilder buffer = new StringBuilder();

    /**
     * Maps a command name to a command and action pair. ignite gives IGNITE/1, return_car and
     * unignite both give IGNITE/0, and lock and unlock give LOCK/0 and LOCK/1. whistle gives
     * WHISTLE/1, and any other name, including both pick-up names, gives two empty strings. A null
     * name throws NullPointerException from the switch, which buildCommandJson does not catch.
     */
    public static String[] splitCommand(String command) {
        String[] ret = new String[]{"", ""};
        switch (command) {
            case CMD_IGNITE://点火
                ret[0] = "IGNITE";
                ret[1] = "1";
                break;
            case CMD_RETURN_CAR://熄火
                ret[0] = "IGNITE";
                ret[1] = "0";
                break;
            case CMD_UNIGNITE://熄火
                ret[0] = "IGNITE";
                ret[1] = "0";
                break;
            case CMD_LOCK_DOOR://锁门
                ret[0] = "LOCK";
                ret[1] = "0";
                break;
            case CMD_UNLOCK_DOOR://开门
                ret[0] = "LOCK";
                ret[1] = "1";
                break;
            case CMD_WHISTLE://鸣笛
                ret[0] = "WHISTLE";
                ret[1] = "1";
                break;
            default:
                break;
        }
        return ret;
    }

    /**
     * Holds up to ten arguments; the build methods read indexes 0 and 1.
     */
    protected String[] args = new String[10];

    public void clearBuffer() {
        try {
            if (buffer != null) {
                buffer.delete(0, buffer.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 拼接指令
     */
    public String buildCommandJson(String messagetype, String car_unique_id, String user_id, String command,
                                   String lat, String lng, String usertype) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("message_type", messagetype);
            jsonObject.put("car_unique_id", car_unique_id);
            jsonObject.put("user_id", user_id);
            String[] s = splitCommand(command);
            jsonObject.put("command", s[0]);
            jsonObject.put("action", s[1]);

            if (usertype != null) {
                jsonObject.put("user_type", usertype);
            }
            if (lat != null && lng != null) {
                jsonObject.put("lat", lat);
                jsonObject.put("lng", lng);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Throws when given fewer than two arguments, and ignores the call, keeping earlier values,
     * when either of the first two is empty. Slots past the given count keep their old values, and
     * more than ten arguments overrun the array.
     */
    public void setCommandArgs(String... args) {
        if (args == null || args.length < 2) {
            throw new IllegalArgumentException("commands args is error");
        }
        if (TextUtils.isEmpty(args[0]) || TextUtils.isEmpty(args[1])) {
            return;
        }

        for (int i = 0; i < args.length; i++) {
            this.args[i] = args[i];
        }
    }

    /**
     * The base class rejects every user id; BltCarCommand overrides this to accept all.
     */
    public boolean accepts(String userId) {
        return false;
    }

    public abstract String buildIgniteCommand();

    public abstract String buildUnigniteCommand();

    public abstract String buildLockDoorCommand();

    public abstract String buildUnlockDoorCommand();

    public abstract String buildReturnCarCommand();

    public abstract String buildPickUpCarCommand();

    /**
     * The car state query. A protocol whose frames define none returns "", which writes nothing,
     * so the query times out and the command goes out without the checks.
     */
    public String buildQueryCommand() {
        return "";
    }

    /**
     * No protocol in the code defines a whistle frame over Bluetooth.
     */
    public String buildWhistleCommand() {
        return "";
    }

    public AckResult parseAck(String ack) {
        return null;
    }

    public String assembleFrame(byte[] frame) {
        return "";
    }

    public ReportBltCarInfo parseReport(String... info) {
        return null;
    }
}
