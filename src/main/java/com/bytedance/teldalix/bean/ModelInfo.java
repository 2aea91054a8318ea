/*
 * Holds one model entry (version, url and md5, plus an optional engine and group name) and
 * converts it to and from any kotlinx.serialization format. Decoding runs through
 * $serializer.deserialize, which gathers fields into locals and sets one bit per element read,
 * then passes that bitmask to the marker constructor. That constructor throws for a missing
 * required field and sets absent optional ones to null. Encoding runs through
 * $serializer.serialize, which opens a structure and delegates to writeSelf. Both directions share
 * the one descriptor built in $serializer's static block, whose element order fixes the indexes 0
 * to 4 used everywhere.
 */
package com.bytedance.teldalix.bean;

import app.datapackage.ByteVariant;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.CompositeDecoder;
import kotlinx.serialization.CompositeEncoder;
import kotlinx.serialization.Decoder;
import kotlinx.serialization.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerialDescriptor;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializationConstructorMarker;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.serialization.internal.SerialClassDescImpl;
import kotlinx.serialization.internal.NullableSerializerKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class ModelInfo {
    /**
     * Entry point for callers needing a serializer; Companion.serializer() returns the same
     * $serializer.INSTANCE on every call.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Optional: it stays null when the input has no engine element, and it is written only when
     * non-null or when the encoder asks for defaults.
     */
    @Nullable
    public final ByteVariant engine;

    /**
     * Optional; its serial name is group_name, per the descriptor.
     */
    @Nullable
    public final String groupName;

    @NotNull
    public final String md5;

    @NotNull
    public final String url;

    @NotNull
    public final String version;

    /**
     * Called by the deserializer with bit 1 for version, 2 for url, 4 for md5, 8 for engine and 16
     * for groupName. For example, i = 7 keeps the three strings and sets engine and groupName to
     * null, while i = 6 throws MissingFieldException for version. An argument whose bit is clear
     * is ignored.
     */
    public ModelInfo(int i, @Nullable String version, @Nullable String url, @Nullable String md5,
            @Nullable ByteVariant engine, @Nullable String groupName,
            @Nullable SerializationConstructorMarker constructorMarker) {
        // Each required check comes before its assignment, so when several are missing, version is
        // reported first, then url, then md5.
        if (1 != (i & 1)) {
            throw new MissingFieldException("version");
        }
        this.version = version;
        if (2 != (i & 2)) {
            throw new MissingFieldException("url");
        }
        this.url = url;
        if (4 != (i & 4)) {
            throw new MissingFieldException("md5");
        }
        this.md5 = md5;
        // Optional fields fall back to null instead of failing.
        if (8 == (i & 8)) {
            this.engine = engine;
        } else {
            this.engine = null;
        }
        if (16 == (i & 16)) {
            this.groupName = groupName;
        } else {
            this.groupName = null;
        }
    }

    /**
     * Writes elements with the same indexes the deserializer reads. The three required strings are
     * always written. Each optional one is skipped when null unless shouldEncodeElementDefault
     * asks for defaults, so a model without engine or group lacks those elements and reads back to
     * the same nulls.
     */
    @JvmStatic
    public static final void writeSelf(@NotNull ModelInfo self, @NotNull CompositeEncoder output, @NotNull SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.version);
        output.encodeStringElement(serialDesc, 1, self.url);
        output.encodeStringElement(serialDesc, 2, self.md5);
        if (!Intrinsics.areEqual(self.engine, null) || output.shouldEncodeElementDefault(serialDesc, 3)) {
            // A new enum serializer over ByteVariant.values() is built on each call. It is built
            // the same way in deserialize and childSerializers, so written constants can be read
            // back.
            output.encodeNullableSerializableElement(serialDesc, 3, new EnumSerializer("com.bytedance.teldalix.bean.EngineType", ByteVariant.values()), self.engine);
        }
        if (!Intrinsics.areEqual(self.groupName, null) || output.shouldEncodeElementDefault(serialDesc, 4)) {
            output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, self.groupName);
        }
    }

    @Nullable
    public final ByteVariant getEngine() {
        return this.engine;
    }

    @Nullable
    public final String getGroupName() {
        return this.groupName;
    }

    @NotNull
    public final String getMd5() {
        return this.md5;
    }

    @NotNull
    public final String getUrl() {
        return this.url;
    }

    @NotNull
    public final String getVersion() {
        return this.version;
    }

    @Override
    @NotNull
    public String toString() {
        // Labels the last field group_name, its serial name, rather than the Java field name.
        return "ModelInfo(version=" + this.version + ", url=" + this.url + ", md5=" + this.md5 + ", engine=" + this.engine + ", group_name=" + this.groupName + ")";
    }

    /**
     * Compares all five fields with null-tolerant Intrinsics.areEqual. The same instance gives
     * true at once, and null or any non-ModelInfo gives false.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof ModelInfo) {
                ModelInfo modelInfo = (ModelInfo) o;
                if (Intrinsics.areEqual(this.version, modelInfo.version) && Intrinsics.areEqual(this.url, modelInfo.url) && Intrinsics.areEqual(this.md5, modelInfo.md5) && Intrinsics.areEqual(this.engine, modelInfo.engine) && Intrinsics.areEqual(this.groupName, modelInfo.groupName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the field hashes in the order equals compares them, with a null field counting
        // 0 and overflow wrapping. If each field hashed to 1, the result would be
        // (((1*31+1)*31+1)*31+1)*31+1 = 954305.
        String version = this.version;
        int groupNameHash = 0;
        int versionHash = 0;
        if (version != null) {
            versionHash = version.hashCode();
        }
        String url = this.url;
        int urlHash = 0;
        if (url != null) {
            urlHash = url.hashCode();
        }
        String md5 = this.md5;
        int md5Hash = 0;
        if (md5 != null) {
            md5Hash = md5.hashCode();
        }
        ByteVariant engine = this.engine;
        int engineHash = 0;
        if (engine != null) {
            engineHash = engine.hashCode();
        }
        String groupName = this.groupName;
        if (groupName != null) {
            groupNameHash = groupName.hashCode();
        }
        return (((((((versionHash * 31) + urlHash) * 31) + md5Hash) * 31) + engineHash) * 31) + groupNameHash;
    }

    /**
     * Stateless singleton that reads and writes ModelInfo through one shared descriptor.
     */
    public static final class $serializer implements GeneratedSerializer<ModelInfo> {

        public static final SerialDescriptor $$serialDesc;
        public static final $serializer INSTANCE = new $serializer();

        static {
            // INSTANCE is already set here, because static initializers run in textual order. The
            // boolean on each element marks it optional, so only engine and group_name may be left
            // out of the input.
            PluginGeneratedSerialDescriptor descriptorBuilder = new SerialClassDescImpl("com.bytedance.teldalix.bean.ModelInfo", INSTANCE, 5);
            descriptorBuilder.addElement("version", false);
            descriptorBuilder.addElement("url", false);
            descriptorBuilder.addElement("md5", false);
            descriptorBuilder.addElement("engine", true);
            descriptorBuilder.addElement("group_name", true);
            $$serialDesc = descriptorBuilder;
        }

        @Override
        @NotNull
        public ModelInfo deserialize(@NotNull Decoder decoder) {
            String version;
            String url;
            String md5;
            ByteVariant engine;
            String groupName;
            int seen;
            SerialDescriptor serialDescriptor = $$serialDesc;
            // There are two paths. A decoder reporting decodeSequentially supplies every element
            // in index order, so all five are read directly. Otherwise elements are pulled by
            // index until -1 (end of structure), and each one read sets its bit.
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            if (input.decodeSequentially()) {
                version = input.decodeStringElement(serialDescriptor, 0);
                url = input.decodeStringElement(serialDescriptor, 1);
                md5 = input.decodeStringElement(serialDescriptor, 2);
                engine = (ByteVariant) input.decodeNullableSerializableElement(serialDescriptor, 3, new EnumSerializer("com.bytedance.teldalix.bean.EngineType", ByteVariant.values()));
                groupName = input.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE);
                // With every bit set, the constructor treats all fields as present.
                seen = Integer.MAX_VALUE;
            } else {
                version = null;
                url = null;
                md5 = null;
                engine = null;
                groupName = null;
                seen = 0;
                boolean reading = true;
                while (reading) {
                    // Indexes come from the input, so they may arrive in any order or repeat.
                    int index = input.decodeElementIndex(serialDescriptor);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            version = input.decodeStringElement(serialDescriptor, 0);
                            seen |= 1;
                            break;
                        case 1:
                            url = input.decodeStringElement(serialDescriptor, 1);
                            seen |= 2;
                            break;
                        case 2:
                            md5 = input.decodeStringElement(serialDescriptor, 2);
                            seen |= 4;
                            break;
                        case 3: {
                            EnumSerializer engineSerializer = new EnumSerializer("com.bytedance.teldalix.bean.EngineType", ByteVariant.values());
                            // When engine was already read, update receives the earlier value
                            // instead of decoding from scratch. Either way the bit is set
                            // afterwards.
                            engine = (ByteVariant) ((seen & 8) != 0 ? input.updateNullableSerializableElement(serialDescriptor, 3, engineSerializer, engine) : input.decodeNullableSerializableElement(serialDescriptor, 3, engineSerializer));
                            seen |= 8;
                            break;
                        }
                        case 4:
                            groupName = (seen & 16) != 0 ? input.updateNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, groupName) : input.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE);
                            seen |= 16;
                            break;
                        default:
                            // Any index outside 0 to 4 stops decoding.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before the object is built, so a MissingFieldException from
            // the constructor comes only after the input has been consumed.
            input.endStructure(serialDescriptor);
            return new ModelInfo(seen, version, url, md5, engine, groupName, null);
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public void serialize(@NotNull Encoder encoder, @NotNull ModelInfo value) {
            SerialDescriptor serialDescriptor = $$serialDesc;
            // Passes an empty array of type-parameter serializers, since ModelInfo has no type
            // parameters.
            CompositeEncoder output = encoder.beginStructure(serialDescriptor, new KSerializer[0]);
            ModelInfo.writeSelf(value, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }

        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            // Order must match the descriptor indexes. The optional elements are wrapped with
            // makeNullable so their null values are accepted.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, NullableSerializerKt.makeNullable(new EnumSerializer<>("com.bytedance.teldalix.bean.EngineType", ByteVariant.values())), NullableSerializerKt.makeNullable(StringSerializer.INSTANCE)};
        }

        @Override
        @NotNull
        public ModelInfo patch(@NotNull Decoder decoder, @NotNull ModelInfo old) {
            // patching is not supported; the default implementation throws
            GeneratedSerializer.DefaultImpls.patch(this, decoder, old);
            throw null;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker overload only delegates to the no-argument constructor, giving the static
         * Companion field something to call.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final KSerializer<ModelInfo> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
