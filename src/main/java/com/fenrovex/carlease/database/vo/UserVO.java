/*
 * Local row for the signed-in user, holding phone, password, card identity and token as plain
 * fields on top of BaseVO's id, with no logic of its own.
 */
package com.fenrovex.carlease.database.vo;

/**
 * The user kept on the phone between starts; a stored token means logged in.
 */
public class UserVO extends BaseVO {

    private String phone;
    /**
     * password is an ordinary string field that this class neither transforms nor clears.
     */
    private String password;
    /**
     * cardId and cardNo have the same names and types as in CardInfoItem, so they can be copied
     * across one to one.
     */
    private Long cardId;
    private String cardNo;
    /**
     * token is null until set, and per the class note whether it is set is the logged-in test.
     */
    private String token;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
