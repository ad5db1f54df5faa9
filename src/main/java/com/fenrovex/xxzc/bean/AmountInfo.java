package com.fenrovex.xxzc.bean;

/**
 * One top-up amount offered by the backend.
 */
public class AmountInfo {

    public String amount;
}
