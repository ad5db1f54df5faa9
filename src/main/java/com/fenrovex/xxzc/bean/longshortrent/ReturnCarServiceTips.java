/*
 * Holds one text field used as a return-car tip.
 */
package com.fenrovex.xxzc.bean.longshortrent;

public class ReturnCarServiceTips {

    public String desc; //温馨服务提示
}
