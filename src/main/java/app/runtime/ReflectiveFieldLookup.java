/*
 * Resolves a field declared directly on the given class by invoking Class.getDeclaredField
 * reflectively, then makes it accessible. On any failure, including a field that does not exist,
 * it prints the stack trace and returns null.
 */
package app.runtime;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ReflectiveFieldLookup {
    public static Field findDeclaredField(Class<?> clazz, String name) {
        try {
            // Calls Class.getDeclaredField itself through reflection
            Method getDeclaredField = Class.class.getDeclaredMethod("getDeclaredField", String.class);
            Object[] objArr = {name};
            Field field = (Field) getDeclaredField.invoke(clazz, objArr);
            field.setAccessible(true);
            return field;
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }
}
