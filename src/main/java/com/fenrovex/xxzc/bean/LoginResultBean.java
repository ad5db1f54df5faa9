package com.fenrovex.xxzc.bean;

/**
 * The data of a login: the user's id and token, name, phone, and whether the user is new (1).
 */
public class LoginResultBean {

    public String user_id;
    public String token;
    public String name;
    public String pub_mobile;
    public int is_new_user;
}
