/*
 * Reads Android system properties, first by calling SystemProperties.get directly. If that throws,
 * it falls back to reflection on a SystemProperties instance created lazily under a class lock. An
 * IllegalArgumentException from the reflective call is rethrown, and any other failure gives "".
 */
package ws.util;

import android.os.SystemProperties;

import java.lang.reflect.Method;

public class SystemPropertyReader {

    public Object propsInstance;

    public final Object getPropsInstance() {
        if (this.propsInstance == null) {
            synchronized (SystemPropertyReader.class) {
                // The second check, made under the lock, keeps two racing threads from both
                // creating an instance.
                if (this.propsInstance == null) {
                    try {
                        this.propsInstance = Class.forName("android.os.SystemProperties").newInstance();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            }
        }
        return this.propsInstance;
    }

    public String getProperty(String key) throws IllegalArgumentException {
        try {
            return SystemProperties.get(key);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // Falls back to reflection when the direct call fails.
        Method getMethod;
        String value;
        try {
            Object props = this.getPropsInstance();
            getMethod = props.getClass().getMethod("get", String.class);
            value = (String) getMethod.invoke(props, key);
        } catch (IllegalArgumentException e) {
            throw e;
        } catch (Throwable e) {
            // This also covers a null instance, since props.getClass() then throws.
            value = "";
        }

        return value;
    }
}
