/*
 * Single int count of processing fund entries.
 */
package com.fenrovex.xxzc.bean;

public class ProcessingFundCount {
    public int count;
}
