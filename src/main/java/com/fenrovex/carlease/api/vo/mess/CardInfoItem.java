/*
 * Holds the card data Gson reads from the server, one field per JSON key, with plain getters and
 * setters and no logic.
 */
package com.fenrovex.carlease.api.vo.mess;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Member card of the logged-in user. drivingState: 0 no driving licence, 1 waiting for review, 2 passed.
 */
public class CardInfoItem implements Serializable {

    @SerializedName("cardId")
    private Long cardId;

    @SerializedName("cardNo")
    private String cardNo;

    @SerializedName("bind_phone")
    private String bindPhone;

    /**
     * money is a boxed Double, so a missing key gives null; check for null before formatting or
     * doing arithmetic with it.
     */
    @SerializedName("money")
    private Double money;

    /**
     * drivingState is a boxed Integer and is null when the key is absent; unboxing it then throws
     * NullPointerException, so compare with equals or check null first.
     */
    @SerializedName("drivingState")
    private Integer drivingState;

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

    public String getBindPhone() {
        return bindPhone;
    }

    public void setBindPhone(String bindPhone) {
        this.bindPhone = bindPhone;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public Integer getDrivingState() {
        return drivingState;
    }

    public void setDrivingState(Integer drivingState) {
        this.drivingState = drivingState;
    }
}
