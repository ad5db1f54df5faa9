/*
 * Result that carries only a String id.
 */
package com.fenrovex.xxzc.bean;

public class AddReturnPointBean {
    /**
     * 	还车点ID
     */
    public String id;
}
