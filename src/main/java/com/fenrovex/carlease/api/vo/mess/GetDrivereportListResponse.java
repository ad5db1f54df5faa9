/*
 * Wraps the trip report list under the key items, which Gson fills with GetDrivereportListItem
 * objects in the order received.
 */
package com.fenrovex.carlease.api.vo.mess;

import com.google.gson.annotations.SerializedName;
import com.fenrovex.carlease.api.vo.BaseResponse;

import java.util.List;

public class GetDrivereportListResponse extends BaseResponse {

    /**
     * items is null, not an empty list, when the key is missing, so iterate only after a null
     * check.
     */
    @SerializedName("items")
    private List<GetDrivereportListItem> items;

    public List<GetDrivereportListItem> getItems() {
        return items;
    }

    public void setItems(List<GetDrivereportListItem> items) {
        this.items = items;
    }
}
