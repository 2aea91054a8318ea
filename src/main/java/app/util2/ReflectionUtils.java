package app.util2;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The lookup walks up the class chain, so inherited and private methods are found.
 */
public class ReflectionUtils {

    /**
     * 查找方法
     *
     * @param instance      实例对象
     * @param name          方法名称
     * @param parameterType 参数类型
     * @return Method
     */
    public static Method findDeclaredMethod(Object instance, String name, Class... parameterType) {
        // A null instance throws NullPointerException here.
        Class<?> clazz = instance.getClass();
        // Object itself is never searched, so its methods always yield null.
        while (clazz != Object.class) {
            if (clazz == null) {
                return null;
            }
            Method method;
            try {
                method = clazz.getDeclaredMethod(name, parameterType);
                return method;
            } catch (Exception e) {
                //ignore
            }
            // Not declared at this level, so the search continues with the superclass.
            clazz = clazz.getSuperclass();
        }
        return null;
    }

    /**
     * The type a call hands back: Observable<User> or Call<User> give User; a type without
     * generic arguments is returned as it is.
     */
    public static Type unwrapType(Type type) {
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (args.length == 1) {
                return args[0];
            }
        }
        return type;
    }
}
