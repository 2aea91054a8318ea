/*
 * Checks whether the app holds Android runtime permissions for audio and camera. It also combines
 * those checks with a user's camera or microphone state flags to decide whether pushing that
 * medium is on. Each check reads the application Context from the ClassroomConfig singleton at
 * call time, so a permission granted while the app runs is seen on the next call.
 */
package app.classroom.equipment;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import classroom.config.ClassroomConfig;

import edu.drariza.common.UserCameraState;
import edu.drariza.common.UserMicrophoneState;

import org.jetbrains.annotations.NotNull;

public final class PermissionKt {
    public static final boolean hasRecordAudioPermission() {
        boolean recordAudioGranted;
        boolean modifyAudioGranted;
        ClassroomConfig.Companion companion = ClassroomConfig.Companion;
        Context context = companion.getInstance().getAppContext();
        recordAudioGranted = ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED;
        modifyAudioGranted = ContextCompat.checkSelfPermission(context, "android.permission.MODIFY_AUDIO_SETTINGS") == PackageManager.PERMISSION_GRANTED;
        // Both RECORD_AUDIO and MODIFY_AUDIO_SETTINGS must be granted; if either one is denied,
        // audio counts as unavailable.
        return recordAudioGranted && modifyAudioGranted;
    }

    public static final boolean hasCameraPermission() {
        ClassroomConfig.Companion companion = ClassroomConfig.Companion;
        Context context = companion.getInstance().getAppContext();
        return ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED;
    }

    public static final boolean isMicrophonePushEnabled(@NotNull UserMicrophoneState microphoneState) {
        Boolean enablePushAudio = microphoneState.enable_push_audio;
        // Push needs three things, tested in this order: enable_push_audio, microphone_open, then
        // the permission. For example, enabled and open but RECORD_AUDIO denied returns false. The
        // permission is only queried when both flags are true.
        if (enablePushAudio.booleanValue()) {
            Boolean microphoneOpen = microphoneState.microphone_open;
            if (microphoneOpen.booleanValue() && hasRecordAudioPermission()) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isCameraPushEnabled(@NotNull UserCameraState cameraState) {
        Boolean enablePushVideo = cameraState.enable_push_video;
        // Same rule as the microphone: enable_push_video and camera_open must both be true and
        // CAMERA must be granted, or the result is false.
        if (enablePushVideo.booleanValue()) {
            Boolean cameraOpen = cameraState.camera_open;
            if (cameraOpen.booleanValue() && hasCameraPermission()) {
                return true;
            }
        }
        return false;
    }
}
