/*
 * Generic result holder that pairs a typed obj with raw string data and an integer type code.
 */
package com.gardaro.chat.bean;

public class BaseResult<T> {
    public T obj;
    public String data;
    public static final int REC_ACK = 0;
    public int type;
}
