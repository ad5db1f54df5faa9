// Stand-in for TakePhoto 4.x (com.jph.takephoto.model.InvokeParam): a TakePhoto call held while its
// permissions are asked for.
package com.jph.takephoto.model;

import java.lang.reflect.Method;

public class InvokeParam {
    public final Object proxy;
    private final Method method;
    public final Object[] args;

    public InvokeParam(Object proxy, Method method, Object[] args) {
        this.proxy = proxy;
        this.method = method;
        this.args = args;
    }

    public Method getMethod() {
        return method;
    }
}
