package app.screenshot;

import java.util.HashSet;
import java.util.Set;

public class ReflectUtils {
    /**
     * 获取类型的默认值
     * @param clazz 数据类型
     * @param <T> 泛型标记
     * @return 没有找到类型返回null，基本类型返回默认值，其他类型返回null
     */
    @SuppressWarnings("unchecked")
    public static <T> T defaultValue(Class<T> clazz) {
        if (clazz == null) return null;

        Object value = null;

        // 1. 布尔型
        if (clazz == boolean.class || clazz == Boolean.class) {
            value = false;
        }
        // 2. 字符型
        else if (clazz == char.class || clazz == Character.class) {
            value = '\u0000';
        }
        // 3. 数值型（统一默认值为0，根据类型转换）
        else if (clazz == byte.class || clazz == Byte.class) {
            value = (byte) 0;
        }
        else if (clazz == short.class || clazz == Short.class) {
            value = (short) 0;
        }
        else if (clazz == int.class || clazz == Integer.class) {
            value = 0;
        }
        else if (clazz == long.class || clazz == Long.class) {
            value = 0L;
        }
        else if (clazz == float.class || clazz == Float.class) {
            value = 0.0f;
        }
        else if (clazz == double.class || clazz == Double.class) {
            value = 0.0d;
        }
        return (T) value;
    }

    public static Class<?>[] getAllInterfaces(Class<?> classType) {
        if (classType == null) {
            return new Class[0];
        }

        Set<Class<?>> interfaces = new HashSet<>();
        collectInterfaces(classType, interfaces);

        return interfaces.toArray(new Class[0]);
    }

    public static void collectInterfaces(Class<?> classType, Set<Class<?>> interfaces) {
        Class<?> currentClass = classType;
        while (currentClass != null && currentClass != Object.class) {
            Class<?>[] directInterfaces = currentClass.getInterfaces();
            if (directInterfaces != null && directInterfaces.length > 0) {
                for (Class<?> iface : directInterfaces) {
                    if (interfaces.add(iface)) {
                        collectInterfaces(iface, interfaces);
                    }
                }
            }
            currentClass = currentClass.getSuperclass();
        }
    }

    /**
     * 调用类的静态方法
     * @param clazz 类
     * @param name 方法名
     * @param parameterTypes 参数类型
     * @param args 参数
     * @return 方法的返回值；找不到方法或调用失败时抛出异常
     */
    public static Object invokeStatic(Class<?> clazz, String name, Class<?>[] parameterTypes, Object[] args) throws Exception {
        java.lang.reflect.Method method = clazz.getDeclaredMethod(name, parameterTypes);
        method.setAccessible(true);
        return method.invoke(null, args);
    }
}
