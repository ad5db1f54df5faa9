package com.fenrovex.xxzc.bean.longshortrent;

import java.util.List;

/**
 * The scanned pages of a contract, as image URLs.
 */
public class ContractAttachments {
    public List<String> list;
}
