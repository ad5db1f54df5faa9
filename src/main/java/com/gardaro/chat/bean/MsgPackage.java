/*
 * Packet envelope: numeric header fields, a parsed result for received data and source text for
 * sending.
 */
package com.gardaro.chat.bean;

public class MsgPackage {

    public long headSize;
    public long version;
    public long operation;
    public long sequenceId;
    public long pgkLength;

    //接收消息
    public BaseResult result;

    //发送消息
    public String sourceData;
}
