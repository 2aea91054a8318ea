/*
 * Holds a request record of seventeen values: string identifiers and versions, an optional debug
 * integer and several JSON objects. It also holds the kotlinx.serialization code that writes the
 * record out and reads it back. Writing goes through $serializer.serialize, which opens a
 * structure and hands every field, in descriptor index order 0 to 16, to write$Self. Reading takes
 * elements either in fixed order or by index in a loop, and records in a bitmask which indices
 * arrived. That mask goes to the marker constructor, which throws for any element that never
 * arrived. The descriptor built in the static block fixes the external key names and indices; the
 * decoder, encoder, childSerializers and marker constructor must all agree with it.
 */
package com.bytedance.teldalix.bean;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Decoder;
import kotlinx.serialization.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialDescriptor;
import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.serialization.CompositeEncoder;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.SerialClassDescImpl;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.NullableSerializerKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerializationConstructorMarker;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.CompositeDecoder;

/**
 * All fields are public and final. Only aid, platform, osVersion, update and pkg are declared
 * non-null and checked in the public constructor; the other twelve may hold null.
 */
@Serializable
public final class DataPackagesRequest {
    /**
     * The single Companion instance gives static access to the serializer. The null argument picks
     * the marker constructor, which only delegates to the no-argument one.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Fields are not declared in serialized index order. The descriptor places debugMode at index
     * 0, aid at 1, and so on up to pkg at 16.
     */
    @NotNull
    public final String aid;
    @Nullable
    public final String appVersion;
    @Nullable
    public final String channel;
    /**
     * A boxed Integer, so it can carry null, yet its key "debug_mode" must still be present in
     * decoded input.
     */
    @Nullable
    public final Integer debugMode;
    @Nullable
    public final String device;
    @Nullable
    public final String deviceId;
    @Nullable
    public final JsonObject filter;
    @Nullable
    public final JsonObject js;
    @Nullable
    public final JsonObject minpy;
    @Nullable
    public final JsonObject ml;
    /**
     * Stored under the external key "native", a Java reserved word that cannot serve as a field
     * name.
     */
    @Nullable
    public final JsonObject nativeRuntime;
    @NotNull
    public final String osVersion;
    /**
     * Stored under the external key "package", which is also a Java reserved word.
     */
    @NotNull
    public final JsonObject pkg;
    @NotNull
    public final String platform;
    @Nullable
    public final JsonObject py;
    @NotNull
    public final String update;
    @Nullable
    public final String uid;


    /**
     * Stateless serializer shared through INSTANCE. Every element index used in its methods
     * follows the order in which the static block adds names to $$serialDesc.
     */
    public static final class $serializer implements GeneratedSerializer<DataPackagesRequest> {
        public static final $serializer INSTANCE;
        /**
         * Descriptor with 17 elements, built once in the static block and returned by
         * getDescriptor for every call in this class.
         */
        public static final SerialDescriptor $$serialDesc;

        /**
         * Builds a DataPackagesRequest from the decoder, using whichever of the two reading modes
         * the CompositeDecoder reports. This method checks presence only through the bitmask; it
         * leaves value null checks to the specific decode calls used.
         */
        @Override
        @NotNull
        public DataPackagesRequest deserialize(@NotNull Decoder decoder) {
            // Presence mask handed to the constructor; bit n stands for element n, and only bits 0
            // to 16 are tested.
            int seen1;
            // Typed as Object so both branches can assign them. They are cast back to field types
            // only at the constructor call.
            Object pkg;
            Object filter;
            Object ml;
            Object minpy;
            Object nativeRuntime;
            Object js;
            Object py;
            Object uid;
            Object deviceId;
            Object channel;
            Object appVersion;
            Object device;
            Object osVersion;
            Object platform;
            Object aid;
            Object update;
            Object debugMode;
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            // The structure opened here is closed by endStructure after reading, before the object
            // is built.
            CompositeDecoder dec = decoder.beginStructure(desc);
            // In sequential mode the format delivers every element once in index order. The reads
            // must therefore run 0 to 16 in descriptor order, or values land in the wrong fields.
            if (dec.decodeSequentially()) {
                debugMode = dec.decodeNullableSerializableElement(getDescriptor(), 0, IntSerializer.INSTANCE);
                aid = dec.decodeStringElement(getDescriptor(), 1);
                platform = dec.decodeStringElement(getDescriptor(), 2);
                osVersion = dec.decodeStringElement(getDescriptor(), 3);
                device = dec.decodeNullableSerializableElement(getDescriptor(), 4, StringSerializer.INSTANCE);
                appVersion = dec.decodeNullableSerializableElement(getDescriptor(), 5, StringSerializer.INSTANCE);
                channel = dec.decodeNullableSerializableElement(getDescriptor(), 6, StringSerializer.INSTANCE);
                deviceId = dec.decodeNullableSerializableElement(getDescriptor(), 7, StringSerializer.INSTANCE);
                uid = dec.decodeNullableSerializableElement(getDescriptor(), 8, StringSerializer.INSTANCE);
                py = dec.decodeNullableSerializableElement(getDescriptor(), 9, JsonObjectSerializer.INSTANCE);
                js = dec.decodeNullableSerializableElement(getDescriptor(), 10, JsonObjectSerializer.INSTANCE);
                nativeRuntime = dec.decodeNullableSerializableElement(getDescriptor(), 11, JsonObjectSerializer.INSTANCE);
                minpy = dec.decodeNullableSerializableElement(getDescriptor(), 12, JsonObjectSerializer.INSTANCE);
                ml = dec.decodeNullableSerializableElement(getDescriptor(), 13, JsonObjectSerializer.INSTANCE);
                update = dec.decodeStringElement(getDescriptor(), 14);
                filter = dec.decodeNullableSerializableElement(getDescriptor(), 15, JsonObjectSerializer.INSTANCE);
                pkg = dec.decodeSerializableElement(getDescriptor(), 16, JsonObjectSerializer.INSTANCE);
                // Integer.MAX_VALUE has bits 0 to 30 set, which covers bits 0 to 16, so every
                // presence check in the constructor passes.
                seen1 = Integer.MAX_VALUE;
            } else {
                boolean done = false;
                // Bit n is set once element n has been read; a repeated element updates the earlier value.
                int seen0 = 0;
                // Each value starts as null, so an element never read stays null. Its clear bit
                // then makes the constructor throw before that null is stored.
                debugMode = null;
                aid = null;
                platform = null;
                osVersion = null;
                device = null;
                appVersion = null;
                channel = null;
                deviceId = null;
                uid = null;
                py = null;
                js = null;
                nativeRuntime = null;
                minpy = null;
                ml = null;
                update = null;
                pkg = null;
                filter = null;
                while (!done) {
                    // Gives the next element's index in whatever order the input supplies it, or
                    // -1 once the structure has no more elements.
                    int decodeElementIndex = dec.decodeElementIndex(getDescriptor());
                    switch (decodeElementIndex) {
                        case -1:
                            done = true;
                            break;
                        case 0:
                            // The first occurrence of index 0 takes the plain decode branch and
                            // sets bit value 1. Example: seen0 is 0, so decode runs and seen0
                            // becomes 1. A later index 0 finds (seen0 & 1) != 0 and calls update
                            // with the earlier value.
                            debugMode = (seen0 & 1) != 0 ? dec.updateNullableSerializableElement(getDescriptor(), 0, IntSerializer.INSTANCE, (Integer) debugMode) : dec.decodeNullableSerializableElement(getDescriptor(), 0, IntSerializer.INSTANCE);
                            seen0 |= 1;
                            break;
                        case 1:
                            // Non-null strings are simply read again on a repeat, so the last
                            // occurrence wins. Index 1 is marked with bit value 2.
                            aid = dec.decodeStringElement(getDescriptor(), 1);
                            seen0 |= 2;
                            break;
                        case 2:
                            platform = dec.decodeStringElement(getDescriptor(), 2);
                            seen0 |= 4;
                            break;
                        case 3:
                            osVersion = dec.decodeStringElement(getDescriptor(), 3);
                            seen0 |= 8;
                            break;
                        case 4:
                            // Same pattern as index 0; each case's mask is 1 shifted left by its
                            // index, here 16 = 1 << 4.
                            device = (seen0 & 16) != 0 ? dec.updateNullableSerializableElement(getDescriptor(), 4, StringSerializer.INSTANCE, (String) device) : dec.decodeNullableSerializableElement(getDescriptor(), 4, StringSerializer.INSTANCE);
                            seen0 |= 16;
                            break;
                        case 5:
                            appVersion = (seen0 & 32) != 0 ? dec.updateNullableSerializableElement(getDescriptor(), 5, StringSerializer.INSTANCE, (String) appVersion) : dec.decodeNullableSerializableElement(getDescriptor(), 5, StringSerializer.INSTANCE);
                            seen0 |= 32;
                            break;
                        case 6:
                            channel = (seen0 & 64) != 0 ? dec.updateNullableSerializableElement(getDescriptor(), 6, StringSerializer.INSTANCE, (String) channel) : dec.decodeNullableSerializableElement(getDescriptor(), 6, StringSerializer.INSTANCE);
                            seen0 |= 64;
                            break;
                        case 7:
                            deviceId = (seen0 & 128) != 0 ? dec.updateNullableSerializableElement(getDescriptor(), 7, StringSerializer.INSTANCE, (String) deviceId) : dec.decodeNullableSerializableElement(getDescriptor(), 7, StringSerializer.INSTANCE);
                            seen0 |= 128;
                            break;
                        case 8:
                            uid = (seen0 & 256) != 0 ? dec.updateNullableSerializableElement(getDescriptor(), 8, StringSerializer.INSTANCE, (String) uid) : dec.decodeNullableSerializableElement(getDescriptor(), 8, StringSerializer.INSTANCE);
                            seen0 |= 256;
                            break;
                        case 9:
                            py = (seen0 & 512) != 0 ? dec.updateNullableSerializableElement(getDescriptor(), 9, JsonObjectSerializer.INSTANCE, (JsonObject) py) : dec.decodeNullableSerializableElement(getDescriptor(), 9, JsonObjectSerializer.INSTANCE);
                            seen0 |= 512;
                            break;
                        case 10:
                            js = (seen0 & 1024) != 0 ? dec.updateNullableSerializableElement(getDescriptor(), 10, JsonObjectSerializer.INSTANCE, (JsonObject) js) : dec.decodeNullableSerializableElement(getDescriptor(), 10, JsonObjectSerializer.INSTANCE);
                            seen0 |= 1024;
                            break;
                        case 11:
                            nativeRuntime = (seen0 & 2048) != 0 ? dec.updateNullableSerializableElement(getDescriptor(), 11, JsonObjectSerializer.INSTANCE, (JsonObject) nativeRuntime) : dec.decodeNullableSerializableElement(getDescriptor(), 11, JsonObjectSerializer.INSTANCE);
                            seen0 |= 2048;
                            break;
                        case 12:
                            minpy = (seen0 & 4096) != 0 ? dec.updateNullableSerializableElement(getDescriptor(), 12, JsonObjectSerializer.INSTANCE, (JsonObject) minpy) : dec.decodeNullableSerializableElement(getDescriptor(), 12, JsonObjectSerializer.INSTANCE);
                            seen0 |= 4096;
                            break;
                        case 13:
                            ml = (seen0 & 8192) != 0 ? dec.updateNullableSerializableElement(getDescriptor(), 13, JsonObjectSerializer.INSTANCE, (JsonObject) ml) : dec.decodeNullableSerializableElement(getDescriptor(), 13, JsonObjectSerializer.INSTANCE);
                            seen0 |= 8192;
                            break;
                        case 14:
                            // Index 14 uses mask 16384 = 1 << 14. Like the other non-null strings,
                            // a repeated key overwrites the earlier value.
                            update = dec.decodeStringElement(getDescriptor(), 14);
                            seen0 |= 16384;
                            break;
                        case 15:
                            filter = (seen0 & 32768) != 0 ? dec.updateNullableSerializableElement(getDescriptor(), 15, JsonObjectSerializer.INSTANCE, (JsonObject) filter) : dec.decodeNullableSerializableElement(getDescriptor(), 15, JsonObjectSerializer.INSTANCE);
                            seen0 |= 32768;
                            break;
                        case 16:
                            // pkg is the only non-nullable JsonObject, so it uses the non-nullable
                            // decode and update calls. Its mask 65536 = 1 << 16 is the highest bit
                            // this class uses.
                            pkg = (seen0 & 65536) != 0
                                    ? dec.updateSerializableElement(getDescriptor(), 16, JsonObjectSerializer.INSTANCE, (JsonObject) pkg)
                                    : dec.decodeSerializableElement(getDescriptor(), 16, JsonObjectSerializer.INSTANCE);
                            seen0 |= 65536;
                            break;
                        default:
                            // Any index outside 0 to 16 that is not -1 ends decoding with this
                            // exception.
                            throw new UnknownFieldException(decodeElementIndex);
                    }
                }
                // Only bits for elements actually seen are set. Example: input without "uid"
                // leaves bit 256 clear, and the constructor throws MissingFieldException("uid").
                seen1 = seen0;
            }
            // The structure is closed before construction, so a MissingFieldException from the
            // constructor is thrown after the decoder has finished the structure.
            dec.endStructure(getDescriptor());
            // Arguments follow element index order, not field declaration order. The trailing null
            // fills the marker parameter that selects the presence-checking constructor.
            return new DataPackagesRequest(seen1, (Integer) debugMode, (String) aid, (String) platform, (String) osVersion, (String) device, (String) appVersion, (String) channel, (String) deviceId, (String) uid, (JsonObject) py, (JsonObject) js, (JsonObject) nativeRuntime, (JsonObject) minpy, (JsonObject) ml, (String) update, (JsonObject) filter, (JsonObject) pkg, null);
        }

        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            // One serializer per element in index order 0 to 16. Nullable elements are wrapped
            // with makeNullable. The five non-null elements use bare serializers, matching their
            // non-nullable decode and encode calls.
            return new KSerializer[]{NullableSerializerKt.makeNullable(IntSerializer.INSTANCE), StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, NullableSerializerKt.makeNullable(StringSerializer.INSTANCE), NullableSerializerKt.makeNullable(StringSerializer.INSTANCE), NullableSerializerKt.makeNullable(StringSerializer.INSTANCE), NullableSerializerKt.makeNullable(StringSerializer.INSTANCE), NullableSerializerKt.makeNullable(StringSerializer.INSTANCE), NullableSerializerKt.makeNullable(JsonObjectSerializer.INSTANCE), NullableSerializerKt.makeNullable(JsonObjectSerializer.INSTANCE), NullableSerializerKt.makeNullable(JsonObjectSerializer.INSTANCE), NullableSerializerKt.makeNullable(JsonObjectSerializer.INSTANCE), NullableSerializerKt.makeNullable(JsonObjectSerializer.INSTANCE), StringSerializer.INSTANCE, NullableSerializerKt.makeNullable(JsonObjectSerializer.INSTANCE), JsonObjectSerializer.INSTANCE
            };
        }

        @Override
        @NotNull
        public DataPackagesRequest patch(@NotNull Decoder decoder, @NotNull DataPackagesRequest old) {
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


        /**
         * This method only opens and closes the structure; write$Self emits the elements. The
         * empty KSerializer array passes no type-parameter serializers.
         */
        @Override
        public void serialize(@NotNull Encoder encoder, @NotNull DataPackagesRequest value) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(value, "value");
            CompositeEncoder output = encoder.beginStructure(getDescriptor(), new KSerializer[0]);
            DataPackagesRequest.write$Self(value, output, getDescriptor());
            output.endStructure(getDescriptor());
        }

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // The descriptor is created with the class's full name as its serial name, with this
            // serializer, and with room for 17 elements.
            PluginGeneratedSerialDescriptor _descriptor_ = new SerialClassDescImpl("com.bytedance.teldalix.bean.DataPackagesRequest", $serializer, 17);
            // The order of these calls assigns indices 0 to 16. The false flag marks each element
            // as not optional, so every key must appear in decoded input even when its value may
            // be null.
            _descriptor_.addElement("debug_mode", false);
            _descriptor_.addElement("aid", false);
            _descriptor_.addElement("platform", false);
            _descriptor_.addElement("os_version", false);
            _descriptor_.addElement("device", false);
            _descriptor_.addElement("app_version", false);
            _descriptor_.addElement("channel", false);
            _descriptor_.addElement("device_id", false);
            _descriptor_.addElement("uid", false);
            _descriptor_.addElement("py", false);
            _descriptor_.addElement("js", false);
            _descriptor_.addElement("native", false);
            _descriptor_.addElement("minpy", false);
            _descriptor_.addElement("ml", false);
            _descriptor_.addElement("update", false);
            _descriptor_.addElement("filter", false);
            _descriptor_.addElement("package", false);
            $$serialDesc = _descriptor_;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Callers use this to get the serializer for this class; it returns the shared INSTANCE.
         */
        @NotNull
        public final KSerializer<DataPackagesRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Constructor for code that builds a request directly; its parameters are in element index
     * order. Only the five non-null parameters are checked, and a null among them throws before
     * any field is assigned.
     */
    public DataPackagesRequest(@Nullable Integer debugMode,
                               @NotNull String aid,
                               @NotNull String platform,
                               @NotNull String osVersion,
                               @Nullable String device,
                               @Nullable String appVersion,
                               @Nullable String channel,
                               @Nullable String deviceId,
                               @Nullable String uid,
                               @Nullable JsonObject py,
                               @Nullable JsonObject js,
                               @Nullable JsonObject nativeRuntime,
                               @Nullable JsonObject minpy,
                               @Nullable JsonObject ml,
                               @NotNull String update,
                               @Nullable JsonObject filter,
                               @NotNull JsonObject pkg) {
        Intrinsics.checkParameterIsNotNull(aid, "aid");
        Intrinsics.checkParameterIsNotNull(platform, "platform");
        Intrinsics.checkParameterIsNotNull(osVersion, "os_version");
        Intrinsics.checkParameterIsNotNull(update, "update");
        Intrinsics.checkParameterIsNotNull(pkg, "pkg");
        this.debugMode = debugMode;
        this.aid = aid;
        this.platform = platform;
        this.osVersion = osVersion;
        this.device = device;
        this.appVersion = appVersion;
        this.channel = channel;
        this.deviceId = deviceId;
        this.uid = uid;
        this.py = py;
        this.js = js;
        this.nativeRuntime = nativeRuntime;
        this.minpy = minpy;
        this.ml = ml;
        this.update = update;
        this.filter = filter;
        this.pkg = pkg;
    }

    // Used by the generated serializer; bit n of seen1 tells whether element n was present.
    public DataPackagesRequest(int seen1,
                               @Nullable Integer debugMode,
                               @Nullable String aid,
                               @Nullable String platform,
                               @Nullable String osVersion,
                               @Nullable String device,
                               @Nullable String appVersion,
                               @Nullable String channel,
                               @Nullable String deviceId,
                               @Nullable String uid,
                               @Nullable JsonObject py,
                               @Nullable JsonObject js,
                               @Nullable JsonObject nativeRuntime,
                               @Nullable JsonObject minpy,
                               @Nullable JsonObject ml,
                               @Nullable String update,
                               @Nullable JsonObject filter,
                               @Nullable JsonObject pkg,
                               @Nullable SerializationConstructorMarker serializationConstructorMarker) {
        // Bit value 1 is element 0, and each later check doubles the mask up to 65536 for element
        // 16.
        if ((seen1 & 1) == 0) {
            throw new MissingFieldException("debug_mode");
        }
        this.debugMode = debugMode;
        if ((seen1 & 2) == 0) {
            throw new MissingFieldException("aid");
        }
        this.aid = aid;
        if ((seen1 & 4) == 0) {
            throw new MissingFieldException("platform");
        }
        this.platform = platform;
        if ((seen1 & 8) == 0) {
            throw new MissingFieldException("os_version");
        }
        this.osVersion = osVersion;
        if ((seen1 & 16) == 0) {
            throw new MissingFieldException("device");
        }
        this.device = device;
        if ((seen1 & 32) == 0) {
            throw new MissingFieldException("app_version");
        }
        this.appVersion = appVersion;
        if ((seen1 & 64) == 0) {
            throw new MissingFieldException("channel");
        }
        this.channel = channel;
        if ((seen1 & 128) == 0) {
            throw new MissingFieldException("device_id");
        }
        this.deviceId = deviceId;
        if ((seen1 & 256) == 0) {
            throw new MissingFieldException("uid");
        }
        this.uid = uid;
        if ((seen1 & 512) == 0) {
            throw new MissingFieldException("py");
        }
        this.py = py;
        if ((seen1 & 1024) == 0) {
            throw new MissingFieldException("js");
        }
        this.js = js;
        if ((seen1 & 2048) == 0) {
            // The message uses the external key "native", not the field name nativeRuntime.
            throw new MissingFieldException("native");
        }
        this.nativeRuntime = nativeRuntime;
        if ((seen1 & 4096) == 0) {
            throw new MissingFieldException("minpy");
        }
        this.minpy = minpy;
        if ((seen1 & 8192) == 0) {
            throw new MissingFieldException("ml");
        }
        this.ml = ml;
        if ((seen1 & 16384) == 0) {
            throw new MissingFieldException("update");
        }
        this.update = update;
        if ((seen1 & 32768) == 0) {
            throw new MissingFieldException("filter");
        }
        this.filter = filter;
        // The message uses the external key "package", matching the descriptor rather than the
        // field name pkg.
        if ((seen1 & 65536) == 0) {
            throw new MissingFieldException("package");
        }
        this.pkg = pkg;
    }

    /**
     * Compares all 17 fields with Intrinsics.areEqual, which treats two nulls as equal and
     * otherwise calls equals. The JsonObject fields therefore compare by their own equals.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        // The same reference returns true at once without comparing any fields.
        if (this != obj) {
            if (obj instanceof DataPackagesRequest) {
                DataPackagesRequest dataPackagesRequest = (DataPackagesRequest) obj;
                if (Intrinsics.areEqual(this.debugMode, dataPackagesRequest.debugMode) && Intrinsics.areEqual(this.aid, dataPackagesRequest.aid) && Intrinsics.areEqual(this.platform, dataPackagesRequest.platform) && Intrinsics.areEqual(this.osVersion, dataPackagesRequest.osVersion) && Intrinsics.areEqual(this.device, dataPackagesRequest.device) && Intrinsics.areEqual(this.appVersion, dataPackagesRequest.appVersion) && Intrinsics.areEqual(this.channel, dataPackagesRequest.channel) && Intrinsics.areEqual(this.deviceId, dataPackagesRequest.deviceId) && Intrinsics.areEqual(this.uid, dataPackagesRequest.uid) && Intrinsics.areEqual(this.py, dataPackagesRequest.py) && Intrinsics.areEqual(this.js, dataPackagesRequest.js) && Intrinsics.areEqual(this.nativeRuntime, dataPackagesRequest.nativeRuntime) && Intrinsics.areEqual(this.minpy, dataPackagesRequest.minpy) && Intrinsics.areEqual(this.ml, dataPackagesRequest.ml) && Intrinsics.areEqual(this.update, dataPackagesRequest.update) && Intrinsics.areEqual(this.filter, dataPackagesRequest.filter) && Intrinsics.areEqual(this.pkg, dataPackagesRequest.pkg)) {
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
        Integer debugMode = this.debugMode;
        // Hashes fields in index order with multiplier 31, null counting as 0. The code starts
        // with debugMode's hash times 31; each later field adds its hash and multiplies by 31, and
        // pkg is added last without a multiply. Example: if only filter hashes to 2 and every
        // other field hashes to 0, the result is 2 * 31 = 62. If only pkg hashes to 7, the result
        // is 7. Int overflow wraps as usual in Java.
        int result = (debugMode != null ? debugMode.hashCode() : 0) * 31;
        String aid = this.aid;
        int hashCodeAid = 31 * (result + (aid != null ? aid.hashCode() : 0));
        String platform = this.platform;
        int hashCodePlatform = 31 * (hashCodeAid + (platform != null ? platform.hashCode() : 0));
        String osVersion = this.osVersion;
        int hashCodeOSVersion = 31 * (hashCodePlatform + (osVersion != null ? osVersion.hashCode() : 0));
        String device = this.device;
        int hashCodeDevice = 31 * (hashCodeOSVersion + (device != null ? device.hashCode() : 0));
        String appVersion = this.appVersion;
        int hashCodeAppVersion = 31 * (hashCodeDevice + (appVersion != null ? appVersion.hashCode() : 0));
        String channel = this.channel;
        int hashCodeChannel = 31 * (hashCodeAppVersion + (channel != null ? channel.hashCode() : 0));
        String deviceId = this.deviceId;
        int hashCodeDeviceId = 31 * (hashCodeChannel + (deviceId != null ? deviceId.hashCode() : 0));
        String uid = this.uid;
        int hashCodeUid = 31 * (hashCodeDeviceId + (uid != null ? uid.hashCode() : 0));
        JsonObject py = this.py;
        int hashCodePy = 31 * (hashCodeUid + (py != null ? py.hashCode() : 0));
        JsonObject js = this.js;
        int hashCodeJs = 31 * (hashCodePy + (js != null ? js.hashCode() : 0));
        JsonObject nativeRuntime = this.nativeRuntime;
        int hashCodeNative = 31 * (hashCodeJs + (nativeRuntime != null ? nativeRuntime.hashCode() : 0));
        JsonObject minpy = this.minpy;
        int hashCodeMinpy = 31 * (hashCodeNative + (minpy != null ? minpy.hashCode() : 0));
        JsonObject ml = this.ml;
        int hashCodeMl = 31 * (hashCodeMinpy + (ml != null ? ml.hashCode() : 0));
        String update = this.update;
        int hashCodeUpdate = 31 * (hashCodeMl + (update != null ? update.hashCode() : 0));
        JsonObject filter = this.filter;
        int hashCodeFilter = 31 * (hashCodeUpdate + (filter != null ? filter.hashCode() : 0));
        JsonObject pkg = this.pkg;
        return hashCodeFilter + (pkg != null ? pkg.hashCode() : 0);
    }


    @Override
    @NotNull
    public String toString() {
        // Labels use the external key names such as debug_mode, os_version and native. The
        // exception is pkg, which is labelled pkg rather than package.
        return "DataPackagesRequest(debug_mode=" + this.debugMode + ", aid=" + this.aid + ", platform=" + this.platform + ", os_version=" + this.osVersion + ", device=" + this.device + ", app_version=" + this.appVersion + ", channel=" + this.channel + ", device_id=" + this.deviceId + ", uid=" + this.uid + ", py=" + this.py + ", js=" + this.js + ", native=" + this.nativeRuntime + ", minpy=" + this.minpy + ", ml=" + this.ml + ", update=" + this.update + ", filter=" + this.filter + ", pkg=" + this.pkg + ")";
    }

    /**
     * Writes every element in index order and skips none. Nullable values go through
     * encodeNullableSerializableElement, so a null is handed to the encoder rather than omitted.
     * The five non-null fields use the non-nullable calls that match childSerializers.
     */
    @JvmStatic
    public static final void write$Self(@NotNull DataPackagesRequest self, @NotNull CompositeEncoder output, @NotNull SerialDescriptor serialDesc) {
        Intrinsics.checkParameterIsNotNull(self, "self");
        Intrinsics.checkParameterIsNotNull(output, "output");
        Intrinsics.checkParameterIsNotNull(serialDesc, "serialDesc");
        output.encodeNullableSerializableElement(serialDesc, 0, IntSerializer.INSTANCE, self.debugMode);
        output.encodeStringElement(serialDesc, 1, self.aid);
        output.encodeStringElement(serialDesc, 2, self.platform);
        output.encodeStringElement(serialDesc, 3, self.osVersion);
        output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, self.device);
        output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, self.appVersion);
        output.encodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, self.channel);
        output.encodeNullableSerializableElement(serialDesc, 7, StringSerializer.INSTANCE, self.deviceId);
        output.encodeNullableSerializableElement(serialDesc, 8, StringSerializer.INSTANCE, self.uid);
        output.encodeNullableSerializableElement(serialDesc, 9, JsonObjectSerializer.INSTANCE, self.py);
        output.encodeNullableSerializableElement(serialDesc, 10, JsonObjectSerializer.INSTANCE, self.js);
        output.encodeNullableSerializableElement(serialDesc, 11, JsonObjectSerializer.INSTANCE, self.nativeRuntime);
        output.encodeNullableSerializableElement(serialDesc, 12, JsonObjectSerializer.INSTANCE, self.minpy);
        output.encodeNullableSerializableElement(serialDesc, 13, JsonObjectSerializer.INSTANCE, self.ml);
        output.encodeStringElement(serialDesc, 14, self.update);
        output.encodeNullableSerializableElement(serialDesc, 15, JsonObjectSerializer.INSTANCE, self.filter);
        // pkg is the last element, at index 16. Adding a field means extending, together, this
        // sequence, the descriptor, both decode branches, childSerializers and the marker
        // constructor.
        output.encodeSerializableElement(serialDesc, 16, JsonObjectSerializer.INSTANCE, self.pkg);
    }
}
