package com.fenrovex.xxzc.event;

/**
 * Tells the screens that show the account's state that it changed: an Alipay account bound,
 * certification photos uploaded, a deposit refund applied for or cancelled, a group joined.
 */
public class BindAccountEvent {

    public static final int ALIPAY_BOUND = 1;
    public static final int AUTH_UPLOADED = 2;
    public static final int REFUND_APPLIED = 3;
    public static final int REFUND_CANCELLED = 4;
    public static final int TYPE_JOIN_GROUP = 5;

    private final int type;

    public BindAccountEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
