/*
 * Wraps the card sent under the key cardInfoItem; getCardInfoItem returns null when the server
 * leaves that key out.
 */
package com.fenrovex.carlease.api.vo.mess;

import com.google.gson.annotations.SerializedName;
import com.fenrovex.carlease.api.vo.BaseResponse;

public class GetCardInfoResponse extends BaseResponse {

    @SerializedName("cardInfoItem")
    private CardInfoItem cardInfoItem;

    public CardInfoItem getCardInfoItem() {
        return cardInfoItem;
    }

    public void setCardInfoItem(CardInfoItem cardInfoItem) {
        this.cardInfoItem = cardInfoItem;
    }
}
