/*
 * Has no state; an instance carries meaning only through its type.
 */
package com.gardaro.chat.bean;

public class EndLine {
    public EndLine() {
    }
}
