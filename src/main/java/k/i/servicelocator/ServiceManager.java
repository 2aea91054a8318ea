/*
 * Resolves and caches one instance per service class. get first checks the instance map. Then,
 * under a lock on the Class object, it tries a registered Provider, then ServiceImplFactory, then
 * a reflectively loaded proxy class named after the interface. It caches the first non-null
 * result. Providers and callbacks are consumed, each removed after use.
 */
package k.i.servicelocator;

import com.bytedance.news.common.service.manager.IServiceProxy;

import java.util.concurrent.ConcurrentHashMap;

public class ServiceManager {

    public static final ConcurrentHashMap<Class, Object> instances = new ConcurrentHashMap<Class, Object>();
    public static final ConcurrentHashMap<Class, Provider<?>> factories = new ConcurrentHashMap<Class, Provider<?>>();

    public static final ConcurrentHashMap<Class, Callback> callbacks = new ConcurrentHashMap<Class, Callback>();

    public static <T> T get(Class<T> clazz) {
        T instance = (T) instances.get(clazz);
        // Double-checked: a lock-free read first, then a second read inside the lock, so two
        // racing callers build only one instance.
        if (instance == null) {
            synchronized (clazz) {
                instance = (T) instances.get(clazz);
                if (instance != null) {
                    return instance;
                }
                Provider<?> factory = factories.get(clazz);
                if (factory != null) {
                    instance = (T) factory.provide();
                    // The provider is removed even when it returned null, so it is not retried.
                    factories.remove(clazz);
                    if (instance != null) {
                        registerInstanceWithCallback(clazz, instance);
                        return instance;
                    }
                }
                instance = ServiceImplFactory.createImplementation(clazz);
                if (instance != null) {
                    registerInstanceWithCallback(clazz, instance);
                    return instance;
                }

                instance = createServiceProxy(clazz);
                if (instance != null) {
                    registerInstanceWithCallback(clazz, instance);
                    return instance;
                }
            }
        }
        // Null when no source yields an instance; nothing is cached, so a later call tries again.
        return instance;
    }

    public static <T> void registerInstance(Class<T> clazz, T instance) {
        // Overwrites any existing instance without firing a callback.
        instances.put(clazz, instance);
    }

    public static <T> T createServiceProxy(Class<T> pluginClass) {
        // For example, com.foo.Api looks up com.foo.Api__ServiceProxy.
        String proxyClassName = String.format("%s__ServiceProxy", pluginClass.getName());
        try {
            Class<?> proxyClass = Class.forName(proxyClassName);
            Object obj = proxyClass.newInstance();
            if (obj instanceof IServiceProxy) {
                IServiceProxy proxy = (IServiceProxy) obj;
                return (T) proxy.newInstance();
            }
        } catch (Exception e) {
        }
        return null;
    }

    public static <T> void registerFactory(Class<T> clazz, Provider<T> register) {
        factories.put(clazz, register);
    }

    public static <T> void registerInstanceWithCallback(Class<T> clazz, T instance) {
        registerInstance(clazz, instance);
        Callback callback = callbacks.get(clazz);
        if (callback != null) {
            callback.accept(instance);
            // Removed after firing, so each callback runs at most once.
            callbacks.remove(clazz);
        }
    }
}
