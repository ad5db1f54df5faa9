/*
 * Response body extending BaseResponse whose rows list Gson fills from the JSON key rows; the list
 * stays null when that key is absent.
 */
package com.fenrovex.carlease.api.vo.login;

import com.google.gson.annotations.SerializedName;
import com.fenrovex.carlease.api.vo.BaseResponse;

import java.util.List;

public class ChongZhiYouHuiResponse extends BaseResponse {

    @SerializedName("rows")
    private List<ChongZhiYouHuiItem> rows;

    public List<ChongZhiYouHuiItem> getRows() {
        return rows;
    }

    public void setRows(List<ChongZhiYouHuiItem> rows) {
        this.rows = rows;
    }
}
