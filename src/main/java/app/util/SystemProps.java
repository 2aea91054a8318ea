/*
 * Reads Android system properties by calling the hidden SystemProperties.get(key, default) through
 * reflection. If the call throws, the given default is returned, and if the result is not a
 * String, null is returned instead of the default. getSid applies this lookup to ro.sid with a
 * null default.
 */
package app.util;

import android.annotation.SuppressLint;

import app.screenshot.ReflectUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SystemProps {
    @SuppressLint({"PrivateApi"})
    @Nullable
    public static final String getSystemProperty(@NotNull String key, @Nullable String defaultValue) {
        Object value;

        try {
            // android.os.SystemProperties is a hidden API, so it is reached through reflection
            value = ReflectUtils.invokeStatic(Class.forName("android.os.SystemProperties"), "get", new Class[]{String.class, String.class}, new String[]{key, defaultValue});
        } catch (Exception e) {
            return defaultValue;
        }

        if (!(value instanceof String)) {
            value = null;
        }

        return (String) value;
    }

    @Nullable
    public static final String getSid() {
        return getSystemProperty("ro.sid", null);
    }
}
