package com.fenrovex.xxzc.bean;

/**
 * 车主绑车状态
 */

public class UserBindCarStatus {

}
