/*
 * @SerializedName makes Gson read the JSON key open_status into cityBusinessStatus.
 */
package com.fenrovex.xxzc.bean;

import com.google.gson.annotations.SerializedName;

public class CityBusinessStatus {
    @SerializedName("open_status")
    public int cityBusinessStatus;
}
