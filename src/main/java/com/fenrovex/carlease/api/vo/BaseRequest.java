/*
 * Holds the token and cardId sent with each request. iniRequest copies them from
 * BaseService.loginUser and must run before the request is sent for them to be set.
 */
package com.fenrovex.carlease.api.vo;

import com.google.gson.annotations.SerializedName;
import com.fenrovex.carlease.service.BaseService;

/**
 * Fields every request carries. iniRequest fills them from the logged-in user; a guest sends none.
 */
public class BaseRequest {

    @SerializedName("token")
    private String token;

    @SerializedName("cardId")
    private Long cardId;

    public void iniRequest() {
        // With no logged-in user, both fields keep whatever they held: null unless a setter was
        // used.
        if (BaseService.loginUser != null) {
            token = BaseService.loginUser.getToken();
            cardId = BaseService.loginUser.getCardId();
        }
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Long getCardId() {
        return cardId;
    }

    public void setCardId(Long cardId) {
        this.cardId = cardId;
    }
}
