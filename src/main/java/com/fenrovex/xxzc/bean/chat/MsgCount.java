/*
 * Holds a single int count, which reads as 0 until it is set.
 */
package com.fenrovex.xxzc.bean.chat;

public class MsgCount {
    public int count;
}
