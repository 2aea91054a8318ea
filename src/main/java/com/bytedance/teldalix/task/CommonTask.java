/*
 * Holds one task's settings and result hook, and converts the serializable part of it to and from
 * kotlinx.serialization formats. Fifteen elements (isDebug, the name and version strings, the
 * device and app strings, three enum values and appLogTable) travel through $serializer. On
 * output, serialize hands off to writeSelf. On input, deserialize gathers the elements into
 * locals, records each one in the seen1 bit mask and passes them to the mask-checking constructor.
 * The other fields (taskId, callback, businessInfo, extraConfig, pathInfo, monitorInfo) are never
 * written and get fresh defaults on decode; notifyResult forwards an outcome to callback together
 * with taskId and businessInfo.
 */
package com.bytedance.teldalix.task;

import com.bytedance.teldalix.api.PackageBuffer;

import java.util.List;

import app.datapackage.CommonTaskPathInfo;
import app.datapackage.ErrorCode;
import app.datapackage.ExecMode;
import app.datapackage.ExecutionResult;
import app.datapackage.ScriptType;
import app.datapackage.TriggerType;

import k.i.core.task.PackageExtraParam;
import k.i.core.task.ResultCallback;

import kotlin.jvm.JvmStatic;

import kotlinx.serialization.Decoder;
import kotlinx.serialization.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialDescriptor;
import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.CompositeEncoder;
import kotlinx.serialization.internal.SerialClassDescImpl;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.NullableSerializerKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.json.JsonConfiguration;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.CompositeDecoder;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.SerializationConstructorMarker;

/**
 * Immutable once built: every field is final, so a changed value needs a new instance from one of
 * the public constructors.
 */
@Serializable
public final class CommonTask {
    public static final Companion Companion = new Companion(null);
    @NotNull
    public final String appLogTable;
    @Nullable
    public final String appVersion;
    @NotNull
    public final String businessName;
    /**
     * Not part of the serial form; passed back unchanged to callback by notifyResult, and an empty
     * JSONObject on any decoded instance.
     */
    public final JSONObject businessInfo;
    /**
     * When null, notifyResult does nothing; the decoding constructor always sets it to null.
     */
    public final ResultCallback callback;
    @NotNull
    public final String depVersion;
    @Nullable
    public final String deviceID;
    @Nullable
    public final PackageExtraParam extraConfig;
    @Nullable
    public final String mExtra;
    @NotNull
    public final ExecutionResult monitorInfo;
    @Nullable
    public final String osVersion;
    @NotNull
    public final CommonTaskPathInfo pathInfo;
    @NotNull
    public final ExecMode runType;
    @Nullable
    public final String score;
    @Nullable
    public final String sdkVersion;
    @NotNull
    public final ScriptType taskType;
    /**
     * Passed as the first argument to callback in notifyResult; null on every decoded instance.
     */
    public final String taskId;
    @NotNull
    public final TriggerType triggerType;
    /**
     * The only element with a default (false), so it is the only one that may be absent from
     * serialized input.
     */
    public final boolean isDebug;
    @Nullable
    public final String appID;

    @NotNull
    public final String getVersion() {
        return this.version;
    }

    @NotNull
    public final String version;

    @Override
    @NotNull
    public String toString() {
        // Renders the same fifteen elements writeSelf emits, using the stable JSON configuration
        // and an empty serializers module; whether isDebug=false appears depends on that
        // configuration's answer to shouldEncodeElementDefault.
        return new Json(JsonConfiguration.Companion.getStable(), kotlinx.serialization.modules.EmptyModule.INSTANCE).stringify(Companion.serializer(), this);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the single $serializer instance, so every caller shares one descriptor.
         */
        @NotNull
        public final KSerializer<CommonTask> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Only resultCode is checked for null; errorInfo and data are forwarded as given, and with no
     * callback the call is silently dropped.
     */
    public final void notifyResult(@NotNull ErrorCode resultCode, @Nullable String errorInfo, @Nullable List<PackageBuffer> data) {
        Intrinsics.checkParameterIsNotNull(resultCode, "resultCode");
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onResult(this.taskId, resultCode, errorInfo, data, this.businessInfo);
        }
    }

    /**
     * Writes elements in the index order declared in the $serializer static block; an index here
     * that disagrees with that order would make decoders put values into the wrong fields.
     * Example: isDebug=false with an encoder that answers false for element 0 produces no isDebug
     * entry, and on decode bit 1 of seen1 stays clear, so the constructor restores false and the
     * round trip still holds.
     */
    @JvmStatic
    public static final void writeSelf(@NotNull CommonTask self, @NotNull CompositeEncoder output, @NotNull SerialDescriptor serialDesc) {
        Intrinsics.checkParameterIsNotNull(self, "self");
        Intrinsics.checkParameterIsNotNull(output, "output");
        Intrinsics.checkParameterIsNotNull(serialDesc, "serialDesc");
        if (self.isDebug || output.shouldEncodeElementDefault(serialDesc, 0)) {
            output.encodeBooleanElement(serialDesc, 0, self.isDebug);
        }
        output.encodeStringElement(serialDesc, 1, self.businessName);
        output.encodeStringElement(serialDesc, 2, self.version);
        output.encodeStringElement(serialDesc, 3, self.depVersion);
        // Nullable strings are written even when null, so the decoder still sees the key and sets
        // the matching seen1 bit; leaving them out would make decoding fail with
        // MissingFieldException.
        output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, self.appID);
        output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, self.appVersion);
        output.encodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, self.osVersion);
        output.encodeNullableSerializableElement(serialDesc, 7, StringSerializer.INSTANCE, self.deviceID);
        output.encodeNullableSerializableElement(serialDesc, 8, StringSerializer.INSTANCE, self.sdkVersion);
        output.encodeNullableSerializableElement(serialDesc, 9, StringSerializer.INSTANCE, self.score);
        output.encodeNullableSerializableElement(serialDesc, 10, StringSerializer.INSTANCE, self.mExtra);
        // The serial name passed to EnumSerializer here must match the one used in
        // childSerializers and deserialize for the same element, or encoded and decoded enum
        // descriptors diverge.
        output.encodeSerializableElement(serialDesc, 11, new EnumSerializer<>("com.bytedance.teldalix.bean.RunType", ExecMode.values()), self.runType);
        output.encodeSerializableElement(serialDesc, 12, new EnumSerializer<>("com.bytedance.teldalix.bean.TriggerType", TriggerType.values()), self.triggerType);
        output.encodeSerializableElement(serialDesc, 13, new EnumSerializer<>("com.bytedance.teldalix.bean.DynamicSupportType", ScriptType.values()), self.taskType);
        output.encodeStringElement(serialDesc, 14, self.appLogTable);
    }

    /**
     * Decode-only constructor: bit n of seen1 (value 1 << n) means element n was present in the
     * input. Example: seen1 = 0x7FFE (bits 1 to 14) leaves isDebug false and assigns the rest,
     * while a mask lacking 4 throws MissingFieldException("version"). Presence is not
     * non-nullness: an appID read as null still sets bit 16 and passes.
     */
    public CommonTask(int seen1, boolean isDebug, @Nullable String businessName, @Nullable String version, @Nullable String depVersion, @Nullable String appID, @Nullable String appVersion, @Nullable String osVersion, @Nullable String deviceID, @Nullable String sdkVersion, @Nullable String score, @Nullable String mExtra, @Nullable ExecMode runType, @Nullable TriggerType triggerType, @Nullable ScriptType taskType, @Nullable String appLogTable, @Nullable SerializationConstructorMarker serializationConstructorMarker) {
        // Bit 1 is the one check with a fallback instead of an exception, matching the optional
        // flag on element 0 in the descriptor.
        if ((seen1 & 1) == 0) {
            this.isDebug = false;
        } else {
            this.isDebug = isDebug;
        }
        if ((seen1 & 2) == 0) {
            throw new MissingFieldException("businessName");
        }
        this.businessName = businessName;
        if ((seen1 & 4) == 0) {
            throw new MissingFieldException("version");
        }
        this.version = version;
        if ((seen1 & 8) == 0) {
            throw new MissingFieldException("depVersion");
        }
        this.depVersion = depVersion;
        // appID is nullable yet still required: its key must appear in the input, even if the
        // value is null.
        if ((seen1 & 16) == 0) {
            throw new MissingFieldException("appID");
        }
        this.appID = appID;
        if ((seen1 & 32) == 0) {
            throw new MissingFieldException("appVersion");
        }
        this.appVersion = appVersion;
        if ((seen1 & 64) == 0) {
            throw new MissingFieldException("osVersion");
        }
        this.osVersion = osVersion;
        if ((seen1 & 128) == 0) {
            throw new MissingFieldException("deviceID");
        }
        this.deviceID = deviceID;
        if ((seen1 & 256) == 0) {
            throw new MissingFieldException("sdkVersion");
        }
        this.sdkVersion = sdkVersion;
        if ((seen1 & 512) == 0) {
            throw new MissingFieldException("score");
        }
        this.score = score;
        if ((seen1 & 1024) == 0) {
            throw new MissingFieldException("mExtra");
        }
        this.mExtra = mExtra;
        if ((seen1 & 2048) == 0) {
            throw new MissingFieldException("runType");
        }
        this.runType = runType;
        if ((seen1 & 4096) == 0) {
            throw new MissingFieldException("triggerType");
        }
        this.triggerType = triggerType;
        if ((seen1 & 8192) == 0) {
            throw new MissingFieldException("taskType");
        }
        this.taskType = taskType;
        if ((seen1 & 16384) == 0) {
            throw new MissingFieldException("appLogTable");
        }
        this.appLogTable = appLogTable;
        // These fields are outside the serial form, so each decoded instance gets its own new
        // JSONObject, CommonTaskPathInfo and ExecutionResult, with no task id, callback or extra
        // configuration.
        this.taskId = null;
        this.callback = null;
        this.businessInfo = new JSONObject();
        this.extraConfig = null;
        this.pathInfo = new CommonTaskPathInfo(null, null, null, null, null, null, null, 127, null);
        this.monitorInfo = new ExecutionResult();
    }

    @NotNull
    public final ExecutionResult getMonitorInfo() {
        return this.monitorInfo;
    }

    @Nullable
    public final String getAppID() {
        return this.appID;
    }

    @Nullable
    public final String getAppVersion() {
        return this.appVersion;
    }

    @NotNull
    public final String getAppLogTable() {
        return this.appLogTable;
    }

    @NotNull
    public final String getBusinessName() {
        return this.businessName;
    }

    @NotNull
    public final String getDepVersion() {
        return this.depVersion;
    }

    @Nullable
    public final String getDeviceID() {
        return this.deviceID;
    }

    @Nullable
    public final PackageExtraParam getExtraConfig() {
        return this.extraConfig;
    }

    @Nullable
    public final String getMExtra() {
        return this.mExtra;
    }

    @Nullable
    public final String getOsVersion() {
        return this.osVersion;
    }

    @NotNull
    public final CommonTaskPathInfo getPathInfo() {
        return this.pathInfo;
    }

    @NotNull
    public final ExecMode getRunType() {
        return this.runType;
    }

    @Nullable
    public final String getScore() {
        return this.score;
    }

    @Nullable
    public final String getSdkVersion() {
        return this.sdkVersion;
    }

    @NotNull
    public final ScriptType getTaskType() {
        return this.taskType;
    }

    @NotNull
    public final TriggerType getTriggerType() {
        return this.triggerType;
    }

    public final boolean isDebug() {
        return this.isDebug;
    }

    /**
     * Checks every non-null parameter before any assignment, so a null there fails fast and no
     * partial object escapes. Objects such as businessInfo, pathInfo and monitorInfo are stored by
     * reference, so changes the caller makes afterwards are visible through this instance.
     */
    public CommonTask(@Nullable String taskId, @Nullable ResultCallback callback, @NotNull JSONObject businessInfo, boolean isDebug, @NotNull String businessName, @NotNull String version, @NotNull String depVersion, @Nullable String appID, @Nullable String appVersion, @Nullable String osVersion, @Nullable String deviceID, @Nullable String sdkVersion, @Nullable String score, @Nullable String mExtra, @NotNull ExecMode runType, @NotNull TriggerType triggerType, @NotNull ScriptType taskType, @Nullable PackageExtraParam extraConfig, @NotNull CommonTaskPathInfo pathInfo, @NotNull ExecutionResult monitorInfo, @NotNull String appLogTable) {
        Intrinsics.checkParameterIsNotNull(businessInfo, "businessInfo");
        Intrinsics.checkParameterIsNotNull(businessName, "businessName");
        Intrinsics.checkParameterIsNotNull(version, "version");
        Intrinsics.checkParameterIsNotNull(depVersion, "depVersion");
        Intrinsics.checkParameterIsNotNull(runType, "runType");
        Intrinsics.checkParameterIsNotNull(triggerType, "triggerType");
        Intrinsics.checkParameterIsNotNull(taskType, "taskType");
        Intrinsics.checkParameterIsNotNull(pathInfo, "pathInfo");
        Intrinsics.checkParameterIsNotNull(monitorInfo, "monitorInfo");
        Intrinsics.checkParameterIsNotNull(appLogTable, "appLogTable");
        this.taskId = taskId;
        this.callback = callback;
        this.businessInfo = businessInfo;
        this.isDebug = isDebug;
        this.businessName = businessName;
        this.version = version;
        this.depVersion = depVersion;
        this.appID = appID;
        this.appVersion = appVersion;
        this.osVersion = osVersion;
        this.deviceID = deviceID;
        this.sdkVersion = sdkVersion;
        this.score = score;
        this.mExtra = mExtra;
        this.runType = runType;
        this.triggerType = triggerType;
        this.taskType = taskType;
        this.extraConfig = extraConfig;
        this.pathInfo = pathInfo;
        this.monitorInfo = monitorInfo;
        this.appLogTable = appLogTable;
    }

    // Default-argument bridge: each set bit in mask replaces the matching argument with its default value.
    public CommonTask(String taskId, ResultCallback callback, JSONObject businessInfo, boolean isDebug, String businessName, String version, String depVersion, String appID, String appVersion, String osVersion, String deviceID, String sdkVersion, String score, String mExtra, ExecMode runType, TriggerType triggerType, ScriptType taskType, PackageExtraParam extraConfig, CommonTaskPathInfo pathInfo, ExecutionResult monitorInfo, String appLogTable, int mask, DefaultConstructorMarker marker) {
        // Bit positions follow parameter positions: 1 taskId, 2 callback, 4 businessInfo, 8
        // isDebug, 131072 extraConfig, 262144 pathInfo, 524288 monitorInfo; bits for any other
        // parameter are ignored. Example: mask 6 gives a null callback and a new empty JSONObject
        // for businessInfo, keeping the other arguments as passed.
        this((mask & 1) != 0 ? null : taskId, (mask & 2) != 0 ? null : callback, (mask & 4) != 0 ? new JSONObject() : businessInfo, (mask & 8) != 0 ? false : isDebug, businessName, version, depVersion, appID, appVersion, osVersion, deviceID, sdkVersion, score, mExtra, runType, triggerType, taskType, (mask & 131072) != 0 ? null : extraConfig, (mask & 262144) != 0 ? new CommonTaskPathInfo(null, null, null, null, null, null, null, 127, null) : pathInfo, (mask & 524288) != 0 ? new ExecutionResult() : monitorInfo, appLogTable);
    }

    /**
     * Stateless singleton; the descriptor is built once in the static block and shared by
     * serialize, deserialize and the CommonTask companion.
     */
    public static final class $serializer implements GeneratedSerializer<CommonTask> {
        @NotNull
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor $$serialDesc;

        static {
            // The order of the addElement calls fixes each element's index (0 to 14), which
            // writeSelf, childSerializers, deserialize and the seen1 bits all rely on; the boolean
            // marks an element optional, true here only for isDebug.
            PluginGeneratedSerialDescriptor serialDesc = new SerialClassDescImpl("com.bytedance.teldalix.task.CommonTask", INSTANCE, 15);
            serialDesc.addElement("isDebug", true);
            serialDesc.addElement("businessName", false);
            serialDesc.addElement("version", false);
            serialDesc.addElement("depVersion", false);
            serialDesc.addElement("appID", false);
            serialDesc.addElement("appVersion", false);
            serialDesc.addElement("osVersion", false);
            serialDesc.addElement("deviceID", false);
            serialDesc.addElement("sdkVersion", false);
            serialDesc.addElement("score", false);
            serialDesc.addElement("mExtra", false);
            serialDesc.addElement("runType", false);
            serialDesc.addElement("triggerType", false);
            serialDesc.addElement("taskType", false);
            serialDesc.addElement("appLogTable", false);
            $$serialDesc = serialDesc;
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            // One serializer per element in descriptor index order; elements 4 to 10 are wrapped
            // with makeNullable because those fields may hold null.
            return new KSerializer[]{BooleanSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, NullableSerializerKt.makeNullable(StringSerializer.INSTANCE), NullableSerializerKt.makeNullable(StringSerializer.INSTANCE), NullableSerializerKt.makeNullable(StringSerializer.INSTANCE), NullableSerializerKt.makeNullable(StringSerializer.INSTANCE), NullableSerializerKt.makeNullable(StringSerializer.INSTANCE), NullableSerializerKt.makeNullable(StringSerializer.INSTANCE), NullableSerializerKt.makeNullable(StringSerializer.INSTANCE), new EnumSerializer("com.bytedance.teldalix.bean.RunType", ExecMode.values()), new EnumSerializer("com.bytedance.teldalix.bean.TriggerType", TriggerType.values()), new EnumSerializer("com.bytedance.teldalix.bean.DynamicSupportType", ScriptType.values()), StringSerializer.INSTANCE};
        }

        /**
         * Reads the fifteen elements by one of two paths and always ends the structure before
         * building the object, so a MissingFieldException from the constructor comes only after
         * the input has been fully consumed.
         */
        @Override
        @NotNull
        public CommonTask deserialize(@NotNull Decoder decoder) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            boolean isDebug;
            String businessName;
            String version;
            String depVersion;
            String appID;
            String appVersion;
            String osVersion;
            String deviceID;
            String sdkVersion;
            String score;
            String mExtra;
            ExecMode runType;
            TriggerType triggerType;
            ScriptType taskType;
            String appLogTable;
            int seen1;
            // Used when the decoder cannot promise that every element arrives once and in index
            // order, so elements are read as they come and tracked in seen1.
            if (!input.decodeSequentially()) {
                isDebug = false;
                businessName = null;
                version = null;
                depVersion = null;
                appID = null;
                appVersion = null;
                osVersion = null;
                deviceID = null;
                sdkVersion = null;
                score = null;
                mExtra = null;
                runType = null;
                triggerType = null;
                taskType = null;
                appLogTable = null;
                // seen1 starts at zero, so every element counts as missing until it is actually
                // read.
                seen1 = 0;
                // Elements arrive in any order; index -1 marks the end of the structure.
                readLoop:
                while (true) {
                    int index = input.decodeElementIndex(serialDesc);
                    switch (index) {
                        case -1:
                            break readLoop;
                        case 0:
                            isDebug = input.decodeBooleanElement(serialDesc, 0);
                            seen1 |= 1;
                            break;
                        case 1:
                            businessName = input.decodeStringElement(serialDesc, 1);
                            seen1 |= 2;
                            continue;
                        case 2:
                            version = input.decodeStringElement(serialDesc, 2);
                            seen1 |= 4;
                            break;
                        case 3:
                            depVersion = input.decodeStringElement(serialDesc, 3);
                            seen1 |= 8;
                            break;
                        case 4: {
                            StringSerializer stringSerializer = StringSerializer.INSTANCE;
                            // A repeated appID key goes through updateNullableSerializableElement
                            // with the value already read; the first occurrence uses a plain
                            // decode. Example: two appID keys leave bit 16 set and pass the first
                            // value to the update call.
                            appID = (seen1 & 0x10) != 0 ? input.updateNullableSerializableElement(serialDesc, 4, stringSerializer, appID) : input.decodeNullableSerializableElement(serialDesc, 4, stringSerializer);
                            seen1 |= 0x10;
                            break;
                        }
                        case 5: {
                            StringSerializer stringSerializer = StringSerializer.INSTANCE;
                            appVersion = (seen1 & 0x20) != 0 ? input.updateNullableSerializableElement(serialDesc, 5, stringSerializer, appVersion) : input.decodeNullableSerializableElement(serialDesc, 5, stringSerializer);
                            seen1 |= 0x20;
                            break;
                        }
                        case 6: {
                            StringSerializer stringSerializer = StringSerializer.INSTANCE;
                            osVersion = (seen1 & 0x40) != 0 ? input.updateNullableSerializableElement(serialDesc, 6, stringSerializer, osVersion) : input.decodeNullableSerializableElement(serialDesc, 6, stringSerializer);
                            seen1 |= 0x40;
                            break;
                        }
                        case 7: {
                            StringSerializer stringSerializer = StringSerializer.INSTANCE;
                            deviceID = (seen1 & 0x80) != 0 ? input.updateNullableSerializableElement(serialDesc, 7, stringSerializer, deviceID) : input.decodeNullableSerializableElement(serialDesc, 7, stringSerializer);
                            seen1 |= 0x80;
                            break;
                        }
                        case 8: {
                            StringSerializer stringSerializer = StringSerializer.INSTANCE;
                            sdkVersion = (seen1 & 0x100) != 0 ? input.updateNullableSerializableElement(serialDesc, 8, stringSerializer, sdkVersion) : input.decodeNullableSerializableElement(serialDesc, 8, stringSerializer);
                            seen1 |= 0x100;
                            break;
                        }
                        case 9: {
                            StringSerializer stringSerializer = StringSerializer.INSTANCE;
                            score = (seen1 & 0x200) != 0 ? input.updateNullableSerializableElement(serialDesc, 9, stringSerializer, score) : input.decodeNullableSerializableElement(serialDesc, 9, stringSerializer);
                            seen1 |= 0x200;
                            break;
                        }
                        case 10: {
                            StringSerializer stringSerializer = StringSerializer.INSTANCE;
                            mExtra = (seen1 & 0x400) != 0 ? input.updateNullableSerializableElement(serialDesc, 10, stringSerializer, mExtra) : input.decodeNullableSerializableElement(serialDesc, 10, stringSerializer);
                            seen1 |= 0x400;
                            break;
                        }
                        case 11: {
                            EnumSerializer enumSerializer = new EnumSerializer<>("com.bytedance.teldalix.bean.RunType", ExecMode.values());
                            // Same first-read versus repeat split as the nullable strings, with a
                            // cast because the raw EnumSerializer returns a plain object.
                            runType = (ExecMode) ((seen1 & 0x800) != 0 ? input.updateSerializableElement(serialDesc, 11, enumSerializer, runType) : input.decodeSerializableElement(serialDesc, 11, enumSerializer));
                            seen1 |= 0x800;
                            break;
                        }
                        case 12: {
                            EnumSerializer enumSerializer = new EnumSerializer<>("com.bytedance.teldalix.bean.TriggerType", TriggerType.values());
                            triggerType = (TriggerType) ((seen1 & 0x1000) != 0 ? input.updateSerializableElement(serialDesc, 12, enumSerializer, triggerType) : input.decodeSerializableElement(serialDesc, 12, enumSerializer));
                            seen1 |= 0x1000;
                            break;
                        }
                        case 13: {
                            EnumSerializer enumSerializer = new EnumSerializer<>("com.bytedance.teldalix.bean.DynamicSupportType", ScriptType.values());
                            taskType = (ScriptType) ((seen1 & 0x2000) != 0 ? input.updateSerializableElement(serialDesc, 13, enumSerializer, taskType) : input.decodeSerializableElement(serialDesc, 13, enumSerializer));
                            seen1 |= 0x2000;
                            break;
                        }
                        case 14:
                            appLogTable = input.decodeStringElement(serialDesc, 14);
                            seen1 |= 0x4000;
                            continue;
                        default:
                            // Any index outside 0 to 14 that the decoder reports stops decoding
                            // with UnknownFieldException.
                            throw new UnknownFieldException(index);
                    }
                }
            } else {
                // Sequential path: the decoder guarantees all fifteen elements in index order, so
                // each is read once by index without a loop.
                isDebug = input.decodeBooleanElement(serialDesc, 0);
                businessName = input.decodeStringElement(serialDesc, 1);
                version = input.decodeStringElement(serialDesc, 2);
                depVersion = input.decodeStringElement(serialDesc, 3);
                appID = input.decodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE);
                appVersion = input.decodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE);
                osVersion = input.decodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE);
                deviceID = input.decodeNullableSerializableElement(serialDesc, 7, StringSerializer.INSTANCE);
                sdkVersion = input.decodeNullableSerializableElement(serialDesc, 8, StringSerializer.INSTANCE);
                score = input.decodeNullableSerializableElement(serialDesc, 9, StringSerializer.INSTANCE);
                mExtra = input.decodeNullableSerializableElement(serialDesc, 10, StringSerializer.INSTANCE);
                runType = input.decodeSerializableElement(serialDesc, 11, new EnumSerializer<>("com.bytedance.teldalix.bean.RunType", ExecMode.values()));
                triggerType = input.decodeSerializableElement(serialDesc, 12, new EnumSerializer<>("com.bytedance.teldalix.bean.TriggerType", TriggerType.values()));
                taskType = input.decodeSerializableElement(serialDesc, 13, new EnumSerializer<>("com.bytedance.teldalix.bean.DynamicSupportType", ScriptType.values()));
                appLogTable = input.decodeStringElement(serialDesc, 14);
                // Integer.MAX_VALUE has every low bit set, including bits 0 to 14, so the
                // constructor treats all elements as present.
                seen1 = Integer.MAX_VALUE;
            }
            input.endStructure(serialDesc);
            return new CommonTask(seen1, isDebug, businessName, version, depVersion, appID, appVersion, osVersion, deviceID, sdkVersion, score, mExtra, runType, triggerType, taskType, appLogTable, null);
        }

        @Override
        public void serialize(@NotNull Encoder encoder, @NotNull CommonTask value) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(value, "value");
            SerialDescriptor serialDesc = $$serialDesc;
            // The empty array reflects that CommonTask takes no type parameters, so there are no
            // type-argument serializers to supply.
            CompositeEncoder output = encoder.beginStructure(serialDesc, new KSerializer[0]);
            CommonTask.writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        @NotNull
        public CommonTask patch(@NotNull Decoder decoder, @NotNull CommonTask old) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            Intrinsics.checkParameterIsNotNull(old, "old");
            // Delegates to the default patch implementation of GeneratedSerializer.
            GeneratedSerializer.DefaultImpls.patch(this, decoder, old);
            throw null;
        }
    }
}
