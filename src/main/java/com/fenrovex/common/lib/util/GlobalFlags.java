/*
 * Holds one mutable static flag shared across the process, false until some code sets it.
 */
package com.fenrovex.common.lib.util;

public class GlobalFlags {
    public static boolean enabled;
}
