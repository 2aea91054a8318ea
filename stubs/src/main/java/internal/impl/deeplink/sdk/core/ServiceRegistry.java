package internal.impl.deeplink.sdk.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the deep link SDK's service registry (internal.impl.deeplink.sdk.core.ServiceRegistry):
 * the services the host hands over (executor, network), kept by key and class.
 */
public final class ServiceRegistry {
    private static final Map<String, Object> SERVICES = new HashMap<>();

    private ServiceRegistry() {
    }

    public static synchronized <T> void register(String key, Class<T> clazz, Object value) {
        SERVICES.put(key + "/" + clazz.getName(), value);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(String key, Class<T> clazz) {
        return (T) SERVICES.get(key + "/" + clazz.getName());
    }
}
