/*
 * Fills in the null fields of RPC results after each call, so callers get default values instead
 * of nulls. afterInvoke hands the result to ensureResultNoNulls, which creates a default object
 * when the result itself is null and stores it in the call's ThreadLocal. It then walks the
 * object's fields recursively through ensureAllFieldNoNulls. Defaults come from
 * createDefaultValueForType: zero for numeric and boolean types, an empty string for CharSequence,
 * LinkedList or LinkedHashMap for abstract List or Map types, and a no-argument instance for other
 * concrete classes. Protobuf message types, detected by class name, and plain value objects are
 * left untouched.
 */
package com.welsato.android.photosearch.core.service;

import android.os.SystemClock;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import rpc.core.RpcRequestConfig;
import rpc.core.ServiceException;
import rpc.core.interceptor.RpcInterceptor;

public class NoNullInterceptor implements RpcInterceptor {

    /**
     * Visits only fields declared on the object's own class, not inherited ones. A failure on one
     * field is swallowed and the loop moves on to the next.
     */
    private static void ensureAllFieldNoNulls(Object obj) {
        for (Field field : obj.getClass().getDeclaredFields()) {
            field.setAccessible(true);
            try {
                Object fieldValue = field.get(obj);
                if (fieldValue == null) {
                    Type genericType = field.getGenericType();
                    // Uses the generic type, so a null List<Foo> field becomes a LinkedList. A raw
                    // List field yields null and stays unset, because the interface cannot be
                    // instantiated.
                    Object defaultValue = createDefaultValueForType(genericType);
                    if (defaultValue != null) {
                        field.set(obj, defaultValue);
                        // New strings, numbers, lists and maps are not walked, but a newly created
                        // bean is, so its own null fields get defaults too.
                        if (!skipNoNullsForObject(defaultValue)) {
                            ensureAllFieldNoNulls(defaultValue);
                        }
                    }
                } else if ((field.getModifiers() & 8) != 8) {
                    // Lists, maps, value types and protobuf messages are not walked as beans
                    // themselves. Only list elements and map values are descended into, never map
                    // keys.
                    if (skipNoNullsForObject(fieldValue) || skipNoNullsForType(fieldValue.getClass())) {
                        if (fieldValue instanceof List) {
                            List list = (List) fieldValue;
                            if (list.size() > 0) {
                                Iterator iterator = list.iterator();
                                while (iterator.hasNext()) {
                                    Object next = iterator.next();
                                    if (!(next == null || skipNoNullsForObject(next) || skipNoNullsForType(next.getClass()))) {
                                        ensureAllFieldNoNulls(next);
                                    }
                                }
                            }
                        } else if (fieldValue instanceof Map) {
                            Map map = (Map) fieldValue;
                            if (map.size() > 0) {
                                Iterator entryIterator = map.entrySet().iterator();
                                while (entryIterator.hasNext()) {
                                    Object value = ((Map.Entry) entryIterator.next()).getValue();
                                    if (!(value == null || skipNoNullsForObject(value) || skipNoNullsForType(value.getClass()))) {
                                        ensureAllFieldNoNulls(value);
                                    }
                                }
                            }
                        }
                    } else {
                        ensureAllFieldNoNulls(fieldValue);
                    }
                }
            } catch (Exception unused) {
            }
        }
    }

    /**
     * When the result is null, the default reaches the caller only through threadLocal, because
     * obj is just a local parameter.
     */
    private void ensureResultNoNulls(Method method, Object obj, ThreadLocal threadLocal) {
        if (obj == null) {
            Type responseType = resolveResponseType(method);
            // A null, parameterized or protobuf response type keeps the result null, so nothing is
            // stored.
            if (skipNoNullsForType(responseType)) {
                obj = null;
            } else {
                obj = createDefaultValueForType(responseType);
            }
            if (obj != null) {
                threadLocal.set(obj);
            }
        } else if (skipNoNullsForType(obj.getClass())) {
            return;
        }
        if (!skipNoNullsForObject(obj)) {
            ensureAllFieldNoNulls(obj);
        }
    }

    /**
     * Unlike the interceptor path, this applies no skip checks to the top-level value before
     * walking its fields.
     */
    public static Object noNull(Object obj, Type type) {
        if (obj == null) {
            obj = createDefaultValueForType(type);
        }
        if (obj != null) {
            ensureAllFieldNoNulls(obj);
        }
        return obj;
    }

    private Type resolveResponseType(Method method) {
        // A Class return type is used directly. For a parameterized type the first type argument
        // is used, so Call<Foo> yields Foo. Any other kind gives null.
        Type type = method.getGenericReturnType();
        if (type instanceof Class) {
            return type;
        }
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type[] actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();
        if (actualTypeArguments == null || actualTypeArguments.length == 0) {
            return null;
        }
        return actualTypeArguments[0];
    }

    private static boolean skipNoNullsForObject(Object obj) {
        if (obj == null || (obj instanceof CharSequence) || (obj instanceof List) || (obj instanceof Number) || (obj instanceof Boolean) || (obj instanceof Map) || obj.getClass().isPrimitive()) {
            return true;
        }
        return false;
    }

    private static boolean skipNoNullsForType(Type type) {
        // Returns true for anything that is not a plain Class, so parameterized types are skipped
        // as well.
        if (type != null && (type instanceof Class)) {
            return isSubclassOf("com.google.protobuf.MessageLite", (Class<?>) type);
        }
        return true;
    }

    /** True when cls or one of its supertypes has the given name. */
    private static boolean isSubclassOf(String name, Class<?> cls) {
        // Compares by name, so the protobuf runtime need not be loaded. Recursion covers the
        // superinterfaces and the superclass chain and ends when it reaches null.
        if (cls == null) {
            return false;
        }
        if (cls.getName().equals(name)) {
            return true;
        }
        for (Class<?> face : cls.getInterfaces()) {
            if (isSubclassOf(name, face)) {
                return true;
            }
        }
        return isSubclassOf(name, cls.getSuperclass());
    }

    @Override
    public boolean beforeInvoke(Class<?> cls, Method method, Object[] args, RpcRequestConfig request, String tag) {
        // Lets every call proceed without touching its arguments.
        return true;
    }

    @Override
    public boolean afterInvoke(Class<?> cls, Method method, Object obj, ThreadLocal<?> threadLocal, Map<String, String> map, String tag) {
        SystemClock.elapsedRealtime();
        ensureResultNoNulls(method, obj, threadLocal);
        return true;
    }

    @Override
    public void onInvokeError(Class<?> cls, Method method, ServiceException exception, String tag) {
    }

    private static Object createDefaultValueForType(Type type) {
        Type rawType;
        if (type instanceof ParameterizedType) {
            rawType = ((ParameterizedType) type).getRawType();
        } else if (!(type instanceof Class)) {
            return null;
        } else {
            return getDefaultValueForType(type);
        }
        if (!(rawType instanceof Class)) {
            return null;
        }
        Class cls = (Class) rawType;
        // Modifier bit 1024 is ABSTRACT, which interfaces also carry. A concrete raw type such as
        // ArrayList<String> is instantiated directly, while List<T> or Map<K,V> falls through to
        // the collection defaults.
        if ((cls.getModifiers() & 1024) == 0) {
            return createSafeInstanceForType(cls);
        }
        if (List.class.isAssignableFrom(cls)) {
            return new LinkedList();
        }
        if (Map.class.isAssignableFrom(cls)) {
            return new LinkedHashMap();
        }
        // Any other abstract raw type gives null.
        return null;
    }

    private static Object createSafeInstanceForType(Class<?> cls) {
        try {
            // Needs an accessible no-argument constructor. Exceptions thrown by the constructor
            // itself are not caught here.
            return cls.newInstance();
        } catch (InstantiationException | IllegalAccessException unused) {
            return null;
        }
    }

    private static Object getDefaultValueForType(Type type) {
        if (type == Integer.class || type == Integer.TYPE) {
            return 0;
        }
        if (type == Double.class || type == Double.TYPE) {
            return Double.valueOf(0.0d);
        }
        if (type == Short.class || type == Short.TYPE) {
            return (short) 0;
        }
        if (type == Long.class || type == Long.TYPE) {
            return 0L;
        }
        if (type == Boolean.class || type == Boolean.TYPE) {
            return Boolean.FALSE;
        }
        if (type == Float.class || type == Float.TYPE) {
            return Float.valueOf(0.0f);
        }
        if (type == Byte.class || type == Byte.TYPE) {
            return (byte) 0;
        }
        // char and Character match none of the checks above, so they fall through to
        // instantiation, which yields null because neither has a no-argument constructor.
        if (CharSequence.class.isAssignableFrom((Class<?>) type)) {
            return "";
        }
        return createSafeInstanceForType((Class<?>) type);
    }
}
