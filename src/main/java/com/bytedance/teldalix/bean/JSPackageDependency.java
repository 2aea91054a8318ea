/*
 * Describes a JavaScript package dependency: optional machine-learning info, a required handler
 * and JSON bridge, and an optional map from string keys to ModelInfo, with its
 * kotlinx.serialization mapping. $serializer.deserialize reads the four elements into local
 * variables, either in order or by index, and sets a bit in a mask for each element it reads. The
 * marker constructor then turns absent optional elements into null and throws
 * MissingFieldException when handler or bridge is missing. write$Self writes the required elements
 * every time and the optional ones only when they are non-null or when the encoder asks for
 * defaults.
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
public final class JSPackageDependency {
    /**
     * Singleton whose serializer() returns the shared $serializer instance.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Element 0 and mask bit 1; optional, null when absent.
     */
    @Nullable
    public final MachineLearning ml;
    /**
     * Element 1 and mask bit 2; required, so its absence throws MissingFieldException.
     */
    @NotNull
    public final DataResourceInfo handler;
    /**
     * Element 2 and mask bit 4; required; holds an arbitrary JSON object.
     */
    @NotNull
    public final JsonObject bridge;
    /**
     * Element 3 and mask bit 8; optional and nullable; keys are strings and values are decoded by
     * the ModelInfo serializer.
     */
    @Nullable
    public final Map<String, ModelInfo> model;

    public static final class $serializer implements GeneratedSerializer<JSPackageDependency> {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Shared descriptor; the element order fixes indices 0 to 3 and the matching mask bits.
         */
        public static final SerialDescriptor $$serialDesc;

        static {
            // The boolean passed to addElement marks the element as optional, so ml and model are
            // optional and handler and bridge are required.
            PluginGeneratedSerialDescriptor descriptor = new SerialClassDescImpl("com.bytedance.teldalix.bean.JSPackageDependency", INSTANCE, 4);
            descriptor.addElement("ml", true);
            descriptor.addElement("handler", false);
            descriptor.addElement("bridge", false);
            descriptor.addElement("model", true);
            $$serialDesc = descriptor;
        }

        @Override
        @NotNull
        public JSPackageDependency patch(@NotNull Decoder decoder, @NotNull JSPackageDependency old) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            Intrinsics.checkParameterIsNotNull(old, "old");
            GeneratedSerializer.DefaultImpls.patch(this, decoder, old);
            throw null;
        }

        @Override
        @NotNull
        public JSPackageDependency deserialize(@NotNull Decoder decoder) {
            int mask;
            Map model;
            JsonObject bridge;
            DataResourceInfo handler;
            MachineLearning ml;
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            SerialDescriptor serialDescriptor = $$serialDesc;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            // Sequential mode reads all four elements in index order, and the mask is set to all
            // bits so every element counts as present.
            if (composite.decodeSequentially()) {
                ml = composite.decodeNullableSerializableElement(serialDescriptor, 0, MachineLearning.$serializer.INSTANCE);
                handler = composite.decodeSerializableElement(serialDescriptor, 1, DataResourceInfo.$serializer.INSTANCE);
                bridge = composite.decodeSerializableElement(serialDescriptor, 2, JsonObjectSerializer.INSTANCE);
                LinkedHashMapSerializer modelSerializer = new LinkedHashMapSerializer(StringSerializer.INSTANCE, ModelInfo.$serializer.INSTANCE);
                model = (Map) composite.decodeNullableSerializableElement(serialDescriptor, 3, modelSerializer);
                mask = Integer.MAX_VALUE;
            } else {
                // Bit n of mask is set once element n has been read.
                mask = 0;
                model = null;
                bridge = null;
                handler = null;
                ml = null;
                // Reads elements in whatever order the input gives them until decodeElementIndex
                // returns -1.
                while (true) {
                    int index = composite.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        break;
                    } else if (index == 0) {
                        // If ml appears again, bit 1 is already set and the new input is merged
                        // into the earlier value through update.
                        ml = (mask & 1) != 0 ? composite.updateNullableSerializableElement(serialDescriptor, 0, MachineLearning.$serializer.INSTANCE, ml) : composite.decodeNullableSerializableElement(serialDescriptor, 0, MachineLearning.$serializer.INSTANCE);
                        mask |= 1;
                    } else if (index == 1) {
                        DataResourceInfo.$serializer handlerSerializer = DataResourceInfo.$serializer.INSTANCE;
                        handler = (mask & 2) != 0 ? composite.updateSerializableElement(serialDescriptor, 1, handlerSerializer, handler) : composite.decodeSerializableElement(serialDescriptor, 1, handlerSerializer);
                        mask |= 2;
                    } else if (index == 2) {
                        JsonObjectSerializer bridgeSerializer = JsonObjectSerializer.INSTANCE;
                        bridge = (mask & 4) != 0 ? composite.updateSerializableElement(serialDescriptor, 2, bridgeSerializer, bridge) : composite.decodeSerializableElement(serialDescriptor, 2, bridgeSerializer);
                        mask |= 4;
                    } else if (index == 3) {
                        // Map serializer built the same way as in the sequential branch and in
                        // write$Self, so all paths read and write the same shape.
                        LinkedHashMapSerializer modelSerializer = new LinkedHashMapSerializer(StringSerializer.INSTANCE, ModelInfo.$serializer.INSTANCE);
                        model = (Map) ((mask & 8) != 0 ? composite.updateNullableSerializableElement(serialDescriptor, 3, modelSerializer, model) : composite.decodeNullableSerializableElement(serialDescriptor, 3, modelSerializer));
                        mask |= 8;
                    } else {
                        // Indices outside 0 to 3 abort decoding instead of being ignored.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            composite.endStructure(serialDescriptor);
            // For example, input with only handler and bridge gives mask 2+4 = 6; ml and model
            // become null and no exception is thrown.
            return new JSPackageDependency(mask, ml, handler, bridge, model, (SerializationConstructorMarker) null);
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            // One serializer per element in descriptor order; ml and model are wrapped as
            // nullable, while handler and bridge are not.
            return new KSerializer[]{NullableSerializerKt.makeNullable(MachineLearning.$serializer.INSTANCE), DataResourceInfo.$serializer.INSTANCE, JsonObjectSerializer.INSTANCE, NullableSerializerKt.makeNullable(new LinkedHashMapSerializer(StringSerializer.INSTANCE, ModelInfo.$serializer.INSTANCE))};
        }

        @Override
        public void serialize(@NotNull Encoder encoder, @NotNull JSPackageDependency jsPackageDependency) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(jsPackageDependency, "value");
            SerialDescriptor serialDescriptor = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor, new KSerializer[0]);
            JSPackageDependency.write$Self(jsPackageDependency, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final KSerializer<JSPackageDependency> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Bit n of mask tells whether element n was present in the input.
    public JSPackageDependency(int mask, @Nullable MachineLearning ml, @Nullable DataResourceInfo handler, @Nullable JsonObject bridge, @Nullable Map<String, ModelInfo> model, @Nullable SerializationConstructorMarker marker) {
        // Optional ml takes the argument only when bit 1 is set and becomes null otherwise.
        if ((mask & 1) != 0) {
            this.ml = ml;
        } else {
            this.ml = null;
        }
        // Handler is checked before bridge, so when both are missing, the exception names handler.
        if ((mask & 2) == 0) {
            throw new MissingFieldException("handler");
        }
        this.handler = handler;
        if ((mask & 4) == 0) {
            throw new MissingFieldException("bridge");
        }
        this.bridge = bridge;
        if ((mask & 8) == 0) {
            // A model argument is dropped when bit 8 is clear, so an absent element always ends up
            // as null.
            model = null;
        }
        this.model = model;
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
    public final JsonObject getBridge() {
        return this.bridge;
    }

    @JvmStatic
    public static final void write$Self(@NotNull JSPackageDependency jsPackageDependency, @NotNull CompositeEncoder output, @NotNull SerialDescriptor serialDescriptor) {
        Intrinsics.checkParameterIsNotNull(jsPackageDependency, "self");
        Intrinsics.checkParameterIsNotNull(output, "output");
        Intrinsics.checkParameterIsNotNull(serialDescriptor, "serialDesc");
        if (!Intrinsics.areEqual(jsPackageDependency.ml, null) || output.shouldEncodeElementDefault(serialDescriptor, 0)) {
            output.encodeNullableSerializableElement(serialDescriptor, 0, MachineLearning.$serializer.INSTANCE, jsPackageDependency.ml);
        }
        // Handler and bridge are written every time, which keeps them present for the
        // required-field check on read.
        output.encodeSerializableElement(serialDescriptor, 1, DataResourceInfo.$serializer.INSTANCE, jsPackageDependency.handler);
        output.encodeSerializableElement(serialDescriptor, 2, JsonObjectSerializer.INSTANCE, jsPackageDependency.bridge);
        if (!Intrinsics.areEqual(jsPackageDependency.model, null) || output.shouldEncodeElementDefault(serialDescriptor, 3)) {
            output.encodeNullableSerializableElement(serialDescriptor, 3, new LinkedHashMapSerializer(StringSerializer.INSTANCE, ModelInfo.$serializer.INSTANCE), jsPackageDependency.model);
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof JSPackageDependency) {
                JSPackageDependency jsPackageDependency = (JSPackageDependency) obj;
                if (Intrinsics.areEqual(this.ml, jsPackageDependency.ml) && Intrinsics.areEqual(this.handler, jsPackageDependency.handler) && Intrinsics.areEqual(this.bridge, jsPackageDependency.bridge) && Intrinsics.areEqual(this.model, jsPackageDependency.model)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        MachineLearning ml = this.ml;
        int modelHash = 0;
        int result = (ml != null ? ml.hashCode() : 0) * 31;
        DataResourceInfo handler = this.handler;
        result = (result + (handler != null ? handler.hashCode() : 0)) * 31;
        JsonObject bridge = this.bridge;
        result = (result + (bridge != null ? bridge.hashCode() : 0)) * 31;
        Map<String, ModelInfo> model = this.model;
        if (model != null) {
            modelHash = model.hashCode();
        }
        return result + modelHash;
    }

    @Override
    @NotNull
    public String toString() {
        return "JSPackageDependency(ml=" + this.ml + ", handler=" + this.handler + ", bridge=" + this.bridge + ", model=" + this.model + ")";
    }
}
