/*
 * Wraps the area list, which comes under the key rows rather than items, as ListAreaInfoItem
 * objects.
 */
package com.fenrovex.carlease.api.vo.mess;

import com.google.gson.annotations.SerializedName;
import com.fenrovex.carlease.api.vo.BaseResponse;

import java.util.List;

public class ListAreaInfoResponse extends BaseResponse {

    /**
     * rows is null when the key is missing, so guard against null before iterating.
     */
    @SerializedName("rows")
    private List<ListAreaInfoItem> rows;

    public List<ListAreaInfoItem> getRows() {
        return rows;
    }

    public void setRows(List<ListAreaInfoItem> rows) {
        this.rows = rows;
    }
}
