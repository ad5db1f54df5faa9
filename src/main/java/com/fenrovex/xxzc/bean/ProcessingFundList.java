/*
 * Wraps a list of ProcessingFund entries read from key list.
 */
package com.fenrovex.xxzc.bean;

import java.util.List;

public class ProcessingFundList{

    public List<ProcessingFund> list;
}
