/*
 * Looks up and calls static methods by reflection, so code can reach a class named only by a
 * string, such as the LeakCanary library. The lookup helpers return null when the class or method
 * is missing. invokeStatic returns null and does nothing for a null method, so lookup-then-invoke
 * becomes a no-op when a lookup fails. installLeakCanary and isLeakAnalyzerProcess both follow
 * that chain.
 */
package com.fenrovex.common.lib.util;

import android.app.Application;
import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectUtils {
    private static ReflectUtils instance = new ReflectUtils();

    private ReflectUtils() {
    }


    /**
     * Finds only methods declared on targetClass itself, not inherited ones, and a null
     * targetClass throws NullPointerException. paramTypes is null only when a caller passes null
     * explicitly; an empty varargs array takes the first branch and finds a no-argument method
     * too.
     */
    public static Method getDeclaredMethodOf(Class<?> targetClass, String methodName, Class<?>... paramTypes) {
        Method method = null;
        try {
            if (paramTypes != null) {
                method = targetClass.getDeclaredMethod(methodName, paramTypes);
            } else {
                method = targetClass.getDeclaredMethod(methodName);
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return method;
    }

    public static Method findMethodByClassName(String className, String methodName, Class<?>... paramTypes) {
        Method method = null;
        try {
            // Class.forName also initializes the class it loads.
            Class clazz = Class.forName(className);
            if (clazz != null) {
                if (paramTypes != null && paramTypes.length > 0) {
                    method = clazz.getDeclaredMethod(methodName, paramTypes);
                } else {
                    method = clazz.getDeclaredMethod(methodName);
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return method;
    }

    public static void installLeakCanary(Context application) {
        // The argument must be an Application instance, since install is looked up with that
        // parameter type. Method.invoke throws IllegalArgumentException for any other type, and
        // invokeStatic does not catch it.
        final Method installMethod = findMethodByClassName("com.squareup.leakcanary.LeakCanary", "install", Application.class);
        invokeStatic(installMethod, application);
    }

    /**
     * Invoke a static method, returning null if it is missing or the call fails
     *
     * @param method Method to invoke
     * @param args   Arguments passed to the method
     * @return result of method invocation
     */
    public static Object invokeStatic(Method method, Object... args) {
        Object result = null;
        if (method != null) {
            try {
                // A null receiver works only for static methods. invokeStatic catches only
                // IllegalAccessException and InvocationTargetException, which wraps an exception
                // thrown by the method itself, so other failures propagate.
                result = method.invoke(null, args);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    public static boolean isLeakAnalyzerProcess(Context application) {
        final Method installMethod = findMethodByClassName("com.squareup.leakcanary.LeakCanary", "isInAnalyzerProcess", Context.class);
        Object result = invokeStatic(installMethod, application);
        // Returns false when the lookup or the call fails. A non-null result is cast to Boolean.
        if (result != null) {
            return (Boolean) result;
        } else {
            return false;
        }
    }
}
