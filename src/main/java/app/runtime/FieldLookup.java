package app.runtime;

import java.lang.reflect.Field;

import app.reflect.ReflectionConfig;
import app.reflect.UnsafeFieldLookup;

/**
 * Facade for looking up fields by name on a given class.
 *
 * <p>Delegates to {@link ReflectiveFieldLookup} when
 * {@link ReflectionConfig#useReflectiveLookup()} is set, otherwise to
 * {@link UnsafeFieldLookup}.
 */
public final class FieldLookup {
    /**
     * Finds a field on the given {@code clazz} by {@code name}.
     *
     * @param clazz the class declaring the field
     * @param name  the name of the field
     * @return the {@link Field}, or {@code null} if the lookup fails
     */
    public static Field findField(Class<?> clazz, String name) {
        if (ReflectionConfig.useReflectiveLookup()) {
            try {
                return ReflectiveFieldLookup.findDeclaredField(clazz, name);
            } catch (Throwable throwable) {
                return null;
            }
        }
        return UnsafeFieldLookup.findField(clazz, name);
    }
}
