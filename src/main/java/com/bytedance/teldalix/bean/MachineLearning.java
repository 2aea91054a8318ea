/*
 * Holds three optional JSON objects under the serial keys ByteAI, ByteNN and ByteDT, and carries
 * its own kotlinx.serialization support. Companion.serializer returns the single $serializer
 * instance. Its deserialize reads elements into locals and records in a bit mask which ones
 * arrived, then hands that mask to the seen-mask constructor. serialize opens a structure and
 * delegates to the static write, which skips null fields unless the encoder asks for defaults. An
 * absent key and an explicit JSON null both end up as a null field, so a decoded instance cannot
 * tell them apart.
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

import kotlinx.serialization.CompositeEncoder;
import kotlinx.serialization.internal.SerialClassDescImpl;
import kotlinx.serialization.internal.NullableSerializerKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.SerializationConstructorMarker;
import kotlinx.serialization.UnknownFieldException;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.CompositeDecoder;

@Serializable
public final class MachineLearning {
    public static final Companion Companion = new Companion(null);
    /**
     * Null both when ByteAI was missing from the input and when it was present as JSON null; the
     * element is declared optional, so decoding never fails over it.
     */
    @Nullable
    public final JsonObject byteAI;
    @Nullable
    public final JsonObject byteNN;
    @Nullable
    public final JsonObject byteDT;

    public MachineLearning(@Nullable JsonObject byteAI, @Nullable JsonObject byteNN, @Nullable JsonObject byteDT) {
        this.byteAI = byteAI;
        this.byteNN = byteNN;
        this.byteDT = byteDT;
    }

    /**
     * Passes mask 7 (binary 111), so bits 1, 2 and 4 are all set and the mask constructor replaces
     * each of the three arguments with null, giving an instance whose fields are all null.
     */
    public MachineLearning() {
        this(null, null, null, 7, null);
    }

    @Nullable
    public final JsonObject getByteAI() {
        return this.byteAI;
    }

    @Nullable
    public final JsonObject getByteDT() {
        return this.byteDT;
    }

    @Nullable
    public final JsonObject getByteNN() {
        return this.byteNN;
    }

    // Each bit of seen marks a field that was present in the decoded input.
    public MachineLearning(int seen, @Nullable JsonObject byteAI, @Nullable JsonObject byteNN,
                           @Nullable JsonObject byteDT, @Nullable SerializationConstructorMarker marker) {
        // Bit 1 maps to element 0 (ByteAI), bit 2 to element 1 (ByteNN) and bit 4 to element 2
        // (ByteDT); a cleared bit stores null, the same default the other constructors use.
        if ((seen & 1) != 0) {
            this.byteAI = byteAI;
        } else {
            this.byteAI = null;
        }
        if ((seen & 2) != 0) {
            this.byteNN = byteNN;
        } else {
            this.byteNN = null;
        }
        if ((seen & 4) != 0) {
            this.byteDT = byteDT;
        } else {
            this.byteDT = null;
        }
    }

    /**
     * Called by $serializer.serialize between beginStructure and endStructure; the element indexes
     * 0 to 2 must match the addElement order in the descriptor's static block, or values land
     * under the wrong keys.
     */
    @JvmStatic
    public static final void write(@NotNull MachineLearning machineLearning, @NotNull CompositeEncoder output,
                                   @NotNull SerialDescriptor serialDescriptor) {
        Intrinsics.checkParameterIsNotNull(machineLearning, "self");
        Intrinsics.checkParameterIsNotNull(output, "output");
        Intrinsics.checkParameterIsNotNull(serialDescriptor, "serialDesc");
        // A null field is written only when shouldEncodeElementDefault returns true for its index;
        // otherwise the key is left out, which decoding accepts because every element is optional.
        if (!Intrinsics.areEqual(machineLearning.byteAI, null) || output.shouldEncodeElementDefault(serialDescriptor, 0)) {
            output.encodeNullableSerializableElement(serialDescriptor, 0, JsonObjectSerializer.INSTANCE, machineLearning.byteAI);
        }
        if (!Intrinsics.areEqual(machineLearning.byteNN, null) || output.shouldEncodeElementDefault(serialDescriptor, 1)) {
            output.encodeNullableSerializableElement(serialDescriptor, 1, JsonObjectSerializer.INSTANCE, machineLearning.byteNN);
        }
        if (!Intrinsics.areEqual(machineLearning.byteDT, null) || output.shouldEncodeElementDefault(serialDescriptor, 2)) {
            output.encodeNullableSerializableElement(serialDescriptor, 2, JsonObjectSerializer.INSTANCE, machineLearning.byteDT);
        }
    }

    /**
     * Each set bit in mask substitutes null for the matching argument: bit 1 for byteAI, 2 for
     * byteNN, 4 for byteDT. With mask 5, for example, byteAI and byteDT become null and byteNN is
     * kept.
     */
    public MachineLearning(JsonObject byteAI, JsonObject byteNN, JsonObject byteDT,
                           int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : byteAI, (mask & 2) != 0 ? null : byteNN,
                (mask & 4) != 0 ? null : byteDT);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MachineLearning)) {
            return false;
        }
        MachineLearning machineLearning = (MachineLearning) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two instances with the same missing
        // fields compare equal; otherwise JsonObject equality decides.
        if (!Intrinsics.areEqual(this.byteAI, machineLearning.byteAI) || !Intrinsics.areEqual(this.byteNN, machineLearning.byteNN) ||
                !Intrinsics.areEqual(this.byteDT, machineLearning.byteDT)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        JsonObject byteAI = this.byteAI;
        int byteDTHash = 0;
        // Folds the hashes as (h(byteAI) * 31 + h(byteNN)) * 31 + h(byteDT), using 0 for a null
        // field; an all-null instance hashes to 0, and the same three fields drive equals.
        int hashCode = (byteAI != null ? byteAI.hashCode() : 0) * 31;

        JsonObject byteNN = this.byteNN;
        int combined = (hashCode + (byteNN != null ? byteNN.hashCode() : 0)) * 31;

        JsonObject byteDT = this.byteDT;
        if (byteDT != null) byteDTHash = byteDT.hashCode();

        return combined + byteDTHash;
    }

    @Override
    @NotNull
    public String toString() {
        return "MachineLearning(byteAI=" + this.byteAI + ", byteNN=" + this.byteNN + ", byteDT=" + this.byteDT + ")";
    }

    public static final class Companion {
        public Companion() {
        }


        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }


        @NotNull
        public final KSerializer<MachineLearning> serializer() {
            // Returns the shared $serializer singleton rather than building a new serializer on
            // each call.
            return MachineLearning.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<MachineLearning> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor $$serialDesc;

        static {
            // The element count 3 must match the number of addElement calls below; the class name
            // passed here is the descriptor's serial name.
            PluginGeneratedSerialDescriptor descriptor = new SerialClassDescImpl("com.bytedance.teldalix.bean.MachineLearning", INSTANCE, 3);
            // Serial keys start with a capital letter (ByteAI, not byteAI), and the true flag
            // marks each element as optional.
            descriptor.addElement("ByteAI", true);
            descriptor.addElement("ByteNN", true);
            descriptor.addElement("ByteDT", true);
            $$serialDesc = descriptor;
        }


        @Override
        @NotNull
        public MachineLearning patch(@NotNull Decoder decoder,
                                     @NotNull MachineLearning machineLearning) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            Intrinsics.checkParameterIsNotNull(machineLearning, "old");
            GeneratedSerializer.DefaultImpls.patch(this, decoder, machineLearning);
            throw null;
        }


        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            // One nullable JsonObject serializer per element, in descriptor order, matching what
            // write and deserialize use for indexes 0 to 2.
            return new KSerializer[]{NullableSerializerKt.makeNullable(JsonObjectSerializer.INSTANCE), NullableSerializerKt.makeNullable(
                    JsonObjectSerializer.INSTANCE), NullableSerializerKt.makeNullable(
                    JsonObjectSerializer.INSTANCE)
            };
        }


        @Override
        @NotNull
        public MachineLearning deserialize(@NotNull Decoder decoder) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            JsonObject byteAI = null;
            int mask;
            JsonObject byteNN = null;
            JsonObject byteDT = null;
            int readMask = 0;
            // In sequential mode the decoder supplies elements 0 to 2 in order, so all three are
            // read directly and mask Integer.MAX_VALUE marks every bit as seen.
            if (input.decodeSequentially()) {
                byteAI = input.decodeNullableSerializableElement(descriptor, 0, JsonObjectSerializer.INSTANCE);
                byteNN = input.decodeNullableSerializableElement(descriptor, 1, JsonObjectSerializer.INSTANCE);
                byteDT = input.decodeNullableSerializableElement(descriptor, 2, JsonObjectSerializer.INSTANCE);
                mask = Integer.MAX_VALUE;
            } else {
                // Otherwise elements arrive in any order until decodeElementIndex returns -1; each
                // branch decodes its element and sets its bit in readMask.
                while (true) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index == -1) {
                        mask = readMask;
                        break;
                    }
                    if (index != 0) {
                        if (index == 1) {
                            JsonObjectSerializer kSerializer = JsonObjectSerializer.INSTANCE;
                            // A repeated key goes through updateNullableSerializableElement with
                            // the value already decoded, instead of a fresh decode.
                            byteNN = (readMask & 2) != 0 ? input.updateNullableSerializableElement(descriptor, 1,
                                    kSerializer, byteNN) : input.decodeNullableSerializableElement(descriptor, 1, kSerializer);
                            readMask |= 2;
                        } else if (index != 2) {
                            // Any index outside 0 to 2 aborts decoding with UnknownFieldException.
                            throw new UnknownFieldException(index);
                        } else {
                            JsonObjectSerializer kSerializer2 = JsonObjectSerializer.INSTANCE;
                            byteDT = (readMask & 4) != 0 ? input.updateNullableSerializableElement(descriptor, 2,
                                    kSerializer2, byteDT) : input.decodeNullableSerializableElement(descriptor, 2, kSerializer2);
                            readMask |= 4;
                        }
                    } else {
                        JsonObjectSerializer kSerializer3 = JsonObjectSerializer.INSTANCE;
                        byteAI = (readMask & 1) != 0 ? input.updateNullableSerializableElement(descriptor, 0,
                                kSerializer3, byteAI) : input.decodeNullableSerializableElement(descriptor, 0, kSerializer3);
                        readMask |= 1;
                    }
                }
            }
            // Closes the structure opened by beginStructure before the instance is built.
            input.endStructure(descriptor);

            // Example: input holding only ByteNN ends with readMask 2, so the constructor keeps
            // byteNN and sets byteAI and byteDT to null.
            return new MachineLearning(mask, byteAI, byteNN, byteDT, null);
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public void serialize(@NotNull Encoder encoder, @NotNull MachineLearning machineLearning) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(machineLearning, "value");
            SerialDescriptor descriptor = $$serialDesc;
            // The empty KSerializer array passes no type-argument serializers, since
            // MachineLearning has no type parameters.
            CompositeEncoder output = encoder.beginStructure(descriptor, new KSerializer[0]);
            MachineLearning.write(machineLearning, output, descriptor);
            output.endStructure(descriptor);
        }
    }
}
