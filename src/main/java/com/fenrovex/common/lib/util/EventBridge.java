/*
 * Dispatches named events, with or without a map of string parameters, by calling a static method
 * named sendEvent. The class and both methods are looked up by reflection once, in the static
 * initializer. If the class or a method is not found, the matching Method field stays null.
 * ReflectUtils.invokeStatic then skips the call, so dispatching silently does nothing.
 */
package com.fenrovex.common.lib.util;

import java.lang.reflect.Method;
import java.util.Map;

/**
 *
 * 通过反射调用 sendEvent 分发事件
 */
public class EventBridge {

    static Class targetClass;
    static Method sendEventMethod;
    static Method sendEventWithParamsMethod;


    static {
        try {
            targetClass = Class.forName("");
            sendEventMethod = ReflectUtils.getDeclaredMethodOf(targetClass, "sendEvent", String.class);
            sendEventWithParamsMethod = ReflectUtils.getDeclaredMethodOf(targetClass, "sendEvent", String.class, Map.class);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }


    public static void dispatchEvent(String action) {
        ReflectUtils.invokeStatic(sendEventMethod, action);
    }


    public static void dispatchEventWithParams(String action, Map<String, String> paramsMap) {
        ReflectUtils.invokeStatic(sendEventWithParamsMethod, action, paramsMap);
    }

}
