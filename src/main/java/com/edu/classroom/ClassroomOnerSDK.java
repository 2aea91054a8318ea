/*
 * Adapts the room-keyed OnerEngineProxy contract onto a single OnerEngine, converting wrapper
 * model types to SDK types through the ClassroomConvertersKt helpers. initializeEngine must run
 * first: it sets the SDK environment mode, wraps the optional event handler, creates the engine
 * and stores it. Every forwarding method reads the engine back through getOnerEngine, which throws
 * while it is unset. Each roomId is only checked for null and never passed on, so all rooms share
 * the one engine, and several overrides return fixed values without touching it.
 */
package com.edu.classroom;

import android.content.Context;

import com.ss.video.rtc.oner.OnerEngine;
import com.ss.video.rtc.oner.handler.OnerEngineHandler;

import app.rtc.oner.ClassroomConvertersKt;
import app.rtc.oner.OnerEngineProxy;

import oner.sdk.RtcEventHandler;
import app.rtc.oner.sdk.RtcResult;
import oner.sdk.model.ClientRole;
import oner.sdk.model.EnvType;
import oner.sdk.model.RegionType;
import oner.sdk.model.VideoCanvas2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClassroomOnerSDK extends OnerEngineProxy {
    static {
        // The Companion instance is created when the class loads and is not kept anywhere; it
        // holds no state.
        new Companion(null);
    }

    @Nullable
    public OnerEngineHandler onerHandler;

    @NotNull
    public OnerEngine onerEngine;

    @Override
    @NotNull
    public OnerEngine getOnerEngine() {
        // The field is read once into a local, so the null check and the return see the same
        // value.
        OnerEngine rtcEngine = onerEngine;
        if (rtcEngine != null) {
            return rtcEngine;
        }
        // Reached before initializeEngine or setOnerEngine has run; the Kotlin runtime throws
        // UninitializedPropertyAccessException naming onerEngine.
        Intrinsics.throwUninitializedPropertyAccessException("onerEngine");
        throw null;
    }

    @Override
    public int bindMediaSource(@NotNull String roomId, @Nullable VideoCanvas2 canvas) {
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        // A null canvas is not converted; null itself goes to setupRemoteVideo.
        return getOnerEngine().setupRemoteVideo(canvas != null ? ClassroomConvertersKt.toSdkVideoCanvas(canvas) : null);
    }

    @Override
    public int setPairOption(@NotNull String roomId, @Nullable String peerId, boolean flag) {
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        // peerId and flag are forwarded unchanged, and the engine's int status is returned as is.
        return getOnerEngine().muteRemoteAudioStream(peerId, flag);
    }

    @Override
    public int registerKey(@NotNull String roomId) {
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        // Returns 0 without calling getOnerEngine, so it cannot throw even before
        // initializeEngine.
        return 0;
    }

    @Override
    public int setEnableFlag(@NotNull String roomId, boolean flag) {
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        return getOnerEngine().muteAllRemoteVideoStreams(flag);
    }

    @Override
    public int setKeyValueInt(@NotNull String roomId, @Nullable String value, int enableDirectory) {
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        // value and enableDirectory are passed unchanged as the two arguments of
        // setRemoteVideoStream.
        return getOnerEngine().setRemoteVideoStream(value, enableDirectory);
    }

    @Override
    public int setClientRole(@NotNull String roomId, @Nullable ClientRole enable) {
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        // A null role stays null instead of going through the converter.
        return getOnerEngine().setClientRole(enable != null ? ClassroomConvertersKt.toSdkClientRole(enable) : null);
    }

    @Override
    public int setFlag(@NotNull String roomId, boolean flag) {
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        return getOnerEngine().muteAllRemoteAudioStreams(flag);
    }

    @Override
    public int setKeyValueBool(@NotNull String roomId, @Nullable String value, boolean enable) {
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        return getOnerEngine().muteRemoteVideoStream(value, enable);
    }

    @Override
    public int unregisterKey(@NotNull String roomId) {
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        return 0;
    }

    @Override
    @Nullable
    public RtcResult queryValue(@Nullable String field, @Nullable String resetTag, @Nullable String strict) {
        // Ignores all three arguments and returns null whether or not an engine exists.
        return null;
    }

    @Override
    public int joinChannel(@NotNull String roomId, @Nullable String optionalInfo) {
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        // Only optionalInfo reaches the engine; the roomId picks nothing.
        return getOnerEngine().joinChannel(optionalInfo);
    }

    @Override
    public boolean isEngineReady() {
        // Returns false even after initializeEngine has stored an engine.
        return false;
    }

    @Override
    public void selectChannel(@NotNull String roomId) {
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        // Calls leaveChannel on the shared engine, whatever roomId is given.
        getOnerEngine().leaveChannel();
    }

    @Override
    @Nullable
    public Object initializeEngine(@NotNull Context context, @Nullable String subGroup, @Nullable RtcEventHandler eventHandler, @NotNull EnvType env, @NotNull RegionType apiState) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(env, "env");
        Intrinsics.checkParameterIsNotNull(apiState, "apiState");
        // The mode is set on the OnerEngine class before create is called.
        OnerEngine.setEnvironmentMode(ClassroomConvertersKt.toSdkEnvironmentMode(env));
        // The false flag goes to the converter with the handler; with no handler, onerHandler
        // becomes null and the engine is created without one.
        this.onerHandler = eventHandler != null ? ClassroomConvertersKt.toSdkEngineHandler(eventHandler, false) : null;
        OnerEngine create = OnerEngine.create(context, subGroup, onerHandler, null);
        // Stops with an exception if create returned null, before the field is assigned.
        Intrinsics.checkExpressionValueIsNotNull(create, "OnerEngine.create(contex\u2026appId, onerHandler, null)");
        setOnerEngine(create);
        // The caller receives the same instance every forwarding method uses; calling again
        // replaces both the stored engine and onerHandler.
        return getOnerEngine();
    }

    public void setOnerEngine(@NotNull OnerEngine rtcEngine) {
        Intrinsics.checkParameterIsNotNull(rtcEngine, "<set-?>");
        onerEngine = rtcEngine;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
