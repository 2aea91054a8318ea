/*
 * Reads Android system properties, first through a direct SystemProperties.get call and, if that
 * throws, through a reflective get on an instance of the same class that is created once and
 * cached.
 */
package k.i.push.util;

import android.os.SystemProperties;

import java.lang.reflect.Method;

public class SystemPropertiesHelper {
    public Object service;

    /**
     * Returns null when the class cannot be loaded or instantiated; the next call tries again.
     */
    public final Object getService() {
        if (service == null) {
            synchronized (SystemPropertiesHelper.class) {
                if (service == null) {
                    try {
                        Class<?> systemProp = Class.forName("android.os.SystemProperties");
                        service = systemProp.newInstance();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return service;
    }

    public String getProperty(String key) throws IllegalArgumentException {
        try {
            return SystemProperties.get(key);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Fall back to a reflective call when the direct access fails
        String ret = "";
        // The result stays empty when the reflective call fails, including on a null service. Only
        // IllegalArgumentException is rethrown to the caller.
        try {
            Object service = getService();
            Class<?> systemProp = service.getClass();
            Method getMethod = systemProp.getMethod("get", String.class);
            ret = (String) getMethod.invoke(service, key);
        } catch (IllegalArgumentException e) {
            throw e;
        } catch (Throwable e) {
        }
        return ret;
    }

}
