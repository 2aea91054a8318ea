/*
 * Turns equipment state snapshots into flat Bundles and logs each one as a named event through
 * EquipmentTracker. Each static method builds a fresh Bundle, copies fields only from the inputs
 * that are non-null, and ends with a single info call. A null argument therefore leaves its keys
 * absent rather than writing defaults. Camera fields use the same four key names in three methods,
 * so their events can be read against each other key by key.
 */
package app.classroom.equipment;

import android.os.Bundle;

import edu.drariza.common.RtcRoomToPush;
import edu.drariza.common.UserCameraState;
import edu.drariza.common.UserMicrophoneState;
import edu.drariza.common.UserStreamMode;

import org.jetbrains.annotations.Nullable;

public final class StateReporter {
    public static final StateReporter INSTANCE;

    public StateReporter() {
    }

    /**
     * Logs the teacher's equipment snapshot as teacher_equipment_state_change. The seven leading
     * values are always written. Several keys differ from the parameter names: videoStreamMode
     * goes to streamMode, teacherLives to teacherRoomStatus, classingLiveCamera to highCameraOpen,
     * mBigScreen to screenShareOpen, and enablePushAudio to globalEnablePushAudio.
     */
    public static void reportTeacherEquipment(int audioStatus, int videoStatus, int videoStreamMode, int teacherLives, boolean classingLiveCamera,
                                             boolean mBigScreen, boolean enablePushAudio, @Nullable UserCameraState userCameraState, boolean teacherPushDualStream, @Nullable Boolean localMediaOpen) {
        Bundle bundle = new Bundle();
        bundle.putInt("audioStatus", audioStatus);
        bundle.putInt("videoStatus", videoStatus);
        bundle.putInt("streamMode", videoStreamMode);
        bundle.putInt("teacherRoomStatus", teacherLives);
        bundle.putBoolean("highCameraOpen", classingLiveCamera);
        bundle.putBoolean("screenShareOpen", mBigScreen);
        bundle.putBoolean("globalEnablePushAudio", enablePushAudio);
        // Uses the same camera keys as reportEquipmentState and reportEquipmentStateIdl:
        // cameraOpen, enablePushVideo, hasCameraAuth and cameraVersion.
        if (userCameraState != null) {
            Boolean open = userCameraState.camera_open;
            bundle.putBoolean("cameraOpen", open);

            Boolean enablePushVideo = userCameraState.enable_push_video;
            bundle.putBoolean("enablePushVideo", enablePushVideo);

            Boolean hasAuth = userCameraState.has_auth;
            bundle.putBoolean("hasCameraAuth", hasAuth);

            Integer version = userCameraState.version;
            bundle.putInt("cameraVersion", version);
        }
        bundle.putBoolean("teacherPushDualStream", teacherPushDualStream);
        // Written only when known, so a missing localMediaOpen key means null, not false.
        if (localMediaOpen != null) {
            bundle.putBoolean("localMediaOpen", localMediaOpen.booleanValue());
        }
        EquipmentTracker.INSTANCE.info("teacher_equipment_state_change", bundle);
    }

    /**
     * Logs a snapshot as equipment_state_change. audioStatus carries microphone state, videoStatus
     * carries camera state and roomId is the whole RtcRoomToPush. Each argument is optional and
     * adds its keys only when non-null, so a call with all nulls logs an empty Bundle.
     */
    public static void reportEquipmentState(@Nullable UserMicrophoneState audioStatus, @Nullable UserCameraState videoStatus, @Nullable RtcRoomToPush roomId, @Nullable UserStreamMode cameraStreamMode) {
        Bundle bundle = new Bundle();
        if (videoStatus != null) {
            Boolean open = videoStatus.camera_open;
            bundle.putBoolean("cameraOpen", open);

            Boolean enablePushVideo = videoStatus.enable_push_video;
            bundle.putBoolean("enablePushVideo", enablePushVideo);

            Boolean hasAuth = videoStatus.has_auth;
            bundle.putBoolean("hasCameraAuth", hasAuth);

            Integer version = videoStatus.version;
            bundle.putInt("cameraVersion", version);
        }

        if (audioStatus != null) {
            Boolean open = audioStatus.microphone_open;
            bundle.putBoolean("microphoneOpen", open);

            Boolean enablePushAudio = audioStatus.enable_push_audio;
            bundle.putBoolean("enablePushAudio", enablePushAudio);

            Boolean hasAuth = audioStatus.has_auth;
            bundle.putBoolean("hasMicrophoneAuth", hasAuth);

            Integer version = audioStatus.version;
            // Stored under microVersion, separate from cameraVersion, so both versions can sit in
            // one Bundle.
            bundle.putInt("microVersion", version);
        }

        if (roomId != null) {
            // The room id string and its version both come from the same RtcRoomToPush object.
            bundle.putString("roomId", roomId.rtc_room_id);
            Integer version = roomId.version;
            bundle.putInt("roomIdVersion", version);
        }

        if (cameraStreamMode != null) {
            // Written as name(), the constant's declared identifier, so the log carries text
            // rather than an ordinal.
            bundle.putString("cameraStreamMode", cameraStreamMode.name());
        }
        EquipmentTracker.INSTANCE.info("equipment_state_change", bundle);
    }

    /**
     * Uses the same camera, microphone and room keys as reportEquipmentState, without the stream
     * mode, and adds a success flag. The event is logged as equipment_state_idl.
     */
    public static void reportEquipmentStateIdl(@Nullable UserMicrophoneState audioStatus, @Nullable UserCameraState videoStatus, @Nullable RtcRoomToPush roomInfo, boolean success) {
        Bundle bundle = new Bundle();
        if (videoStatus != null) {
            Boolean open = videoStatus.camera_open;
            bundle.putBoolean("cameraOpen", open);

            Boolean enablePushVideo = videoStatus.enable_push_video;
            bundle.putBoolean("enablePushVideo", enablePushVideo);

            Boolean hasAuth = videoStatus.has_auth;
            bundle.putBoolean("hasCameraAuth", hasAuth);

            Integer version = videoStatus.version;
            bundle.putInt("cameraVersion", version);
        }
        if (audioStatus != null) {
            Boolean open = audioStatus.microphone_open;
            bundle.putBoolean("microphoneOpen", open);

            Boolean enablePushAudio = audioStatus.enable_push_audio;
            bundle.putBoolean("enablePushAudio", enablePushAudio);

            Boolean hasAuth = audioStatus.has_auth;
            bundle.putBoolean("hasMicrophoneAuth", hasAuth);

            Integer version = audioStatus.version;
            bundle.putInt("microVersion", version);
        }
        if (roomInfo != null) {
            bundle.putString("roomId", roomInfo.rtc_room_id);
            Integer version = roomInfo.version;
            bundle.putInt("roomIdVersion", version);
        }
        // Added unconditionally, so this event always has at least one key, even when all three
        // states are null.
        bundle.putBoolean("success", success);
        EquipmentTracker.INSTANCE.info("equipment_state_idl", bundle);
    }

    /**
     * The smallest event: the requested mute flag and whether the request succeeded, logged under
     * equipment_mute_video_request.
     */
    public static void reportMuteVideoRequest(boolean mute, boolean success) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("mute", mute);
        bundle.putBoolean("success", success);
        EquipmentTracker.INSTANCE.info("equipment_mute_video_request", bundle);
    }

    static {
        INSTANCE = new StateReporter();
    }
}
