/*
 * Describes one downloadable script resource as five fields (version, optional name, download URL,
 * archive MD5 and module type) and serializes it with the kotlinx.serialization plugin pattern.
 * The nested $serializer owns a five-element descriptor. Its indices 0 to 4 fix the order used by
 * childSerializers, both decode branches and write. Decoding collects values plus a bit mask and
 * hands both to the mask constructor, which rejects any absent element. Encoding goes through the
 * static write, which calls the superclass writeSelf first and then emits the five elements
 * through the overridden getters, and buildIdentifier prefixes the superclass identifier with a
 * path separator and the JavaScript script type.
 */
package com.bytedance.teldalix.bean;

import app.datapackage.ModuleType;
import app.datapackage.ScriptType;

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
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerializationConstructorMarker;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.SerialClassDescImpl;
import kotlinx.serialization.internal.NullableSerializerKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import multiplatform.io.file.system.api.FileSystem;

@Serializable
public final class JSRemoteResource extends AbsRemoteResource {
    /**
     * Static holder whose serializer() exposes the singleton $serializer; its constructor argument
     * is only the Kotlin default-constructor marker.
     */
    public static final Companion Companion = new Companion(null);
    @NotNull
    public final ModuleType type;

    @NotNull
    public final String downloadUrl;

    /**
     * May be null, yet its element is still required when decoding: the key must be present even
     * if its value is null, or the mask constructor throws.
     */
    @Nullable
    public final String name;

    @NotNull
    public final String version;

    @NotNull
    public final String zipMd5;

    /**
     * Every argument except name is checked for null, and the failure names its serial element, so
     * a null downloadUrl is reported as mDownloadURL. The superclass constructor gets a null
     * argument here, while the mask constructor passes it the mask.
     */
    public JSRemoteResource(@NotNull String version, @Nullable String name, @NotNull String downloadUrl, @NotNull String zipMd5, @NotNull ModuleType type) {
        super(null);
        Intrinsics.checkParameterIsNotNull(version, "mVersion");
        Intrinsics.checkParameterIsNotNull(downloadUrl, "mDownloadURL");
        Intrinsics.checkParameterIsNotNull(zipMd5, "mZipMD5");
        Intrinsics.checkParameterIsNotNull(type, "mType");
        this.version = version;
        this.name = name;
        this.downloadUrl = downloadUrl;
        this.zipMd5 = zipMd5;
        this.type = type;
    }

    /**
     * Getters map onto descriptor elements through write: getFileName gives version (0),
     * getVersion gives name (1), getName gives downloadUrl (2) and getUniqueKey gives zipMd5 (3).
     * Keep these pairings, the decode indices and the constructor order in step when changing any
     * of them.
     */
    @Override
    @NotNull
    public String getName() {
        return this.downloadUrl;
    }

    @Override
    @Nullable
    public String getVersion() {
        return this.name;
    }

    @Override
    @NotNull
    public ModuleType getResourceType() {
        return this.type;
    }

    @Override
    @NotNull
    public String getFileName() {
        return this.version;
    }

    @Override
    @NotNull
    public String getUniqueKey() {
        return this.zipMd5;
    }

    @Override
    @NotNull
    public String buildIdentifier() {
        // The result is the platform separator, then the script type's string form, then the
        // superclass identifier, with nothing inserted between the last two; any separator after
        // the type text has to come from the superclass value.
        return FileSystem.INSTANCE.getSeparator() + ScriptType.TYPE_JAVASCRIPT.toString() + super.buildIdentifier();
    }

    /**
     * Plugin-style serializer for this class; the one shared INSTANCE owns the descriptor and is
     * what Companion.serializer() returns.
     */
    public static final class $serializer implements GeneratedSerializer<JSRemoteResource> {
        public static final $serializer INSTANCE = new $serializer();

        public static final SerialDescriptor $$serialDesc;

        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            // One serializer per element in descriptor order: plain strings for indices 0, 2 and
            // 3, a nullable string for index 1, and an enum serializer over ModuleType.values()
            // for index 4.
            return new KSerializer[]{StringSerializer.INSTANCE, NullableSerializerKt.makeNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE, StringSerializer.INSTANCE, new EnumSerializer("com.bytedance.teldalix.bean.ResourceType", ModuleType.values())};
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        @NotNull
        public JSRemoteResource deserialize(@NotNull Decoder decoder) {
            int mask;
            String name;
            String downloadUrl;
            String zipMd5;
            String version;
            ModuleType moduleType;
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            // Both branches end in endStructure below, and only then is the object built, so an
            // exception while decoding leaves no partly filled instance.
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // When the format reports sequential decoding, elements are read strictly in index
            // order without asking for indices, and every field counts as present.
            if (input.decodeSequentially()) {
                version = input.decodeStringElement(descriptor, 0);
                name = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE);
                downloadUrl = input.decodeStringElement(descriptor, 2);
                zipMd5 = input.decodeStringElement(descriptor, 3);
                // The enum serial name "com.bytedance.teldalix.bean.ResourceType" is repeated in
                // childSerializers, both decode branches and write. All four must stay identical.
                moduleType = (ModuleType) input.decodeSerializableElement(descriptor, 4, new EnumSerializer("com.bytedance.teldalix.bean.ResourceType", ModuleType.values()));
                // All bits set, so the mask constructor's presence checks for bits 1, 2, 4, 8 and
                // 16 all pass.
                mask = Integer.MAX_VALUE;
            } else {
                version = null;
                name = null;
                downloadUrl = null;
                zipMd5 = null;
                moduleType = null;
                // Start with no bits; each element read sets its bit, 1, 2, 4, 8 or 16 for indices
                // 0 to 4.
                mask = 0;
                while (true) {
                    int index = input.decodeElementIndex(descriptor);
                    // -1 is the decoder's end-of-structure signal; fields never seen keep null
                    // here, and their clear bit is caught by the mask constructor.
                    if (index == -1) {
                        break;
                    }
                    if (index == 0) {
                        version = input.decodeStringElement(descriptor, 0);
                        mask |= 1;
                    } else if (index == 1) {
                        StringSerializer stringSerializer = StringSerializer.INSTANCE;
                        // If the key appears a second time, the earlier value is passed to update
                        // instead of being decoded fresh; the string elements at 0, 2 and 3 are
                        // simply overwritten by the later occurrence.
                        name = (mask & 2) != 0 ? input.updateNullableSerializableElement(descriptor, 1, stringSerializer, name) : input.decodeNullableSerializableElement(descriptor, 1, stringSerializer);
                        mask |= 2;
                    } else if (index == 2) {
                        downloadUrl = input.decodeStringElement(descriptor, 2);
                        mask |= 4;
                    } else if (index == 3) {
                        zipMd5 = input.decodeStringElement(descriptor, 3);
                        mask |= 8;
                    } else if (index == 4) {
                        EnumSerializer enumSerializer = new EnumSerializer("com.bytedance.teldalix.bean.ResourceType", ModuleType.values());
                        moduleType = (ModuleType) ((mask & 16) != 0 ? input.updateSerializableElement(descriptor, 4, enumSerializer, moduleType) : input.decodeSerializableElement(descriptor, 4, enumSerializer));
                        mask |= 16;
                    } else {
                        // Any index outside 0 to 4 aborts decoding instead of being skipped.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(descriptor);
            // Example: input with all five keys gives mask 31; without mZipMD5 it gives 23, and
            // because bit 8 is clear the constructor throws.
            return new JSRemoteResource(mask, version, name, downloadUrl, zipMd5, moduleType, null);
        }

        @Override
        public void serialize(@NotNull Encoder encoder, @NotNull JSRemoteResource value) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(value, "value");
            SerialDescriptor descriptor = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(descriptor, (KSerializer<?>[]) new KSerializer[0]);
            JSRemoteResource.write(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        @NotNull
        public JSRemoteResource patch(@NotNull Decoder decoder, @NotNull JSRemoteResource old) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            Intrinsics.checkParameterIsNotNull(old, "old");
            // Patching is not supported; the default implementation always throws.
            GeneratedSerializer.DefaultImpls.patch(this, decoder, old);
            // In Java, throw null raises NullPointerException, so even if the call above returned,
            // this method could never return a value.
            throw null;
        }

        static {
            // Five elements, indexed in the order addElement is called below, each marked
            // non-optional to match the mask constructor, which throws for any absent one.
            PluginGeneratedSerialDescriptor serialDesc = new SerialClassDescImpl("com.bytedance.teldalix.bean.JSRemoteResource", INSTANCE, 5);
            serialDesc.addElement("mVersion", false);
            serialDesc.addElement("mName", false);
            serialDesc.addElement("mDownloadURL", false);
            serialDesc.addElement("mZipMD5", false);
            serialDesc.addElement("mType", false);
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
        public final KSerializer<JSRemoteResource> serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Used by the generated serializer; each bit of mask marks a decoded field.
    public JSRemoteResource(int mask, @Nullable String version, @Nullable String name, @Nullable String downloadUrl, @Nullable String zipMd5, @Nullable ModuleType type, @Nullable SerializationConstructorMarker marker) {
        // Presence is checked in index order, so the first absent element decides the error. Mask
        // 20 (bits 4 and 16) fails on bit 1 and reports mVersion, although mName and mZipMD5 are
        // absent too.
        super(mask, null);
        if ((mask & 1) != 0) {
            this.version = version;
            if ((mask & 2) != 0) {
                this.name = name;
                if ((mask & 4) != 0) {
                    this.downloadUrl = downloadUrl;
                    if ((mask & 8) != 0) {
                        this.zipMd5 = zipMd5;
                        if ((mask & 16) != 0) {
                            this.type = type;
                        } else {
                            throw new MissingFieldException("mType");
                        }
                    } else {
                        throw new MissingFieldException("mZipMD5");
                    }
                } else {
                    throw new MissingFieldException("mDownloadURL");
                }
            } else {
                throw new MissingFieldException("mName");
            }
        } else {
            throw new MissingFieldException("mVersion");
        }
    }

    /**
     * Calls the superclass writeSelf first, then writes indices 0 to 4 in order through the
     * getters. Each element is written unconditionally, including a null name.
     */
    @JvmStatic
    public static final void write(@NotNull JSRemoteResource self, @NotNull CompositeEncoder output, @NotNull SerialDescriptor serialDesc) {
        Intrinsics.checkParameterIsNotNull(self, "self");
        Intrinsics.checkParameterIsNotNull(output, "output");
        Intrinsics.checkParameterIsNotNull(serialDesc, "serialDesc");
        AbsRemoteResource.writeSelf(self, output, serialDesc);
        output.encodeStringElement(serialDesc, 0, self.getFileName());
        output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.getVersion());
        output.encodeStringElement(serialDesc, 2, self.getName());
        output.encodeStringElement(serialDesc, 3, self.getUniqueKey());
        output.encodeSerializableElement(serialDesc, 4, new EnumSerializer("com.bytedance.teldalix.bean.ResourceType", ModuleType.values()), self.getResourceType());
    }
}
