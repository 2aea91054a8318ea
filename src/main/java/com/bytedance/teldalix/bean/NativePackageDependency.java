/*
 * Describes a native package dependency (an operation name, a required JSON config, an optional
 * MachineLearning value and an optional map from names to ModelInfo entries) and converts it
 * through kotlinx.serialization. Decoding in $serializer.deserialize records one bit per element
 * read and hands the mask to the marker constructor. That constructor throws for missing required
 * fields and sets absent optional ones to null. Encoding goes from serialize to writeSelf. Nested
 * values are handled by their own serializers, and the model map uses ModelInfo.$serializer for
 * each value. A descriptor built once in $serializer's static block fixes element indexes 0 to 3
 * for both directions.
 */
package com.bytedance.teldalix.bean;

import java.util.Map;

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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.serialization.internal.SerialClassDescImpl;
import kotlinx.serialization.internal.NullableSerializerKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;

@Serializable
public final class NativePackageDependency {
    public static final Companion Companion = new Companion(null);

    /**
     * Required; kept as a raw JsonObject, so its contents are carried through without a fixed
     * schema.
     */
    @NotNull
    public final JsonObject config;

    @Nullable
    public final MachineLearning ml;

    /**
     * Optional: it is null when absent from the input. When decoded, it is produced by
     * LinkedHashMapSerializer, so its entries keep the order in which they were read.
     */
    @Nullable
    public final Map<String, ModelInfo> model;

    @NotNull
    public final String operation;

    /**
     * Mask bits are 1 for operation, 2 for config, 4 for ml and 8 for model. For example, i = 3
     * keeps operation and config and sets ml and model to null, while i = 1 throws
     * MissingFieldException for config.
     */
    public NativePackageDependency(int i, @Nullable String operation, @Nullable JsonObject config,
            @Nullable MachineLearning ml, @Nullable Map<String, ModelInfo> model,
            @Nullable SerializationConstructorMarker constructorMarker) {
        // Operation is checked before config, so it is the one reported when both are missing.
        if (1 != (i & 1)) {
            throw new MissingFieldException("operation");
        }
        this.operation = operation;
        if (2 != (i & 2)) {
            throw new MissingFieldException("config");
        }
        this.config = config;
        // Optional fields become null rather than failing.
        if (4 == (i & 4)) {
            this.ml = ml;
        } else {
            this.ml = null;
        }
        if (8 == (i & 8)) {
            this.model = model;
        } else {
            this.model = null;
        }
    }

    /**
     * Writes in descriptor order. Operation and config are always written. Ml and model are
     * skipped when null unless the encoder requests defaults, which matches the constructor
     * turning their absence back into null.
     */
    @JvmStatic
    public static final void writeSelf(@NotNull NativePackageDependency self, @NotNull CompositeEncoder output, @NotNull SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.operation);
        output.encodeSerializableElement(serialDesc, 1, JsonObjectSerializer.INSTANCE, self.config);
        if (!Intrinsics.areEqual(self.ml, null) || output.shouldEncodeElementDefault(serialDesc, 2)) {
            output.encodeNullableSerializableElement(serialDesc, 2, MachineLearning.$serializer.INSTANCE, self.ml);
        }
        if (!Intrinsics.areEqual(self.model, null) || output.shouldEncodeElementDefault(serialDesc, 3)) {
            // Each ModelInfo value in the map is written through ModelInfo.$serializer, so its
            // optional engine and group_name follow that class's rules.
            output.encodeNullableSerializableElement(serialDesc, 3, new LinkedHashMapSerializer(StringSerializer.INSTANCE, ModelInfo.$serializer.INSTANCE), self.model);
        }
    }

    @NotNull
    public final JsonObject getConfig() {
        return this.config;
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
    public final String getOperation() {
        return this.operation;
    }

    @Override
    @NotNull
    public String toString() {
        return "NativePackageDependency(operation=" + this.operation + ", config=" + this.config + ", ml=" + this.ml + ", model=" + this.model + ")";
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof NativePackageDependency) {
                NativePackageDependency nativePackageDependency = (NativePackageDependency) o;
                if (Intrinsics.areEqual(this.operation, nativePackageDependency.operation) && Intrinsics.areEqual(this.config, nativePackageDependency.config) && Intrinsics.areEqual(this.ml, nativePackageDependency.ml) && Intrinsics.areEqual(this.model, nativePackageDependency.model)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Chains the four field hashes with multiplier 31 in the order equals compares them, with
        // null counting 0. If each field hashed to 1, the result would be ((1*31+1)*31+1)*31+1 =
        // 30784.
        String operation = this.operation;
        int modelHash = 0;
        int operationHash = 0;
        if (operation != null) {
            operationHash = operation.hashCode();
        }
        JsonObject config = this.config;
        int configHash = 0;
        if (config != null) {
            configHash = config.hashCode();
        }
        MachineLearning ml = this.ml;
        int mlHash = 0;
        if (ml != null) {
            mlHash = ml.hashCode();
        }
        Map<String, ModelInfo> model = this.model;
        if (model != null) {
            modelHash = model.hashCode();
        }
        return (((((operationHash * 31) + configHash) * 31) + mlHash) * 31) + modelHash;
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final KSerializer<NativePackageDependency> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Stateless singleton serializer whose single descriptor is shared by decoding, encoding and
     * childSerializers.
     */
    public static final class $serializer implements GeneratedSerializer<NativePackageDependency> {

        public static final SerialDescriptor $$serialDesc;
        public static final $serializer INSTANCE = new $serializer();

        static {
            // INSTANCE is already initialized here because static initializers run in textual
            // order. Only ml and model are flagged optional.
            PluginGeneratedSerialDescriptor descriptorBuilder = new SerialClassDescImpl("com.bytedance.teldalix.bean.NativePackageDependency", INSTANCE, 4);
            descriptorBuilder.addElement("operation", false);
            descriptorBuilder.addElement("config", false);
            descriptorBuilder.addElement("ml", true);
            descriptorBuilder.addElement("model", true);
            $$serialDesc = descriptorBuilder;
        }

        @Override
        @NotNull
        public NativePackageDependency deserialize(@NotNull Decoder decoder) {
            String operation;
            JsonObject config;
            MachineLearning ml;
            Map map;
            int seen;
            SerialDescriptor serialDescriptor = $$serialDesc;
            // In the sequential path all four elements are read in order and every mask bit is
            // set. In the other path, elements are read by index until -1 ends the structure.
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            if (input.decodeSequentially()) {
                operation = input.decodeStringElement(serialDescriptor, 0);
                config = input.decodeSerializableElement(serialDescriptor, 1, JsonObjectSerializer.INSTANCE);
                ml = input.decodeNullableSerializableElement(serialDescriptor, 2, MachineLearning.$serializer.INSTANCE);
                map = (Map) input.decodeNullableSerializableElement(serialDescriptor, 3, new LinkedHashMapSerializer(StringSerializer.INSTANCE, ModelInfo.$serializer.INSTANCE));
                seen = Integer.MAX_VALUE;
            } else {
                operation = null;
                config = null;
                ml = null;
                map = null;
                seen = 0;
                boolean reading = true;
                while (reading) {
                    int index = input.decodeElementIndex(serialDescriptor);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            // A repeated operation element simply replaces the earlier string.
                            operation = input.decodeStringElement(serialDescriptor, 0);
                            seen |= 1;
                            break;
                        case 1:
                            // A repeated config goes through updateSerializableElement with the
                            // earlier JsonObject instead of a fresh decode.
                            config = (seen & 2) != 0 ? input.updateSerializableElement(serialDescriptor, 1, JsonObjectSerializer.INSTANCE, config) : input.decodeSerializableElement(serialDescriptor, 1, JsonObjectSerializer.INSTANCE);
                            seen |= 2;
                            break;
                        case 2:
                            ml = (seen & 4) != 0 ? input.updateNullableSerializableElement(serialDescriptor, 2, MachineLearning.$serializer.INSTANCE, ml) : input.decodeNullableSerializableElement(serialDescriptor, 2, MachineLearning.$serializer.INSTANCE);
                            seen |= 4;
                            break;
                        case 3: {
                            // A new map serializer is built each time this element appears, with
                            // ModelInfo.$serializer for its values.
                            LinkedHashMapSerializer mapSerializer = new LinkedHashMapSerializer(StringSerializer.INSTANCE, ModelInfo.$serializer.INSTANCE);
                            map = (Map) ((seen & 8) != 0 ? input.updateNullableSerializableElement(serialDescriptor, 3, mapSerializer, map) : input.decodeNullableSerializableElement(serialDescriptor, 3, mapSerializer));
                            seen |= 8;
                            break;
                        }
                        default:
                            // Indexes outside 0 to 3 stop decoding.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // Closed before construction, so missing-field errors are raised only once the input
            // has been fully read.
            input.endStructure(serialDescriptor);
            return new NativePackageDependency(seen, operation, config, ml, map, null);
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public void serialize(@NotNull Encoder encoder, @NotNull NativePackageDependency value) {
            SerialDescriptor serialDescriptor = $$serialDesc;
            // Passes an empty type-parameter serializer array, since this class has no type
            // parameters.
            CompositeEncoder output = encoder.beginStructure(serialDescriptor, new KSerializer[0]);
            NativePackageDependency.writeSelf(value, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }

        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            // Order must match the descriptor: the two required serializers, then the two optional
            // ones wrapped with makeNullable.
            return new KSerializer[]{StringSerializer.INSTANCE, JsonObjectSerializer.INSTANCE, NullableSerializerKt.makeNullable(MachineLearning.$serializer.INSTANCE), NullableSerializerKt.makeNullable(new LinkedHashMapSerializer<>(StringSerializer.INSTANCE, ModelInfo.$serializer.INSTANCE))};
        }

        @Override
        @NotNull
        public NativePackageDependency patch(@NotNull Decoder decoder, @NotNull NativePackageDependency old) {
            // patching is not supported; the default implementation throws
            GeneratedSerializer.DefaultImpls.patch(this, decoder, old);
            throw null;
        }
    }
}
