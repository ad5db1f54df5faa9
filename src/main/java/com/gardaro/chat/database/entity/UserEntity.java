/*
 * Holds one chat user both as a row of n_user and as JSON. Gson reads the JSON keys nickname and
 * headimg into nickName and headImg, and UserEntityDao copies all four fields to and from the
 * table's columns.
 */
package com.gardaro.chat.database.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 聊天 用户 表 (n_user); mid is unique, so a batch insert replaces a user's row.
 */
public class UserEntity {

    /** 数据库自动生成 */
    public Long id;

    /** 用户id */
    public String mid;

    /** 昵称 */
    @SerializedName("nickname")
    public String nickName;

    /** 头像 */
    @SerializedName("headimg")
    public String headImg;

    /**
     * The arguments come in the column order that UserEntityDao.readEntity reads, with id first.
     * The id stays null until an insert assigns the row id.
     */
    public UserEntity(Long id, String mid, String nickName, String headImg) {
        this.id = id;
        this.mid = mid;
        this.nickName = nickName;
        this.headImg = headImg;
    }

    public UserEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
