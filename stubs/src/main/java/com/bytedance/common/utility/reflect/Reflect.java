// Stand-in for com.bytedance.common.utility.reflect.Reflect of the common utility library (no registry
// serves it): a small fluent reflection helper, only the members callers use: on(className),
// call(method[, parameterTypes], args...) on a static or bound target, get().
package com.bytedance.common.utility.reflect;

import java.lang.reflect.Method;

public final class Reflect {
    private final Class<?> type;
    private final Object object;

    private Reflect(Class<?> type, Object object) {
        this.type = type;
        this.object = object;
    }

    public static Reflect on(String className) throws ClassNotFoundException {
        return new Reflect(Class.forName(className), null);
    }

    public Reflect call(String name, Object... args) throws ReflectiveOperationException {
        Class<?>[] types = new Class<?>[args.length];
        for (int i = 0; i < args.length; i++) {
            types[i] = args[i] == null ? Object.class : args[i].getClass();
        }
        return call(name, types, args);
    }

    public Reflect call(String name, Class<?>[] parameterTypes, Object... args) throws ReflectiveOperationException {
        Method method = type.getDeclaredMethod(name, parameterTypes);
        method.setAccessible(true);
        Object result = method.invoke(object, args);
        return new Reflect(result == null ? Object.class : result.getClass(), result);
    }

    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) object;
    }
}
