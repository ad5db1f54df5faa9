/*
 * Contact record for an operator, keyed by OperatorID, with two phone fields and note text.
 */
package com.fenrovex.xxzc.bean.charging;

public class ChargingPileOperatorInfo {

    public String id;
    public String OperatorID;
    public String OperatorName;
    public String OperatorTel1;
    public String OperatorTel2;
    public String OperatorRegAddress;
    public String OperatorNote;
}
