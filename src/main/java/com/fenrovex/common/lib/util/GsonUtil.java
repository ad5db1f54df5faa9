/*
 * Hands out one Gson instance that is created when the class loads and shared by every caller.
 */
package com.fenrovex.common.lib.util;

import com.google.gson.Gson;

public class GsonUtil {
    private static Gson gson = new Gson();

    /**
     * @return 返回一个静态的Gson实例。
     */
    public static Gson getGson() {
        return gson;
    }
}
