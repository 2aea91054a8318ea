/*
 * Describes a package dependency made of a required version string and a required DataResourceInfo
 * handler, plus an optional MachineLearning block and an optional map from string keys to
 * ModelInfo. Its $serializer decodes the four elements in descriptor order (version, handler, ml,
 * model) and records each one in a bit mask. The mask constructor checks that mask, so a missing
 * version or handler fails with MissingFieldException, while a missing ml or model becomes null.
 * Encoding runs through the static write, which nests the MachineLearning and ModelInfo
 * serializers and uses a LinkedHashMapSerializer for the map.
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
import kotlinx.serialization.internal.SerialClassDescImpl;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.NullableSerializerKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerializationConstructorMarker;
import kotlinx.serialization.UnknownFieldException;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.CompositeDecoder;

@Serializable
public final class MinPyPackageDependency {
    public static final Companion Companion = new Companion(null);
    /**
     * Declared before version here, but it is element 1 of the descriptor; element order, not
     * field order, decides bit values and write order.
     */
    @NotNull
    public final DataResourceInfo handler;
    @Nullable
    public final MachineLearning ml;
    /**
     * Decoded through LinkedHashMapSerializer, so entries keep the order in which their keys were
     * read.
     */
    @Nullable
    public final Map<String, ModelInfo> model;
    @NotNull
    public final String version;

    // Each bit of seen marks a field that was present in the decoded input.
    public MinPyPackageDependency(int seen, @Nullable String version, @Nullable DataResourceInfo dataResourceInfo,
                                  @Nullable MachineLearning machineLearning, @Nullable Map<String, ModelInfo> map,
                                  @Nullable SerializationConstructorMarker marker) {
        // version (bit 1) and handler (bit 2) are required, and a cleared bit throws
        // MissingFieldException naming the serial key. Example: mask 5 (version and ml present)
        // passes the first check and throws for handler.
        if ((seen & 1) == 0) {
            throw new MissingFieldException("version");
        }
        this.version = version;
        if ((seen & 2) == 0) {
            throw new MissingFieldException("handler");
        }
        this.handler = dataResourceInfo;
        // Optional elements: ml uses bit 4 and model uses bit 8, and a cleared bit stores null
        // instead of throwing.
        if ((seen & 4) != 0) {
            this.ml = machineLearning;
        } else {
            this.ml = null;
        }
        if ((seen & 8) != 0) {
            this.model = map;
        } else {
            this.model = null;
        }
    }

    @NotNull
    public final DataResourceInfo getHandler() {
        return this.handler;
    }

    @Nullable
    public final MachineLearning getMl() {
        return this.ml;
    }

    @Nullable
    public final Map<String, ModelInfo> getModel() {
        return this.model;
    }

    @NotNull
    public final String getVersion() {
        return this.version;
    }

    /**
     * Element indexes 0 to 3 here follow the descriptor's addElement order; changing one side
     * without the other would write values under the wrong keys.
     */
    @JvmStatic
    public static final void write(@NotNull MinPyPackageDependency minPyPackageDependency, @NotNull CompositeEncoder output,
                                   @NotNull SerialDescriptor serialDescriptor) {
        Intrinsics.checkParameterIsNotNull(minPyPackageDependency, "self");
        Intrinsics.checkParameterIsNotNull(output, "output");
        Intrinsics.checkParameterIsNotNull(serialDescriptor, "serialDesc");
        // The two required elements are written unconditionally, with no
        // shouldEncodeElementDefault check.
        output.encodeStringElement(serialDescriptor, 0, minPyPackageDependency.version);
        output.encodeSerializableElement(serialDescriptor, 1, DataResourceInfo.$serializer.INSTANCE, minPyPackageDependency.handler);
        // ml and model are left out when null unless the encoder asks for defaults at that index;
        // decoding accepts their absence because both are optional.
        if (!Intrinsics.areEqual(minPyPackageDependency.ml, null) || output.shouldEncodeElementDefault(serialDescriptor, 2)) {
            output.encodeNullableSerializableElement(serialDescriptor, 2, MachineLearning.$serializer.INSTANCE, minPyPackageDependency.ml);
        }
        if (!Intrinsics.areEqual(minPyPackageDependency.model, null) || output.shouldEncodeElementDefault(serialDescriptor, 3)) {
            // A new LinkedHashMapSerializer is built on each call; its key and value serializers
            // must stay the same as in childSerializers and deserialize.
            output.encodeNullableSerializableElement(serialDescriptor, 3, new LinkedHashMapSerializer(StringSerializer.INSTANCE, ModelInfo.$serializer.INSTANCE),
                    minPyPackageDependency.model);
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MinPyPackageDependency)) {
            return false;
        }
        MinPyPackageDependency minPyPackageDependency = (MinPyPackageDependency) obj;
        // Fields compare in element order, and the first mismatch returns false; null fields
        // compare equal through Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.version, minPyPackageDependency.version) || !Intrinsics.areEqual(this.handler,
                minPyPackageDependency.handler)
                || !Intrinsics.areEqual(this.ml, minPyPackageDependency.ml) || !Intrinsics.areEqual(this.model,
                minPyPackageDependency.model)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String version = this.version;
        int modelHash = 0;
        // Combines the hashes as ((h(version) * 31 + h(handler)) * 31 + h(ml)) * 31 + h(model),
        // using 0 for a null field; the same four fields drive equals.
        int hashCode = (version != null ? version.hashCode() : 0) * 31;

        DataResourceInfo dataResourceInfo = this.handler;
        int handlerCombined = (hashCode + (dataResourceInfo != null ? dataResourceInfo.hashCode() : 0)) * 31;

        MachineLearning machineLearning = this.ml;
        int mlCombined = (handlerCombined + (machineLearning != null ? machineLearning.hashCode() : 0)) * 31;

        Map<String, ModelInfo> map = this.model;
        if (map != null) modelHash = map.hashCode();

        return mlCombined + modelHash;
    }

    @Override
    @NotNull
    public String toString() {
        return "MinPyPackageDependency(version=" + this.version + ", handler=" + this.handler + ", ml=" + this.ml +
                ", model=" + this.model + ")";
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final KSerializer<MinPyPackageDependency> serializer() {
            // Returns the shared $serializer singleton, the same instance other serializers nest
            // for this type.
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<MinPyPackageDependency> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor $$serialDesc;

        static {
            // Four elements: version and handler are registered with false (required) and ml and
            // model with true (optional); the count 4 must match the addElement calls.
            PluginGeneratedSerialDescriptor descriptor = new SerialClassDescImpl("com.bytedance.teldalix.bean.MinPyPackageDependency", INSTANCE, 4);
            descriptor.addElement("version", false);
            descriptor.addElement("handler", false);
            descriptor.addElement("ml", true);
            descriptor.addElement("model", true);
            $$serialDesc = descriptor;
        }

        @Override
        @NotNull
        public MinPyPackageDependency patch(@NotNull Decoder decoder,
                                            @NotNull MinPyPackageDependency minPyPackageDependency) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            Intrinsics.checkParameterIsNotNull(minPyPackageDependency, "old");
            GeneratedSerializer.DefaultImpls.patch(this, decoder, minPyPackageDependency);
            throw null;
        }

        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            // Child serializers are in element order; ml and the map are wrapped with
            // makeNullable, while the two required elements are not.
            return new KSerializer[]{StringSerializer.INSTANCE, DataResourceInfo.$serializer.INSTANCE, NullableSerializerKt.makeNullable(
                    MachineLearning.$serializer.INSTANCE),
                    NullableSerializerKt.makeNullable(new LinkedHashMapSerializer(StringSerializer.INSTANCE, ModelInfo.$serializer.INSTANCE))
            };
        }

        @Override
        @NotNull
        public MinPyPackageDependency deserialize(@NotNull Decoder decoder) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String version = null;
            int mask;
            DataResourceInfo dataResourceInfo = null;
            MachineLearning machineLearning = null;
            Map map = null;
            int readMask = 0;
            // Sequential mode reads all four elements in order and sets mask to Integer.MAX_VALUE,
            // which passes both required-field checks in the constructor.
            if (input.decodeSequentially()) {
                version = input.decodeStringElement(descriptor, 0);
                dataResourceInfo = input.decodeSerializableElement(descriptor, 1,
                        DataResourceInfo.$serializer.INSTANCE);
                machineLearning = input.decodeNullableSerializableElement(descriptor, 2,
                        MachineLearning.$serializer.INSTANCE);
                map = (Map) input.decodeNullableSerializableElement(descriptor, 3, new LinkedHashMapSerializer(StringSerializer.INSTANCE, ModelInfo.$serializer.INSTANCE));

                mask = Integer.MAX_VALUE;
            } else {
                // Otherwise elements arrive in any order until decodeElementIndex returns -1, and
                // each branch sets bit 1 << index in readMask.
                while (true) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index == -1) {
                        mask = readMask;
                        break;
                    }
                    if (index != 0) {
                        if (index == 1) {
                            DataResourceInfo.$serializer dataResourceInfo$serializer = DataResourceInfo.$serializer.INSTANCE;
                            // A repeated handler key updates the DataResourceInfo already decoded,
                            // through updateSerializableElement.
                            dataResourceInfo = (readMask & 2) != 0 ? input.updateSerializableElement(descriptor, 1,
                                    dataResourceInfo$serializer, dataResourceInfo)
                                    : input.decodeSerializableElement(descriptor, 1, dataResourceInfo$serializer);
                            readMask |= 2;
                        } else if (index == 2) {
                            MachineLearning.$serializer machineLearning$serializer =
                                    MachineLearning.$serializer.INSTANCE;
                            // A repeated ml key passes the earlier MachineLearning, possibly null,
                            // to updateNullableSerializableElement.
                            machineLearning =
                                    (readMask & 4) != 0 ? input.updateNullableSerializableElement(descriptor, 2,
                                            machineLearning$serializer, machineLearning)
                                            : input.decodeNullableSerializableElement(descriptor, 2, machineLearning$serializer);
                            readMask |= 4;
                        } else if (index != 3) {
                            // Any index outside 0 to 3 aborts decoding with UnknownFieldException.
                            throw new UnknownFieldException(index);
                        } else {
                            LinkedHashMapSerializer mapSerializer = new LinkedHashMapSerializer(StringSerializer.INSTANCE, ModelInfo.$serializer.INSTANCE);
                            // A repeated model key hands the map decoded so far to
                            // updateNullableSerializableElement rather than starting an empty one.
                            map = (Map) ((readMask & 8) != 0 ? input.updateNullableSerializableElement(descriptor, 3, mapSerializer, map) :
                                    input.decodeNullableSerializableElement(descriptor, 3, mapSerializer));
                            readMask |= 8;
                        }
                    } else {
                        // A repeated version key is simply decoded again, so the last value wins;
                        // a plain string has no update path.
                        version = input.decodeStringElement(descriptor, 0);
                        readMask |= 1;
                    }
                }
            }
            input.endStructure(descriptor);

            // Input lacking version or handler is rejected by the constructor, not by this method,
            // after endStructure has already run.
            return new MinPyPackageDependency(mask, version, dataResourceInfo, machineLearning, map, null);
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public void serialize(@NotNull Encoder encoder, @NotNull MinPyPackageDependency minPyPackageDependency) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(minPyPackageDependency, "value");
            SerialDescriptor descriptor = $$serialDesc;
            // The empty KSerializer array passes no type-argument serializers, since this class
            // has no type parameters.
            CompositeEncoder output = encoder.beginStructure(descriptor, new KSerializer[0]);
            MinPyPackageDependency.write(minPyPackageDependency, output, descriptor);
            output.endStructure(descriptor);
        }
    }
}
