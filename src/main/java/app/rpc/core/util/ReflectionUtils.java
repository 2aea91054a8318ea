package app.rpc.core.util;

/**
 * Creates an object of a class named at run time, as RpcTransportManager does for the transport
 * factory; null when the class is missing or has no public no-argument constructor.
 */
public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    public static Object createInstance(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Throwable e) {
            return null;
        }
    }
}
