package com.fenrovex.xxzc.bean.longshortrent;

/**
 * A row of the bill payment dialog: the method (0 balance, 1 WeChat, 2 Alipay), its icon, its
 * text and whether it is checked.
 */
public class PayMethod {

    public int id;
    public int icon;
    public String name;
    public boolean status;

    public PayMethod(int id, int icon, String name, boolean status) {
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.status = status;
    }
}
