/*
 * Holds the contract's deposit and charge totals as final strings, so a changed total needs a new
 * instance.
 */
package com.fenrovex.xxzc.bean.longshortrent;

/**
 * The totals row at the top of the bill list.
 */
public class BillTotal {

    public final String totalDeposit;
    public final String paidDeposit;
    public final String totalCharge;
    public final String paidCharge;
    public final String needPayCharge;

    /**
     * All five arguments are Strings, so two swapped values still compile. Keep the order of
     * BillList's total fields.
     */
    public BillTotal(String totalDeposit, String paidDeposit, String totalCharge, String paidCharge,
                     String needPayCharge) {
        this.totalDeposit = totalDeposit;
        this.paidDeposit = paidDeposit;
        this.totalCharge = totalCharge;
        this.paidCharge = paidCharge;
        this.needPayCharge = needPayCharge;
    }
}
