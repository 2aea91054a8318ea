/*
 * Encodes and decodes an enum through the Wire ProtoAdapter API by reflection. The constructor
 * looks up an instance getValue method and a static findByValue(int), falling back to
 * fromValue(int), and throws IllegalArgumentException if either is missing. Values travel as
 * UINT32 varints, so a constant whose getValue returns 3 takes one byte and one returning 300
 * takes two.
 */
package app.rpc.wire;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class WireEnumAdapter<E extends Enum> extends ProtoAdapter<E> {

    public Method getValueMethod;
    public Method fromValueMethod;
    public Class<E> enumType;

    public WireEnumAdapter(Class<E> type) {
        super(FieldEncoding.VARINT, type);
        this.enumType = type;
        try {
            getValueMethod = type.getMethod("getValue");
            try {
                fromValueMethod = type.getMethod("findByValue", Integer.TYPE);
            } catch (NoSuchMethodException e) {
                fromValueMethod = type.getMethod("fromValue", Integer.TYPE);
            }
        } catch (NoSuchMethodException e2) {
            throw new IllegalArgumentException(e2);
        }
    }

    @Override
    public final void encode(ProtoWriter writer, E value) throws IOException {
        UINT32.encode(writer, Integer.valueOf(rawValue(value)));
    }

    @Override
    public final E decode(ProtoReader reader) throws IOException {
        // If the lookup method returns null for the decoded int, decoding fails with
        // EnumConstantNotFoundException carrying the value and enum type.
        int value = UINT32.decode(reader).intValue();
        E constant = fromValue(value);
        if (constant != null) {
            return constant;
        }
        throw new EnumConstantNotFoundException(value, this.enumType);
    }

    @Override
    public final int encodedSize(E value) {
        return UINT32.encodedSize(rawValue(value));
    }

    public final int rawValue(E enumType) {
        // Reflective failures, including exceptions thrown inside getValue, surface as
        // IllegalStateException.
        try {
            return ((Integer) this.getValueMethod.invoke(enumType, new Object[0])).intValue();
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException(e);
        }
    }

    public final E fromValue(int i) {
        try {
            // Invoked as a static method, hence the null receiver.
            return (E) this.fromValueMethod.invoke(null, i);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int hashCode() {
        return this.enumType.hashCode();
    }

    @Override
    public E redact(E value) {
        return null;
    }
}
