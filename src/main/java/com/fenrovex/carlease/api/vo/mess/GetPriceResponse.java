/*
 * Carries one Price object under the key price; getPrice returns null if the server omits it.
 */
package com.fenrovex.carlease.api.vo.mess;

import com.google.gson.annotations.SerializedName;
import com.fenrovex.carlease.api.vo.BaseResponse;
import com.fenrovex.carlease.api.vo.Price;

public class GetPriceResponse extends BaseResponse {

    @SerializedName("price")
    private Price price;

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }
}
