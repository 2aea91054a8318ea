/*
 * Encodes and decodes a plain class by reflection. The constructor walks the class and its
 * superclasses and collects one WireFieldBinding per RpcFieldTag, keyed by tag id. encodedSize and
 * encode walk those bindings and skip null values. decode builds an empty instance through the
 * no-argument constructor and fills it tag by tag.
 */
package app.rpc.wire;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes a plain message class field by field, from the RpcFieldTag on each field.
 * Unknown tags are skipped; a repeated field collects its elements into a list.
 */
public class RpcMessageAdapter<M> extends ProtoAdapter<M> {
    public final Class<M> messageType;
    /**
     * The map keeps insertion order (the subclass's fields first, then each superclass's), and
     * encoding follows that order.
     */
    public final Map<Integer, WireFieldBinding<M>> bindings = new LinkedHashMap<>();

    public RpcMessageAdapter(Class<M> messageType) {
        super(FieldEncoding.LENGTH_DELIMITED, messageType);
        this.messageType = messageType;
        // Climbs until Object so that inherited tagged fields are included; if a superclass
        // repeats an id, its field replaces the earlier binding under that key.
        for (Class<?> c = messageType; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                RpcFieldTag tag = field.getAnnotation(RpcFieldTag.class);
                if (tag != null) {
                    bindings.put(tag.id(), new WireFieldBinding<M>(tag, field));
                }
            }
        }
    }

    @Override
    public int encodedSize(M value) {
        int size = 0;
        for (WireFieldBinding<M> binding : bindings.values()) {
            Object fieldValue = binding.get(value);
            if (fieldValue != null) {
                // Must count exactly the fields that encode writes, and both skip the same null
                // values.
                size += binding.buildAdapter().encodedSizeWithTag(binding.tag, fieldValue);
            }
        }
        return size;
    }

    @Override
    public void encode(ProtoWriter writer, M value) throws IOException {
        for (WireFieldBinding<M> binding : bindings.values()) {
            Object fieldValue = binding.get(value);
            if (fieldValue != null) {
                binding.buildAdapter().encodeWithTag(writer, binding.tag, fieldValue);
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public M decode(ProtoReader reader) throws IOException {
        M message = newMessage();
        // The token from beginMessage must go back to endMessage; nextTag returns -1 at the end of
        // this message.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            WireFieldBinding<M> binding = bindings.get(tag);
            if (binding == null) {
                // Unknown tags are skipped, so data written with newer fields still decodes.
                reader.skip();
                continue;
            }
            if (binding.isMapField()) {
                Map<Object, Object> map = (Map<Object, Object>) binding.get(message);
                if (map == null) {
                    map = new LinkedHashMap<>();
                    binding.set(message, map);
                }
                // Each occurrence of a map tag is merged into one map that is created on first
                // use; a repeated key takes the value read last.
                map.putAll((Map<Object, Object>) binding.buildAdapter().decode(reader));
            } else if (binding.isRepeated()) {
                List<Object> list = (List<Object>) binding.get(message);
                if (list == null) {
                    list = new ArrayList<>();
                    binding.set(message, list);
                }
                // Each occurrence of a repeated tag appends one element to a list that is created
                // on first use.
                list.add(binding.resolveAdapter().decode(reader));
            } else {
                // For a single field, a later occurrence of the same tag overwrites the earlier
                // value.
                binding.set(message, binding.resolveAdapter().decode(reader));
            }
        }
        reader.endMessage(token);
        return message;
    }

    public M newMessage() {
        try {
            Constructor<M> constructor = messageType.getDeclaredConstructor();
            // Made accessible so that a private no-argument constructor works too; if there is
            // none, decoding fails with an IllegalStateException that names the class.
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no empty constructor: " + messageType.getName(), e);
        }
    }

    @Override
    public M redact(M value) {
        return null;
    }
}
