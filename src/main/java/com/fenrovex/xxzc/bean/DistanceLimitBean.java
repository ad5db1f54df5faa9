/*
 * Carries a distance-limit reply: an upload flag and its display text, both as strings.
 */
package com.fenrovex.xxzc.bean;

public class DistanceLimitBean {
    /**
     * can_upload : 0
     * desc : 距离800公里
     */

    public String can_upload;
    public String desc;
}
