/*
 * Holds an optional package info, an optional list of integer ids to delete and an optional
 * current-version record, and converts them to and from a structured format with
 * kotlinx.serialization. The nested $serializer names the elements "add", "delete" and "current"
 * at indices 0, 1 and 2 for packageInfo, deleteIds and currentVersion. Encoding goes through
 * writeSelf, which skips null fields unless the encoder asks for defaults. Decoding reads either
 * in fixed order or by element index, records each field it saw in a bitmask, and passes that mask
 * to a constructor that sets unseen fields to null. Equality and hashing cover all three fields.
 */
package com.bytedance.teldalix.bean;

import java.util.List;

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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.SerialClassDescImpl;
import kotlinx.serialization.internal.NullableSerializerKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class DataBusinessInfo {
    public static final Companion Companion = new Companion(null);
    @Nullable
    public final List<Integer> deleteIds;
    @Nullable
    public final DataCurrentVersionInfo currentVersion;
    /**
     * Serialized as element 0, "add".
     */
    @Nullable
    public final DataPackageInfo packageInfo;

    public static final class $serializer implements GeneratedSerializer<DataBusinessInfo> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor $$serialDesc;

        static {
            // The order of the addElement calls fixes the indices used by every encode and decode
            // call below, so reordering them would shift fields; true marks each element optional,
            // so input may leave any of them out.
            PluginGeneratedSerialDescriptor descriptor = new SerialClassDescImpl("com.bytedance.teldalix.bean.DataBusinessInfo", INSTANCE, 3);
            descriptor.addElement("add", true);
            descriptor.addElement("delete", true);
            descriptor.addElement("current", true);
            $$serialDesc = descriptor;
        }

        @Override
        public void serialize(@NotNull Encoder encoder, @NotNull DataBusinessInfo value) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(value, "value");
            SerialDescriptor serialDesc = $$serialDesc;
            // The empty array is passed because this class has no type parameters.
            CompositeEncoder output = encoder.beginStructure(serialDesc, new KSerializer[0]);
            DataBusinessInfo.writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        @NotNull
        public DataBusinessInfo deserialize(@NotNull Decoder decoder) {
            DataPackageInfo dataPackageInfo;
            int i;
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            SerialDescriptor serialDesc = $$serialDesc;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            List list = null;
            DataCurrentVersionInfo dataCurrentVersionInfo = null;
            if (input.decodeSequentially()) {
                // In sequential mode the format supplies every element in index order, so all
                // three are read directly with no index lookup.
                dataPackageInfo = input.decodeNullableSerializableElement(serialDesc, 0, DataPackageInfo.$serializer.INSTANCE);
                List list2 = (List) input.decodeNullableSerializableElement(serialDesc, 1, new ArrayListSerializer(IntSerializer.INSTANCE));
                dataCurrentVersionInfo = input.decodeNullableSerializableElement(serialDesc, 2, DataCurrentVersionInfo.$serializer.INSTANCE);
                // All bits set, so the constructor keeps all three decoded values, including any
                // that are null.
                i = Integer.MAX_VALUE;
                list = list2;
            } else {
                dataPackageInfo = null;
                boolean reading = true;
                i = 0;
                // i collects one bit per decoded field; a field seen again is updated in place
                while (reading) {
                    int decodeElementIndex = input.decodeElementIndex(serialDesc);
                    // An index of -1 marks the end of the structure.
                    if (decodeElementIndex == -1) {
                        reading = false;
                    } else if (decodeElementIndex == 0) {
                        // On the first occurrence the value is decoded fresh; when the key appears
                        // again, the earlier value is passed to update as the base for the new
                        // one.
                        dataPackageInfo = (i & 1) != 0 ? (DataPackageInfo) input.updateNullableSerializableElement(serialDesc, 0, DataPackageInfo.$serializer.INSTANCE, dataPackageInfo) : (DataPackageInfo) input.decodeNullableSerializableElement(serialDesc, 0, DataPackageInfo.$serializer.INSTANCE);
                        i |= 1;
                    } else if (decodeElementIndex == 1) {
                        list = (i & 2) != 0 ? (List) input.updateNullableSerializableElement(serialDesc, 1, new ArrayListSerializer(IntSerializer.INSTANCE), list) : (List) input.decodeNullableSerializableElement(serialDesc, 1, new ArrayListSerializer(IntSerializer.INSTANCE));
                        i |= 2;
                    } else if (decodeElementIndex != 2) {
                        // Only indices 0 to 2 exist in the descriptor, so any other index is
                        // rejected.
                        throw new UnknownFieldException(decodeElementIndex);
                    } else {
                        dataCurrentVersionInfo = (i & 4) != 0 ? (DataCurrentVersionInfo) input.updateNullableSerializableElement(serialDesc, 2, DataCurrentVersionInfo.$serializer.INSTANCE, dataCurrentVersionInfo) : (DataCurrentVersionInfo) input.decodeNullableSerializableElement(serialDesc, 2, DataCurrentVersionInfo.$serializer.INSTANCE);
                        i |= 4;
                    }
                }
            }
            input.endStructure(serialDesc);
            // Example: input holding only "delete": [3, 5] leaves i at 2, so the constructor keeps
            // the list and sets packageInfo and currentVersion to null.
            return new DataBusinessInfo(i, dataPackageInfo, list, dataCurrentVersionInfo, null);
        }

        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            // Order matches the element indices 0, 1 and 2, and each child is wrapped as nullable
            // because every field may be null.
            return new KSerializer[]{NullableSerializerKt.makeNullable(DataPackageInfo.$serializer.INSTANCE), NullableSerializerKt.makeNullable(new ArrayListSerializer(IntSerializer.INSTANCE)), NullableSerializerKt.makeNullable(DataCurrentVersionInfo.$serializer.INSTANCE)};
        }

        @Override
        @NotNull
        public DataBusinessInfo patch(@NotNull Decoder decoder, @NotNull DataBusinessInfo old) {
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
        public final KSerializer<DataBusinessInfo> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Parameters come in element order (package, delete, current), which differs from the order in
     * which the fields are declared.
     */
    public DataBusinessInfo(@Nullable DataPackageInfo dataPackageInfo, @Nullable List<Integer> delete, @Nullable DataCurrentVersionInfo dataCurrentVersionInfo) {
        this.packageInfo = dataPackageInfo;
        this.deleteIds = delete;
        this.currentVersion = dataCurrentVersionInfo;
    }

    @Nullable
    public final DataPackageInfo getPackageInfo() {
        return this.packageInfo;
    }

    @Nullable
    public final List<Integer> getDeleteIds() {
        return this.deleteIds;
    }

    @Nullable
    public final DataCurrentVersionInfo getCurrentVersion() {
        return this.currentVersion;
    }

    public DataBusinessInfo(DataPackageInfo dataPackageInfo, List list, DataCurrentVersionInfo dataCurrentVersionInfo, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Each set bit replaces the matching argument with its default of null: bit 1 for package
        // info, bit 2 for the list, bit 4 for the current version.
        this((i & 1) != 0 ? null : dataPackageInfo, (i & 2) != 0 ? null : list, (i & 4) != 0 ? null : dataCurrentVersionInfo);
    }

    public DataBusinessInfo() {
        // Mask 7 sets all three bits, so every field ends up null.
        this(null, null, null, 7, null);
    }

    @Override
    @NotNull
    public String toString() {
        return "DataBusinessInfo(packageInfo=" + this.packageInfo + ", delete=" + this.deleteIds + ", current=" + this.currentVersion + ")";
    }

    @Override
    public int hashCode() {
        DataPackageInfo dataPackageInfo = this.packageInfo;
        int currentHash = 0;
        // Combines the three field hashes as (p * 31 + d) * 31 + c, counting a null field as 0; an
        // instance with all fields null hashes to 0.
        int hashCode = (dataPackageInfo != null ? dataPackageInfo.hashCode() : 0) * 31;
        List<Integer> list = this.deleteIds;
        int hashCode2 = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
        DataCurrentVersionInfo dataCurrentVersionInfo = this.currentVersion;
        if (dataCurrentVersionInfo != null) {
            currentHash = dataCurrentVersionInfo.hashCode();
        }
        return hashCode2 + currentHash;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            // Same reference returns true at once; otherwise all three fields must match, with
            // null equal only to null.
            return (obj instanceof DataBusinessInfo) && Intrinsics.areEqual(this.packageInfo, ((DataBusinessInfo) obj).packageInfo) && Intrinsics.areEqual(this.deleteIds, ((DataBusinessInfo) obj).deleteIds) && Intrinsics.areEqual(this.currentVersion, ((DataBusinessInfo) obj).currentVersion);
        }
        return true;
    }

    @JvmStatic
    public static final void writeSelf(@NotNull DataBusinessInfo self, @NotNull CompositeEncoder output, @NotNull SerialDescriptor serialDesc) {
        Intrinsics.checkParameterIsNotNull(self, "self");
        Intrinsics.checkParameterIsNotNull(output, "output");
        Intrinsics.checkParameterIsNotNull(serialDesc, "serialDesc");
        // Null is each field's default, so a null field is written only when the encoder asks for
        // defaults; for example, an instance holding only deleteIds [1] writes just "delete" by
        // default.
        if ((!Intrinsics.areEqual(self.packageInfo, null)) || output.shouldEncodeElementDefault(serialDesc, 0)) {
            output.encodeNullableSerializableElement(serialDesc, 0, DataPackageInfo.$serializer.INSTANCE, self.packageInfo);
        }
        if ((!Intrinsics.areEqual(self.deleteIds, null)) || output.shouldEncodeElementDefault(serialDesc, 1)) {
            output.encodeNullableSerializableElement(serialDesc, 1, new ArrayListSerializer(IntSerializer.INSTANCE), self.deleteIds);
        }
        if ((!Intrinsics.areEqual(self.currentVersion, null)) || output.shouldEncodeElementDefault(serialDesc, 2)) {
            output.encodeNullableSerializableElement(serialDesc, 2, DataCurrentVersionInfo.$serializer.INSTANCE, self.currentVersion);
        }
    }

    // seen: one bit per field that was present in the input
    public DataBusinessInfo(int seen, @Nullable DataPackageInfo dataPackageInfo, @Nullable List list, @Nullable DataCurrentVersionInfo dataCurrentVersionInfo, @Nullable SerializationConstructorMarker marker) {
        // Fields missing from the input get null, the same value the public constructors use as a
        // default.
        if ((seen & 1) != 0) {
            this.packageInfo = dataPackageInfo;
        } else {
            this.packageInfo = null;
        }
        if ((seen & 2) != 0) {
            this.deleteIds = list;
        } else {
            this.deleteIds = null;
        }
        if ((seen & 4) != 0) {
            this.currentVersion = dataCurrentVersionInfo;
        } else {
            this.currentVersion = null;
        }
    }
}
