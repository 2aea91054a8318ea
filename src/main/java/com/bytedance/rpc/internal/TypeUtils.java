/*
 * Provides reflection helpers: loading classes by name through a shared cache that also remembers
 * failed lookups, creating instances from those names, reducing generic Types to raw classes, and
 * comparing Types by structure. ParameterizedTypeImpl is a value-based ParameterizedType whose
 * constructor passes its owner, raw type and arguments through canonicalizeType. Its equals
 * delegates to typesEqual, so it matches any ParameterizedType with the same parts. loadClass is
 * the single route to the cache and backs both newInstanceByName and isAssignableFromName.
 */
package com.bytedance.rpc.internal;

import vendor.core.rpc.text.TextHelper;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

public class TypeUtils {
    /**
     * Shared by every loadClass call and keyed by class name; it also stores null for names that
     * failed to load, and all writes happen inside synchronized(classCache).
     */
    public static Map<String, Class<?>> classCache = new LruMap<>(8, 16);

    public static final class ParameterizedTypeImpl implements ParameterizedType, Serializable {
        public final Type mOwnerType;
        public final Type mRawType;
        /**
         * Canonicalized private copy of the arguments; getActualTypeArguments hands out a clone,
         * so callers cannot change it.
         */
        public final Type[] mTypeArguments;
        public static final long serialVersionUID = 0L;

        @Override
        public Type[] getActualTypeArguments() {
            return mTypeArguments.clone();
        }

        @Override
        public Type getOwnerType() {
            return mOwnerType;
        }

        @Override
        public Type getRawType() {
            return mRawType;
        }

        @Override
        public int hashCode() {
            // Combines the same three parts that equals compares; Objects.hashCode gives 0 for a
            // null owner, so top-level types hash without error.
            return Arrays.hashCode(mTypeArguments) ^ mRawType.hashCode() ^ Objects.hashCode(mOwnerType);
        }

        @Override
        public boolean equals(Object o) {
            // Accepts any ParameterizedType implementation, not only this class, so a JDK-supplied
            // type with equal owner, raw type and arguments compares equal.
            return (o instanceof ParameterizedType) && typesEqual(this, (ParameterizedType) o);
        }

        @Override
        public String toString() {
            // Capacity allows about 30 characters for the raw type name and for each argument
            // name.
            StringBuilder typeName = new StringBuilder((1 + mTypeArguments.length)*30);
            typeName.append(TypeUtils.getTypeName(mRawType));
            if (mTypeArguments.length == 0) {
                return typeName.toString();
            }
            typeName.append("<");
            // The first argument is written before the loop so that separators fall only between
            // arguments, e.g. Map with String and Integer gives "java.util.Map<java.lang.String,
            // java.lang.Integer>".
            typeName.append(TypeUtils.getTypeName(mTypeArguments[0]));
            for (int i = 1; i < mTypeArguments.length; i++) {
                typeName.append(", ");
                typeName.append(TypeUtils.getTypeName(mTypeArguments[i]));
            }
            return typeName.append(">").toString();
        }

        public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... typeArgs) {
            // The owner is null for top-level types; only a non-null owner is canonicalized.
            mOwnerType = ownerType == null ? null :canonicalizeType(ownerType);
            mRawType = canonicalizeType(rawType);
            // Clone first and canonicalize in place, so the caller's varargs array is left
            // untouched.
            mTypeArguments = typeArgs.clone();
            for (int i = 0; i < mTypeArguments.length; i++) {
                mTypeArguments[i] = canonicalizeType(mTypeArguments[i]);
            }
        }
    }

    public static String getTypeName(Type type) {
        // Classes print through getName, e.g. "[B" for byte[]; every other Type uses its own
        // toString.
        return type instanceof Class ? ((Class) type).getName() : type.toString();
    }

    public static Object newInstanceByName(String name) {
        // Returns null when the name is empty or cannot be loaded; InstantiationException and
        // IllegalAccessException from the no-arg constructor are printed and also yield null.
        Class<?> clazz = loadClass(name);
        Object instance = null;
        if (clazz != null) {
            try {
                instance = clazz.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return instance;
    }

    public static Type canonicalizeType(Type type) {
        // Copies a foreign ParameterizedType into ParameterizedTypeImpl so that equals and
        // hashCode work by value; nested ParameterizedType arguments are converted as well,
        // because the constructor canonicalizes each argument. Every other kind of Type is
        // returned unchanged.
        if (type instanceof ParameterizedType && !(type instanceof ParameterizedTypeImpl)) {
            ParameterizedType p = (ParameterizedType) type;
            return new ParameterizedTypeImpl(p.getOwnerType(), p.getRawType(), p.getActualTypeArguments());
        } else {
            return type;
        }
    }

    public static Class<?> loadClass(String typeName) {
        if (TextHelper.isEmpty(typeName)) return null;
        // The first lookup takes no lock; containsKey separates a cached null (an earlier failed
        // load) from a name never seen.
        Class<?> clazz = classCache.get(typeName);
        if (clazz == null && !classCache.containsKey(typeName)) {
            synchronized (classCache) {
                // Checked again under the lock, so two threads that miss at the same moment load
                // and store the name only once.
                clazz = classCache.get(typeName);
                if (clazz == null && !classCache.containsKey(typeName)) {
                    try {
                        clazz = Class.forName(typeName);
                    } catch (ClassNotFoundException e) {
                        clazz = null;
                    }
                    // Null is stored on ClassNotFoundException, so later calls with that name
                    // return null without calling Class.forName again.
                    classCache.put(typeName, clazz);
                }
            }
        }
        return clazz;
    }

    public static boolean isByteArrayType(Type type) {
        // Matches only byte[] or a GenericArrayType whose component is the primitive byte; Byte[]
        // does not match.
        if (type == byte[].class) return true;
        if (type instanceof GenericArrayType) {
            GenericArrayType ga = (GenericArrayType) type;
            if (ga.getGenericComponentType() == byte.class) {
                return true;
            }
        }
        return false;
    }

    /**
     * 通过给定的type，查询原始的class
     *
     * @throws IllegalArgumentException if the type cannot be resolved to a class.
     */
    public static Class<?> getRawClass(Type type) {
        if (type instanceof Class<?>) {
            // type is a normal class.
            return (Class<?>) type;

        } else if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;

            Type rawType = parameterizedType.getRawType();
            // A raw type that is not a Class falls through to the IllegalArgumentException below.
            if (rawType instanceof Class) {
                return (Class<?>) rawType;
            }

        } else if (type instanceof GenericArrayType) {
            Type componentType = ((GenericArrayType) type).getGenericComponentType();
            // Builds a zero-length array of the resolved component class to obtain its array
            // class, e.g. List<String>[] resolves to List[].class.
            return Array.newInstance(getRawClass(componentType), 0).getClass();

        } else if (type instanceof TypeVariable) {
            // a type variable resolves to Object
            return Object.class;

        } else if (type instanceof WildcardType) {
            // Only the first upper bound is used: "? extends Number" gives Number, and "? super
            // Integer" gives Object.
            return getRawClass(((WildcardType) type).getUpperBounds()[0]);
        }

        // A null type also ends here and is reported as "null".
        String className = type == null ? "null" : type.getClass().getName();
        throw new IllegalArgumentException("Expected a Class, ParameterizedType, or " +
                "GenericArrayType, but <" + type + "> is of type " + className);
    }

    /**
     * Whether the class named by {@code subName} is assignable from {@code superClass}.
     * If that class cannot be loaded, the name is compared with {@code superClass.getName()}.
     */
    public static boolean isAssignableFromName(String subName, Class<?> superClass) {
        if (superClass == null) return false;
        // True when superClass is the named class or a subtype of it, e.g. ("java.lang.Number",
        // Integer.class) is true but ("java.lang.Integer", Number.class) is false.
        Class<?> subClass = loadClass(subName);
        if (subClass == null) {
            // A name that cannot be loaded falls back to exact name equality; an empty name is
            // always false.
            if (TextHelper.isEmpty(subName)) return false;
            return subName.equals(superClass.getName());
        }
        return subClass.isAssignableFrom(superClass);
    }

    public static boolean typesEqual(Type source, Type target) {
        // Identity comes first, so two nulls are equal; a null source with a non-null target
        // matches no branch and returns false.
        if (source == target) return true;

        if (source instanceof Class) {
            // A Class compares by equals, so it never matches a type that is not a Class.
            return source.equals(target);
        } else if (source instanceof ParameterizedType) {
            if (!(target instanceof ParameterizedType)) return false;

            // Check that information is equivalent
            ParameterizedType sourceType = (ParameterizedType) source;
            ParameterizedType targetType = (ParameterizedType) target;

            // Owners may both be null; arguments are compared with Arrays.equals, which calls each
            // element's equals instead of recursing through typesEqual.
            return Objects.equals(sourceType.getOwnerType(), targetType.getOwnerType())
                    && sourceType.getRawType().equals(targetType.getRawType())
                    && Arrays.equals(sourceType.getActualTypeArguments(),
                    targetType.getActualTypeArguments());

        } else if (source instanceof GenericArrayType) {
            if (!(target instanceof GenericArrayType)) return false;

            GenericArrayType sourceType = (GenericArrayType) source;
            GenericArrayType targetType = (GenericArrayType) target;

            // Array types match when their component types match, checked recursively.
            return typesEqual(sourceType.getGenericComponentType(),
                    targetType.getGenericComponentType());

        } else if (source instanceof WildcardType) {
            if (!(target instanceof WildcardType)) return false;

            WildcardType sourceWildcard = (WildcardType) source;
            WildcardType targetWildcard = (WildcardType) target;

            return Arrays.equals(sourceWildcard.getUpperBounds(), targetWildcard.getUpperBounds())
                    && Arrays.equals(sourceWildcard.getLowerBounds(),
                    targetWildcard.getLowerBounds());

        } else if (source instanceof TypeVariable) {
            if (!(target instanceof TypeVariable)) return false;
            TypeVariable sourceTypeVariable = (TypeVariable) source;
            TypeVariable targetTypeVariable = (TypeVariable) target;

            // Type variables match only when the same generic declaration object declares them and
            // their names are equal.
            return sourceTypeVariable.getGenericDeclaration()
                    == targetTypeVariable.getGenericDeclaration()
                    && sourceTypeVariable.getName().equals(targetTypeVariable.getName());

        } else {
            return false; // This isn't a type we support!
        }
    }
}
