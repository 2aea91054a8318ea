package lib.webx.plugin.adapter.webview.reflect;

import java.lang.reflect.Method;

/**
 * Stand-in for the WebX adapter SDK's reflection helper
 * (lib.webx.plugin.adapter.webview.reflect.ReflectionHelper, not served by any registry): finds a
 * no-argument method by name on the object's class or its superclasses (protected ones too).
 */
public final class ReflectionHelper {

    private ReflectionHelper() {
    }

    public static Method getMethod(Object target, String name) throws NoSuchMethodException {
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            try {
                return cls.getDeclaredMethod(name);
            } catch (NoSuchMethodException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchMethodException(name);
    }
}
