/*
 * Holds the description of a downloadable resource, made of an optional name plus required
 * version, url and md5 strings, and converts it to and from any kotlinx.serialization format. The
 * nested $serializer builds one static descriptor whose element order is name, version, url, md5.
 * deserialize collects values by that index, tracks which ones are present in a bit mask, and
 * passes the mask to the marked constructor, which throws for each required string that is absent.
 * serialize wraps the static write method between beginStructure and endStructure. Fields are
 * declared in a different order from the elements, so changes must follow the descriptor indices,
 * not the field layout.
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

import kotlinx.serialization.CompositeEncoder;
import kotlinx.serialization.internal.SerialClassDescImpl;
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
public final class DataResourceInfo {
    /**
     * Single shared holder whose serializer() method returns the serializer singleton for this
     * type.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Optional element 0; it is null when "name" was absent or was decoded as null.
     */
    @Nullable
    public final String name;
    /**
     * Required element 2; decoding throws MissingFieldException for "url" when it is absent.
     */
    @NotNull
    public final String url;
    /**
     * Required element 1; decoding throws MissingFieldException for "version" when it is absent.
     */
    @NotNull
    public final String version;
    /**
     * Required element 3; decoding throws MissingFieldException for "md5" when it is absent.
     */
    @NotNull
    public final String md5;

    /**
     * Writes the fields into a structure the caller has already opened and will close, using the
     * indices registered in the descriptor.
     */
    @JvmStatic
    public static final void write(@NotNull DataResourceInfo self, @NotNull CompositeEncoder output, @NotNull SerialDescriptor serialDesc) {
        Intrinsics.checkParameterIsNotNull(self, "self");
        Intrinsics.checkParameterIsNotNull(output, "output");
        Intrinsics.checkParameterIsNotNull(serialDesc, "serialDesc");
        // The optional name is written when set or when the encoder asks for defaults
        if (!Intrinsics.areEqual(self.name, null) || output.shouldEncodeElementDefault(serialDesc, 0)) {
            // Uses the nullable String serializer because index 0 is the only element that may
            // hold null.
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.name);
        }
        // The remaining elements are written unconditionally in descriptor order (version, url,
        // md5), not in the order the fields are declared.
        output.encodeStringElement(serialDesc, 1, self.version);
        output.encodeStringElement(serialDesc, 2, self.url);
        output.encodeStringElement(serialDesc, 3, self.md5);
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final String getUrl() {
        return this.url;
    }

    @NotNull
    public final String getVersion() {
        return this.version;
    }

    @NotNull
    public final String getMd5() {
        return this.md5;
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
        public final KSerializer<DataResourceInfo> serializer() {
            // Returns the shared singleton, so every caller gets the same serializer and
            // descriptor.
            return $serializer.INSTANCE;
        }
    }

    // Bits of seen mark which fields were present in the decoded input
    public DataResourceInfo(int seen, @Nullable String name, @Nullable String version, @Nullable String url, @Nullable String md5, @Nullable SerializationConstructorMarker serializationConstructorMarker) {
        // Bit 1 is name. With seen = 14 (2 + 4 + 8) every required string is present and name
        // becomes null, while seen = 13 lacks bit 2 and throws for "version".
        if ((seen & 1) != 0) {
            this.name = name;
        } else {
            this.name = null;
        }
        if ((seen & 2) == 0) {
            throw new MissingFieldException("version");
        }
        this.version = version;
        // Bit 4 marks url and bit 8 marks md5; each missing bit throws for its own field, and the
        // checks run in this order.
        if ((seen & 4) == 0) {
            throw new MissingFieldException("url");
        }
        this.url = url;
        if ((seen & 8) == 0) {
            throw new MissingFieldException("md5");
        }
        this.md5 = md5;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Checks identity first, then compares name, version, url and md5 with null-tolerant
        // equality.
        if (this != o) {
            if (o instanceof DataResourceInfo) {
                DataResourceInfo dataResourceInfo = (DataResourceInfo) o;
                if (Intrinsics.areEqual(this.name, dataResourceInfo.name) && Intrinsics.areEqual(this.version, dataResourceInfo.version) && Intrinsics.areEqual(this.url, dataResourceInfo.url) && Intrinsics.areEqual(this.md5, dataResourceInfo.md5)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.name;
        int i = 0;
        // Folds in name, version, url and md5 in that order with multiplier 31, and a null name
        // contributes 0; with version hash v, url hash u and md5 hash m the result is ((0 * 31 +
        // v) * 31 + u) * 31 + m.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.version;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.url;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.md5;
        if (str4 != null) {
            i = str4.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    @NotNull
    public String toString() {
        return "DataResourceInfo(name=" + this.name + ", version=" + this.version + ", url=" + this.url + ", md5=" + this.md5 + ")";
    }

    /**
     * Singleton that encodes and decodes this type against the static descriptor built below.
     */
    public static final class $serializer implements GeneratedSerializer<DataResourceInfo> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor $$serialDesc;

        static {
            // Registers four elements, and the true argument flags only "name" as optional; this
            // order defines indices 0 to 3 everywhere else.
            PluginGeneratedSerialDescriptor descriptor = new SerialClassDescImpl("com.bytedance.teldalix.bean.DataResourceInfo", INSTANCE, 4);
            descriptor.addElement("name", true);
            descriptor.addElement("version", false);
            descriptor.addElement("url", false);
            descriptor.addElement("md5", false);
            $$serialDesc = descriptor;
        }

        @Override
        @NotNull
        public DataResourceInfo patch(@NotNull Decoder decoder, @NotNull DataResourceInfo old) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            Intrinsics.checkParameterIsNotNull(old, "old");
            GeneratedSerializer.DefaultImpls.patch(this, decoder, old);
            throw null;
        }

        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            // Serializers in descriptor order; only index 0 is nullable, and the three required
            // strings share one StringSerializer instance.
            KSerializer[] serializers = new KSerializer[4];
            serializers[0] = NullableSerializerKt.makeNullable(StringSerializer.INSTANCE);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[1] = stringSerializer;
            serializers[2] = stringSerializer;
            serializers[3] = stringSerializer;
            return serializers;
        }

        @Override
        @NotNull
        public DataResourceInfo deserialize(@NotNull Decoder decoder) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            // Opens the structure; endStructure must be called before the object is built.
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String name;
            String version;
            String md5;
            String url;
            int seen;
            // When the decoder cannot read in order, elements arrive by index in any order, and
            // each one read sets its bit in seen.
            if (!input.decodeSequentially()) {
                name = null;
                version = null;
                url = null;
                md5 = null;
                seen = 0;
                while (true) {
                    // An index of -1 means the structure has no more elements.
                    int index = input.decodeElementIndex(descriptor);
                    if (index == -1) {
                        break;
                    }
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    // Any index outside 0 to 3 cannot be matched to a field and
                                    // aborts decoding.
                                    throw new UnknownFieldException(index);
                                }
                                md5 = input.decodeStringElement(descriptor, 3);
                                seen |= 8;
                                continue;
                            }
                            url = input.decodeStringElement(descriptor, 2);
                            seen |= 4;
                            continue;
                        }
                        version = input.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        continue;
                    }
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    // A repeated name passes the earlier value to
                    // updateNullableSerializableElement; the first occurrence is decoded directly.
                    name = (seen & 1) != 0 ? input.updateNullableSerializableElement(descriptor, 0, stringSerializer, name) : input.decodeNullableSerializableElement(descriptor, 0, stringSerializer);
                    seen |= 1;
                }
            } else {
                // Sequential decoding: every field is read in order
                name = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE);
                version = input.decodeStringElement(descriptor, 1);
                url = input.decodeStringElement(descriptor, 2);
                md5 = input.decodeStringElement(descriptor, 3);
                // Setting every bit makes each presence check in the constructor pass and keeps
                // the decoded name.
                seen = Integer.MAX_VALUE;
            }
            input.endStructure(descriptor);
            // The constructor receives the values in descriptor order (name, version, url, md5)
            // and performs the presence checks after the structure is closed.
            return new DataResourceInfo(seen, name, version, url, md5, null);
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public void serialize(@NotNull Encoder encoder, @NotNull DataResourceInfo value) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(value, "value");
            SerialDescriptor descriptor = $$serialDesc;
            // Begins the structure with an empty array of type-argument serializers, because this
            // class takes no type parameters.
            CompositeEncoder output = encoder.beginStructure(descriptor, new KSerializer[0]);
            DataResourceInfo.write(value, output, descriptor);
            output.endStructure(descriptor);
        }
    }
}
