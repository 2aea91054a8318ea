/*
 * Holds one dependency entry: an operation, a JSON config, two version strings, optional
 * machine-learning info, and per-ModuleType collections of remote and local resources, all mapped
 * to and from kotlinx.serialization structures. The nested $serializer reads the elements into
 * local variables, either in order or by index, and records each element it sees in a bit mask. It
 * then passes that mask to the marker constructor, which fills defaults for absent optional
 * elements and throws MissingFieldException for absent required ones. Writing goes through
 * write$Self, which leaves out optional elements still at their defaults unless the encoder asks
 * for them.
 */
package com.bytedance.teldalix.bean;

import app.datapackage.ModuleType;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.CompositeDecoder;
import kotlinx.serialization.CompositeEncoder;
import kotlinx.serialization.Decoder;
import kotlinx.serialization.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.SerialDescriptor;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializationConstructorMarker;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumSerializer;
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
public final class Dependency {
    /**
     * Singleton reached through Dependency.Companion; its serializer() returns the shared
     * $serializer instance.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Element 0 and mask bit 1; optional, so it becomes null when absent from the input and is not
     * written while null unless defaults are requested.
     */
    @Nullable
    public final String operation;
    /**
     * Element 1 and mask bit 2; an arbitrary JSON object that is optional with a null default,
     * like element 0.
     */
    @Nullable
    public final JsonObject config;
    /**
     * Element 2 and mask bit 4; required in the input, so its absence throws
     * MissingFieldException, although an explicit null value is accepted.
     */
    @Nullable
    public final String mPythonVMVersion;
    /**
     * Element 3 and mask bit 8; required under the same rule as element 2.
     */
    @Nullable
    public final String mMinPyVersion;
    /**
     * Element 4 and mask bit 16; optional with a null default.
     */
    @Nullable
    public final ML mMachineLearningInfo;
    /**
     * Element 5 and mask bit 32; required; each ModuleType key maps to a list of remote resources
     * that are decoded polymorphically through a sealed-class serializer.
     */
    @NotNull
    public final Map<ModuleType, Collection<AbsRemoteResource>> mResources;
    /**
     * Element 6 and mask bit 64; optional; an absent element becomes a new empty LinkedHashMap
     * rather than null.
     */
    @NotNull
    public final Map<ModuleType, Collection<LocalResource>> mLocalResources;

    /**
     * Serializer for Dependency; one INSTANCE is shared by the Companion and by callers.
     */
    public static final class $serializer implements GeneratedSerializer<Dependency> {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Shared by deserialize, serialize and getDescriptor; the order in which elements are
         * added fixes their indices 0 to 6, and element n corresponds to mask bit 1 << n.
         */
        public static final SerialDescriptor $$serialDesc;

        static {
            // The second argument to addElement marks the element as optional; here operation,
            // config, mMachineLearningInfo and mLocalResources are optional and the other three
            // are required.
            PluginGeneratedSerialDescriptor descriptor = new SerialClassDescImpl("com.bytedance.teldalix.bean.Dependency", INSTANCE, 7);
            descriptor.addElement("operation", true);
            descriptor.addElement("config", true);
            descriptor.addElement("mPythonVMVersion", false);
            descriptor.addElement("mMinPyVersion", false);
            descriptor.addElement("mMachineLearningInfo", true);
            descriptor.addElement("mResources", false);
            descriptor.addElement("mLocalResources", true);
            $$serialDesc = descriptor;
        }

        @Override
        @NotNull
        public Dependency patch(@NotNull Decoder decoder, @NotNull Dependency old) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            Intrinsics.checkParameterIsNotNull(old, "old");
            GeneratedSerializer.DefaultImpls.patch(this, decoder, old);
            throw null;
        }

        @Override
        @NotNull
        public Dependency deserialize(@NotNull Decoder decoder) {
            int mask;
            JsonObject config;
            String operation;
            String minPyVersion;
            ML machineLearningInfo;
            Map localResources;
            Map resources;
            String pythonVMVersion;
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            SerialDescriptor serialDescriptor = $$serialDesc;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            // In sequential mode the decoder supplies every element in index order, so each one is
            // read exactly once with no presence tracking.
            if (composite.decodeSequentially()) {
                operation = composite.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE);
                config = composite.decodeNullableSerializableElement(serialDescriptor, 1, JsonObjectSerializer.INSTANCE);
                pythonVMVersion = composite.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE);
                minPyVersion = composite.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE);
                machineLearningInfo = composite.decodeNullableSerializableElement(serialDescriptor, 4, ML.$serializer.INSTANCE);
                // Keys are decoded as ModuleType enum values; each value is a list whose items are
                // resolved by the sealed-class serializer, which pairs the four KClasses with the
                // four serializers by position.
                LinkedHashMapSerializer resourcesSerializer = new LinkedHashMapSerializer(new EnumSerializer("com.bytedance.teldalix.bean.ResourceType", ModuleType.values()), new ArrayListSerializer(new SealedClassSerializer("com.bytedance.teldalix.bean.AbsRemoteResource", Reflection.getOrCreateKotlinClass(AbsRemoteResource.class), new KClass[]{Reflection.getOrCreateKotlinClass(JSRemoteResource.class), Reflection.getOrCreateKotlinClass(PyRemoteResource.class), Reflection.getOrCreateKotlinClass(MinPyRemoveResource.class), Reflection.getOrCreateKotlinClass(SimpleRemoteResource.class)}, new KSerializer[]{JSRemoteResource.$serializer.INSTANCE, PyRemoteResource.$serializer.INSTANCE, MinPyRemoveResource.$serializer.INSTANCE, SimpleRemoteResource.$serializer.INSTANCE})));
                resources = (Map) composite.decodeSerializableElement(serialDescriptor, 5, resourcesSerializer);
                LinkedHashMapSerializer localResourcesSerializer = new LinkedHashMapSerializer(new EnumSerializer("com.bytedance.teldalix.bean.ResourceType", ModuleType.values()), new ArrayListSerializer(LocalResource.$serializer.INSTANCE));
                localResources = (Map) composite.decodeSerializableElement(serialDescriptor, 6, localResourcesSerializer);
                // Integer.MAX_VALUE sets bits 0 to 30, which covers all seven element bits, so the
                // constructor treats every element as present.
                mask = Integer.MAX_VALUE;
            } else {
                // Bit n of mask is set once element n has been read.
                mask = 0;
                operation = null;
                config = null;
                pythonVMVersion = null;
                minPyVersion = null;
                machineLearningInfo = null;
                resources = null;
                localResources = null;
                readLoop:
                while (true) {
                    // Returns the index of the next element found in the input, in any order, or
                    // -1 once the structure is exhausted.
                    int index = composite.decodeElementIndex(serialDescriptor);
                    switch (index) {
                        case -1:
                            break readLoop;
                        case 0: {
                            StringSerializer stringSerializer = StringSerializer.INSTANCE;
                            // If an element appears a second time, its bit is already set and the
                            // new input is merged into the earlier value through update instead of
                            // replacing it; for example, the first occurrence sees mask 0,
                            // decodes, and sets mask to 1.
                            operation = (mask & 1) != 0 ? composite.updateNullableSerializableElement(serialDescriptor, 0, stringSerializer, operation) : composite.decodeNullableSerializableElement(serialDescriptor, 0, stringSerializer);
                            mask |= 1;
                            break;
                        }
                        case 1: {
                            JsonObjectSerializer configSerializer = JsonObjectSerializer.INSTANCE;
                            config = (mask & 2) != 0 ? composite.updateNullableSerializableElement(serialDescriptor, 1, configSerializer, config) : composite.decodeNullableSerializableElement(serialDescriptor, 1, configSerializer);
                            mask |= 2;
                            break;
                        }
                        case 2: {
                            StringSerializer stringSerializer = StringSerializer.INSTANCE;
                            pythonVMVersion = (mask & 4) != 0 ? composite.updateNullableSerializableElement(serialDescriptor, 2, stringSerializer, pythonVMVersion) : composite.decodeNullableSerializableElement(serialDescriptor, 2, stringSerializer);
                            mask |= 4;
                            break;
                        }
                        case 3: {
                            StringSerializer stringSerializer = StringSerializer.INSTANCE;
                            minPyVersion = (mask & 8) != 0 ? composite.updateNullableSerializableElement(serialDescriptor, 3, stringSerializer, minPyVersion) : composite.decodeNullableSerializableElement(serialDescriptor, 3, stringSerializer);
                            mask |= 8;
                            break;
                        }
                        case 4: {
                            ML.$serializer mlSerializer = ML.$serializer.INSTANCE;
                            machineLearningInfo = (mask & 16) != 0 ? composite.updateNullableSerializableElement(serialDescriptor, 4, mlSerializer, machineLearningInfo) : composite.decodeNullableSerializableElement(serialDescriptor, 4, mlSerializer);
                            mask |= 16;
                            break;
                        }
                        case 5: {
                            LinkedHashMapSerializer resourcesSerializer = new LinkedHashMapSerializer(new EnumSerializer("com.bytedance.teldalix.bean.ResourceType", ModuleType.values()), new ArrayListSerializer(new SealedClassSerializer("com.bytedance.teldalix.bean.AbsRemoteResource", Reflection.getOrCreateKotlinClass(AbsRemoteResource.class), new KClass[]{Reflection.getOrCreateKotlinClass(JSRemoteResource.class), Reflection.getOrCreateKotlinClass(PyRemoteResource.class), Reflection.getOrCreateKotlinClass(MinPyRemoveResource.class), Reflection.getOrCreateKotlinClass(SimpleRemoteResource.class)}, new KSerializer[]{JSRemoteResource.$serializer.INSTANCE, PyRemoteResource.$serializer.INSTANCE, MinPyRemoveResource.$serializer.INSTANCE, SimpleRemoteResource.$serializer.INSTANCE})));
                            // Bit 32 marks element 5; the serializer here must match the one used
                            // in the sequential branch and in write$Self, or the two read paths
                            // would disagree.
                            resources = (Map) ((mask & 32) != 0 ? composite.updateSerializableElement(serialDescriptor, 5, resourcesSerializer, resources) : composite.decodeSerializableElement(serialDescriptor, 5, resourcesSerializer));
                            mask |= 32;
                            break;
                        }
                        case 6: {
                            LinkedHashMapSerializer localResourcesSerializer = new LinkedHashMapSerializer(new EnumSerializer("com.bytedance.teldalix.bean.ResourceType", ModuleType.values()), new ArrayListSerializer(LocalResource.$serializer.INSTANCE));
                            localResources = (Map) ((mask & 64) != 0 ? composite.updateSerializableElement(serialDescriptor, 6, localResourcesSerializer, localResources) : composite.decodeSerializableElement(serialDescriptor, 6, localResourcesSerializer));
                            mask |= 64;
                            break;
                        }
                        // An index outside 0 to 6 aborts decoding, so elements the descriptor does
                        // not know are rejected rather than skipped.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // Closes the structure after all elements are consumed and before validation, so a
            // missing required field is reported only once the input has been fully read.
            composite.endStructure(serialDescriptor);
            // For example, input with only elements 0, 2, 3 and 5 gives mask 1+4+8+32 = 45; the
            // constructor nulls config and the ML info and creates an empty local-resource map.
            return new Dependency(mask, operation, config, pythonVMVersion, minPyVersion, machineLearningInfo, resources, localResources, (SerializationConstructorMarker) null);
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            // One serializer per element in descriptor order; elements 0 to 4 are wrapped as
            // nullable to match the nullable decode calls, while the two maps are not.
            return new KSerializer[]{NullableSerializerKt.makeNullable(StringSerializer.INSTANCE), NullableSerializerKt.makeNullable(JsonObjectSerializer.INSTANCE), NullableSerializerKt.makeNullable(StringSerializer.INSTANCE), NullableSerializerKt.makeNullable(StringSerializer.INSTANCE), NullableSerializerKt.makeNullable(ML.$serializer.INSTANCE), new LinkedHashMapSerializer(new EnumSerializer("com.bytedance.teldalix.bean.ResourceType", ModuleType.values()), new ArrayListSerializer(new SealedClassSerializer("com.bytedance.teldalix.bean.AbsRemoteResource", Reflection.getOrCreateKotlinClass(AbsRemoteResource.class), new KClass[]{Reflection.getOrCreateKotlinClass(JSRemoteResource.class), Reflection.getOrCreateKotlinClass(PyRemoteResource.class), Reflection.getOrCreateKotlinClass(MinPyRemoveResource.class), Reflection.getOrCreateKotlinClass(SimpleRemoteResource.class)}, new KSerializer[]{JSRemoteResource.$serializer.INSTANCE, PyRemoteResource.$serializer.INSTANCE, MinPyRemoveResource.$serializer.INSTANCE, SimpleRemoteResource.$serializer.INSTANCE}))), new LinkedHashMapSerializer(new EnumSerializer("com.bytedance.teldalix.bean.ResourceType", ModuleType.values()), new ArrayListSerializer(LocalResource.$serializer.INSTANCE))};
        }

        @Override
        public void serialize(@NotNull Encoder encoder, @NotNull Dependency dependency) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(dependency, "value");
            SerialDescriptor serialDescriptor = $$serialDesc;
            // write$Self emits the elements between beginStructure and endStructure; the encoder
            // must close the structure after it returns.
            CompositeEncoder output = encoder.beginStructure(serialDescriptor, new KSerializer[0]);
            Dependency.write$Self(dependency, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }
    }

    @Override
    @NotNull
    public String toString() {
        return "Dependency(operation=" + this.operation + ", config=" + this.config + ", mPythonVMVersion=" + this.mPythonVMVersion + ", mMinPyVersion=" + this.mMinPyVersion + ", mMachineLearningInfo=" + this.mMachineLearningInfo + ", mResources=" + this.mResources + ", mLocalResources=" + this.mLocalResources + ")";
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final KSerializer<Dependency> serializer() {
            return $serializer.INSTANCE;
        }

        /**
         * Used by the static Companion field initializer, which passes null; it simply delegates
         * to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Nullable
    public final String getMinPyVersion() {
        return this.mMinPyVersion;
    }

    @Nullable
    public final String getPythonVMVersion() {
        return this.mPythonVMVersion;
    }

    @NotNull
    public final Map<ModuleType, Collection<AbsRemoteResource>> getResources() {
        return this.mResources;
    }

    @Nullable
    public final ML getMachineLearningInfo() {
        return this.mMachineLearningInfo;
    }

    @Nullable
    public final String getOperation() {
        return this.operation;
    }

    /**
     * Rejects null maps through checkParameterIsNotNull and stores every argument as given; the
     * version strings and the ML info may be null.
     */
    public Dependency(@Nullable String operation, @Nullable JsonObject config, @Nullable String mPythonVMVersion, @Nullable String mMinPyVersion, @Nullable ML mMachineLearningInfo, @NotNull Map<ModuleType, ? extends Collection<? extends AbsRemoteResource>> mResources, @NotNull Map<ModuleType, ? extends Collection<LocalResource>> mLocalResources) {
        Intrinsics.checkParameterIsNotNull(mResources, "mResources");
        Intrinsics.checkParameterIsNotNull(mLocalResources, "mLocalResources");
        this.operation = operation;
        this.config = config;
        this.mPythonVMVersion = mPythonVMVersion;
        this.mMinPyVersion = mMinPyVersion;
        this.mMachineLearningInfo = mMachineLearningInfo;
        // The cast only narrows the wildcard generic type; the same map object is stored.
        this.mResources = (Map<ModuleType, Collection<AbsRemoteResource>>) (Map) mResources;
        this.mLocalResources = (Map<ModuleType, Collection<LocalResource>>) (Map) mLocalResources;
    }

    // Bit n of mask tells whether element n was present in the input.
    public Dependency(int mask, @Nullable String operation, @Nullable JsonObject config, @Nullable String mPythonVMVersion, @Nullable String mMinPyVersion, @Nullable ML mMachineLearningInfo, @Nullable Map<ModuleType, ? extends Collection<? extends AbsRemoteResource>> mResources, @Nullable Map<ModuleType, ? extends Collection<LocalResource>> mLocalResources, @Nullable SerializationConstructorMarker marker) {
        // Optional elements 0, 1 and 4 take the argument when their bit is set and null otherwise.
        if ((mask & 1) != 0) {
            this.operation = operation;
        } else {
            this.operation = null;
        }
        if ((mask & 2) != 0) {
            this.config = config;
        } else {
            this.config = null;
        }
        // Required element checks run in field order, so the first missing one among
        // mPythonVMVersion, mMinPyVersion and mResources is the one named in the exception.
        if ((mask & 4) == 0) {
            throw new MissingFieldException("mPythonVMVersion");
        }
        this.mPythonVMVersion = mPythonVMVersion;
        if ((mask & 8) == 0) {
            throw new MissingFieldException("mMinPyVersion");
        }
        this.mMinPyVersion = mMinPyVersion;
        if ((mask & 16) != 0) {
            this.mMachineLearningInfo = mMachineLearningInfo;
        } else {
            this.mMachineLearningInfo = null;
        }
        if ((mask & 32) == 0) {
            throw new MissingFieldException("mResources");
        }
        this.mResources = (Map<ModuleType, Collection<AbsRemoteResource>>) (Map) mResources;
        if ((mask & 64) != 0) {
            this.mLocalResources = (Map<ModuleType, Collection<LocalResource>>) (Map) mLocalResources;
        } else {
            // Each instance built without element 6 gets its own empty map, so no map object is
            // shared between instances.
            this.mLocalResources = new LinkedHashMap<>();
        }
    }

    // Bits of mask mark the parameters that take their default values.
    public Dependency(String operation, JsonObject config, String mPythonVMVersion, String mMinPyVersion, ML mMachineLearningInfo, Map mResources, Map mLocalResources, int mask, DefaultConstructorMarker marker) {
        // For example, mask 1|2|16|64 = 83 gives null operation, config and ML info plus an empty
        // local map; the two version strings and mResources are always taken from the arguments,
        // and the public constructor then null-checks both maps.
        this((mask & 1) != 0 ? null : operation, (mask & 2) != 0 ? null : config, mPythonVMVersion, mMinPyVersion, (mask & 16) != 0 ? null : mMachineLearningInfo, mResources, (mask & 64) != 0 ? new LinkedHashMap() : mLocalResources);
    }

    @JvmStatic
    public static final void write$Self(@NotNull Dependency dependency, @NotNull CompositeEncoder output, @NotNull SerialDescriptor serialDescriptor) {
        Intrinsics.checkParameterIsNotNull(dependency, "self");
        Intrinsics.checkParameterIsNotNull(output, "output");
        Intrinsics.checkParameterIsNotNull(serialDescriptor, "serialDesc");
        // Operation is compared against null, its default, so a null operation is normally omitted
        // from the output.
        if (!Intrinsics.areEqual(dependency.operation, null) || output.shouldEncodeElementDefault(serialDescriptor, 0)) {
            output.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, dependency.operation);
        }
        if (!Intrinsics.areEqual(dependency.config, null) || output.shouldEncodeElementDefault(serialDescriptor, 1)) {
            output.encodeNullableSerializableElement(serialDescriptor, 1, JsonObjectSerializer.INSTANCE, dependency.config);
        }
        // Elements 2 and 3 are written unconditionally, even when null, which keeps them present
        // for the required-field check on read.
        output.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, dependency.mPythonVMVersion);
        output.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, dependency.mMinPyVersion);
        if (!Intrinsics.areEqual(dependency.mMachineLearningInfo, null) || output.shouldEncodeElementDefault(serialDescriptor, 4)) {
            output.encodeNullableSerializableElement(serialDescriptor, 4, ML.$serializer.INSTANCE, dependency.mMachineLearningInfo);
        }
        output.encodeSerializableElement(serialDescriptor, 5, new LinkedHashMapSerializer<>(new EnumSerializer<>("com.bytedance.teldalix.bean.ResourceType", ModuleType.values()), new ArrayListSerializer<>(new SealedClassSerializer<>("com.bytedance.teldalix.bean.AbsRemoteResource", Reflection.getOrCreateKotlinClass(AbsRemoteResource.class), new KClass[]{Reflection.getOrCreateKotlinClass(JSRemoteResource.class), Reflection.getOrCreateKotlinClass(PyRemoteResource.class), Reflection.getOrCreateKotlinClass(MinPyRemoveResource.class), Reflection.getOrCreateKotlinClass(SimpleRemoteResource.class)}, new KSerializer[]{JSRemoteResource.$serializer.INSTANCE, PyRemoteResource.$serializer.INSTANCE, MinPyRemoveResource.$serializer.INSTANCE, SimpleRemoteResource.$serializer.INSTANCE}))), dependency.mResources);
        // The default is compared by map equality with a fresh empty LinkedHashMap, so any empty
        // map, whatever its class, counts as the default and is left out.
        if (!Intrinsics.areEqual(dependency.mLocalResources, new LinkedHashMap()) || output.shouldEncodeElementDefault(serialDescriptor, 6)) {
            output.encodeSerializableElement(serialDescriptor, 6, new LinkedHashMapSerializer(new EnumSerializer<>("com.bytedance.teldalix.bean.ResourceType", ModuleType.values()), new ArrayListSerializer<>(LocalResource.$serializer.INSTANCE)), dependency.mLocalResources);
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof Dependency) {
                Dependency dependency = (Dependency) obj;
                if (Intrinsics.areEqual(this.operation, dependency.operation) && Intrinsics.areEqual(this.config, dependency.config) && Intrinsics.areEqual(this.mPythonVMVersion, dependency.mPythonVMVersion) && Intrinsics.areEqual(this.mMinPyVersion, dependency.mMinPyVersion) && Intrinsics.areEqual(this.mMachineLearningInfo, dependency.mMachineLearningInfo) && Intrinsics.areEqual(this.mResources, dependency.mResources) && Intrinsics.areEqual(this.mLocalResources, dependency.mLocalResources)) {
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
        String operation = this.operation;
        int localResourcesHash = 0;
        int result = (operation != null ? operation.hashCode() : 0) * 31;
        JsonObject config = this.config;
        result = (result + (config != null ? config.hashCode() : 0)) * 31;
        String mPythonVMVersion = this.mPythonVMVersion;
        result = (result + (mPythonVMVersion != null ? mPythonVMVersion.hashCode() : 0)) * 31;
        String mMinPyVersion = this.mMinPyVersion;
        result = (result + (mMinPyVersion != null ? mMinPyVersion.hashCode() : 0)) * 31;
        ML mMachineLearningInfo = this.mMachineLearningInfo;
        result = (result + (mMachineLearningInfo != null ? mMachineLearningInfo.hashCode() : 0)) * 31;
        Map<ModuleType, Collection<AbsRemoteResource>> mResources = this.mResources;
        result = (result + (mResources != null ? mResources.hashCode() : 0)) * 31;
        Map<ModuleType, Collection<LocalResource>> mLocalResources = this.mLocalResources;
        if (mLocalResources != null) {
            localResourcesHash = mLocalResources.hashCode();
        }
        return result + localResourcesHash;
    }
}
