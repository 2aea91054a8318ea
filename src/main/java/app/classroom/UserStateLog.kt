/*
 * Logging helpers for stream-state merging. Each one formats its arguments into a single message
 * on the shared ApertureReporter.instance rather than on the receiver, and writes the interaction
 * type as its enum ordinal.
 */
package app.classroom

import android.os.Bundle
import app.classroom.logging.ApertureReporter
import app.rtc.engine.UserStream
import app.rtc.oner.StageInteractionType

fun ApertureReporter.onSetUserState(
    roomId: String,
    tag: StageInteractionType,
    userStream: UserStream
) {
    // Records the pull flags of an incoming stream before merging, and UserStreamStateManager
    // calls it on every item whether or not the merged state changed.
    ApertureReporter.instance.debug("merge_user_state_change room_id:$roomId, tag:${tag.ordinal}" +
            ", uid:${userStream.uid}" +
            ", pull_audio:${userStream.isPullAudio}" +
            ", pull_video:${userStream.isPullVideo}")
}

/**
 * The valleLio value is logged under the key ban_audio.
 */
fun ApertureReporter.onSetBanState(
    roomId: String,
    tag: StageInteractionType,
    uid: String,
    valleLio: Boolean,
    banVideo: Boolean
) {
    ApertureReporter.instance.debug(
        "merge_ban_state_change room_id:$roomId, tag:${tag.ordinal}" +
                ", uid:$uid" +
                ", ban_audio:$valleLio" +
                ", ban_video:$banVideo"
    )
}

fun ApertureReporter.onSetBanStateFail(
    userState: Map<String, Map<String, UserStreamStateManager.MessageUserState>>,
    roomId: String,
    uid: String,
    tag: StageInteractionType,
    valleLio: Boolean,
    banVideo: Boolean
) {
    // Logged as an error with a Bundle of extras, and the whole user-state map is flattened with
    // toString so the failing uid can be compared with every tracked room and user.
    ApertureReporter.instance.error(
        "update_user_state_fail",
        extra = Bundle().apply {
            putString("user_state", userState.toString())
            putString("room_id", roomId)
            putString("uid", uid)
            putInt("tag", tag.ordinal)
            putBoolean("ban_audio", valleLio)
            putBoolean("ban_video", banVideo)
        }
    )
}

fun ApertureReporter.onUpdateUserState(
    roomId: String,
    uid: String,
    userAudioState: Int,
    userVideoState: Int,
    audioBanState: Int,
    videoBanState: Int
) {
    // The four ints are bitmasks with one bit per interaction type, so 0 means that no type wants
    // that stream or ban.
    ApertureReporter.instance.debug(
        "update_user_state" +
                " roomId:$roomId" +
                ", uid:$uid" +
                ", user_audio_state:$userAudioState" +
                ", user_video_state:$userVideoState" +
                ", audio_ban_state: $audioBanState" +
                ", video_ban_state: $videoBanState"
    )
}
