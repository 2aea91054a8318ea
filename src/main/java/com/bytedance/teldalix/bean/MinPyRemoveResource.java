/*
 * Describes a remote resource as five fields (a version, an optional name, a download URL, a zip
 * MD5 and a ModuleType) and exposes them through the accessors of its AbsRemoteResource
 * superclass. buildIdentifier puts the file-system separator and the TYPE_MINI_PYTHON script type
 * in front of the superclass's identifier. Its $serializer treats all five elements as required:
 * deserialize records each one in a bit mask, and the mask constructor passes that mask to the
 * superclass and throws MissingFieldException for any cleared bit. serialize goes through the
 * static write, which first calls the superclass's writeSelf and then encodes the five elements
 * through the overridden getters.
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

import kotlinx.serialization.CompositeEncoder;
import kotlinx.serialization.internal.SerialClassDescImpl;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.NullableSerializerKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.UnknownFieldException;

import multiplatform.io.file.system.api.FileSystem;
import kotlinx.serialization.CompositeDecoder;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.SerializationConstructorMarker;

@Serializable
public final class MinPyRemoveResource extends AbsRemoteResource {
    public static final Companion Companion = new Companion(null);
    @NotNull
    public final String downloadURL;
    @Nullable
    public final String name;
    /**
     * Encoded as an enum under its own serial name, with ModuleType.values() fixing which
     * constants can be read back.
     */
    @NotNull
    public final ModuleType type;
    @NotNull
    public final String version;
    @NotNull
    public final String zipMD5;

    /**
     * Rejects a null version, download URL, MD5 or type through
     * Intrinsics.checkParameterIsNotNull; only mName may be null.
     */
    public MinPyRemoveResource(@NotNull String mVersion, @Nullable String mName, @NotNull String mDownloadURL,
                               @NotNull String mZipMD5, @NotNull ModuleType mType) {
        super(null);
        Intrinsics.checkParameterIsNotNull(mVersion, "mVersion");
        Intrinsics.checkParameterIsNotNull(mDownloadURL, "mDownloadURL");
        Intrinsics.checkParameterIsNotNull(mZipMD5, "mZipMD5");
        Intrinsics.checkParameterIsNotNull(mType, "mType");
        this.version = mVersion;
        this.name = mName;
        this.downloadURL = mDownloadURL;
        this.zipMD5 = mZipMD5;
        this.type = mType;
    }


    /**
     * The accessors are what write encodes: getFileName feeds element 0 (version field),
     * getVersion element 1 (name), getName element 2 (downloadURL), getUniqueKey element 3
     * (zipMD5) and getResourceType element 4 (type). Changing what a getter returns therefore
     * changes the value encoded under that key.
     */
    @Override
    @NotNull
    public String getName() {
        return this.downloadURL;
    }


    @Override
    @Nullable
    public String getVersion() {
        // May return null, since name is the only nullable field; write encodes it through the
        // nullable String serializer.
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
        return this.zipMD5;
    }


    @Override
    @NotNull
    public String buildIdentifier() {
        // Example: where the separator is "/", the result is "/" followed by the TYPE_MINI_PYTHON
        // string and then whatever the superclass's buildIdentifier returns.
        return FileSystem.INSTANCE.getSeparator() + ScriptType.TYPE_MINI_PYTHON.toString() + super.buildIdentifier();
    }


    // Each bit of seen marks a field that was present in the decoded input.
    public MinPyRemoveResource(int seen, @Nullable String version, @Nullable String name, @Nullable String downloadURL,
                               @Nullable String zipMD5,
                               @Nullable ModuleType moduleType, @Nullable SerializationConstructorMarker marker) {
        // The seen mask also goes to the superclass constructor, before this class checks its own
        // bits.
        super(seen, null);
        // All five elements are required: bits 1, 2, 4, 8 and 16 map to indexes 0 to 4, and the
        // first cleared bit throws. Example: mask 29 (every bit but 2) throws for mName, so that
        // key must be present even though its value may be JSON null.
        if ((seen & 1) == 0) {
            throw new MissingFieldException("mVersion");
        }
        this.version = version;
        if ((seen & 2) == 0) {
            throw new MissingFieldException("mName");
        }
        this.name = name;
        if ((seen & 4) == 0) {
            throw new MissingFieldException("mDownloadURL");
        }
        this.downloadURL = downloadURL;
        if ((seen & 8) == 0) {
            throw new MissingFieldException("mZipMD5");
        }
        this.zipMD5 = zipMD5;
        if ((seen & 16) == 0) {
            throw new MissingFieldException("mType");
        }
        this.type = moduleType;
    }

    @JvmStatic
    public static final void write(@NotNull MinPyRemoveResource minPyRemoveResource, @NotNull CompositeEncoder output,
                                   @NotNull SerialDescriptor serialDescriptor) {
        Intrinsics.checkParameterIsNotNull(minPyRemoveResource, "self");
        Intrinsics.checkParameterIsNotNull(output, "output");
        Intrinsics.checkParameterIsNotNull(serialDescriptor, "serialDesc");
        // writeSelf runs first with the same output and descriptor, so anything it encodes comes
        // before this class's elements 0 to 4.
        AbsRemoteResource.writeSelf(minPyRemoveResource, output, serialDescriptor);
        output.encodeStringElement(serialDescriptor, 0, minPyRemoveResource.getFileName());
        // Element 1 is the only nullable one and goes through encodeNullableSerializableElement;
        // every element here is written unconditionally, with no default check.
        output.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, minPyRemoveResource.getVersion());
        output.encodeStringElement(serialDescriptor, 2, minPyRemoveResource.getName());
        output.encodeStringElement(serialDescriptor, 3, minPyRemoveResource.getUniqueKey());
        // The enum is encoded under the serial name "com.bytedance.teldalix.bean.ResourceType", not
        // ModuleType's own class name. childSerializers and deserialize must use the same name and
        // values array.
        output.encodeSerializableElement(serialDescriptor, 4, new EnumSerializer<>("com.bytedance.teldalix.bean.ResourceType", ModuleType.values()),
                minPyRemoveResource.getResourceType());
    }

    public static final class Companion {
        public Companion() {
        }


        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }


        @NotNull
        public final KSerializer<MinPyRemoveResource> serializer() {
            // Returns the shared $serializer singleton rather than a new instance per call.
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<MinPyRemoveResource> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor $$serialDesc;

        static {
            // Five elements, each registered with false, so none is optional; the count 5 must
            // match the addElement calls and the bit checks in the mask constructor.
            PluginGeneratedSerialDescriptor descriptor = new SerialClassDescImpl("com.bytedance.teldalix.bean.MinPyRemoveResource", INSTANCE, 5);
            descriptor.addElement("mVersion", false);
            descriptor.addElement("mName", false);
            descriptor.addElement("mDownloadURL", false);
            descriptor.addElement("mZipMD5", false);
            descriptor.addElement("mType", false);
            $$serialDesc = descriptor;
        }


        @Override
        @NotNull
        public MinPyRemoveResource patch(@NotNull Decoder decoder,
                                         @NotNull MinPyRemoveResource minPyRemoveResource) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            Intrinsics.checkParameterIsNotNull(minPyRemoveResource, "old");
            GeneratedSerializer.DefaultImpls.patch(this, decoder, minPyRemoveResource);
            throw null;
        }


        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            // Order and nullability must match the descriptor: only element 1 is nullable, and
            // element 4 uses the same enum serial name and values array as write.
            return new KSerializer[]{StringSerializer.INSTANCE, NullableSerializerKt.makeNullable(StringSerializer.INSTANCE),
                    StringSerializer.INSTANCE, StringSerializer.INSTANCE, new EnumSerializer<>("com.bytedance.teldalix.bean.ResourceType",
                    ModuleType.values())
            };
        }


        @Override
        @NotNull
        public MinPyRemoveResource deserialize(@NotNull Decoder decoder) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            ModuleType moduleType = null;
            String zipMD5 = null;
            int mask;
            String name = null;
            String downloadURL = null;
            String version = null;
            int readMask = 0;
            // Sequential mode reads the five elements in order and sets mask to Integer.MAX_VALUE,
            // so every required-field check passes.
            if (input.decodeSequentially()) {
                version = input.decodeStringElement(descriptor, 0);
                name = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE);
                downloadURL = input.decodeStringElement(descriptor, 2);
                zipMD5 = input.decodeStringElement(descriptor, 3);
                moduleType = input.decodeSerializableElement(descriptor, 4,
                        new EnumSerializer<>("com.bytedance.teldalix.bean.ResourceType", ModuleType.values()));
                mask = Integer.MAX_VALUE;
            } else {
                // Otherwise elements arrive in any order until decodeElementIndex returns -1, each
                // branch setting bit 1 << index in readMask; an index above 4 throws
                // UnknownFieldException.
                while (true) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index == -1) {
                        mask = readMask;
                        break;
                    }
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    if (index != 4) {
                                        throw new UnknownFieldException(index);
                                    }
                                    // A new EnumSerializer is created for each occurrence, and a
                                    // repeated mType key updates the earlier value through
                                    // updateSerializableElement.
                                    EnumSerializer enumSerializer = new EnumSerializer<>("com.bytedance.teldalix.bean.ResourceType",
                                            ModuleType.values());
                                    moduleType = (ModuleType) ((readMask & 16) != 0 ? input.updateSerializableElement(descriptor, 4, enumSerializer,
                                            moduleType) : input.decodeSerializableElement(descriptor, 4, enumSerializer));
                                    readMask |= 16;
                                } else {
                                    // Repeated plain-string keys (mVersion, mDownloadURL, mZipMD5)
                                    // are decoded again, so the last value wins.
                                    zipMD5 = input.decodeStringElement(descriptor, 3);
                                    readMask |= 8;
                                }
                            } else {
                                downloadURL = input.decodeStringElement(descriptor, 2);
                                readMask |= 4;
                            }
                        } else {
                            StringSerializer stringSerializer = StringSerializer.INSTANCE;
                            // A repeated mName updates the previous, possibly null, value instead
                            // of decoding it fresh.
                            name = (readMask & 2) != 0 ? input.updateNullableSerializableElement(descriptor, 1, stringSerializer, name) :
                                    input.decodeNullableSerializableElement(descriptor,
                                    1, stringSerializer);
                            readMask |= 2;
                        }
                    } else {
                        version = input.decodeStringElement(descriptor, 0);
                        readMask |= 1;
                    }
                }
            }
            input.endStructure(descriptor);

            // This method never checks the mask itself; missing keys are rejected only by the
            // constructor it calls here.
            return new MinPyRemoveResource(mask, version, name, downloadURL, zipMD5, moduleType, null);
        }


        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public void serialize(@NotNull Encoder encoder, @NotNull MinPyRemoveResource minPyRemoveResource) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(minPyRemoveResource, "value");
            SerialDescriptor descriptor = $$serialDesc;
            // The empty KSerializer array passes no type-argument serializers, since this class
            // has no type parameters.
            CompositeEncoder output = encoder.beginStructure(descriptor, new KSerializer[0]);
            MinPyRemoveResource.write(minPyRemoveResource, output, descriptor);
            output.endStructure(descriptor);
        }
    }
}
