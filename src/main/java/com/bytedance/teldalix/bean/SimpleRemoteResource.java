/*
 * Holds one downloadable resource record (version, optional name, download URL, zip MD5, module
 * type, optional group name and engine type) and its kotlinx.serialization serializer. Encoding
 * goes from $serializer.serialize to write, which lets AbsRemoteResource write its elements first
 * and then writes indices 0 to 6. Decoding goes through $serializer.deserialize, which collects
 * element values plus a bit mask of which ones were seen and passes both to the mask constructor;
 * that constructor throws MissingFieldException for any required element that was absent. The
 * descriptor, childSerializers, write and deserialize all use the same fixed indices 0 to 6, so
 * their order must stay aligned.
 */
package com.bytedance.teldalix.bean;

import app.datapackage.ByteVariant;
import app.datapackage.ModuleType;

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

@Serializable
public final class SimpleRemoteResource extends AbsRemoteResource {
    /**
     * Holder whose serializer() hands out the single $serializer instance.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Element 0 (mVersion); required when decoding and never null.
     */
    @NotNull
    public final String version;
    /**
     * Element 1 (mName); must be present in the input but its value may be null.
     */
    @Nullable
    public final String name;
    /**
     * Element 2 (mDownloadURL); required and non-null.
     */
    @NotNull
    public final String downloadUrl;
    /**
     * Element 3 (mZipMD5); required and non-null.
     */
    @NotNull
    public final String zipMd5;
    /**
     * Element 4 (mType); encoded by an enum serializer built over ModuleType.values().
     */
    @NotNull
    public final ModuleType type;

    /**
     * Element 5 (mGroupName); optional, so it is null when absent from the input and is skipped on
     * write while null unless the encoder asks for defaults.
     */
    @Nullable
    public final String groupName;

    /**
     * Element 6 (mEngineType); optional with the same null and skip rules as groupName.
     */
    @Nullable
    public final ByteVariant engineType;

    /**
     * Returns the downloadUrl field; write sends this getter's result as element 2 (mDownloadURL),
     * so changing what it returns changes the encoded data.
     */
    @Override
    @NotNull
    public String getName() {
        return this.downloadUrl;
    }

    /**
     * Returns the name field; write encodes this result as element 1 (mName).
     */
    @Override
    @Nullable
    public String getVersion() {
        return this.name;
    }

    /**
     * Returns the type field; write encodes it as element 4.
     */
    @Override
    @NotNull
    public ModuleType getResourceType() {
        return this.type;
    }

    @Nullable
    public final ByteVariant getEngineType() {
        return this.engineType;
    }

    /**
     * Returns the version field; write encodes this result as element 0 (mVersion).
     */
    @Override
    @NotNull
    public String getFileName() {
        return this.version;
    }

    /**
     * Returns the zipMd5 field; write encodes this result as element 3 (mZipMD5).
     */
    @Override
    @NotNull
    public String getUniqueKey() {
        return this.zipMd5;
    }

    @Nullable
    public final String getGroupName() {
        return this.groupName;
    }

    /**
     * Writes one instance into an already opened structure; the caller (serialize) opens and
     * closes it. Each element goes to the index the descriptor gives it, so values read back by
     * deserialize land in the same fields.
     */
    @JvmStatic
    public static final void write(@NotNull SimpleRemoteResource self, @NotNull CompositeEncoder output, @NotNull SerialDescriptor serialDesc) {
        Intrinsics.checkParameterIsNotNull(self, "self");
        Intrinsics.checkParameterIsNotNull(output, "output");
        Intrinsics.checkParameterIsNotNull(serialDesc, "serialDesc");
        // Superclass elements go out before this class's indices 0 to 6.
        AbsRemoteResource.writeSelf(self, output, serialDesc);
        output.encodeStringElement(serialDesc, 0, self.getFileName());
        output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.getVersion());
        output.encodeStringElement(serialDesc, 2, self.getName());
        output.encodeStringElement(serialDesc, 3, self.getUniqueKey());
        output.encodeSerializableElement(serialDesc, 4, new EnumSerializer("com.bytedance.teldalix.bean.ResourceType", ModuleType.values()), self.getResourceType());
        // A null groupName is left out unless the encoder asks for default values, which matches
        // its optional mark in the descriptor.
        if (!Intrinsics.areEqual(self.groupName, null) || output.shouldEncodeElementDefault(serialDesc, 5)) {
            output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, self.groupName);
        }
        // engineType follows the same rule: written when non-null, or when the encoder wants
        // defaults.
        if (!Intrinsics.areEqual(self.engineType, null) || output.shouldEncodeElementDefault(serialDesc, 6)) {
            output.encodeNullableSerializableElement(serialDesc, 6, new EnumSerializer("com.bytedance.teldalix.bean.EngineType", ByteVariant.values()), self.engineType);
        }
    }

    /**
     * Serializer singleton for this class; serialize delegates to write, deserialize rebuilds an
     * instance through the mask constructor.
     */
    public static final class $serializer implements GeneratedSerializer<SimpleRemoteResource> {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Built once in the static block below, with seven elements in index order.
         */
        public static final SerialDescriptor $$serialDesc;

        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            // Array slot i is the serializer for element i, so the order must match the
            // descriptor.
            KSerializer<?>[] serializers = new KSerializer[7];
            serializers[0] = StringSerializer.INSTANCE;
            // Elements 1, 5 and 6 may hold null, so their serializers are wrapped as nullable.
            serializers[1] = NullableSerializerKt.makeNullable(StringSerializer.INSTANCE);
            serializers[2] = StringSerializer.INSTANCE;
            serializers[3] = StringSerializer.INSTANCE;
            serializers[4] = new EnumSerializer("com.bytedance.teldalix.bean.ResourceType", ModuleType.values());
            serializers[5] = NullableSerializerKt.makeNullable(StringSerializer.INSTANCE);
            serializers[6] = NullableSerializerKt.makeNullable(new EnumSerializer("com.bytedance.teldalix.bean.EngineType", ByteVariant.values()));
            return serializers;
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        @NotNull
        public SimpleRemoteResource deserialize(@NotNull Decoder decoder) {
            int mask;
            String groupName;
            ModuleType type;
            String version;
            ByteVariant engineType;
            String downloadUrl;
            String zipMd5;
            String name;
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            SerialDescriptor serialDescriptor = $$serialDesc;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            // When the decoder does not promise sequential order, elements are read by asking for
            // each next index; otherwise all seven are read in index order in the else branch.
            if (!input.decodeSequentially()) {
                String groupNameValue = null;
                String nameValue = null;
                type = null;
                ByteVariant engineTypeValue = null;
                String versionValue = null;
                String downloadUrlValue = null;
                String zipMd5Value = null;
                // Each bit of mask records which element has been read
                mask = 0;
                while (true) {
                    boolean reading = true;
                    // The decoder returns -1 once no elements remain, which ends the loop.
                    int index = input.decodeElementIndex(serialDescriptor);
                    switch(index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            versionValue = input.decodeStringElement(serialDescriptor, 0);
                            mask |= 1;
                            break;
                        case 1:
                            // If element 1 was already read (bit 2 set), the decoder is given the
                            // earlier value to update instead of decoding from scratch.
                            nameValue = (mask & 2) != 0 ? input.updateNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, nameValue) : input.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE);
                            mask |= 2;
                            break;
                        case 2:
                            downloadUrlValue = input.decodeStringElement(serialDescriptor, 2);
                            mask |= 4;
                            break;
                        case 3:
                            zipMd5Value = input.decodeStringElement(serialDescriptor, 3);
                            mask |= 8;
                            break;
                        case 4:
                            EnumSerializer resourceTypeSerializer = new EnumSerializer("com.bytedance.teldalix.bean.ResourceType", ModuleType.values());
                            // Bit 16 marks element 4; a type never seen stays null, and the
                            // constructor then throws MissingFieldException for mType.
                            type = (ModuleType) ((mask & 16) != 0 ? input.updateSerializableElement(serialDescriptor, 4, resourceTypeSerializer, type) : input.decodeSerializableElement(serialDescriptor, 4, resourceTypeSerializer));
                            mask |= 16;
                            break;
                        case 5:
                            groupNameValue = (mask & 32) != 0 ? input.updateNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, groupNameValue) : input.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE);
                            mask |= 32;
                            break;
                        case 6:
                            EnumSerializer engineTypeSerializer = new EnumSerializer("com.bytedance.teldalix.bean.EngineType", ByteVariant.values());
                            engineTypeValue = (ByteVariant) ((mask & 64) != 0 ? input.updateNullableSerializableElement(serialDescriptor, 6, engineTypeSerializer, engineTypeValue) : input.decodeNullableSerializableElement(serialDescriptor, 6, engineTypeSerializer));
                            mask |= 64;
                            break;
                        default:
                            // Any index outside 0 to 6 aborts decoding with UnknownFieldException.
                            throw new UnknownFieldException(index);
                    }
                    // Only after the end marker are the collected values copied out; elements
                    // never seen stay null and their bits stay clear in mask.
                    if (!reading) {
                        version = versionValue;
                        engineType = engineTypeValue;
                        downloadUrl = downloadUrlValue;
                        zipMd5 = zipMd5Value;
                        groupName = groupNameValue;
                        name = nameValue;
                        break;
                    }
                }
            } else {
                version = input.decodeStringElement(serialDescriptor, 0);
                String decodedName = input.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE);
                downloadUrl = input.decodeStringElement(serialDescriptor, 2);
                zipMd5 = input.decodeStringElement(serialDescriptor, 3);
                EnumSerializer resourceTypeSerializer = new EnumSerializer("com.bytedance.teldalix.bean.ResourceType", ModuleType.values());
                type = (ModuleType) input.decodeSerializableElement(serialDescriptor, 4, resourceTypeSerializer);
                groupName = input.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE);
                engineType = (ByteVariant) input.decodeNullableSerializableElement(serialDescriptor, 6, new EnumSerializer("com.bytedance.teldalix.bean.EngineType", ByteVariant.values()));
                // All bits set, so the constructor treats every element as present.
                mask = Integer.MAX_VALUE;
                name = decodedName;
            }
            // The structure is closed before the object is built, so a MissingFieldException from
            // the constructor comes after endStructure.
            input.endStructure(serialDescriptor);
            return new SimpleRemoteResource(mask, version, name, downloadUrl, zipMd5, type, groupName, engineType, (SerializationConstructorMarker) null);
        }

        static {
            // Descriptor named for this class with seven elements; the order of addElement calls
            // fixes each element's index.
            SerialClassDescImpl descriptor = new SerialClassDescImpl("com.bytedance.teldalix.bean.SimpleRemoteResource", INSTANCE, 7);
            descriptor.addElement("mVersion", false);
            descriptor.addElement("mName", false);
            descriptor.addElement("mDownloadURL", false);
            descriptor.addElement("mZipMD5", false);
            descriptor.addElement("mType", false);
            // The true flag marks elements 5 and 6 as optional, matching the mask constructor,
            // which gives them null instead of throwing.
            descriptor.addElement("mGroupName", true);
            descriptor.addElement("mEngineType", true);
            $$serialDesc = descriptor;
        }

        @Override
        public void serialize(@NotNull Encoder encoder, @NotNull SimpleRemoteResource value) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(value, "value");
            SerialDescriptor serialDescriptor = $$serialDesc;
            // beginStructure gets an empty type-argument serializer array.
            CompositeEncoder output = encoder.beginStructure(serialDescriptor, new KSerializer[0]);
            SimpleRemoteResource.write(value, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }

        @Override
        @NotNull
        public SimpleRemoteResource patch(@NotNull Decoder decoder, @NotNull SimpleRemoteResource old) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            Intrinsics.checkParameterIsNotNull(old, "old");
            GeneratedSerializer.DefaultImpls.patch(this, decoder, old);
            throw null;
        }
    }

    /**
     * Direct constructor; the four required arguments are checked for null, while name, groupName
     * and engineType may be null.
     */
    public SimpleRemoteResource(@NotNull String mVersion, @Nullable String name, @NotNull String mDownloadURL, @NotNull String mZipMD5, @NotNull ModuleType mType, @Nullable String groupName, @Nullable ByteVariant engineType) {
        super(null);
        Intrinsics.checkParameterIsNotNull(mVersion, "mVersion");
        Intrinsics.checkParameterIsNotNull(mDownloadURL, "mDownloadURL");
        Intrinsics.checkParameterIsNotNull(mZipMD5, "mZipMD5");
        Intrinsics.checkParameterIsNotNull(mType, "mType");
        this.version = mVersion;
        this.name = name;
        this.downloadUrl = mDownloadURL;
        this.zipMd5 = mZipMD5;
        this.type = mType;
        this.groupName = groupName;
        this.engineType = engineType;
    }

    // Used by the serializer; each bit of mask tells whether the matching element was present
    public SimpleRemoteResource(int mask, @Nullable String version, @Nullable String name, @Nullable String downloadUrl, @Nullable String zipMd5, @Nullable ModuleType type, @Nullable String groupName, @Nullable ByteVariant engineType, @Nullable SerializationConstructorMarker marker) {
        // The superclass gets the same mask to check its own elements.
        super(mask, (SerializationConstructorMarker) null);
        // Required elements are checked in index order, so the first one missing is the one named
        // in the exception.
        if ((mask & 1) == 0) {
            throw new MissingFieldException("mVersion");
        } else {
            this.version = version;
            if ((mask & 2) == 0) {
                throw new MissingFieldException("mName");
            } else {
                this.name = name;
                if ((mask & 4) == 0) {
                    throw new MissingFieldException("mDownloadURL");
                } else {
                    this.downloadUrl = downloadUrl;
                    if ((mask & 8) == 0) {
                        throw new MissingFieldException("mZipMD5");
                    } else {
                        this.zipMd5 = zipMd5;
                        if ((mask & 16) == 0) {
                            throw new MissingFieldException("mType");
                        } else {
                            this.type = type;
                            // Bits 32 and 64 belong to the optional elements, so a clear bit
                            // yields null rather than an exception.
                            if ((mask & 32) == 0) {
                                this.groupName = null;
                            } else {
                                this.groupName = groupName;
                            }
                            if ((mask & 64) == 0) {
                                this.engineType = null;
                            } else {
                                this.engineType = engineType;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Companion object reached through the static Companion field.
     */
    public static final class Companion {

        public Companion() {
        }

        /**
         * Marker overload that only delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Always returns the same $serializer singleton.
         */
        @NotNull
        public final KSerializer<SimpleRemoteResource> serializer() {
            return SimpleRemoteResource.$serializer.INSTANCE;
        }
    }
}
