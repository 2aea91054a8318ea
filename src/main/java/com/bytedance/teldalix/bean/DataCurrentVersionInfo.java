/*
 * Holds four required strings, a version, a dependency version, an OS version and an app version,
 * serialized with kotlinx.serialization under the names version, dep_version, os_version and
 * app_version. writeSelf always writes all four in index order. deserialize reads them either in
 * fixed order or by element index and records each one it saw in a bitmask. The constructor that
 * takes this mask throws MissingFieldException naming the first absent field. Equality and hashing
 * cover all four strings.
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
public final class DataCurrentVersionInfo {
    public static final Companion Companion = new Companion(null);
    @NotNull
    public final String version;
    @NotNull
    public final String depVersion;
    @NotNull
    public final String osVersion;
    @NotNull
    public final String appVersion;

    public static final class $serializer implements GeneratedSerializer<DataCurrentVersionInfo> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor $$serialDesc;

        static {
            PluginGeneratedSerialDescriptor descriptor = new SerialClassDescImpl("com.bytedance.teldalix.bean.DataCurrentVersionInfo", INSTANCE, 4);
            // false marks each element required, so an input that lacks any of indices 0 to 3 is
            // rejected by the mask constructor.
            descriptor.addElement("version", false);
            descriptor.addElement("dep_version", false);
            descriptor.addElement("os_version", false);
            descriptor.addElement("app_version", false);
            $$serialDesc = descriptor;
        }

        @Override
        public void serialize(@NotNull Encoder encoder, @NotNull DataCurrentVersionInfo value) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(value, "value");
            SerialDescriptor serialDesc = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(serialDesc, new KSerializer[0]);
            DataCurrentVersionInfo.writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        @NotNull
        public DataCurrentVersionInfo deserialize(@NotNull Decoder decoder) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            SerialDescriptor serialDesc = $$serialDesc;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            String version;
            String depVersion;
            String osVersion;
            String appVersion;
            int i;
            if (input.decodeSequentially()) {
                // In sequential mode the format supplies all four elements in index order, so they
                // are read directly.
                version = input.decodeStringElement(serialDesc, 0);
                depVersion = input.decodeStringElement(serialDesc, 1);
                osVersion = input.decodeStringElement(serialDesc, 2);
                appVersion = input.decodeStringElement(serialDesc, 3);
                // All bits set, so every required-field check in the constructor passes.
                i = Integer.MAX_VALUE;
            } else {
                boolean reading = true;
                i = 0;
                // These null placeholders are never stored, because the constructor throws for any
                // field whose bit was not set.
                version = null;
                depVersion = null;
                osVersion = null;
                appVersion = null;
                // i collects one bit per decoded field
                while (reading) {
                    int decodeElementIndex = input.decodeElementIndex(serialDesc);
                    if (decodeElementIndex == -1) {
                        reading = false;
                    } else if (decodeElementIndex == 0) {
                        // A repeated key overwrites the earlier string; plain strings are not
                        // merged the way nested elements are in update calls.
                        version = input.decodeStringElement(serialDesc, 0);
                        i |= 1;
                    } else if (decodeElementIndex == 1) {
                        depVersion = input.decodeStringElement(serialDesc, 1);
                        i |= 2;
                    } else if (decodeElementIndex == 2) {
                        osVersion = input.decodeStringElement(serialDesc, 2);
                        i |= 4;
                    } else if (decodeElementIndex != 3) {
                        // Only indices 0 to 3 exist, so any other index is rejected.
                        throw new UnknownFieldException(decodeElementIndex);
                    } else {
                        appVersion = input.decodeStringElement(serialDesc, 3);
                        i |= 8;
                    }
                }
            }
            input.endStructure(serialDesc);
            // Example: input without os_version leaves i at 1 | 2 | 8 = 11; bit 4 is clear, so the
            // constructor throws MissingFieldException("os_version").
            return new DataCurrentVersionInfo(i, version, depVersion, osVersion, appVersion, null);
        }

        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // A single string serializer serves all four elements, listed in index order.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer};
        }

        @Override
        @NotNull
        public DataCurrentVersionInfo patch(@NotNull Decoder decoder, @NotNull DataCurrentVersionInfo old) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            Intrinsics.checkParameterIsNotNull(old, "old");
            GeneratedSerializer.DefaultImpls.patch(this, decoder, old);
            throw null;
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final KSerializer<DataCurrentVersionInfo> serializer() {
            return $serializer.INSTANCE;
        }
    }

    @NotNull
    public final String getVersion() {
        return this.version;
    }

    @NotNull
    public final String getDepVersion() {
        return this.depVersion;
    }

    @NotNull
    public final String getOsVersion() {
        return this.osVersion;
    }

    @NotNull
    public final String getAppVersion() {
        return this.appVersion;
    }

    @JvmStatic
    public static final void writeSelf(@NotNull DataCurrentVersionInfo self, @NotNull CompositeEncoder output, @NotNull SerialDescriptor serialDesc) {
        Intrinsics.checkParameterIsNotNull(self, "self");
        Intrinsics.checkParameterIsNotNull(output, "output");
        Intrinsics.checkParameterIsNotNull(serialDesc, "serialDesc");
        // All four strings are written every time, with no default check, because every element is
        // required.
        output.encodeStringElement(serialDesc, 0, self.version);
        output.encodeStringElement(serialDesc, 1, self.depVersion);
        output.encodeStringElement(serialDesc, 2, self.osVersion);
        output.encodeStringElement(serialDesc, 3, self.appVersion);
    }

    // seen: one bit per field that was present in the input; every field is required
    public DataCurrentVersionInfo(int seen, @Nullable String version, @Nullable String depVersion, @Nullable String osVersion, @Nullable String appVersion, @Nullable SerializationConstructorMarker marker) {
        // Bits are checked in index order, so only the first missing field is reported; for
        // example, input that lacks both version and app_version throws for "version".
        if ((seen & 1) != 0) {
            this.version = version;
            if ((seen & 2) != 0) {
                this.depVersion = depVersion;
                if ((seen & 4) != 0) {
                    this.osVersion = osVersion;
                    if ((seen & 8) != 0) {
                        this.appVersion = appVersion;
                        return;
                    }
                    throw new MissingFieldException("app_version");
                }
                throw new MissingFieldException("os_version");
            }
            throw new MissingFieldException("dep_version");
        }
        throw new MissingFieldException("version");
    }

    @Override
    @NotNull
    public String toString() {
        return "DataCurrentVersionInfo(version=" + this.version + ", dep_version=" + this.depVersion + ", os_version=" + this.osVersion + ", app_version=" + this.appVersion + ")";
    }

    @Override
    public int hashCode() {
        String str = this.version;
        int lastHash = 0;
        // Combines the four string hashes as ((v * 31 + d) * 31 + o) * 31 + a, counting a null
        // string as 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.depVersion;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.osVersion;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.appVersion;
        if (str4 != null) {
            lastHash = str4.hashCode();
        }
        return hashCode3 + lastHash;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            // Same reference returns true at once; otherwise all four strings must be equal.
            return (obj instanceof DataCurrentVersionInfo) && Intrinsics.areEqual(this.version, ((DataCurrentVersionInfo) obj).version) && Intrinsics.areEqual(this.depVersion, ((DataCurrentVersionInfo) obj).depVersion) && Intrinsics.areEqual(this.osVersion, ((DataCurrentVersionInfo) obj).osVersion) && Intrinsics.areEqual(this.appVersion, ((DataCurrentVersionInfo) obj).appVersion);
        }
        return true;
    }
}
