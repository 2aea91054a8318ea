/*
 * Holds one script package record and converts it to and from kotlinx.serialization formats. The
 * record carries a script type, five optional text fields, required name and version strings,
 * nullable extras, JSON event and config payloads, OS and app versions, and a Dependency. The
 * nested $serializer builds a 17-element descriptor once. Its serialize method hands off to write,
 * which emits elements by index. Its deserialize method collects elements into locals while
 * setting bits in an int, then calls the bitmask constructor, which fills defaults or throws for
 * each missing element; the enabled flag takes no part in serialization, equals, hashCode or
 * toString.
 */
package com.bytedance.teldalix.bean;

import app.datapackage.ScriptType;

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

import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.serialization.internal.SerialClassDescImpl;
import kotlinx.serialization.internal.NullableSerializerKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;

/**
 * Element index n is tied to bit 1 << n throughout: the descriptor, childSerializers, write, both
 * decode branches and the bitmask constructor all use the same numbering, so adding or reordering
 * a property means changing all of them together.
 */
@Serializable
public final class PTYPackage {

    /**
     * Single Companion instance, built through the marker constructor, so callers can reach
     * serializer() statically.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Element 0, optional on the wire: decoding fills TYPE_PYTHON when the key is absent, and
     * write leaves it out when it equals TYPE_PYTHON unless the encoder asks for defaults.
     */
    @NotNull
    public final ScriptType dynamicType;

    /**
     * Elements 1 to 4 (from, updateTime, wifiOnly, syncNow) are optional and default to null;
     * their keys in encoded output are from, update_time, wifi_only and sync_now, as set in the
     * descriptor.
     */
    @Nullable
    public final String from;
    @Nullable
    public final String updateTime;

    @Nullable
    public final String wifiOnly;

    @Nullable
    public final String syncNow;

    @NotNull
    public final String getBusinessName() {
        return this.businessName;
    }

    @NotNull
    public final String getVersion() {
        return this.version;
    }

    @NotNull
    public final String getDepVersion() {
        return this.depVersion;
    }

    /**
     * Rejects null with an exception before assigning, so depVersion stays non-null after
     * construction. Because depVersion is part of equals and hashCode, changing it while the
     * object sits in a hash-based collection leaves it filed under its old hash.
     */
    public final void setDepVersion(@NotNull String depVersion) {
        Intrinsics.checkNotNullParameter(depVersion, "<set-?>");
        this.depVersion = depVersion;
    }

    public final @Nullable String getScore() {
        return this.score;
    }

    public final @Nullable String getExtra() {
        return this.extra;
    }

    public final @Nullable String getHasUserProfile() {
        return this.hasUserProfile;
    }

    public final @Nullable String getSyncNow() {
        return this.syncNow;
    }

    public final @Nullable String getWifiOnly() {
        return this.wifiOnly;
    }

    /**
     * Elements 11 and 12 hold kotlinx JSON arrays and element 13 a JSON object; the keys are
     * required in input, but their values may be explicit nulls.
     */
    @Nullable
    public final JsonArray runEvents;

    @Nullable
    public final JsonArray storeEvents;

    @Nullable
    public final JsonObject appLogConfig;

    /**
     * osVersion and appVersion are mutable through their setters yet still count in equals and
     * hashCode, so the same hash-key caution as for depVersion applies.
     */
    @NotNull
    public String osVersion;

    @NotNull
    public String appVersion;

    /**
     * Element 16; read and written with Dependency's own serializer, and required in input.
     */
    @NotNull
    public final Dependency dependency;

    /**
     * Elements 5 to 7 are required, non-null strings encoded with encodeStringElement, so an
     * explicit null in input is not accepted for them.
     */
    @NotNull
    public final String businessName;

    @NotNull
    public final String version;

    @NotNull
    public String depVersion;

    /**
     * Elements 8 to 10 are nullable but required: the key must appear in input, though its value
     * may be null.
     */
    @Nullable
    public final String score;

    @Nullable
    public final String extra;

    @Nullable
    public final String hasUserProfile;


    /**
     * Runtime-only flag: neither constructor sets it, so it starts as false, and it is never
     * serialized, compared in equals, hashed or printed.
     */
    public boolean enabled;

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Nullable
    public final JsonObject getAppLogConfig() {
        return this.appLogConfig;
    }

    @NotNull
    public final Dependency getDependency() {
        return this.dependency;
    }

    @Nullable
    public final JsonArray getStoreEvents() {
        return this.storeEvents;
    }

    @Nullable
    public final JsonArray getRunEvents() {
        return this.runEvents;
    }

    @NotNull
    public final String getOsVersion() {
        return this.osVersion;
    }

    public final void setOsVersion(@NotNull String osVersion) {
        Intrinsics.checkNotNullParameter(osVersion, "<set-?>");
        this.osVersion = osVersion;
    }

    @NotNull
    public final String getAppVersion() {
        return this.appVersion;
    }

    public final void setAppVersion(@NotNull String appVersion) {
        Intrinsics.checkNotNullParameter(appVersion, "<set-?>");
        this.appVersion = appVersion;
    }

    /**
     * Checks every non-null parameter before assigning any field, so a null there throws with the
     * parameter's name and no field is set. Nullable parameters are stored as given, and enabled
     * is left at false.
     */
    public PTYPackage(@NotNull ScriptType dynamicType, @Nullable String from, @Nullable String updateTime,
                      @Nullable String wifiOnly, @Nullable String syncNow, @NotNull String mBusinessName,
                      @NotNull String mVersion, @NotNull String mDepVersion, @Nullable String score,
                      @Nullable String extra, @Nullable String hasUserProfile, @Nullable JsonArray runEvents,
                      @Nullable JsonArray storeEvents, @Nullable JsonObject appLogConfig,
                      @NotNull String mOSVersion, @NotNull String mAPPVersion, @NotNull Dependency mDependency) {
        Intrinsics.checkNotNullParameter(dynamicType, "dynamicType");
        Intrinsics.checkNotNullParameter(mBusinessName, "mBusinessName");
        Intrinsics.checkNotNullParameter(mVersion, "mVersion");
        Intrinsics.checkNotNullParameter(mDepVersion, "mDepVersion");
        Intrinsics.checkNotNullParameter(mOSVersion, "mOSVersion");
        Intrinsics.checkNotNullParameter(mAPPVersion, "mAPPVersion");
        Intrinsics.checkNotNullParameter(mDependency, "mDependency");
        this.dynamicType = dynamicType;
        this.from = from;
        this.updateTime = updateTime;
        this.wifiOnly = wifiOnly;
        this.syncNow = syncNow;
        this.businessName = mBusinessName;
        this.version = mVersion;
        this.depVersion = mDepVersion;
        this.score = score;
        this.extra = extra;
        this.hasUserProfile = hasUserProfile;
        this.runEvents = runEvents;
        this.storeEvents = storeEvents;
        this.appLogConfig = appLogConfig;
        this.osVersion = mOSVersion;
        this.appVersion = mAPPVersion;
        this.dependency = mDependency;
    }

    @NotNull
    public final ScriptType getDynamicType() {
        return this.dynamicType;
    }


    /**
     * seen 是位图，第 n 位表示第 n 个字段已被解码；可选字段缺失时取默认值，必需字段缺失时抛出异常
     */
    public PTYPackage(int seen,
                      @Nullable ScriptType dynamicType,
                      @Nullable String from,
                      @Nullable String updateTime,
                      @Nullable String wifiOnly,
                      @Nullable String syncNow,
                      @Nullable String mBusinessName,
                      @Nullable String mVersion,
                      @Nullable String mDepVersion,
                      @Nullable String score,
                      @Nullable String extra,
                      @Nullable String hasUserProfile,
                      @Nullable JsonArray runEvents,
                      @Nullable JsonArray storeEvents,
                      @Nullable JsonObject appLogConfig,
                      @Nullable String mOSVersion,
                      @Nullable String mAPPVersion,
                      @Nullable Dependency mDependency,
                      @Nullable SerializationConstructorMarker serializationConstructorMarker) {
        // Worked case: input with every key except dynamicType gives seen = 131070 (bits 1 to 16
        // set, bit 0 clear), so this branch assigns TYPE_PYTHON and every later check passes.
        if ((seen & 1) != 0) {
            this.dynamicType = dynamicType;
        } else {
            this.dynamicType = ScriptType.TYPE_PYTHON;
        }

        // For elements 1 to 4 a clear bit means the key was absent, and the field becomes null;
        // this matches the defaults that write omits.
        if ((seen & 2) != 0) {
            this.from = from;
        } else {
            this.from = null;
        }

        if ((seen & 4) != 0) {
            this.updateTime = updateTime;
        } else {
            this.updateTime = null;
        }

        if ((seen & 8) != 0) {
            this.wifiOnly = wifiOnly;
        } else {
            this.wifiOnly = null;
        }

        if ((seen & 16) != 0) {
            this.syncNow = syncNow;
        } else {
            this.syncNow = null;
        }

        // From bit 32 onward a clear bit throws MissingFieldException carrying the element's wire
        // name. Checks run in index order, so the lowest missing required element is the one
        // reported. Example: seen = 32 (only mBusinessName decoded) passes this check and then
        // throws for mVersion at bit 64.
        if ((seen & 32) == 0) {
            throw new MissingFieldException("mBusinessName");
        } else {
            this.businessName = mBusinessName;
        }

        if ((seen & 64) == 0) {
            throw new MissingFieldException("mVersion");
        } else {
            this.version = mVersion;
        }

        if ((seen & 128) == 0) {
            throw new MissingFieldException("mDepVersion");
        } else {
            this.depVersion = mDepVersion;
        }

        // score, extra, hasUserProfile, the two event arrays and appLogConfig may hold null, yet
        // their bits must still be set; a key that is present with a null value sets the bit, but
        // an absent key throws.
        if ((seen & 256) == 0) {
            throw new MissingFieldException("score");
        } else {
            this.score = score;
        }

        if ((seen & 512) == 0) {
            throw new MissingFieldException("mExtra");
        } else {
            this.extra = extra;
        }

        if ((seen & 1024) == 0) {
            throw new MissingFieldException("mHasUserProfile");
        } else {
            this.hasUserProfile = hasUserProfile;
        }

        if ((seen & 2048) == 0) {
            throw new MissingFieldException("mRunEvents");
        } else {
            this.runEvents = runEvents;
        }

        if ((seen & 4096) == 0) {
            throw new MissingFieldException("mStoreEvents");
        } else {
            this.storeEvents = storeEvents;
        }

        if ((seen & 8192) == 0) {
            throw new MissingFieldException("mAppLogConfig");
        } else {
            this.appLogConfig = appLogConfig;
        }

        if ((seen & 16384) == 0) {
            throw new MissingFieldException("mOSVersion");
        } else {
            this.osVersion = mOSVersion;
        }

        if ((seen & 32768) == 0) {
            throw new MissingFieldException("mAPPVersion");
        } else {
            this.appVersion = mAPPVersion;
        }

        // Bit 65536 is the highest used; all 17 bits set is 131071, and Integer.MAX_VALUE from the
        // sequential decode path also covers every one of them.
        if ((seen & 65536) == 0) {
            throw new MissingFieldException("mDependency");
        } else {
            this.dependency = mDependency;
        }
    }

    /**
     * Writes all elements by index into a structure that must already be open; the caller brackets
     * it with beginStructure and endStructure, as serialize does. Static so that the serializer
     * can call it without an instance method.
     */
    @JvmStatic
    public static final void write(@NotNull PTYPackage self,
                                   @NotNull CompositeEncoder output,
                                   @NotNull SerialDescriptor serialDesc) {

        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Optional elements are skipped when they hold their default unless
        // shouldEncodeElementDefault returns true for that index. Example: with TYPE_PYTHON and an
        // encoder that does not encode defaults, no dynamicType key is written, and deserialize
        // restores TYPE_PYTHON on read.
        if (!Intrinsics.areEqual(self.dynamicType, ScriptType.TYPE_PYTHON) || output.shouldEncodeElementDefault(serialDesc, 0)) {
            output.encodeSerializableElement(serialDesc, 0, new EnumSerializer<ScriptType>("com.bytedance.teldalix.bean.DynamicSupportType", ScriptType.values()), self.dynamicType);
        }

        // A null from is left out by default, while a non-null value is always written; elements 2
        // to 4 follow the same rule.
        if (!Intrinsics.areEqual(self.from, null) || output.shouldEncodeElementDefault(serialDesc, 1)) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.from);
        }

        if (!Intrinsics.areEqual(self.updateTime, null) || output.shouldEncodeElementDefault(serialDesc, 2)) {
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.updateTime);
        }

        if (!Intrinsics.areEqual(self.wifiOnly, null) || output.shouldEncodeElementDefault(serialDesc, 3)) {
            output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, self.wifiOnly);
        }

        if (!Intrinsics.areEqual(self.syncNow, null) || output.shouldEncodeElementDefault(serialDesc, 4)) {
            output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, self.syncNow);
        }

        // Elements 5 to 16 are always written, even when a nullable one holds null, because the
        // descriptor marks them required and deserialize would throw if any were left out.
        output.encodeStringElement(serialDesc, 5, self.businessName);
        output.encodeStringElement(serialDesc, 6, self.version);
        output.encodeStringElement(serialDesc, 7, self.depVersion);
        output.encodeNullableSerializableElement(serialDesc, 8, StringSerializer.INSTANCE, self.score);
        output.encodeNullableSerializableElement(serialDesc, 9, StringSerializer.INSTANCE, self.extra);
        output.encodeNullableSerializableElement(serialDesc, 10, StringSerializer.INSTANCE, self.hasUserProfile);
        output.encodeNullableSerializableElement(serialDesc, 11, JsonArraySerializer.INSTANCE, self.runEvents);
        output.encodeNullableSerializableElement(serialDesc, 12, JsonArraySerializer.INSTANCE, self.storeEvents);
        output.encodeNullableSerializableElement(serialDesc, 13, JsonObjectSerializer.INSTANCE, self.appLogConfig);
        output.encodeStringElement(serialDesc, 14, self.osVersion);
        output.encodeStringElement(serialDesc, 15, self.appVersion);
        // The nested Dependency is written through its own serializer instance, inside this
        // structure.
        output.encodeSerializableElement(serialDesc, 16, Dependency.$serializer.INSTANCE
                , self.dependency);
    }


    /**
     * Returns true at once for the same reference; otherwise the other object must be a PTYPackage
     * whose 17 serialized properties all match under null-aware areEqual. Because enabled is not
     * compared, two packages that differ only in that flag are equal.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof PTYPackage) {
                PTYPackage ptyp = (PTYPackage) other;
                if (Intrinsics.areEqual(this.dynamicType, ptyp.dynamicType)
                        && Intrinsics.areEqual(this.from, ptyp.from)
                        && Intrinsics.areEqual(this.updateTime, ptyp.updateTime)
                        && Intrinsics.areEqual(this.wifiOnly, ptyp.wifiOnly)
                        && Intrinsics.areEqual(this.syncNow, ptyp.syncNow)
                        && Intrinsics.areEqual(this.businessName, ptyp.businessName)
                        && Intrinsics.areEqual(this.version, ptyp.version)
                        && Intrinsics.areEqual(this.depVersion, ptyp.depVersion)
                        && Intrinsics.areEqual(this.score, ptyp.score)
                        && Intrinsics.areEqual(this.extra, ptyp.extra)
                        && Intrinsics.areEqual(this.hasUserProfile, ptyp.hasUserProfile)
                        && Intrinsics.areEqual(this.runEvents, ptyp.runEvents)
                        && Intrinsics.areEqual(this.storeEvents, ptyp.storeEvents)
                        && Intrinsics.areEqual(this.appLogConfig, ptyp.appLogConfig)
                        && Intrinsics.areEqual(this.osVersion, ptyp.osVersion)
                        && Intrinsics.areEqual(this.appVersion, ptyp.appVersion)
                        && Intrinsics.areEqual(this.dependency, ptyp.dependency)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }


    /**
     * Folds the same 17 properties as equals, in declaration order, using the 31-multiplier scheme
     * with null counted as 0, so equal objects hash alike. Example: a dynamicType hash of h and
     * from = "a" (hash 97) give (h * 31 + 97) * 31 before updateTime is added. Overflow wraps
     * silently, as int arithmetic does.
     */
    @Override
    public int hashCode() {
        ScriptType dynamicType = this.dynamicType;
        int dependencyHash = 0;
        int result;
        if (dynamicType != null) {
            result = dynamicType.hashCode();
        } else {
            result = 0;
        }

        result *= 31;
        String from = this.from;
        int fromHash;
        if (from != null) {
            fromHash = from.hashCode();
        } else {
            fromHash = 0;
        }

        result = (result + fromHash) * 31;
        String update = this.updateTime;
        int updateTimeHash;
        if (update != null) {
            updateTimeHash = update.hashCode();
        } else {
            updateTimeHash = 0;
        }

        result = (result + updateTimeHash) * 31;
        String wifiOnly = this.wifiOnly;
        int wifiOnlyHash;
        if (wifiOnly != null) {
            wifiOnlyHash = wifiOnly.hashCode();
        } else {
            wifiOnlyHash = 0;
        }

        result = (result + wifiOnlyHash) * 31;
        String syncNow = this.syncNow;
        int syncNowHash;
        if (syncNow != null) {
            syncNowHash = syncNow.hashCode();
        } else {
            syncNowHash = 0;
        }

        result = (result + syncNowHash) * 31;
        String businessName = this.businessName;
        int businessNameHash;
        if (businessName != null) {
            businessNameHash = businessName.hashCode();
        } else {
            businessNameHash = 0;
        }

        result = (result + businessNameHash) * 31;
        String version = this.version;
        int versionHash;
        if (version != null) {
            versionHash = version.hashCode();
        } else {
            versionHash = 0;
        }

        result = (result + versionHash) * 31;
        String depVersion = this.depVersion;
        int depVersionHash;
        if (depVersion != null) {
            depVersionHash = depVersion.hashCode();
        } else {
            depVersionHash = 0;
        }

        result = (result + depVersionHash) * 31;
        String score = this.score;
        int scoreHash;
        if (score != null) {
            scoreHash = score.hashCode();
        } else {
            scoreHash = 0;
        }

        result = (result + scoreHash) * 31;
        String extra = this.extra;
        int extraHash;
        if (extra != null) {
            extraHash = extra.hashCode();
        } else {
            extraHash = 0;
        }

        result = (result + extraHash) * 31;
        String hasUserProfile = this.hasUserProfile;
        int hasUserProfileHash;
        if (hasUserProfile != null) {
            hasUserProfileHash = hasUserProfile.hashCode();
        } else {
            hasUserProfileHash = 0;
        }

        result = (result + hasUserProfileHash) * 31;
        JsonArray runEvents = this.runEvents;
        int runEventsHash;
        if (runEvents != null) {
            runEventsHash = runEvents.hashCode();
        } else {
            runEventsHash = 0;
        }

        result = (result + runEventsHash) * 31;
        JsonArray storeEvents = this.storeEvents;
        int storeEventsHash;
        if (storeEvents != null) {
            storeEventsHash = storeEvents.hashCode();
        } else {
            storeEventsHash = 0;
        }

        result = (result + storeEventsHash) * 31;
        JsonObject appLogConfig = this.appLogConfig;
        int appLogConfigHash;
        if (appLogConfig != null) {
            appLogConfigHash = appLogConfig.hashCode();
        } else {
            appLogConfigHash = 0;
        }

        result = (result + appLogConfigHash) * 31;
        String osVersion = this.osVersion;
        int osVersionHash;
        if (osVersion != null) {
            osVersionHash = osVersion.hashCode();
        } else {
            osVersionHash = 0;
        }

        result = (result + osVersionHash) * 31;
        String ver = this.appVersion;
        int appVersionHash;
        if (ver != null) {
            appVersionHash = ver.hashCode();
        } else {
            appVersionHash = 0;
        }

        result = (result + appVersionHash) * 31;
        Dependency dep = this.dependency;
        if (dep != null) {
            dependencyHash = dep.hashCode();
        }

        // The dependency hash is added last without a trailing multiply, which completes the fold.
        return result + dependencyHash;
    }

    /**
     * Text for logs and reading only: labels mix wire names such as update_time with m-prefixed
     * names, and the output is neither JSON nor input for deserialize.
     */
    @Override
    @NotNull
    public String toString() {
        return "PTYPackage(dynamicType=" + this.dynamicType
                + ", from=" + this.from
                + ", update_time=" + this.updateTime
                + ", wifi_only=" + this.wifiOnly
                + ", sync_now=" + this.syncNow
                + ", mBusinessName=" + this.businessName
                + ", mVersion=" + this.version
                + ", mDepVersion=" + this.depVersion
                + ", score=" + this.score
                + ", mExtra=" + this.extra
                + ", mHasUserProfile=" + this.hasUserProfile
                + ", mRunEvents=" + this.runEvents
                + ", mStoreEvents=" + this.storeEvents
                + ", mAppLogConfig=" + this.appLogConfig
                + ", mOSVersion=" + this.osVersion
                + ", mAPPVersion=" + this.appVersion
                + ", mDependency=" + this.dependency + ")";
    }

    /**
     * Serializer for the class, used as a single instance through INSTANCE; its descriptor is
     * built once in the static block and shared by every call.
     */
    public static final class $serializer implements GeneratedSerializer<PTYPackage> {
        public static final PTYPackage.$serializer INSTANCE;
        public static final SerialDescriptor $$serialDesc;

        static {
            PTYPackage.$serializer serializer = new PTYPackage.$serializer();
            INSTANCE = serializer;
            // Declares 17 elements; the boolean passed to addElement marks an element optional, so
            // indices 0 to 4 may be absent and 5 to 16 are required. The names given here are the
            // keys used in encoded output and in MissingFieldException messages.
            PluginGeneratedSerialDescriptor descriptor
                    = new SerialClassDescImpl("com.bytedance.teldalix.bean.PTYPackage", (GeneratedSerializer) serializer, 17);
            descriptor.addElement("dynamicType", true);
            descriptor.addElement("from", true);
            descriptor.addElement("update_time", true);
            descriptor.addElement("wifi_only", true);
            descriptor.addElement("sync_now", true);
            descriptor.addElement("mBusinessName", false);
            descriptor.addElement("mVersion", false);
            descriptor.addElement("mDepVersion", false);
            descriptor.addElement("score", false);
            descriptor.addElement("mExtra", false);
            descriptor.addElement("mHasUserProfile", false);
            descriptor.addElement("mRunEvents", false);
            descriptor.addElement("mStoreEvents", false);
            descriptor.addElement("mAppLogConfig", false);
            descriptor.addElement("mOSVersion", false);
            descriptor.addElement("mAPPVersion", false);
            descriptor.addElement("mDependency", false);
            $$serialDesc = (SerialDescriptor) descriptor;
        }

        /**
         * Returns one serializer per element in index order, wrapping nullable properties with
         * makeNullable; the array's order must match the descriptor, or formats that inspect
         * children would pair the wrong types.
         */
        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{(KSerializer)(new EnumSerializer("com.bytedance.teldalix.bean.DynamicSupportType", ScriptType.values())), NullableSerializerKt.makeNullable((KSerializer)stringSerializer), NullableSerializerKt.makeNullable((KSerializer)stringSerializer), NullableSerializerKt.makeNullable((KSerializer)stringSerializer), NullableSerializerKt.makeNullable((KSerializer)stringSerializer), (KSerializer)stringSerializer, (KSerializer)stringSerializer, (KSerializer)stringSerializer, NullableSerializerKt.makeNullable((KSerializer)stringSerializer), NullableSerializerKt.makeNullable((KSerializer)stringSerializer), NullableSerializerKt.makeNullable((KSerializer)stringSerializer), NullableSerializerKt.makeNullable((KSerializer)JsonArraySerializer.INSTANCE), NullableSerializerKt.makeNullable((KSerializer)JsonArraySerializer.INSTANCE), NullableSerializerKt.makeNullable((KSerializer)JsonObjectSerializer.INSTANCE), (KSerializer)stringSerializer, (KSerializer)stringSerializer, (KSerializer)Dependency.$serializer.INSTANCE};
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        /**
         * Opens the structure, delegates every element to write, then closes it; skipping
         * endStructure would leave the encoder's output unterminated.
         */
        @Override
        public void serialize(@NotNull Encoder encoder, @NotNull PTYPackage value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = $$serialDesc;
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor, new KSerializer[0]);
            PTYPackage.write(value, compositeEncoder, descriptor);
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        @NotNull
        public PTYPackage patch(@NotNull Decoder decoder, @NotNull PTYPackage old) {

            Intrinsics.checkNotNullParameter(decoder, "decoder");
            Intrinsics.checkNotNullParameter(old, "old");
            GeneratedSerializer.DefaultImpls.patch((GeneratedSerializer)this, decoder, old);
            throw null;
        }

        /**
         * Reads one PTYPackage in one of two ways, depending on whether the decoder promises
         * ordered, complete input. It then builds the object with the bitmask constructor, which
         * applies defaults and reports missing required elements.
         */
        @Override
        @NotNull
        public PTYPackage deserialize(@NotNull Decoder decoder) {

            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = $$serialDesc;
            CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
            ScriptType dynamicType;
            String from;
            String updateTime;
            String wifiOnly;
            String syncNow;
            String businessName;
            String version;
            String depVersion;
            String score;
            String extra;
            String hasUserProfile;
            JsonArray runEvents;
            JsonArray storeEvents;
            JsonObject appLogConfig;
            String osVersion;
            String appVersion;
            Dependency dependency;
            int seen;
            // decodeSequentially returning true means every element arrives once in index order,
            // so each is read directly; otherwise elements may come in any order, or not at all,
            // and are read by index in a loop.
            if (!compositeDecoder.decodeSequentially()) {
                dynamicType = null;
                from = null;
                updateTime = null;
                wifiOnly = null;
                syncNow = null;
                businessName = null;
                version = null;
                depVersion = null;
                score = null;
                extra = null;
                hasUserProfile = null;
                runEvents = null;
                storeEvents = null;
                appLogConfig = null;
                osVersion = null;
                appVersion = null;
                dependency = null;
                // Locals start as null and seen as 0; each decoded element sets its bit, and the
                // constructor later decides from those bits which values count.
                seen = 0;

                readLoop:
                while (true) {
                    // decodeElementIndex returns -1 once the structure has no more elements, which
                    // ends the loop.
                    int index = compositeDecoder.decodeElementIndex(desc);
                    switch (index) {
                        case -1:
                            break readLoop;
                        case 0: {
                            EnumSerializer<ScriptType> enumSerializer = new EnumSerializer<>("com.bytedance.teldalix.bean.DynamicSupportType", ScriptType.values());
                            // If the same key occurs twice, the second occurrence goes through
                            // updateSerializableElement with the earlier value, so the serializer
                            // may merge them. String elements read with decodeStringElement, such
                            // as case 5, simply take the later value.
                            dynamicType = (seen & 1) != 0
                                    ? compositeDecoder.updateSerializableElement(desc, 0, enumSerializer, dynamicType)
                                    : compositeDecoder.decodeSerializableElement(desc, 0, enumSerializer);
                            seen |= 1;
                            continue;
                        }
                        case 1:
                            from = (seen & 2) != 0
                                    ? compositeDecoder.updateNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, from)
                                    : compositeDecoder.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE);
                            seen |= 2;
                            continue;
                        case 2:
                            updateTime = (seen & 4) != 0
                                    ? compositeDecoder.updateNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, updateTime)
                                    : compositeDecoder.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE);
                            seen |= 4;
                            continue;
                        case 3:
                            wifiOnly = (seen & 8) != 0
                                    ? compositeDecoder.updateNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, wifiOnly)
                                    : compositeDecoder.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE);
                            seen |= 8;
                            continue;
                        case 4:
                            syncNow = (seen & 16) != 0
                                    ? compositeDecoder.updateNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, syncNow)
                                    : compositeDecoder.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE);
                            seen |= 16;
                            continue;
                        case 5:
                            // Required string elements need no update branch: a repeat overwrites
                            // the local, and the bit is already set.
                            businessName = compositeDecoder.decodeStringElement(desc, 5);
                            seen |= 32;
                            continue;
                        case 6:
                            version = compositeDecoder.decodeStringElement(desc, 6);
                            seen |= 64;
                            continue;
                        case 7:
                            depVersion = compositeDecoder.decodeStringElement(desc, 7);
                            seen |= 128;
                            continue;
                        case 8:
                            score = (seen & 256) != 0
                                    ? compositeDecoder.updateNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, score)
                                    : compositeDecoder.decodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE);
                            seen |= 256;
                            continue;
                        case 9:
                            extra = (seen & 512) != 0
                                    ? compositeDecoder.updateNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, extra)
                                    : compositeDecoder.decodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE);
                            seen |= 512;
                            continue;
                        case 10:
                            hasUserProfile = (seen & 1024) != 0
                                    ? compositeDecoder.updateNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, hasUserProfile)
                                    : compositeDecoder.decodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE);
                            seen |= 1024;
                            continue;
                        case 11:
                            runEvents = (seen & 2048) != 0
                                    ? compositeDecoder.updateNullableSerializableElement(desc, 11, JsonArraySerializer.INSTANCE, runEvents)
                                    : compositeDecoder.decodeNullableSerializableElement(desc, 11, JsonArraySerializer.INSTANCE);
                            seen |= 2048;
                            continue;
                        case 12:
                            storeEvents = (seen & 4096) != 0
                                    ? compositeDecoder.updateNullableSerializableElement(desc, 12, JsonArraySerializer.INSTANCE, storeEvents)
                                    : compositeDecoder.decodeNullableSerializableElement(desc, 12, JsonArraySerializer.INSTANCE);
                            seen |= 4096;
                            continue;
                        case 13:
                            appLogConfig = (seen & 8192) != 0
                                    ? compositeDecoder.updateNullableSerializableElement(desc, 13, JsonObjectSerializer.INSTANCE, appLogConfig)
                                    : compositeDecoder.decodeNullableSerializableElement(desc, 13, JsonObjectSerializer.INSTANCE);
                            seen |= 8192;
                            continue;
                        case 14:
                            osVersion = compositeDecoder.decodeStringElement(desc, 14);
                            seen |= 16384;
                            continue;
                        case 15:
                            appVersion = compositeDecoder.decodeStringElement(desc, 15);
                            seen |= 32768;
                            continue;
                        case 16:
                            dependency = (seen & 65536) != 0
                                    ? compositeDecoder.updateSerializableElement(desc, 16, Dependency.$serializer.INSTANCE, dependency)
                                    : compositeDecoder.decodeSerializableElement(desc, 16, Dependency.$serializer.INSTANCE);
                            seen |= 65536;
                            continue;
                        // Any index outside 0 to 16 throws UnknownFieldException, which stops
                        // decoding before a partial object is built.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            } else {
                // The ordered path reads all 17 elements unconditionally, so input reaching this
                // branch must contain every element, including the optional ones.
                dynamicType = compositeDecoder.decodeSerializableElement(desc, 0, new EnumSerializer<>("com.bytedance.teldalix.bean.DynamicSupportType", ScriptType.values()));
                from = compositeDecoder.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE);
                updateTime = compositeDecoder.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE);
                wifiOnly = compositeDecoder.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE);
                syncNow = compositeDecoder.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE);
                businessName = compositeDecoder.decodeStringElement(desc, 5);
                version = compositeDecoder.decodeStringElement(desc, 6);
                depVersion = compositeDecoder.decodeStringElement(desc, 7);
                score = compositeDecoder.decodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE);
                extra = compositeDecoder.decodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE);
                hasUserProfile = compositeDecoder.decodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE);
                runEvents = compositeDecoder.decodeNullableSerializableElement(desc, 11, JsonArraySerializer.INSTANCE);
                storeEvents = compositeDecoder.decodeNullableSerializableElement(desc, 12, JsonArraySerializer.INSTANCE);
                appLogConfig = compositeDecoder.decodeNullableSerializableElement(desc, 13, JsonObjectSerializer.INSTANCE);
                osVersion = compositeDecoder.decodeStringElement(desc, 14);
                appVersion = compositeDecoder.decodeStringElement(desc, 15);
                dependency = compositeDecoder.decodeSerializableElement(desc, 16, Dependency.$serializer.INSTANCE);
                // Integer.MAX_VALUE sets every bit, so the constructor treats all 17 arguments as
                // present and throws nothing.
                seen = Integer.MAX_VALUE;
            }

            // The structure is closed before construction, so a missing required element surfaces
            // only after the whole input has been consumed.
            compositeDecoder.endStructure(desc);
            return new PTYPackage(seen, dynamicType, from, updateTime, wifiOnly, syncNow, businessName, version
                    , depVersion, score, extra, hasUserProfile, runEvents, storeEvents, appLogConfig
                    , osVersion, appVersion, dependency, (SerializationConstructorMarker) null);
        }
    }
    /**
     * Static holder that exposes the class serializer without reaching into $serializer directly.
     */
    public static final class Companion {

        public Companion() {}

        /**
         * Marker overload used by the static Companion field; it only delegates to the no-argument
         * constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the same shared serializer instance on every call, so its descriptor is built
         * only once.
         */
        @NotNull
        public final KSerializer<PTYPackage> serializer() {

            return PTYPackage.$serializer.INSTANCE;
        }
    }
}
