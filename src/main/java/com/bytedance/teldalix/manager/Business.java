/*
 * Holds a business name and version pair that names an on-disk package location and can be written
 * and read with kotlinx.serialization. getPackageDir builds a directory under the file root that
 * is separate for each name and version, and getPackageFilePath adds a fixed file name inside it.
 * The nested $serializer writes the two strings as elements 0 and 1 through write$Self. Reading
 * accepts the elements in any order, tracks which ones arrived in a bit mask, and passes the mask
 * to a special constructor that rejects input missing either element. Equality and hashing use
 * both fields.
 */
package com.bytedance.teldalix.manager;

import app.paths.PathsKt;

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

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.SerializationConstructorMarker;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.CompositeEncoder;
import kotlinx.serialization.CompositeDecoder;
import kotlinx.serialization.UnknownFieldException;

import multiplatform.io.file.system.api.FileSystem;

@Serializable
public final class Business {
    /**
     * Shared companion whose serializer() is the way callers get the serializer for this class.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Business name, used as one path segment under the Package directory and written as element
     * 0.
     */
    @NotNull
    public final String mBusinessName;

    /**
     * Version, used as the last directory segment and written as element 1.
     */
    @NotNull
    public final String mVersion;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final KSerializer<Business> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Single shared serializer, reached through INSTANCE or Companion.serializer().
     */
    public static final class $serializer implements GeneratedSerializer<Business> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor $$serialDesc;

        static {
            $serializer $serializerVar = new $serializer();
            INSTANCE = $serializerVar;
            // The order of addElement calls fixes element indices 0 and 1, which deserialize and
            // write$Self depend on. The false flag marks each element as not optional.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.bytedance.teldalix.manager.Business", $serializerVar, 2);
            pluginGeneratedSerialDescriptor.addElement("mBusinessName", false);
            pluginGeneratedSerialDescriptor.addElement("mVersion", false);
            $$serialDesc = pluginGeneratedSerialDescriptor;
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        @NotNull
        public Business patch(@NotNull Decoder decoder, @NotNull Business old) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            Intrinsics.checkParameterIsNotNull(old, "old");
            GeneratedSerializer.DefaultImpls.patch(this, decoder, old);
            throw null;
        }

        @Override
        public void serialize(@NotNull Encoder encoder, @NotNull Business value) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(value, "value");
            SerialDescriptor serialDesc = $$serialDesc;
            // The structure is opened before the fields are written and closed after, so
            // write$Self must run between these two calls.
            CompositeEncoder output = encoder.beginStructure(serialDesc, new KSerializer[0]);
            Business.write$Self(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            // Both elements are strings, given in descriptor order.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer};
        }

        @Override
        @NotNull
        public Business deserialize(@NotNull Decoder decoder) {
            String name;
            String businessName;
            String version;
            // bit mask of the fields that were read
            int seenFields;
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            SerialDescriptor serialDesc = $$serialDesc;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            // When the format promises elements in descriptor order, both are read directly.
            // Otherwise the loop asks which index comes next until it gets -1.
            if (!input.decodeSequentially()) {
                name = null;
                version = null;
                int readFields = 0;
                while (true) {
                    int index = input.decodeElementIndex(serialDesc);
                    if (index == -1) {
                        businessName = name;
                        seenFields = readFields;
                        break;
                    } else if (index == 0) {
                        name = input.decodeStringElement(serialDesc, 0);
                        // Bit 1 marks the name and bit 2 marks the version. For example, input
                        // with only mVersion leaves the mask at 2, and the constructor then throws
                        // MissingFieldException for mBusinessName.
                        readFields |= 1;
                    } else if (index != 1) {
                        // Any index other than 0 or 1 stops the read with UnknownFieldException.
                        throw new UnknownFieldException(index);
                    } else {
                        version = input.decodeStringElement(serialDesc, 1);
                        readFields |= 2;
                    }
                }
            } else {
                businessName = input.decodeStringElement(serialDesc, 0);
                version = input.decodeStringElement(serialDesc, 1);
                // Every bit is set, so both presence checks in the constructor pass.
                seenFields = Integer.MAX_VALUE;
            }
            input.endStructure(serialDesc);
            return new Business(seenFields, businessName, version, null);
        }
    }

    /**
     * Rejects a null name or version at once through the Intrinsics checks.
     */
    public Business(@NotNull String mBusinessName, @NotNull String mVersion) {
        Intrinsics.checkParameterIsNotNull(mBusinessName, "mBusinessName");
        Intrinsics.checkParameterIsNotNull(mVersion, "mVersion");
        this.mBusinessName = mBusinessName;
        this.mVersion = mVersion;
    }

    @NotNull
    public final String getPackageDir() {
        // Joins the base from the package root, "Package", the name and the version with the separator; name
        // "ocr" and version "2" give base, Package, ocr, 2 in that order, so each version gets its
        // own directory.
        return PathsKt.getPtyFileRoot(FileSystem.INSTANCE) + FileSystem.INSTANCE.getSeparator() + "Package" + FileSystem.INSTANCE.getSeparator() + this.mBusinessName + FileSystem.INSTANCE.getSeparator() + this.mVersion;
    }

    /**
     * Puts the fixed file name inside the version directory. For example, ocr and 2 give base,
     * Package, ocr, 2, _package_.dat, so the same pair always maps to the same file.
     */
    @NotNull
    public final String getPackageFilePath() {
        return getPackageDir() + FileSystem.INSTANCE.getSeparator() + "_package_.dat";
    }

    /**
     * Constructor used only by deserialize. It checks the name bit before the version bit, so
     * input missing both reports mBusinessName. It assigns the passed strings as they are, without
     * the Intrinsics checks.
     */
    public Business(int seenFields, @Nullable String businessName, @Nullable String version, @Nullable SerializationConstructorMarker serializationConstructorMarker) {
        if (1 != (seenFields & 1)) {
            throw new MissingFieldException("mBusinessName");
        }
        this.mBusinessName = businessName;
        if (2 != (seenFields & 2)) {
            throw new MissingFieldException("mVersion");
        }
        this.mVersion = version;
    }

    @NotNull
    public final String getBusinessName() {
        return this.mBusinessName;
    }

    @NotNull
    public final String getVersion() {
        return this.mVersion;
    }

    /**
     * Writes the name as element 0 and then the version as element 1, matching the descriptor's
     * indices.
     */
    @JvmStatic
    public static final void write$Self(@NotNull Business self, @NotNull CompositeEncoder output, @NotNull SerialDescriptor serialDesc) {
        Intrinsics.checkParameterIsNotNull(self, "self");
        Intrinsics.checkParameterIsNotNull(output, "output");
        Intrinsics.checkParameterIsNotNull(serialDesc, "serialDesc");
        output.encodeStringElement(serialDesc, 0, self.mBusinessName);
        output.encodeStringElement(serialDesc, 1, self.mVersion);
    }

    /**
     * True for the same reference, or for another Business whose name and version both match under
     * the null-tolerant Intrinsics.areEqual.
     */
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof Business) {
                Business business = (Business) obj;
                if (!Intrinsics.areEqual(this.mBusinessName, business.mBusinessName) || !Intrinsics.areEqual(this.mVersion, business.mVersion)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Computes 31 times the name hash plus the version hash, with a null counting as 0. For
     * example, name "a" (97) and version "b" (98) give 97 * 31 + 98 = 3105.
     */
    public int hashCode() {
        String businessName = this.mBusinessName;
        int versionHash = 0;
        int hashCode = (businessName != null ? businessName.hashCode() : 0) * 31;
        String version = this.mVersion;
        if (version != null) {
            versionHash = version.hashCode();
        }
        return hashCode + versionHash;
    }

    @NotNull
    public String toString() {
        // Produces text such as Business(mBusinessName=ocr, mVersion=2).
        return "Business(mBusinessName=" + this.mBusinessName + ", mVersion=" + this.mVersion + ")";
    }
}
