/*
 * Resolves the Wire adapter for a field, recursing for List elements and map keys and values. The
 * order is: an explicit adapter name, then the fixed scalar, String and ByteString mappings, then
 * enums, and finally message classes through ProtoCache.
 */
package app.rpc.wire;

import com.squareup.wire.ProtoAdapter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okio.ByteString;

/**
 * Picks the Wire adapter of a field from the adapter name that its WireField gives, or else from
 * its Java type: scalars, strings, bytes, enums, messages; a List field takes its element's.
 */
public final class AdapterFactory {
    private AdapterFactory() {
    }

    public static ProtoAdapter<?> adapterFor(String adapterName, Type fieldType) {
        // A non-empty name always wins, even for a List field, so that name must point at the
        // element's adapter.
        if (adapterName != null && !adapterName.isEmpty()) {
            return ProtoAdapter.get(adapterName);
        }
        if (fieldType instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) fieldType;
            if (List.class.isAssignableFrom((Class<?>) parameterized.getRawType())) {
                // The element type is resolved with an empty name, so List<Integer> gets INT32.
                return adapterFor("", parameterized.getActualTypeArguments()[0]);
            }
            // Any other generic type falls back to its raw class, so a generic message class is
            // looked up by that class alone.
            fieldType = parameterized.getRawType();
        }
        Class<?> type = (Class<?>) fieldType;
        if (type == int.class || type == Integer.class) {
            // The mapping is fixed: int gives INT32 and long gives INT64, never a signed or fixed
            // encoding.
            return ProtoAdapter.INT32;
        } else if (type == long.class || type == Long.class) {
            return ProtoAdapter.INT64;
        } else if (type == boolean.class || type == Boolean.class) {
            return ProtoAdapter.BOOL;
        } else if (type == float.class || type == Float.class) {
            return ProtoAdapter.FLOAT;
        } else if (type == double.class || type == Double.class) {
            return ProtoAdapter.DOUBLE;
        } else if (type == String.class) {
            return ProtoAdapter.STRING;
        } else if (type == ByteString.class) {
            return ProtoAdapter.BYTES;
        } else if (type.isEnum()) {
            // A generated enum uses its own ADAPTER, and any other enum is wrapped in
            // WireEnumAdapter.
            return hasAdapterField(type) ? ProtoAdapter.get(type) : new WireEnumAdapter(type);
        }
        return ProtoCache.getAdapter(type);
    }

    public static ProtoAdapter<?> mapAdapter(Type genericType, String keyAdapterName, String adapterName) {
        Type[] types = ((ParameterizedType) genericType).getActualTypeArguments();
        // genericType must be a parameterized type with the key type first and the value type
        // second.
        return ProtoAdapter.newMapAdapter(adapterFor(keyAdapterName, types[0]), adapterFor(adapterName, types[1]));
    }

    static boolean hasAdapterField(Class<?> type) {
        try {
            // Only a public field (inherited ones count) whose type is a ProtoAdapter qualifies;
            // an ADAPTER field of some other type gives false.
            return ProtoAdapter.class.isAssignableFrom(type.getField("ADAPTER").getType());
        } catch (NoSuchFieldException e) {
            return false;
        }
    }
}
