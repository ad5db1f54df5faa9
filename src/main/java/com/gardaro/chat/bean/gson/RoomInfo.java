/*
 * Group room details read by Gson, with the JSON keys sid and name mapped to roomId and roomName.
 */
package com.gardaro.chat.bean.gson;

import com.google.gson.annotations.SerializedName;

public class RoomInfo {

    @SerializedName("sid")
    public String roomId; // 群id

    @SerializedName("name")
    public String roomName; // 群名称

    public String owner_id; // 群主id

    public String headimg;

    public String roomNotice; // 群公告

    public int create_time; // 群创建时间

    public int disturb_status; // 群免打扰状态，-1代表为设置，0接收，1免打扰

    public int status;

    public int type;  // 群类型

    /**
     * Maps the unset value -1 to 0 (receive), so -1 and 0 both yield 0 and 1 stays 1.
     */
    public int getDisturbMode() {
        return disturb_status == -1 ? 0 : disturb_status;
    }
}
