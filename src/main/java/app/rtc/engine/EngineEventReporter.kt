/*
 * Turns RTC engine lifecycle, configuration and callback events into named log records. Each
 * method packs its arguments into an Android Bundle under fixed keys and passes the event name and
 * that Bundle to the shared RtcLogger instance. The object keeps no state of its own, so its
 * methods can be called in any order. The only values read from outside are the current user id
 * from ClassroomConfig and the server device id from AppLog, both in reportInit. Most events are
 * logged at info level; engine warnings go through warn, and engine errors and exception reports
 * go through error.
 */
package app.rtc.engine

import android.os.Bundle
import classroom.config.ClassroomConfig
import com.ss.android.common.applog.AppLog
import edu.drariza.common.StreamConfigV2
import oner.sdk.model.MirrorMode
import oner.sdk.model.RemoteUserPriority
import java.util.HashMap

object EngineEventReporter {
    /**
     * Marks engine teardown with an event that carries no Bundle. The literal event name is the
     * record key, so changing its spelling creates a different record type.
     */
    fun reportEngineDestroy() {
        RtcLogger.instance.info("engine_destory")
    }

    /**
     * Logs the role name as given. A null roomId is still stored under room_id as a null value,
     * because Bundle.putString keeps the key.
     */
    fun reportClientRole(roomId: String?, roleName: String) {
        val args = Bundle().apply {
            putString("room_id", roomId)
            putString("role", roleName)
        }
        RtcLogger.instance.info("rtc_set_client_role", args)
    }

    /**
     * Flattens one ResolutionParams into four top-level int keys, with the frame field written as
     * frame_rate. reportRtcResolutionParams writes the same key set under a different event name.
     */
    fun reportLowResolutionParams(bigStream: ResolutionParams) {
        val args = Bundle().apply {
            putInt("width", bigStream.width)
            putInt("height", bigStream.height)
            putInt("frame_rate", bigStream.frame)
            putInt("bitrate", bigStream.bitrate)
        }
        RtcLogger.instance.info("rtc_low_resolution_prams", args)
    }

    /**
     * Logs three flags plus up to four stream descriptions. The flags are always present. A null
     * stream is left out of the Bundle entirely rather than stored as an empty map. For example,
     * passing only bigStream and ldStream gives the keys dual_stream, enable_fallback,
     * enable_switch, big_stream and ld_stream.
     */
    fun reportServerRtcParams(
        dualStream: Boolean,
        enableFallback: Boolean,
        bigStream: ResolutionParams?,
        smallStream: ResolutionParams?,
        enableSwitch: Boolean,
        hdStream: ResolutionParams?,
        ldStream: ResolutionParams?,
    ) {
        val args = Bundle().apply {
            putBoolean("dual_stream", dualStream)
            putBoolean("enable_fallback", enableFallback)
            putBoolean("enable_switch", enableSwitch)
            // Each stream is nested as a java.util.HashMap, which is Serializable and so fits
            // putSerializable. A separate map per stream keeps the nested records from sharing one
            // object.
            var rtcPramsMap3 = HashMap<String, Int>()
            bigStream?.let {
                rtcPramsMap3["width"] = it.width
                rtcPramsMap3["height"] = it.height
                rtcPramsMap3["frame_rate"] = it.frame
                rtcPramsMap3["bitrate"] = it.bitrate
                putSerializable("big_stream", rtcPramsMap3)
            }
            smallStream?.let {
                val rtcPramsMap2 = HashMap<String, Int>()
                rtcPramsMap2["width"] = it.width
                rtcPramsMap2["height"] = it.height
                rtcPramsMap2["frame_rate"] = it.frame
                rtcPramsMap2["bitrate"] = it.bitrate
                putSerializable("small_stream", rtcPramsMap2)
            }
            hdStream?.let {
                val rtcPramsMap1 = HashMap<String, Int>()
                rtcPramsMap1["width"] = it.width
                rtcPramsMap1["height"] = it.height
                rtcPramsMap1["frame_rate"] = it.frame
                rtcPramsMap1["bitrate"] = it.bitrate
                putSerializable("hd_stream", rtcPramsMap1)
            }
            ldStream?.let {
                val rtcPramsMap0 = HashMap<String, Int>()
                rtcPramsMap0["width"] = it.width
                rtcPramsMap0["height"] = it.height
                rtcPramsMap0["frame_rate"] = it.frame
                rtcPramsMap0["bitrate"] = it.bitrate
                putSerializable("ld_stream", rtcPramsMap0)
            }
        }
        RtcLogger.instance.info("server_rtc_prams", args)
    }

    /**
     * Uses the same event name as reportResolutionParams. Records named rtc_resolution_prams may
     * therefore carry the strategy and videoStreamConfig_prams keys or not, depending on which
     * method wrote them.
     */
    fun reportRtcResolutionParams(bigStream: ResolutionParams) {
        val args = Bundle().apply {
            putInt("width", bigStream.width)
            putInt("height", bigStream.height)
            putInt("frame_rate", bigStream.frame)
            putInt("bitrate", bigStream.bitrate)
        }
        RtcLogger.instance.info("rtc_resolution_prams", args)
    }

    /**
     * Takes the four video numbers as plain ints rather than as a ResolutionParams. It adds the
     * quality policy and, when one is given, the stream configuration.
     */
    fun reportResolutionParams(
        width: Int,
        height: Int,
        frameRate: Int,
        bitrate: Int,
        strategy: QualityPolicy?,
        streamConfig: StreamConfigV2?,
    ) {
        val args = Bundle().apply {
            putInt("width", width)
            putInt("height", height)
            putInt("frame_rate", frameRate)
            putInt("bitrate", bitrate)
            // Only MAINTAIN_QUALITY is written under its own name. Every other value, including a
            // null strategy, is written as MAINTAIN_FRAMERATE, so those cases cannot be told apart
            // in the log.
            putString("strategy", if (strategy == QualityPolicy.MAINTAIN_QUALITY) "MAINTAIN_QUALITY" else "MAINTAIN_FRAMERATE")
            streamConfig?.let {
                // The config is stored as its toString text, so the format of this value follows
                // StreamConfigV2's own rendering. A null config leaves the key out.
                putString("videoStreamConfig_prams", it.toString())
            }
        }
        RtcLogger.instance.info("rtc_resolution_prams", args)
    }

    /**
     * Unlike the other video methods, this one takes the resolution as an already formatted
     * string. It uses camelCase keys such as volumeCallbackInterval.
     */
    fun reportStreamConfig(role: Int, volumeCallbackInterval: Int, resolution: String, fps: Int, bitrate: Int) {
        val args = Bundle().apply {
            putString("resolution", resolution)
            putInt("fps", fps)
            putInt("bitrate", bitrate)
            putInt("role", role)
            putInt("volumeCallbackInterval", volumeCallbackInterval)
        }
        RtcLogger.instance.info("stream_config", args)
    }

    /**
     * Only the flag is logged. This event and rtc_enable_send_dual share the key enable, so only
     * the event name separates receive from send.
     */
    fun reportEnableRecieveDual(enable: Boolean) {
        val args = Bundle().apply {
            putBoolean("enable", enable)
        }
        RtcLogger.instance.info("rtc_enable_recieve_dual", args)
    }

    fun reportEnableSendDual(enable: Boolean) {
        val args = Bundle().apply {
            putBoolean("enable", enable)
        }
        RtcLogger.instance.info("rtc_enable_send_dual", args)
    }

    /**
     * The fallback type is logged as the raw int passed in, with no mapping to a name.
     * reportPushFallbackStrategy does the same under its own event.
     */
    fun reportPullFallbackStrategy(type: Int) {
        val args = Bundle().apply {
            putInt("type", type)
        }
        RtcLogger.instance.info("rtc_set_pull_fallback_strategy", args)
    }

    fun reportPushFallbackStrategy(type: Int) {
        val args = Bundle().apply {
            putInt("type", type)
        }
        RtcLogger.instance.info("rtc_set_push_fallback_strategy", args)
    }

    fun reportRemoteUserPriority(uid: String, priority: RemoteUserPriority) {
        val args = Bundle().apply {
            putString("uid", uid)
            // The enum constant's declared name is stored, so renaming a RemoteUserPriority
            // constant changes the logged text.
            putString("priority", priority.name)
        }
        RtcLogger.instance.info("rtc_remote_user_priority", args)
    }

    fun reportRemoteVideoStreamType(roomId: String?, uid: String?, type: Int) {
        val args = Bundle().apply {
            putString("roomId", roomId)
            // A null uid becomes an empty string here, while the other methods that take a
            // nullable uid store null as is. roomId is stored even when it is null.
            putString("uid", uid ?: "")
            putInt("type", type)
        }
        RtcLogger.instance.info("rtc_set_remote_video_stream_type", args)
    }

    fun reportInit(roomId: String?, token: String?) {
        val args = Bundle().apply {
            // The provider lambda is invoked on every call, so the logged user id is whatever it
            // returns at that moment, not a cached value.
            putString("userId", ClassroomConfig.instance.accountInfo.userIdProvider.invoke())
            putString("roomId", roomId)
            // the token itself is kept out of the log
            putString("token", token?.let { "***" })
            putString("deviceId", AppLog.getServerDeviceId())
        }
        RtcLogger.instance.info("init", args)
    }

    fun reportAudioRouteChanged(routing: Int) {
        val args = Bundle().apply {
            putInt("routing", routing)
        }
        RtcLogger.instance.info("audio_route_changed", args)
    }

    /**
     * First-frame events for remote users carry only the uid. The local versions further down
     * carry no Bundle at all.
     */
    fun reportFirstRemoteAudio(uid: String?) {
        val args = Bundle().apply {
            putString("uid", uid)
        }
        RtcLogger.instance.info("first_remote_audio", args)
    }

    fun reportFirstRemoteVideo(uid: String?) {
        val args = Bundle().apply {
            putString("uid", uid)
        }
        RtcLogger.instance.info("first_remote_video", args)
    }

    fun reportFirstLocalAudio() {
        RtcLogger.instance.info("first_local_audio")
    }

    fun reportFirstLocalVideo() {
        RtcLogger.instance.info("first_local_video")
    }

    fun reportMuteVideo(mute: Boolean) {
        val args = Bundle().apply {
            putBoolean("mute", mute)
        }
        RtcLogger.instance.info("mute_video", args)
    }

    fun reportSwitchCamera(isFront: Boolean) {
        val args = Bundle().apply {
            putBoolean("is_front", isFront)
        }
        RtcLogger.instance.info("switch_camera", args)
    }

    fun reportPublishSuccess() {
        RtcLogger.instance.info("publish_success")
    }

    fun reportRejoinChannelSuccess() {
        RtcLogger.instance.info("rejoin_channel_success")
    }

    /**
     * Both quality values are stored exactly as received, under txQuality and rxQuality, alongside
     * the uid.
     */
    fun reportNetworkQuality(uid: String?, txQuality: Int, rxQuality: Int) {
        val args = Bundle().apply {
            putString("uid", uid)
            putInt("txQuality", txQuality)
            putInt("rxQuality", rxQuality)
        }
        RtcLogger.instance.info("network_quality", args)
    }

    fun reportAddUserStream(uid: String?) {
        val args = Bundle().apply {
            putString("uid", uid)
        }
        RtcLogger.instance.info("add_user_stream", args)
    }

    fun reportRemoveUserStream(uid: String?) {
        val args = Bundle().apply {
            putString("uid", uid)
        }
        RtcLogger.instance.info("remove_user_stream", args)
    }

    fun reportUserVideoMute(uid: String?, muted: Boolean) {
        val args = Bundle().apply {
            putString("uid", uid)
            putBoolean("muted", muted)
        }
        RtcLogger.instance.info("user_video_mute", args)
    }

    fun reportConnectionLost() {
        RtcLogger.instance.info("connection_lost")
    }

    fun reportConnectionInterrupt() {
        RtcLogger.instance.info("connection_interrupt")
    }

    /**
     * Warnings go through warn rather than info. That sets them apart from every other event here
     * except the two error reports.
     */
    fun reportEngineWarning(code: Int) {
        val args = Bundle().apply {
            putInt("code", code)
        }
        RtcLogger.instance.warn("engine_warning", args)
    }

    fun reportEngineError(code: Int) {
        val args = Bundle().apply {
            putInt("code", code)
        }
        // Every error call in this object passes null as the second argument. The numeric code
        // travels only inside the Bundle.
        RtcLogger.instance.error("engine_error", null, args)
    }

    fun reportStartPublish(isMuteVideo: Boolean, isMuteAudio: Boolean) {
        val args = Bundle().apply {
            putBoolean("isMuteVideo", isMuteVideo)
            putBoolean("isMuteAudio", isMuteAudio)
        }
        RtcLogger.instance.info("start_publish", args)
    }

    fun reportUserJoin(roomId: String?, uid: String?) {
        val args = Bundle().apply {
            putString("roomId", roomId)
            putString("uid", uid)
        }
        RtcLogger.instance.info("user_join", args)
    }

    /**
     * The reason is the raw int received. roomId and uid may be null, in which case they are
     * stored as null values.
     */
    fun reportUserOffline(roomId: String?, uid: String?, reason: Int) {
        val args = Bundle().apply {
            putString("roomId", roomId)
            putString("uid", uid)
            putInt("reason", reason)
        }
        RtcLogger.instance.info("user_offline", args)
    }

    fun reportUserAudioMute(uid: String?, muted: Boolean) {
        val args = Bundle().apply {
            putString("uid", uid)
            putBoolean("muted", muted)
        }
        RtcLogger.instance.info("user_audio_mute", args)
    }

    fun reportStartPlayUser(uid: String?) {
        val args = Bundle().apply {
            putString("uid", uid)
        }
        RtcLogger.instance.info("start_play_user", args)
    }

    fun reportStopLocalPreview() {
        RtcLogger.instance.info("stop_local_preview")
    }

    fun reportStopPublish() {
        RtcLogger.instance.info("stop_publish")
    }

    fun reportLeaveChannel() {
        RtcLogger.instance.info("leave_channel")
    }

    fun reportMuteAudio(mute: Boolean) {
        val args = Bundle().apply {
            putBoolean("mute", mute)
        }
        RtcLogger.instance.info("mute_audio", args)
    }

    /**
     * Per-user mute events carry both the room and the uid. The mute-all versions below carry only
     * the room and one flag.
     */
    fun reportMuteRemoteVideo(roomId: String?, uid: String?, muted: Boolean) {
        val args = Bundle().apply {
            putString("roomId", roomId)
            putString("uid", uid)
            putBoolean("muted", muted)
        }
        RtcLogger.instance.info("mute_remote_video", args)
    }

    fun reportMuteAllVideo(roomId: String?, mute: Boolean) {
        val args = Bundle().apply {
            putString("roomId", roomId)
            putBoolean("mute", mute)
        }
        RtcLogger.instance.info("mute_all_video", args)
    }

    fun reportMuteRemoteAudio(roomId: String?, uid: String?, muted: Boolean) {
        val args = Bundle().apply {
            putString("roomId", roomId)
            putString("uid", uid)
            putBoolean("muted", muted)
        }
        RtcLogger.instance.info("mute_remote_audio", args)
    }

    fun reportMuteAllAudio(roomId: String?, mute: Boolean) {
        val args = Bundle().apply {
            putString("roomId", roomId)
            putBoolean("mute", mute)
        }
        RtcLogger.instance.info("mute_all_audio", args)
    }

    fun reportMirrorMode(mirrorMode: MirrorMode?) {
        val args = Bundle().apply {
            // Only OPEN_MIRROR_MODE logs true. A null mode and every other MirrorMode value log
            // false, so the record cannot separate them.
            putBoolean("open", mirrorMode == MirrorMode.OPEN_MIRROR_MODE)
        }
        RtcLogger.instance.info("switch_mirror_mode", args)
    }

    /**
     * The free-text info is logged at error level, with the same null second argument as
     * reportEngineError.
     */
    fun reportExceptionError(info: String) {
        val args = Bundle().apply {
            putString("info", info)
        }
        RtcLogger.instance.error("exception_error", null, args)
    }

    fun reportVideoEffectHandDetect(time: Int?) {
        val args = Bundle().apply {
            // A null time is logged as 0, so a missing value and a real zero look the same in the
            // record.
            putInt("time", time ?: 0)
        }
        RtcLogger.instance.info("start_video_effect_hand_detect", args)
    }

    fun reportEnableVideo(enable: Boolean) {
        val args = Bundle().apply {
            putBoolean("enable", enable)
        }
        RtcLogger.instance.info("enable_video", args)
    }

    fun reportEnableEffect(enable: Boolean) {
        val args = Bundle().apply {
            putBoolean("enable", enable)
        }
        RtcLogger.instance.info("enable_effect", args)
    }

    fun reportEnableAudio(enable: Boolean) {
        val args = Bundle().apply {
            putBoolean("enable", enable)
        }
        RtcLogger.instance.info("enable_audio", args)
    }

    /**
     * Like the other events with no arguments, this one reaches RtcLogger without a Bundle.
     */
    fun reportAudioMixingFinished() {
        RtcLogger.instance.info("audio_mixing_finished")
    }

    fun placeholderInt(i: Int) {}
    fun placeholder() {}
}
