// Stand-in for xUtils 2 (com.lidroid.xutils.ViewUtils): fills @ViewInject fields with the views of
// those ids and wires @OnClick / @OnItemClick methods, in an activity or below a given view.
package com.lidroid.xutils;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static void inject(Activity activity) {
        inject(activity, activity.getWindow().getDecorView());
    }

    public static void inject(Object target, View root) {
        try {
            for (Field field : target.getClass().getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject == null) continue;
                field.setAccessible(true);
                field.set(target, root.findViewById(inject.value()));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        for (Method method : target.getClass().getDeclaredMethods()) {
            method.setAccessible(true);
            OnClick onClick = method.getAnnotation(OnClick.class);
            if (onClick != null) {
                for (int id : onClick.value()) {
                    View view = root.findViewById(id);
                    if (view != null) view.setOnClickListener(v -> call(method, target, v));
                }
            }
            OnItemClick onItemClick = method.getAnnotation(OnItemClick.class);
            if (onItemClick != null) {
                for (int id : onItemClick.value()) {
                    View view = root.findViewById(id);
                    if (view instanceof AdapterView) {
                        ((AdapterView<?>) view).setOnItemClickListener((parent, v, position, rowId) ->
                                call(method, target, parent, v, position, rowId));
                    }
                }
            }
        }
    }

    private static void call(Method method, Object target, Object... args) {
        try {
            method.invoke(target, args);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
