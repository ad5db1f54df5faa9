package com.fenrovex.xxzc.bean.longshortrent;

/**
 * The answer of LongRentApi's call of this name; no screen reads its fields.
 */
public class RenewalLogList {
}
