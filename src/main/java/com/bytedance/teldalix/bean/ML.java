/*
 * Holds three optional JSON objects (byteAi, byteNn, byteDt), any of which may be null, and
 * serializes them with the kotlinx.serialization plugin pattern. The descriptor marks all three
 * elements optional, so decoding tolerates missing keys. The mask constructor keeps a value only
 * when its bit was set and otherwise stores null. Encoding through the static write omits null
 * fields unless the encoder asks for defaults. A second synthetic constructor supplies null
 * defaults through its own mask with the opposite bit meaning, and the no-argument constructor
 * uses it.
 */
package com.bytedance.teldalix.bean;

import kotlin.jvm.JvmStatic;

import kotlinx.serialization.Decoder;
import kotlinx.serialization.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialDescriptor;
import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.CompositeDecoder;
import kotlinx.serialization.CompositeEncoder;
import kotlinx.serialization.SerializationConstructorMarker;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.SerialClassDescImpl;
import kotlinx.serialization.internal.NullableSerializerKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;

@Serializable
public final class ML {
    public static final Companion Companion = new Companion(null);

    @Nullable
    public final JsonObject byteAi;

    @Nullable
    public final JsonObject byteDt;

    @Nullable
    public final JsonObject byteNn;

    public static final class $serializer implements GeneratedSerializer<ML> {
        public static final $serializer INSTANCE = new $serializer();

        public static final SerialDescriptor $$serialDesc;

        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            // Element order is byteAi, byteNn, byteDt at indices 0, 1, 2, which differs from the
            // field declaration order; each uses the nullable JsonObject serializer.
            return new KSerializer[]{NullableSerializerKt.makeNullable(JsonObjectSerializer.INSTANCE), NullableSerializerKt.makeNullable(JsonObjectSerializer.INSTANCE), NullableSerializerKt.makeNullable(JsonObjectSerializer.INSTANCE)};
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        @NotNull
        public ML deserialize(@NotNull Decoder decoder) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            // Declared before the branch because the sequential path replaces it with all ones,
            // while the loop path builds it up bit by bit (1, 2, 4).
            int mask = 0;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            JsonObject byteAi;
            JsonObject byteNn;
            JsonObject byteDt;
            if (input.decodeSequentially()) {
                byteAi = input.decodeNullableSerializableElement(descriptor, 0, JsonObjectSerializer.INSTANCE);
                byteNn = input.decodeNullableSerializableElement(descriptor, 1, JsonObjectSerializer.INSTANCE);
                byteDt = input.decodeNullableSerializableElement(descriptor, 2, JsonObjectSerializer.INSTANCE);
                mask = Integer.MAX_VALUE;
            } else {
                byteAi = null;
                byteNn = null;
                byteDt = null;
                while (true) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index == -1) {
                        break;
                    } else if (index == 0) {
                        // A repeated key passes the earlier object to update rather than decoding
                        // afresh; the first occurrence decodes normally.
                        byteAi = (mask & 1) != 0 ? input.updateNullableSerializableElement(descriptor, 0, JsonObjectSerializer.INSTANCE, byteAi) : input.decodeNullableSerializableElement(descriptor, 0, JsonObjectSerializer.INSTANCE);
                        mask |= 1;
                    } else if (index == 1) {
                        byteNn = (mask & 2) != 0 ? input.updateNullableSerializableElement(descriptor, 1, JsonObjectSerializer.INSTANCE, byteNn) : input.decodeNullableSerializableElement(descriptor, 1, JsonObjectSerializer.INSTANCE);
                        mask |= 2;
                    } else if (index == 2) {
                        byteDt = (mask & 4) != 0 ? input.updateNullableSerializableElement(descriptor, 2, JsonObjectSerializer.INSTANCE, byteDt) : input.decodeNullableSerializableElement(descriptor, 2, JsonObjectSerializer.INSTANCE);
                        mask |= 4;
                    } else {
                        // Any index beyond 2 aborts decoding rather than being skipped.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(descriptor);
            // Example: input holding only index 1 gives mask 2, so byteAi and byteDt end up null
            // and no exception is raised.
            return new ML(mask, byteAi, byteNn, byteDt, null);
        }

        @Override
        public void serialize(@NotNull Encoder encoder, @NotNull ML value) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(value, "value");
            SerialDescriptor descriptor = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(descriptor, (KSerializer<?>[]) new KSerializer[0]);
            ML.write(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        @NotNull
        public ML patch(@NotNull Decoder decoder, @NotNull ML old) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            Intrinsics.checkParameterIsNotNull(old, "old");
            // Patching is not supported; the default implementation always throws.
            GeneratedSerializer.DefaultImpls.patch(this, decoder, old);
            // Throwing null raises NullPointerException, so this method never returns normally.
            throw null;
        }

        static {
            // Three elements, each added with optional set to true, which is what lets the decode
            // loop and the mask constructor accept absent keys.
            PluginGeneratedSerialDescriptor serialDesc = new SerialClassDescImpl("com.bytedance.teldalix.bean.ML", INSTANCE, 3);
            serialDesc.addElement("ByteAI", true);
            serialDesc.addElement("ByteNN", true);
            serialDesc.addElement("ByteDT", true);
            $$serialDesc = serialDesc;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final KSerializer<ML> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Stores the three values as given, with no null checks, since every field is nullable.
     */
    public ML(@Nullable JsonObject byteAi, @Nullable JsonObject byteNn, @Nullable JsonObject byteDt) {
        this.byteAi = byteAi;
        this.byteNn = byteNn;
        this.byteDt = byteDt;
    }

    public ML() {
        // Mask 7 is 1|2|4, so the defaults constructor replaces all three arguments with null.
        this(null, null, null, 7, null);
    }

    @JvmStatic
    public static final void write(@NotNull ML self, @NotNull CompositeEncoder output, @NotNull SerialDescriptor serialDesc) {
        Intrinsics.checkParameterIsNotNull(self, "self");
        Intrinsics.checkParameterIsNotNull(output, "output");
        Intrinsics.checkParameterIsNotNull(serialDesc, "serialDesc");
        // A null field is skipped unless the encoder says element defaults should still be
        // written; a non-null field is always written. A round trip holds either way, because an
        // absent key decodes back to null.
        if (!Intrinsics.areEqual(self.byteAi, null) || output.shouldEncodeElementDefault(serialDesc, 0)) {
            output.encodeNullableSerializableElement(serialDesc, 0, JsonObjectSerializer.INSTANCE, self.byteAi);
        }
        if (!Intrinsics.areEqual(self.byteNn, null) || output.shouldEncodeElementDefault(serialDesc, 1)) {
            output.encodeNullableSerializableElement(serialDesc, 1, JsonObjectSerializer.INSTANCE, self.byteNn);
        }
        if (!Intrinsics.areEqual(self.byteDt, null) || output.shouldEncodeElementDefault(serialDesc, 2)) {
            output.encodeNullableSerializableElement(serialDesc, 2, JsonObjectSerializer.INSTANCE, self.byteDt);
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof ML) {
                ML ml = (ML) obj;
                // Fields are compared null-safely, so two instances with the same null and
                // non-null slots holding equal objects are equal.
                if (Intrinsics.areEqual(this.byteAi, ml.byteAi) && Intrinsics.areEqual(this.byteNn, ml.byteNn) && Intrinsics.areEqual(this.byteDt, ml.byteDt)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        JsonObject byteAiValue = this.byteAi;
        int i = 0;
        // Computes 31 * (31 * h(byteAi) + h(byteNn)) + h(byteDt), with null counted as 0, so an
        // all-null ML hashes to 0.
        int hashCode = (byteAiValue != null ? byteAiValue.hashCode() : 0) * 31;
        JsonObject byteNnValue = this.byteNn;
        int hashCode2 = (hashCode + (byteNnValue != null ? byteNnValue.hashCode() : 0)) * 31;
        JsonObject byteDtValue = this.byteDt;
        if (byteDtValue != null) {
            i = byteDtValue.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    @NotNull
    public String toString() {
        // The labels byteAI, byteNN and byteDT differ in case from the field names.
        return "ML(byteAI=" + this.byteAi + ", byteNN=" + this.byteNn + ", byteDT=" + this.byteDt + ")";
    }

    // Used by the generated serializer; fields whose bit is missing in mask stay null.
    public ML(int mask, @Nullable JsonObject byteAi, @Nullable JsonObject byteNn, @Nullable JsonObject byteDt, @Nullable SerializationConstructorMarker marker) {
        // Here a set bit means the value was decoded and a clear bit stores null; no mask,
        // including 0, raises an exception.
        if ((mask & 1) != 0) {
            this.byteAi = byteAi;
        } else {
            this.byteAi = null;
        }
        if ((mask & 2) != 0) {
            this.byteNn = byteNn;
        } else {
            this.byteNn = null;
        }
        if ((mask & 4) != 0) {
            this.byteDt = byteDt;
        } else {
            this.byteDt = null;
        }
    }

    /**
     * Plain accessors for the public final fields, adding no copying or checks.
     */
    @Nullable
    public final JsonObject getByteAi() {
        return this.byteAi;
    }

    @Nullable
    public final JsonObject getByteDt() {
        return this.byteDt;
    }

    @Nullable
    public final JsonObject getByteNn() {
        return this.byteNn;
    }

    /**
     * Synthetic defaults constructor: here a set bit means use the default null instead of the
     * argument. Example: mask 2 with arguments a, b, c yields byteAi a, byteNn null and byteDt c.
     */
    public ML(JsonObject byteAi, JsonObject byteNn, JsonObject byteDt, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : byteAi, (mask & 2) != 0 ? null : byteNn, (mask & 4) != 0 ? null : byteDt);
    }
}
