/*
 * Holds one coordinate pair as two public doubles, with no range checks.
 */
package com.fenrovex.xxzc.bean.location;

public class Bd09Location {
    public double latitude;
    public double longitude;
}
