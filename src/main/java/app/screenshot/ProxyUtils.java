/*
 * Wraps an object in a dynamic proxy that holds it only weakly, so listeners handed out this way
 * do not keep their owner alive. The proxy implements every interface
 * ReflectUtils.getAllInterfaces finds on the class and its ancestors. If there is no interface, or
 * creation throws, the object itself is returned.
 */
package app.screenshot;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class ProxyUtils {

    @SuppressWarnings("unchecked")
    public static <T> T createWeakProxy(T obj) {
        if (obj == null) return null;
        try {
            Class<?> classType = obj.getClass();
            Class<?>[] interfaces = ReflectUtils.getAllInterfaces(classType);
            if (interfaces != null && interfaces.length > 0) {
                InvocationHandler handler = new WeakProxyHandler<T>(obj);
                return (T) Proxy.newProxyInstance(classType.getClassLoader(), interfaces, handler);
            }
        } catch (Throwable t) {
            // 无法创建代理时返回原对象
        }
        return obj;
    }

    public static class WeakProxyHandler<T> implements InvocationHandler {
        public WeakReference<T> ref;
        public WeakProxyHandler(T obj) { ref = new WeakReference<T>(obj); }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // Calls are forwarded while the target is reachable. Once it is collected, every call
            // gets the return type's default, equals and hashCode included: an int method returns
            // 0, a boolean false, an object null.
            T obj = ref.get();
            if (obj != null) {
                return method.invoke(obj, args);
            }
            // 目标对象已被回收时返回返回类型的默认值
            return ReflectUtils.defaultValue(method.getReturnType());
        }
    }
}
