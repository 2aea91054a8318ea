/*
 * Holds a response with an integer status, a required message and an optional map from string keys
 * to DataBusinessInfo values, and converts it to and from any kotlinx.serialization format. The
 * nested $serializer describes the three elements in one shared static descriptor. deserialize
 * reads them either in order or by index and records which ones arrived in a bit mask. It hands
 * that mask to the marked constructor, which rejects a missing status or message. serialize opens
 * a structure on the same descriptor and delegates field output to the static write method, so
 * element indices 0, 1 and 2 must stay aligned across the descriptor, write, childSerializers and
 * deserialize.
 */
package com.bytedance.teldalix.bean;

import java.util.Map;

import kotlin.jvm.JvmStatic;

import kotlinx.serialization.Decoder;
import kotlinx.serialization.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialDescriptor;
import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.CompositeEncoder;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.SerialClassDescImpl;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.NullableSerializerKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerializationConstructorMarker;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.CompositeDecoder;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class DataPackagesResponse {
    /**
     * Single shared holder whose serializer() method returns the serializer singleton for this
     * type.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Required; decoding throws MissingFieldException for "status" when the element is absent.
     */
    public final int status;
    /**
     * Required; decoding throws MissingFieldException for "message" when the element is absent.
     */
    @NotNull
    public final String message;
    /**
     * Optional and read from the serial element named "data"; it is null when that element was
     * absent or was decoded as null.
     */
    @Nullable
    public final Map<String, DataBusinessInfo> businessInfoMap;

    /**
     * Writes the fields into a structure that is already open, using the indices registered in the
     * descriptor; the caller must call beginStructure before this and endStructure after it.
     */
    @JvmStatic
    public static final void write(@NotNull DataPackagesResponse self, @NotNull CompositeEncoder output, @NotNull SerialDescriptor serialDesc) {
        Intrinsics.checkParameterIsNotNull(self, "self");
        Intrinsics.checkParameterIsNotNull(output, "output");
        Intrinsics.checkParameterIsNotNull(serialDesc, "serialDesc");
        // Index 0 is status and index 1 is message, matching the order of the addElement calls in
        // the descriptor; both are written unconditionally.
        output.encodeIntElement(serialDesc, 0, self.status);
        output.encodeStringElement(serialDesc, 1, self.message);
        // The optional map is written when set or when the encoder asks for defaults
        if (!Intrinsics.areEqual(self.businessInfoMap, null) || output.shouldEncodeElementDefault(serialDesc, 2)) {
            // Builds the map serializer from String keys and the DataBusinessInfo serializer for
            // values, the same pair used when element 2 is decoded.
            output.encodeNullableSerializableElement(serialDesc, 2, new LinkedHashMapSerializer(StringSerializer.INSTANCE, DataBusinessInfo.$serializer.INSTANCE), self.businessInfoMap);
        }
    }

    @Nullable
    public final Map<String, DataBusinessInfo> getBusinessInfoMap() {
        return this.businessInfoMap;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Delegates to the no-argument constructor; this overload is the one the static Companion
         * field uses.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        @NotNull
        public final KSerializer<DataPackagesResponse> serializer() {
            // Returns the shared singleton, so every caller gets the same serializer and
            // descriptor.
            return $serializer.INSTANCE;
        }
    }

    // Bits of seen mark which fields were present in the decoded input
    public DataPackagesResponse(int seen, int status, @Nullable String message, @Nullable Map<String, DataBusinessInfo> businessInfoMap, @Nullable SerializationConstructorMarker serializationConstructorMarker) {
        // Bit 1 is status and bit 2 is message: with seen = 3 both required checks pass, while
        // seen = 1 throws for "message" at the next check.
        if ((seen & 1) == 0) {
            throw new MissingFieldException("status");
        }
        this.status = status;
        if ((seen & 2) == 0) {
            throw new MissingFieldException("message");
        }
        this.message = message;
        // Bit 4 is the optional map; a mask of 3 leaves businessInfoMap null instead of throwing.
        if ((seen & 4) != 0) {
            this.businessInfoMap = businessInfoMap;
        } else {
            this.businessInfoMap = null;
        }
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Checks identity first, then compares field by field: status by value, and message and
        // map through null-tolerant equality.
        if (this != o) {
            if (o instanceof DataPackagesResponse) {
                DataPackagesResponse dataPackagesResponse = (DataPackagesResponse) o;
                if (this.status == dataPackagesResponse.status && Intrinsics.areEqual(this.message, dataPackagesResponse.message) && Intrinsics.areEqual(this.businessInfoMap, dataPackagesResponse.businessInfoMap)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31, and a null message or map contributes 0; for
        // status 2, message hash h and a null map the result is (62 + h) * 31.
        int i = this.status * 31;
        String str = this.message;
        int i2 = 0;
        int hashCode = (i + (str != null ? str.hashCode() : 0)) * 31;
        Map<String, DataBusinessInfo> map = this.businessInfoMap;
        if (map != null) {
            i2 = map.hashCode();
        }
        return hashCode + i2;
    }

    @Override
    @NotNull
    public String toString() {
        return "DataPackagesResponse(status=" + this.status + ", message=" + this.message + ", businessInfoMap=" + this.businessInfoMap + ")";
    }

    /**
     * Singleton that encodes and decodes this type against the static descriptor built below.
     */
    public static final class $serializer implements GeneratedSerializer<DataPackagesResponse> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor $$serialDesc;

        static {
            // Registers three elements. The second argument of addElement marks an element as
            // optional, so only "data" may be absent. The field businessInfoMap travels under the
            // serial name "data".
            PluginGeneratedSerialDescriptor descriptor = new SerialClassDescImpl("com.bytedance.teldalix.bean.DataPackagesResponse", INSTANCE, 3);
            descriptor.addElement("status", false);
            descriptor.addElement("message", false);
            descriptor.addElement("data", true);
            $$serialDesc = descriptor;
        }

        @Override
        @NotNull
        public DataPackagesResponse patch(@NotNull Decoder decoder, @NotNull DataPackagesResponse old) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            Intrinsics.checkParameterIsNotNull(old, "old");
            GeneratedSerializer.DefaultImpls.patch(this, decoder, old);
            throw null;
        }

        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            // Serializers in element order: a plain Int, a plain String and a nullable map, so
            // element 2 may be read as null.
            KSerializer[] serializers = new KSerializer[3];
            serializers[0] = IntSerializer.INSTANCE;
            // The same StringSerializer instance also serves as the map's key serializer.
            StringSerializer stringSerializer = (StringSerializer) (serializers[1] = StringSerializer.INSTANCE);
            serializers[2] = NullableSerializerKt.makeNullable(new LinkedHashMapSerializer<>(stringSerializer, DataBusinessInfo.$serializer.INSTANCE));
            return serializers;
        }

        @Override
        @NotNull
        public DataPackagesResponse deserialize(@NotNull Decoder decoder) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            // Opens the structure; endStructure below must be called before the object is built.
            CompositeDecoder input = decoder.beginStructure(descriptor);
            int status;
            String message;
            Map map;
            int seen;
            // When the decoder cannot read in order, elements arrive by index in any order, and
            // only those that are present get marked in seen.
            if (!input.decodeSequentially()) {
                message = null;
                map = null;
                seen = 0;
                status = 0;
                while (true) {
                    // An index of -1 means the structure has no more elements.
                    int index = input.decodeElementIndex(descriptor);
                    if (index == -1) {
                        break;
                    }
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                throw new UnknownFieldException(index);
                            }
                            LinkedHashMapSerializer mapSerializer = new LinkedHashMapSerializer<>(StringSerializer.INSTANCE, DataBusinessInfo.$serializer.INSTANCE);
                            // A repeated "data" element passes the earlier map to
                            // updateNullableSerializableElement instead of decoding it anew; the
                            // first occurrence is decoded directly.
                            map = (Map) ((seen & 4) != 0 ? input.updateNullableSerializableElement(descriptor, 2, mapSerializer, map) : input.decodeNullableSerializableElement(descriptor, 2, mapSerializer));
                            seen |= 4;
                            continue;
                        }
                        message = input.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        continue;
                    }
                    status = input.decodeIntElement(descriptor, 0);
                    seen |= 1;
                }
            } else {
                // Sequential decoding: every field is read in order
                status = input.decodeIntElement(descriptor, 0);
                message = input.decodeStringElement(descriptor, 1);
                map = (Map) input.decodeNullableSerializableElement(descriptor, 2, new LinkedHashMapSerializer(StringSerializer.INSTANCE, DataBusinessInfo.$serializer.INSTANCE));
                // Setting every bit makes each presence check in the constructor pass and keeps
                // the decoded map.
                seen = Integer.MAX_VALUE;
            }
            input.endStructure(descriptor);
            // Presence validation happens in the constructor, after the input structure has been
            // closed.
            return new DataPackagesResponse(seen, status, message, map, null);
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public void serialize(@NotNull Encoder encoder, @NotNull DataPackagesResponse value) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(value, "value");
            SerialDescriptor descriptor = $$serialDesc;
            // Begins the structure with an empty array of type-argument serializers, because this
            // class takes no type parameters.
            CompositeEncoder output = encoder.beginStructure(descriptor, new KSerializer[0]);
            DataPackagesResponse.write(value, output, descriptor);
            output.endStructure(descriptor);
        }
    }
}
