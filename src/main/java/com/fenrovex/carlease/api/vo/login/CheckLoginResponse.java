/*
 * Adds to the status and error of BaseResponse the card id and number, a money amount, a token and
 * a nested CardInfoItem, each read from JSON under its own field name.
 */
package com.fenrovex.carlease.api.vo.login;

import com.google.gson.annotations.SerializedName;
import com.fenrovex.carlease.api.vo.BaseResponse;
import com.fenrovex.carlease.api.vo.mess.CardInfoItem;

public class CheckLoginResponse extends BaseResponse {

    @SerializedName("cardId")
    private Long cardId;

    @SerializedName("cardNo")
    private String cardNo;

    /**
     * Boxed, so a missing amount is null rather than 0.
     */
    @SerializedName("money")
    private Double money;

    @SerializedName("token")
    private String token;

    /**
     * Parsed as a whole object from the nested JSON under cardInfoItem; null when the reply has
     * none.
     */
    @SerializedName("cardInfoItem")
    private CardInfoItem cardInfoItem;

    public Long getCardId() {
        return cardId;
    }

    public void setCardId(Long cardId) {
        this.cardId = cardId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public CardInfoItem getCardInfoItem() {
        return cardInfoItem;
    }

    public void setCardInfoItem(CardInfoItem cardInfoItem) {
        this.cardInfoItem = cardInfoItem;
    }
}
