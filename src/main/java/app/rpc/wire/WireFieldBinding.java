/*
 * Binds one reflected message field to its protobuf tag, label and adapter, built either from a
 * WireField annotation or from an RpcFieldTag. Both constructors make the field accessible so get
 * and set can read and write it directly, and both record whether it is a map. buildAdapter picks
 * a map adapter or a single-value adapter from AdapterFactory, wraps the single-value one for
 * packed or repeated labels, and caches the result.
 */
package app.rpc.wire;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Map;

public class WireFieldBinding<M> {
    public final String name;
    public final int tag;
    public final boolean redacted;
    public final Field field;
    public final RpcFieldTag.Label label;
    public final String keyAdapterName;
    public final String adapterName;
    public final boolean isMap;
    public final Type genericType;

    /** Cached adapter computed lazily, then re-used. */
    public ProtoAdapter<?> cachedAdapter;

    public WireFieldBinding(WireField wireField, java.lang.reflect.Field messageField) {
        this.label = toLabel(wireField.label());
        this.name = messageField.getName();
        this.tag = wireField.tag();
        this.keyAdapterName = wireField.keyAdapter();
        this.adapterName = wireField.adapter();
        this.redacted = wireField.redacted();

        this.field = messageField;
        if (!this.field.isAccessible()) {
            this.field.setAccessible(true);
        }
        genericType = messageField.getGenericType();
        // A field counts as a map when the annotation names a key adapter or the field's declared
        // type is a Map.
        this.isMap = !keyAdapterName.isEmpty() || Map.class.isAssignableFrom(messageField.getType());
    }

    public final RpcFieldTag.Label toLabel(WireField.Label wireLabel) {
        if (WireField.Label.REQUIRED == wireLabel) {
            return RpcFieldTag.Label.REQUIRED;
        } else if (WireField.Label.OPTIONAL == wireLabel) {
            return RpcFieldTag.Label.OPTIONAL;
        } else if (WireField.Label.REPEATED == wireLabel) {
            return RpcFieldTag.Label.REPEATED;
        } else if (WireField.Label.PACKED == wireLabel) {
            return RpcFieldTag.Label.PACKED;
        } else if (WireField.Label.ONE_OF == wireLabel) {
            return RpcFieldTag.Label.ONE_OF;
        }
        // Any label not matched above, including null, maps to OPTIONAL.
        return RpcFieldTag.Label.OPTIONAL;
    }

    /** Returns true if this field should be encoded as a repeated field. */
    public boolean isRepeated() {
        return label == RpcFieldTag.Label.REPEATED || label == RpcFieldTag.Label.PACKED;
    }

    /** Returns true if this field is a map field. */
    public boolean isMapField() {
        return isMap;
    }

    public ProtoAdapter<?> resolveAdapter() {
        return getOrCreateAdapter(genericType);
    }

    public WireFieldBinding(RpcFieldTag rpcFieldTag, java.lang.reflect.Field messageField) {
        this.label = rpcFieldTag.tag();
        this.name = messageField.getName();
        this.tag = rpcFieldTag.id();
        // This annotation supplies no adapter names or redaction, so map detection rests on the
        // declared type alone.
        this.keyAdapterName = "";
        this.adapterName = "";
        this.redacted = false;
        this.field = messageField;
        if (!this.field.isAccessible()) {
            messageField.setAccessible(true);
        }
        genericType = messageField.getGenericType();
        isMap = Map.class.isAssignableFrom(messageField.getType());
    }

    public ProtoAdapter<?> getOrCreateAdapter(Type fieldType) {
        // The first adapter is kept for every later call, whatever fieldType is passed then.
        if (cachedAdapter != null) {
            return cachedAdapter;
        }
        cachedAdapter = AdapterFactory.adapterFor(adapterName, fieldType);
        return cachedAdapter;
    }

    public void set(M message, Object value) {
        try {
            field.set(message, value);
        } catch (IllegalAccessException e) {
            // Not expected once the constructors have made the field accessible, so it is treated
            // as an assertion failure.
            throw new AssertionError(e);
        }
    }

    public Object get(M message) {
        try {
            return field.get(message);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    public ProtoAdapter<Object> adapterCache;

    /** Returns the adapter used to encode and decode this field, building it on first use. */
    @SuppressWarnings("unchecked")
    public ProtoAdapter<Object> buildAdapter() {
        if (adapterCache != null) {
            return adapterCache;
        }
        // Map fields skip the label handling below and use an adapter built from the generic type
        // and both adapter names.
        if (isMapField()) {
            adapterCache = (ProtoAdapter<Object>)
                    AdapterFactory.mapAdapter(genericType, keyAdapterName, adapterName);
            return adapterCache;
        }
        ProtoAdapter<?> singleAdapter = resolveAdapter();
        // PACKED and REPEATED wrap the single-value adapter, so a repeated int field gets the int
        // adapter's asRepeated form; other labels use it as is.
        if (label == RpcFieldTag.Label.PACKED) {
            singleAdapter = singleAdapter.asPacked();
        } else if (label == RpcFieldTag.Label.REPEATED) {
            singleAdapter = singleAdapter.asRepeated();
        }
        adapterCache = (ProtoAdapter<Object>) singleAdapter;
        return adapterCache;
    }

}
