/*
 * Holds a single required version string and serializes it with the kotlinx.serialization plugin
 * pattern. Decoding fills the one-element descriptor and records presence in bit 0 of a mask. Both
 * go to the only constructor, which throws when the version was never read, while encoding goes
 * through the static write. Equality, hash and text form all depend on version alone.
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
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerializationConstructorMarker;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.SerialClassDescImpl;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class LocalResource {
    public static final Companion Companion = new Companion(null);

    @NotNull
    public final String version;

    public static final class $serializer implements GeneratedSerializer<LocalResource> {
        public static final $serializer INSTANCE = new $serializer();

        public static final SerialDescriptor $$serialDesc;

        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        @NotNull
        public LocalResource deserialize(@NotNull Decoder decoder) {
            int mask;
            String version;
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // In sequential mode the single element is read without querying its index, and the
            // mask is set to all ones so the presence check passes.
            if (input.decodeSequentially()) {
                version = input.decodeStringElement(descriptor, 0);
                mask = Integer.MAX_VALUE;
            } else {
                version = null;
                mask = 0;
                // Otherwise keys are read until the decoder returns -1; a repeated version key
                // overwrites the earlier value, and any index other than 0 throws
                // UnknownFieldException.
                while (true) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index == -1) {
                        break;
                    } else if (index == 0) {
                        version = input.decodeStringElement(descriptor, 0);
                        mask |= 1;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(descriptor);
            // Example: an empty structure leaves mask 0, so the constructor throws
            // MissingFieldException for version; a structure with the key gives mask 1.
            return new LocalResource(mask, version, null);
        }

        @Override
        public void serialize(@NotNull Encoder encoder, @NotNull LocalResource value) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(value, "value");
            SerialDescriptor descriptor = $$serialDesc;
            // The class has no generic parameters, so an empty serializer array is passed.
            CompositeEncoder output = encoder.beginStructure(descriptor, (KSerializer<?>[]) new KSerializer[0]);
            LocalResource.write(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        @NotNull
        public LocalResource patch(@NotNull Decoder decoder, @NotNull LocalResource old) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            Intrinsics.checkParameterIsNotNull(old, "old");
            // Patching is not supported; the default implementation always throws.
            GeneratedSerializer.DefaultImpls.patch(this, decoder, old);
            // Throwing null raises NullPointerException, so this method never returns normally.
            throw null;
        }

        static {
            // One non-optional element named version at index 0, matching write and the decode
            // loop.
            PluginGeneratedSerialDescriptor serialDesc = new SerialClassDescImpl("com.bytedance.teldalix.bean.LocalResource", INSTANCE, 1);
            serialDesc.addElement("version", false);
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
        public final KSerializer<LocalResource> serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Used by the generated serializer; bit 0 of mask marks the decoded version.
    public LocalResource(int mask, @Nullable String version, @Nullable SerializationConstructorMarker marker) {
        // Only bit 0 matters; the higher bits of the all-ones sequential mask are ignored.
        if ((mask & 1) != 0) {
            this.version = version;
        } else {
            throw new MissingFieldException("version");
        }
    }

    @JvmStatic
    public static final void write(@NotNull LocalResource self, @NotNull CompositeEncoder output, @NotNull SerialDescriptor serialDesc) {
        Intrinsics.checkParameterIsNotNull(self, "self");
        Intrinsics.checkParameterIsNotNull(output, "output");
        Intrinsics.checkParameterIsNotNull(serialDesc, "serialDesc");
        // Written unconditionally, since the element is required when decoding.
        output.encodeStringElement(serialDesc, 0, self.version);
    }

    @Override
    @NotNull
    public String toString() {
        // Example: version 2.1 prints as LocalResource(version=2.1).
        return "LocalResource(version=" + this.version + ")";
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Identity returns true at once; otherwise only another LocalResource with an equal
        // version, compared null-safely, is equal.
        if (this != obj) {
            return (obj instanceof LocalResource) && Intrinsics.areEqual(this.version, ((LocalResource) obj).version);
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.version;
        // Null-safe to match equals: a null version hashes to 0, so two null versions, which are
        // equal, also hash alike.
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }
}
