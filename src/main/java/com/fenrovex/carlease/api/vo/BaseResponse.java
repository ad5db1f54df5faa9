package com.fenrovex.carlease.api.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Fields every reply carries: status 0 is success, any other status comes with its message in error.
 */
public class BaseResponse implements Serializable {

    @SerializedName("status")
    private int status;

    @SerializedName("error")
    private String error;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
