/*
 * A car's plate, unique id and binding status text, each read from a longer JSON key.
 */
package com.fenrovex.xxzc.bean.group;

import com.google.gson.annotations.SerializedName;

public class PossessCarInfo {

    @SerializedName("license_plate")
    public String plate;
    @SerializedName("car_unique_id")
    public String uniqueId;
    @SerializedName("owner_bind_status_desc")
    public String bindStatusDesc;

}
