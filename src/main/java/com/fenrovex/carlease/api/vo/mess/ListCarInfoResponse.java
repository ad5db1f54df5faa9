package com.fenrovex.carlease.api.vo.mess;

import com.google.gson.annotations.SerializedName;
import com.fenrovex.carlease.api.vo.BaseResponse;

import java.util.List;

/**
 * type: 0 the user may reserve, 1 a car is reserved, 2 a trip is running.
 */
public class ListCarInfoResponse extends BaseResponse {

    @SerializedName("type")
    private int type;

    @SerializedName("cars")
    private List<ListCarInfoItem> cars;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<ListCarInfoItem> getCars() {
        return cars;
    }

    public void setCars(List<ListCarInfoItem> cars) {
        this.cars = cars;
    }
}
