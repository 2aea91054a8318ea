/*
 * Keeps one static, thread-safe map from class key to service instance; register skips null
 * services and replaces any earlier entry for the same key.
 */
package app.service.locator2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceLocator {

  public static Map<Class, Service2> services = new ConcurrentHashMap<>();

  public static <T extends Service2> void register(Class<T> name, Service2 service) {
    if (service != null) {
      services.put(name, service);
    }
  }

  public static <T extends Service2> T find(Class<T> name) {
    // Returns null for an unregistered key; because the cast is unchecked, a mismatched
    // registration fails only where the caller uses the result as T.
    return (T) services.get(name);
  }
}
