/*
 * Holds a record of sixteen values, six required and ten optional, and converts it to and from any
 * kotlinx.serialization format through the nested serializer. Decoding reads elements from a
 * CompositeDecoder and records which keys arrived in a bitmask. It then hands that mask to the
 * constructor, which rejects missing required keys and sets missing optional ones to null.
 * Encoding goes through the static write method, which emits required elements every time and
 * optional ones only when non-null or when the encoder asks for defaults. The element order fixed
 * in the descriptor, the child serializer array, the decode switch, the constructor's mask bits
 * and write must all agree index for index.
 */
package com.bytedance.teldalix.bean;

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

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Every field is final and set once by the mask-taking constructor, the only constructor declared
 * here; equality, hashing and toString all cover the same sixteen fields.
 */
@Serializable
public final class DataPackageInfo {
    /**
     * Stateless companion whose serializer() hands out the shared $serializer.INSTANCE, so callers
     * never need to build a serializer of their own.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Optional fields such as this one are null whenever their key is absent from decoded input,
     * because the constructor assigns null when the matching mask bit is clear; a key present with
     * an explicit null also ends up null.
     */
    @Nullable
    public final JsonObject applogConfig;
    /**
     * The two applog event lists are kept as raw JsonArray trees; an empty array in the input
     * stays an empty array, which is distinct from the null that means the key was missing or
     * null.
     */
    @Nullable
    public final JsonArray applogRunEvents;
    @Nullable
    public final JsonArray applogStoreEvents;
    /**
     * Required fields such as this one are marked NotNull; if the key is absent, decoding throws
     * MissingFieldException before any instance exists.
     */
    @NotNull
    public final String appVersion;
    /**
     * The only required element that is a JsonObject rather than a String; it is read and written
     * at index 15 with the non-nullable JsonObjectSerializer.
     */
    @NotNull
    public final JsonObject dependency;
    @NotNull
    public final String depVersion;
    @Nullable
    public final JsonObject extra;
    @Nullable
    public final String from;
    @Nullable
    public final String hasUserProfile;
    @NotNull
    public final String osVersion;
    /**
     * score, extra and applog_config are kept as raw JsonObject trees rather than typed classes,
     * so callers must read and check their keys themselves.
     */
    @Nullable
    public final JsonObject score;
    @Nullable
    public final String syncNow;
    @NotNull
    public final String taskType;
    @Nullable
    public final String updateTime;
    @NotNull
    public final String version;
    @Nullable
    public final String wifiOnly;

    public static final class Companion {
        public Companion() {
        }

        /**
         * Takes a DefaultConstructorMarker only to delegate to the no-argument constructor; the
         * marker is never read.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final KSerializer<DataPackageInfo> serializer() {
            // Returns the same instance on every call, typed as KSerializer so it can be passed
            // straight to encode and decode functions.
            return $serializer.INSTANCE;
        }
    }

    /**
     * Stateless serializer shared through INSTANCE; getDescriptor, childSerializers, deserialize
     * and serialize all key off the element indexes 0 to 15 set up in the static block.
     */
    public static final class $serializer implements GeneratedSerializer<DataPackageInfo> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor $$serialDesc;

        static {
            // INSTANCE is assigned before the descriptor is built because the descriptor
            // constructor receives this serializer along with the element count 16.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.bytedance.teldalix.bean.DataPackageInfo", serializer, 16);
            // Each addElement call takes the next index in order, so version is 0 and dependency
            // is 15; the boolean marks the element optional, and exactly the ten nullable fields
            // pass true.
            serialDescriptor.addElement("version", false);
            serialDescriptor.addElement("dep_version", false);
            serialDescriptor.addElement("from", true);
            serialDescriptor.addElement("update_time", true);
            serialDescriptor.addElement("wifi_only", true);
            serialDescriptor.addElement("sync_now", true);
            serialDescriptor.addElement("score", true);
            serialDescriptor.addElement("extra", true);
            serialDescriptor.addElement("has_user_profile", true);
            serialDescriptor.addElement("applog_run_events", true);
            serialDescriptor.addElement("applog_store_events", true);
            serialDescriptor.addElement("applog_config", true);
            // Required elements sit on both sides of the optional run: indexes 0 and 1 before it
            // and 12 to 15 after it. Inserting an element anywhere shifts every later index in
            // childSerializers, deserialize, the constructor mask and write.
            serialDescriptor.addElement("os_version", false);
            serialDescriptor.addElement("app_version", false);
            serialDescriptor.addElement("task_type", false);
            serialDescriptor.addElement("dependency", false);
            $$serialDesc = serialDescriptor;
        }

        @Override
        @NotNull
        public DataPackageInfo patch(@NotNull Decoder decoder, @NotNull DataPackageInfo old) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            Intrinsics.checkParameterIsNotNull(old, "old");
            GeneratedSerializer.DefaultImpls.patch(this, decoder, old);
            throw null;
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            // Returns the descriptor built once in the static block, so every call shares the same
            // object.
            return $$serialDesc;
        }

        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            // Returns one serializer per element in descriptor order; optional elements get the
            // getNullable wrapper so a null value can be carried, while required ones use the
            // plain serializer.
            KSerializer<?>[] serializers = new KSerializer[16];
            // One StringSerializer reference is reused for indexes 0 to 2, with index 2 wrapped as
            // nullable.
            StringSerializer leadingStringSerializer = StringSerializer.INSTANCE;
            serializers[0] = leadingStringSerializer;
            serializers[1] = leadingStringSerializer;
            serializers[2] = BuiltinSerializersKt.getNullable(leadingStringSerializer);
            serializers[3] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            serializers[4] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            serializers[5] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            serializers[6] = BuiltinSerializersKt.getNullable(JsonObjectSerializer.INSTANCE);
            serializers[7] = BuiltinSerializersKt.getNullable(JsonObjectSerializer.INSTANCE);
            serializers[8] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            serializers[9] = BuiltinSerializersKt.getNullable(JsonArraySerializer.INSTANCE);
            serializers[10] = BuiltinSerializersKt.getNullable(JsonArraySerializer.INSTANCE);
            serializers[11] = BuiltinSerializersKt.getNullable(JsonObjectSerializer.INSTANCE);
            StringSerializer trailingStringSerializer = StringSerializer.INSTANCE;
            serializers[12] = trailingStringSerializer;
            serializers[13] = trailingStringSerializer;
            serializers[14] = trailingStringSerializer;
            // Index 15 uses the non-nullable JsonObjectSerializer, matching the NotNull dependency
            // field.
            serializers[15] = JsonObjectSerializer.INSTANCE;
            return serializers;
        }

        @Override
        @NotNull
        public DataPackageInfo deserialize(@NotNull Decoder decoder) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // In sequential mode each element is read exactly once, in index order, with no
            // element-index lookups, so the order of these reads must match the descriptor.
            if (input.decodeSequentially()) {
                String version = input.decodeStringElement(descriptor, 0);
                String depVersion = input.decodeStringElement(descriptor, 1);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                String from = input.decodeNullableSerializableElement(descriptor, 2, stringSerializer);
                String updateTime = input.decodeNullableSerializableElement(descriptor, 3, stringSerializer);
                String wifiOnly = input.decodeNullableSerializableElement(descriptor, 4, stringSerializer);
                String syncNow = input.decodeNullableSerializableElement(descriptor, 5, stringSerializer);
                // Serializer singletons are held in locals and reused for every element of the
                // same type; they are the same instances the keyed loop reads from the fields.
                JsonObjectSerializer jsonObjectSerializer = JsonObjectSerializer.INSTANCE;
                JsonObject score = input.decodeNullableSerializableElement(descriptor, 6, jsonObjectSerializer);
                JsonObject extra = input.decodeNullableSerializableElement(descriptor, 7, jsonObjectSerializer);
                String hasUserProfile = input.decodeNullableSerializableElement(descriptor, 8, stringSerializer);
                JsonArraySerializer jsonArraySerializer = JsonArraySerializer.INSTANCE;
                JsonArray applogRunEvents = input.decodeNullableSerializableElement(descriptor, 9, jsonArraySerializer);
                JsonArray applogStoreEvents = input.decodeNullableSerializableElement(descriptor, 10, jsonArraySerializer);
                JsonObject applogConfig = input.decodeNullableSerializableElement(descriptor, 11, jsonObjectSerializer);
                String osVersion = input.decodeStringElement(descriptor, 12);
                String appVersion = input.decodeStringElement(descriptor, 13);
                String taskType = input.decodeStringElement(descriptor, 14);
                JsonObject dependency = input.decodeSerializableElement(descriptor, 15, jsonObjectSerializer);
                input.endStructure(descriptor);
                // Integer.MAX_VALUE has bits 0 to 30 set, so the constructor treats all sixteen
                // elements as present and throws nothing; optional elements may still have decoded
                // to null.
                return new DataPackageInfo(Integer.MAX_VALUE, version, depVersion, from, updateTime, wifiOnly, syncNow, score, extra, hasUserProfile, applogRunEvents, applogStoreEvents, applogConfig, osVersion, appVersion, taskType, dependency, null);
            }
            // Bit n of i is set once element n has been read.
            int i = 0;
            // Every slot starts null so that an element that never arrives stays null; the
            // constructor then uses the mask to decide whether that null is an error.
            String version = null;
            String depVersion = null;
            String from = null;
            String updateTime = null;
            String wifiOnly = null;
            String syncNow = null;
            JsonObject score = null;
            JsonObject extra = null;
            String hasUserProfile = null;
            JsonArray applogRunEvents = null;
            JsonArray applogStoreEvents = null;
            JsonObject applogConfig = null;
            String osVersion = null;
            String appVersion = null;
            String taskType = null;
            JsonObject dependency = null;
            boolean reading = true;
            // Loops until decodeElementIndex returns -1, the end-of-structure marker; any other
            // index outside 0 to 15 stops decoding with UnknownFieldException.
            while (reading) {
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // Required String elements are read with decodeStringElement; a repeated
                        // key simply overwrites the earlier value and sets the same bit again.
                        version = input.decodeStringElement(descriptor, 0);
                        i |= 1;
                        break;
                    case 1:
                        depVersion = input.decodeStringElement(descriptor, 1);
                        i |= 2;
                        break;
                    case 2:
                        // For optional elements, a repeated key is caught by testing the bit
                        // before setting it. The second occurrence goes through
                        // updateNullableSerializableElement with the earlier value as the old
                        // value. For example, if from appears twice, the first pass sees bit 4
                        // clear and decodes, and the second sees it set and updates.
                        from = (i & 4) != 0 ? input.updateNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, from) : input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE);
                        i |= 4;
                        break;
                    case 3:
                        updateTime = (i & 8) != 0 ? input.updateNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, updateTime) : input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE);
                        i |= 8;
                        break;
                    case 4:
                        wifiOnly = (i & 16) != 0 ? input.updateNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, wifiOnly) : input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE);
                        i |= 16;
                        break;
                    case 5:
                        syncNow = (i & 32) != 0 ? input.updateNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, syncNow) : input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE);
                        i |= 32;
                        break;
                    case 6:
                        score = (i & 64) != 0 ? input.updateNullableSerializableElement(descriptor, 6, JsonObjectSerializer.INSTANCE, score) : input.decodeNullableSerializableElement(descriptor, 6, JsonObjectSerializer.INSTANCE);
                        i |= 64;
                        break;
                    case 7:
                        extra = (i & 128) != 0 ? input.updateNullableSerializableElement(descriptor, 7, JsonObjectSerializer.INSTANCE, extra) : input.decodeNullableSerializableElement(descriptor, 7, JsonObjectSerializer.INSTANCE);
                        i |= 128;
                        break;
                    case 8:
                        hasUserProfile = (i & 256) != 0 ? input.updateNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, hasUserProfile) : input.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE);
                        i |= 256;
                        break;
                    case 9:
                        applogRunEvents = (i & 512) != 0 ? input.updateNullableSerializableElement(descriptor, 9, JsonArraySerializer.INSTANCE, applogRunEvents) : input.decodeNullableSerializableElement(descriptor, 9, JsonArraySerializer.INSTANCE);
                        i |= 512;
                        break;
                    case 10:
                        applogStoreEvents = (i & 1024) != 0 ? input.updateNullableSerializableElement(descriptor, 10, JsonArraySerializer.INSTANCE, applogStoreEvents) : input.decodeNullableSerializableElement(descriptor, 10, JsonArraySerializer.INSTANCE);
                        i |= 1024;
                        break;
                    case 11:
                        applogConfig = (i & 2048) != 0 ? input.updateNullableSerializableElement(descriptor, 11, JsonObjectSerializer.INSTANCE, applogConfig) : input.decodeNullableSerializableElement(descriptor, 11, JsonObjectSerializer.INSTANCE);
                        i |= 2048;
                        break;
                    case 12:
                        osVersion = input.decodeStringElement(descriptor, 12);
                        i |= 4096;
                        break;
                    case 13:
                        appVersion = input.decodeStringElement(descriptor, 13);
                        i |= 8192;
                        break;
                    case 14:
                        taskType = input.decodeStringElement(descriptor, 14);
                        i |= 16384;
                        break;
                    case 15:
                        // dependency follows the same repeat rule but uses the non-nullable update
                        // and decode calls, since its value may not be null.
                        dependency = (i & 32768) != 0 ? input.updateSerializableElement(descriptor, 15, JsonObjectSerializer.INSTANCE, dependency) : input.decodeSerializableElement(descriptor, 15, JsonObjectSerializer.INSTANCE);
                        i |= 32768;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // endStructure runs after the loop and before construction, so the decoder closes the
            // structure even when the constructor then rejects a missing field.
            input.endStructure(descriptor);
            // Example: input with only the six required keys gives i = 1 + 2 + 4096 + 8192 + 16384
            // + 32768 = 61443, so every optional field comes out null. Dropping dependency gives
            // 28675, and the constructor throws MissingFieldException for dependency.
            return new DataPackageInfo(i, version, depVersion, from, updateTime, wifiOnly, syncNow, score, extra, hasUserProfile, applogRunEvents, applogStoreEvents, applogConfig, osVersion, appVersion, taskType, dependency, null);
        }

        @Override
        public void serialize(@NotNull Encoder encoder, @NotNull DataPackageInfo value) {
            // Opens a structure for the descriptor, lets the static write method emit the
            // elements, then closes it; write relies on being called between beginStructure and
            // endStructure.
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            // The empty serializer array fills the type-parameter slot, which this class does not
            // use because it has no type parameters.
            CompositeEncoder output = encoder.beginStructure(descriptor, new KSerializer[0]);
            DataPackageInfo.write(value, output, descriptor);
            output.endStructure(descriptor);
        }
    }

    /**
     * Rebuilds an instance from decoded values plus a presence mask in which bit n stands for
     * element n; the trailing marker parameter is not read.
     */
    public DataPackageInfo(int i, String version, String depVersion, String from, String updateTime, String wifiOnly, String syncNow, JsonObject score, JsonObject extra, String hasUserProfile, JsonArray applogRunEvents, JsonArray applogStoreEvents, JsonObject applogConfig, String osVersion, String appVersion, String taskType, JsonObject dependency, SerializationConstructorMarker serializationConstructorMarker) {
        // Checks run in field order, so when several required keys are missing the exception names
        // the first absent one among version, dep_version, os_version, app_version, task_type and
        // dependency.
        if ((i & 1) == 0) {
            throw new MissingFieldException("version");
        }
        this.version = version;
        if ((i & 2) == 0) {
            throw new MissingFieldException("dep_version");
        }
        this.depVersion = depVersion;
        // For optional elements a clear bit means the key never arrived, and the field is set to
        // null whatever the argument holds.
        if ((i & 4) != 0) {
            this.from = from;
        } else {
            this.from = null;
        }
        if ((i & 8) != 0) {
            this.updateTime = updateTime;
        } else {
            this.updateTime = null;
        }
        if ((i & 16) != 0) {
            this.wifiOnly = wifiOnly;
        } else {
            this.wifiOnly = null;
        }
        if ((i & 32) != 0) {
            this.syncNow = syncNow;
        } else {
            this.syncNow = null;
        }
        if ((i & 64) != 0) {
            this.score = score;
        } else {
            this.score = null;
        }
        if ((i & 128) != 0) {
            this.extra = extra;
        } else {
            this.extra = null;
        }
        if ((i & 256) != 0) {
            this.hasUserProfile = hasUserProfile;
        } else {
            this.hasUserProfile = null;
        }
        if ((i & 512) != 0) {
            this.applogRunEvents = applogRunEvents;
        } else {
            this.applogRunEvents = null;
        }
        if ((i & 1024) != 0) {
            this.applogStoreEvents = applogStoreEvents;
        } else {
            this.applogStoreEvents = null;
        }
        if ((i & 2048) != 0) {
            this.applogConfig = applogConfig;
        } else {
            this.applogConfig = null;
        }
        // Bit 4096 is element 12; the remaining required checks use 8192, 16384 and 32768 for
        // indexes 13 to 15.
        if ((i & 4096) == 0) {
            throw new MissingFieldException("os_version");
        }
        this.osVersion = osVersion;
        if ((i & 8192) == 0) {
            throw new MissingFieldException("app_version");
        }
        this.appVersion = appVersion;
        if ((i & 16384) == 0) {
            throw new MissingFieldException("task_type");
        }
        this.taskType = taskType;
        if ((i & 32768) == 0) {
            throw new MissingFieldException("dependency");
        }
        this.dependency = dependency;
    }

    /**
     * Writes elements in index order 0 to 15. Required ones are always encoded. Each optional one
     * is skipped when null unless shouldEncodeElementDefault returns true for its index, which the
     * encoder decides from its own configuration.
     */
    @JvmStatic
    public static final void write(@NotNull DataPackageInfo self, @NotNull CompositeEncoder output, @NotNull SerialDescriptor serialDesc) {
        Intrinsics.checkParameterIsNotNull(self, "self");
        Intrinsics.checkParameterIsNotNull(output, "output");
        Intrinsics.checkParameterIsNotNull(serialDesc, "serialDesc");
        output.encodeStringElement(serialDesc, 0, self.version);
        output.encodeStringElement(serialDesc, 1, self.depVersion);
        // Null is the default for every optional element, so a non-null value is always written,
        // and a null is written explicitly only when the encoder asks for defaults. An omitted
        // null still decodes back to null through the clear mask bit.
        if (!Intrinsics.areEqual(self.from, null) || output.shouldEncodeElementDefault(serialDesc, 2)) {
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.from);
        }
        if (!Intrinsics.areEqual(self.updateTime, null) || output.shouldEncodeElementDefault(serialDesc, 3)) {
            output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, self.updateTime);
        }
        if (!Intrinsics.areEqual(self.wifiOnly, null) || output.shouldEncodeElementDefault(serialDesc, 4)) {
            output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, self.wifiOnly);
        }
        if (!Intrinsics.areEqual(self.syncNow, null) || output.shouldEncodeElementDefault(serialDesc, 5)) {
            output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, self.syncNow);
        }
        if (!Intrinsics.areEqual(self.score, null) || output.shouldEncodeElementDefault(serialDesc, 6)) {
            output.encodeNullableSerializableElement(serialDesc, 6, JsonObjectSerializer.INSTANCE, self.score);
        }
        if (!Intrinsics.areEqual(self.extra, null) || output.shouldEncodeElementDefault(serialDesc, 7)) {
            output.encodeNullableSerializableElement(serialDesc, 7, JsonObjectSerializer.INSTANCE, self.extra);
        }
        if (!Intrinsics.areEqual(self.hasUserProfile, null) || output.shouldEncodeElementDefault(serialDesc, 8)) {
            output.encodeNullableSerializableElement(serialDesc, 8, StringSerializer.INSTANCE, self.hasUserProfile);
        }
        if (!Intrinsics.areEqual(self.applogRunEvents, null) || output.shouldEncodeElementDefault(serialDesc, 9)) {
            output.encodeNullableSerializableElement(serialDesc, 9, JsonArraySerializer.INSTANCE, self.applogRunEvents);
        }
        if (!Intrinsics.areEqual(self.applogStoreEvents, null) || output.shouldEncodeElementDefault(serialDesc, 10)) {
            output.encodeNullableSerializableElement(serialDesc, 10, JsonArraySerializer.INSTANCE, self.applogStoreEvents);
        }
        if (!Intrinsics.areEqual(self.applogConfig, null) || output.shouldEncodeElementDefault(serialDesc, 11)) {
            output.encodeNullableSerializableElement(serialDesc, 11, JsonObjectSerializer.INSTANCE, self.applogConfig);
        }
        // The four trailing required elements are written without any null or default check, just
        // like indexes 0 and 1.
        output.encodeStringElement(serialDesc, 12, self.osVersion);
        output.encodeStringElement(serialDesc, 13, self.appVersion);
        output.encodeStringElement(serialDesc, 14, self.taskType);
        // dependency uses encodeSerializableElement rather than the nullable variant, in line with
        // its required, non-null status in the descriptor.
        output.encodeSerializableElement(serialDesc, 15, JsonObjectSerializer.INSTANCE, self.dependency);
    }

    /**
     * Nullable getters like this one return null both when the key was absent and when it arrived
     * as an explicit null; the two cases cannot be told apart after decoding.
     */
    @Nullable
    public final JsonObject getApplogConfig() {
        return this.applogConfig;
    }

    @Nullable
    public final JsonArray getApplogRunEvents() {
        return this.applogRunEvents;
    }

    @Nullable
    public final JsonArray getApplogStoreEvents() {
        return this.applogStoreEvents;
    }

    /**
     * NotNull getters return values that the constructor required to be present in the mask.
     */
    @NotNull
    public final String getAppVersion() {
        return this.appVersion;
    }

    @NotNull
    public final String getDepVersion() {
        return this.depVersion;
    }

    @NotNull
    public final JsonObject getDependency() {
        return this.dependency;
    }

    @Nullable
    public final JsonObject getExtra() {
        return this.extra;
    }

    @Nullable
    public final String getFrom() {
        return this.from;
    }

    @Nullable
    public final String getHasUserProfile() {
        return this.hasUserProfile;
    }

    @NotNull
    public final String getOsVersion() {
        return this.osVersion;
    }

    @Nullable
    public final JsonObject getScore() {
        return this.score;
    }

    @Nullable
    public final String getSyncNow() {
        return this.syncNow;
    }

    @NotNull
    public final String getTaskType() {
        return this.taskType;
    }

    @Nullable
    public final String getUpdateTime() {
        return this.updateTime;
    }

    @NotNull
    public final String getVersion() {
        return this.version;
    }

    @Nullable
    public final String getWifiOnly() {
        return this.wifiOnly;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Compares all sixteen fields with the null-tolerant areEqual, the same fields hashCode
        // mixes, so equal instances always hash equally.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataPackageInfo)) {
            return false;
        }
        DataPackageInfo other = (DataPackageInfo) obj;
        return Intrinsics.areEqual(this.version, other.version) && Intrinsics.areEqual(this.depVersion, other.depVersion) && Intrinsics.areEqual(this.from, other.from) && Intrinsics.areEqual(this.updateTime, other.updateTime) && Intrinsics.areEqual(this.wifiOnly, other.wifiOnly) && Intrinsics.areEqual(this.syncNow, other.syncNow) && Intrinsics.areEqual(this.score, other.score) && Intrinsics.areEqual(this.extra, other.extra) && Intrinsics.areEqual(this.hasUserProfile, other.hasUserProfile) && Intrinsics.areEqual(this.applogRunEvents, other.applogRunEvents) && Intrinsics.areEqual(this.applogStoreEvents, other.applogStoreEvents) && Intrinsics.areEqual(this.applogConfig, other.applogConfig) && Intrinsics.areEqual(this.osVersion, other.osVersion) && Intrinsics.areEqual(this.appVersion, other.appVersion) && Intrinsics.areEqual(this.taskType, other.taskType) && Intrinsics.areEqual(this.dependency, other.dependency);
    }

    @Override
    public int hashCode() {
        // Folds the fields as h = (h + fieldHash) * 31 in declaration order, using 0 for null, and
        // adds the last field without a final multiply. For example, version "a" and depVersion
        // "b" give 97 * 31 = 3007, then (3007 + 98) * 31 = 96255 before from is added. The int
        // arithmetic wraps silently on overflow.
        String version = this.version;
        // i holds the dependency hash and stays 0 when dependency is null.
        int i = 0;
        int versionHash = (version != null ? version.hashCode() : 0) * 31;
        String depVersion = this.depVersion;
        int depVersionHash = (versionHash + (depVersion != null ? depVersion.hashCode() : 0)) * 31;
        String from = this.from;
        int fromHash = (depVersionHash + (from != null ? from.hashCode() : 0)) * 31;
        String updateTime = this.updateTime;
        int updateTimeHash = (fromHash + (updateTime != null ? updateTime.hashCode() : 0)) * 31;
        String wifiOnly = this.wifiOnly;
        int wifiOnlyHash = (updateTimeHash + (wifiOnly != null ? wifiOnly.hashCode() : 0)) * 31;
        String syncNow = this.syncNow;
        int syncNowHash = (wifiOnlyHash + (syncNow != null ? syncNow.hashCode() : 0)) * 31;
        JsonObject score = this.score;
        int scoreHash = (syncNowHash + (score != null ? score.hashCode() : 0)) * 31;
        JsonObject extra = this.extra;
        int extraHash = (scoreHash + (extra != null ? extra.hashCode() : 0)) * 31;
        String hasUserProfile = this.hasUserProfile;
        int hasUserProfileHash = (extraHash + (hasUserProfile != null ? hasUserProfile.hashCode() : 0)) * 31;
        JsonArray applogRunEvents = this.applogRunEvents;
        int applogRunEventsHash = (hasUserProfileHash + (applogRunEvents != null ? applogRunEvents.hashCode() : 0)) * 31;
        JsonArray applogStoreEvents = this.applogStoreEvents;
        int applogStoreEventsHash = (applogRunEventsHash + (applogStoreEvents != null ? applogStoreEvents.hashCode() : 0)) * 31;
        JsonObject applogConfig = this.applogConfig;
        int applogConfigHash = (applogStoreEventsHash + (applogConfig != null ? applogConfig.hashCode() : 0)) * 31;
        String osVersion = this.osVersion;
        int osVersionHash = (applogConfigHash + (osVersion != null ? osVersion.hashCode() : 0)) * 31;
        String appVersion = this.appVersion;
        int appVersionHash = (osVersionHash + (appVersion != null ? appVersion.hashCode() : 0)) * 31;
        String taskType = this.taskType;
        int taskTypeHash = (appVersionHash + (taskType != null ? taskType.hashCode() : 0)) * 31;
        JsonObject dependency = this.dependency;
        if (dependency != null) {
            i = dependency.hashCode();
        }
        return taskTypeHash + i;
    }

    @Override
    @NotNull
    public String toString() {
        // Labels use the serialized snake_case key names rather than the Java field names, and
        // null fields print as the text null through StringBuilder.append.
        StringBuilder builder = new StringBuilder("DataPackageInfo(version=");
        builder.append(this.version);
        builder.append(", dep_version=");
        builder.append(this.depVersion);
        builder.append(", from=");
        builder.append(this.from);
        builder.append(", update_time=");
        builder.append(this.updateTime);
        builder.append(", wifi_only=");
        builder.append(this.wifiOnly);
        builder.append(", sync_now=");
        builder.append(this.syncNow);
        builder.append(", score=");
        builder.append(this.score);
        builder.append(", extra=");
        builder.append(this.extra);
        builder.append(", has_user_profile=");
        builder.append(this.hasUserProfile);
        builder.append(", applog_run_events=");
        builder.append(this.applogRunEvents);
        builder.append(", applog_store_events=");
        builder.append(this.applogStoreEvents);
        builder.append(", applog_config=");
        builder.append(this.applogConfig);
        builder.append(", os_version=");
        builder.append(this.osVersion);
        builder.append(", app_version=");
        builder.append(this.appVersion);
        builder.append(", task_type=");
        builder.append(this.taskType);
        builder.append(", dependency=");
        builder.append(this.dependency);
        builder.append(")");
        return builder.toString();
    }
}
