package app.runtime;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Facade over reflective field and method lookup.
 */
public interface ReflectionAccessor {
    Field findField(Class<?> clazz, String name);

    Method findMethod(Class<?> clazz, String name, Class... clsArr);
}
