// Stand-in for DSBridge (wendu.dsbridge.DWebView, not served): a WebView with JavaScript on whose
// page calls the methods of the objects added with addJavascriptObject, through the bridge object
// "_dsbridge": call("namespace.method", '{"data": args, "_dscbstub": "callbackName"}'). A method
// (Object) answers at once; a method (Object, CompletionHandler) answers later by calling the
// page's callbackName(value).
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {

    private final Map<String, Object> objects = new HashMap<>();

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    /** The page reaches the object's @JavascriptInterface methods as "namespace.method". */
    public void addJavascriptObject(Object object, String namespace) {
        objects.put(namespace == null ? "" : namespace, object);
    }

    private class Bridge {
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            JSONObject ret = new JSONObject();
            try {
                ret.put("code", -1);
                int dot = methodName.lastIndexOf('.');
                Object target = objects.get(dot < 0 ? "" : methodName.substring(0, dot));
                String name = methodName.substring(dot + 1);
                JSONObject args = new JSONObject(argStr == null || argStr.isEmpty() ? "{}" : argStr);
                Object data = args.opt("data");
                String callback = args.optString("_dscbstub", "");
                if (target == null) {
                    return ret.toString();
                }
                Method method = find(target.getClass(), name, Object.class, CompletionHandler.class);
                if (method != null) {
                    CompletionHandler<Object> handler = value -> post(() -> evaluateJavascript(
                            callback + "(" + JSONObject.quote(String.valueOf(value)) + ")", null));
                    method.invoke(target, data, handler);
                    ret.put("code", 0);
                } else if ((method = find(target.getClass(), name, Object.class)) != null) {
                    ret.put("data", method.invoke(target, data));
                    ret.put("code", 0);
                }
            } catch (Exception e) {
                // an unknown method or one that failed answers code -1
            }
            return ret.toString();
        }
    }

    private static Method find(Class<?> type, String name, Class<?>... parameters) {
        try {
            Method method = type.getMethod(name, parameters);
            return method.isAnnotationPresent(JavascriptInterface.class) ? method : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
