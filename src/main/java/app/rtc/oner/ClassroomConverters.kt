/*
 * Converts between the app's classroom model and the oner RTC SDK in both directions. Top-level
 * and extension functions map enums one to one, copy SDK stats into RtcEventHandler's nested
 * holder classes, and wrap an RtcEventHandler or MetadataCallback in anonymous SDK interface
 * objects. Data coming from the SDK flows through the three handler factories, which call the
 * toClassroom* converters for stats, fallback reasons, log levels and hand detection before
 * invoking a handler method. The toSdk* functions turn app settings into SDK values. Nothing here
 * keeps state between calls: the wrappers capture only the handler and, for the engine wrapper,
 * the multiRoom flag.
 */
package app.rtc.oner

import android.graphics.Rect
import oner.sdk.RtcEventHandler
import oner.sdk.RtcListener
import oner.sdk.model.AudioQuality
import oner.sdk.model.AudioScenario
import oner.sdk.model.ChannelProfile
import oner.sdk.model.ClassroomFallbackReason
import oner.sdk.model.ClientRole
import oner.sdk.model.DegradationPreference
import oner.sdk.model.EnvType
import oner.sdk.model.LogLevel
import oner.sdk.model.MetadataCallback
import oner.sdk.model.MirrorMode
import oner.sdk.model.PublishOptions
import oner.sdk.model.RemoteUserPriority
import oner.sdk.model.SubscribeFallbackOption
import oner.sdk.model.SubscribeOptions
import oner.sdk.model.VideoCanvas2
import com.ss.video.rtc.oner.OnerDefines
import com.ss.video.rtc.oner.RtcRoom
import com.ss.video.rtc.oner.audio.AudioVolumeInfo
import com.ss.video.rtc.oner.handler.MultiRoomEngineHandler
import com.ss.video.rtc.oner.handler.OnerEngineHandler
import com.ss.video.rtc.oner.handler.OnerRtcRoomEventHandler
import com.ss.video.rtc.oner.perf.SourceWantedData
import com.ss.video.rtc.oner.stats.LocalAudioStats
import com.ss.video.rtc.oner.stats.LocalVideoStats
import com.ss.video.rtc.oner.stats.RemoteAudioStats
import com.ss.video.rtc.oner.stats.RemoteVideoStats
import com.ss.video.rtc.oner.stats.RtcStats
import com.ss.video.rtc.oner.stream.OnerRemoteStreamSwitch
import com.ss.video.rtc.oner.stream.OnerStreamInfo
import com.ss.video.rtc.oner.user.OnerUserInfo
import com.ss.video.rtc.oner.user.OnerUserRoomInfo
import com.ss.video.rtc.oner.video.IOnerMetadataObserver
import com.ss.video.rtc.oner.video.OnerHandDetectResult
import com.ss.video.rtc.oner.video.OnerHandInfo
import com.ss.video.rtc.oner.video.OnerVideoCanvas
import org.json.JSONObject

/**
 * Maps each app ChannelProfile to the SDK constant of the same name. The when is an expression
 * over an enum with no else branch, so adding a ChannelProfile constant fails to compile until a
 * branch is added here. The same holds for every other when mapping in this file.
 */
fun toSdkChannelProfile(channelProfile: ChannelProfile): OnerDefines.ChannelProfile =
    when (channelProfile) {
        ChannelProfile.CHANNEL_PROFILE_COMMUNICATION -> OnerDefines.ChannelProfile.CHANNEL_PROFILE_COMMUNICATION
        ChannelProfile.CHANNEL_PROFILE_LIVE_BROADCASTING -> OnerDefines.ChannelProfile.CHANNEL_PROFILE_LIVE_BROADCASTING
        ChannelProfile.CHANNEL_PROFILE_GAME -> OnerDefines.ChannelProfile.CHANNEL_PROFILE_GAME
        ChannelProfile.CHANNEL_PROFILE_CLOUD_GAME -> OnerDefines.ChannelProfile.CHANNEL_PROFILE_CLOUD_GAME
    }

/**
 * Builds a per-room SDK handler that relays room callbacks to RtcEventHandler methods. The
 * callbacks' String? arguments are passed on in their original order rather than replaced with
 * empty strings, which is what toSdkEngineHandler does for the same target methods.
 */
fun toSdkRoomEventHandler(handler: RtcEventHandler): OnerRtcRoomEventHandler =
    object : OnerRtcRoomEventHandler {
        override fun onJoinChannelSuccess(p0: String?, p1: String?, p2: Int) = handler.onLiveStreamState(p0, p1, p2)
        override fun onRejoinChannelSuccess(p0: String?, p1: String?, p2: Int) = handler.onScreenShareState(p0, p1, p2)
        // Stats objects go through the toClassroom* converters with ?., so a null RtcStats reaches
        // the handler as null instead of throwing.
        override fun onLeaveChannel(p0: String?, p1: String?, p2: RtcStats?) = handler.onRtcStatsUpdate(p0, p1, p2?.toClassroomRtcStats())
        override fun onClientRoleChanged(p0: String?, p1: String?, p2: Int, p3: Int) = handler.onRemoteVideoSizeChanged(p0, p1, p2, p3)
        override fun onUserJoined(p0: String?, p1: String?, p2: Int) = handler.onAudioResumed(p0, p1, p2)
        override fun onUserOffline(p0: String?, p1: String?, p2: Int) = handler.onAudioFrozen(p0, p1, p2)
        // This callback, and the three at the end of the object, return Unit, so nothing reaches
        // the handler for them.
        override fun onFirstRemoteVideoFrame(p0: String?, p1: String?, p2: Int, p3: Int, p4: Int) = Unit
        override fun onUserMuteAudio(p0: String?, p1: String?, p2: Boolean) = handler.onUserSpeaking(p0, p1, p2)
        override fun onUserMuteVideo(p0: String?, p1: String?, p2: Boolean) = handler.onRemoteScreenSharing(p0, p1, p2)
        override fun onConnectionLost(p0: String?, p1: String?) = handler.onLeaveChannel(p0, p1)
        override fun onNetworkQuality(p0: String?, p1: String?, p2: Int, p3: Int) = handler.onCameraFocusChanged(p0, p1, p2, p3)
        override fun onChannelWarning(p0: String?, p1: String?, p2: Int) = handler.onLiveMessage(p0, p1, p2)
        override fun onChannelError(p0: String?, p1: String?, p2: Int) = handler.onFirstRemoteVideoFrame(p0, p1, p2)
        override fun onRtcStats(p0: String?, p1: RtcStats?) = handler.onRtcStatsWithUid(p0, p1?.toClassroomRtcStats())
        // Only p0 is passed on. The four state arguments are not forwarded, and the stats argument
        // is always null here, so the receiving method must accept a null stats object.
        override fun onRemoteAudioStateChanged(p0: String?, p1: String?, p2: Int, p3: Int, p4: Int) = handler.onRemoteAudioStats(p0, null)
        override fun onRemoteAudioStats(p0: String?, p1: RemoteAudioStats?) = handler.onRemoteAudioStats(p0, p1?.toClassroomRemoteAudioStats())
        override fun onRemoteVideoStats(p0: String?, p1: RemoteVideoStats?) = handler.onRemoteVideoStats(p0, p1?.toClassroomRemoteVideoStats())
        override fun onRemoteVideoStateChanged(p0: String?, p1: String?, p2: Int, p3: Int, p4: Int) = handler.onLiveTranscodingChanged(p0, p1, p2, p3, p4)
        override fun onConnectionStateChanged(p0: String?, p1: String?, p2: Int, p3: Int) = handler.onRemoteVideoResized(p0, p1, p2, p3)
        override fun onFirstRemoteAudioDecoded(p0: String?, p1: String?, p2: Int) = handler.onRemoteVideoDecoded(p0, p1, p2)
        override fun onFirstRemoteAudioFrame(p0: String?, p1: String?, p2: Int) = handler.onMediaRecordStopped(p0, p1, p2)
        // The SDK callback carries one Int, while the target takes three, so the two middle ones
        // are filled with -1 and p2 goes last. For example, ("a", "b", 7) becomes ("a", "b", -1,
        // -1, 7).
        override fun onFirstRemoteVideoDecoded(p0: String?, p1: String?, p2: Int) = handler.onLocalVideoFrame(p0, p1, -1, -1, p2)
        // The reason is converted with ?., so a null SDK reason reaches the handler as null here.
        // The engine handler instead calls the nullable-receiver converter directly and passes
        // Unknown for null.
        override fun onRemoteSubscribeFallbackToAudioOnly(p0: String?, p1: String?, p2: Boolean, p3: OnerDefines.OnerFallbackOrRecoverReason?) = handler.onUserMuteVideo(p0, p1, p2, p3?.toClassroomFallbackReason())
        override fun onVideoSizeChanged(p0: String?, p1: String?, p2: Int, p3: Int, p4: Int) = handler.onRemoteMediaRelay(p0, p1, p2, p3, p4)

        override fun onRemoteStreamSwitch(p0: OnerRemoteStreamSwitch?) = Unit
        override fun onRemoteSubscribeFallbackToLowStream(p0: String?, p1: String?, p2: Boolean, p3: OnerDefines.OnerFallbackOrRecoverReason?) = Unit
        override fun onLoginCompletion(p0: Int, p1: Array<OnerStreamInfo?>?) = Unit
    }

/**
 * Inverse of toClassroomClientRole further down; together the two functions round-trip each of the
 * three roles.
 */
fun toSdkClientRole(clientRole: ClientRole): OnerDefines.ClientRole =
    when (clientRole) {
        ClientRole.CLIENT_ROLE_AUDIENCE -> OnerDefines.ClientRole.CLIENT_ROLE_AUDIENCE
        ClientRole.CLIENT_ROLE_BROADCASTER -> OnerDefines.ClientRole.CLIENT_ROLE_BROADCASTER
        ClientRole.CLIENT_ROLE_AUDIENCE_SILENT -> OnerDefines.ClientRole.CLIENT_ROLE_AUDIENCE_SILENT
    }

/**
 * Returns a plain Int code instead of an SDK enum. The three codes are distinct, and a new EnvType
 * needs its own code here because the when has no else.
 */
fun toSdkEnvironmentMode(envType: EnvType): Int =
    when (envType) {
        EnvType.PRODUCT -> 1
        EnvType.BOE -> 2
        EnvType.TEST -> 3
    }

/**
 * Passes textureView, renderMode, channelId and uid to the constructor, then sets surface and
 * surfaceView as properties afterwards. Both are assigned as they are, so a null in the source
 * stays null on the SDK canvas.
 */
fun toSdkVideoCanvas(videoCanvas: VideoCanvas2): OnerVideoCanvas {
    val canvas = OnerVideoCanvas(
        videoCanvas.textureView,
        videoCanvas.renderMode,
        videoCanvas.channelId,
        videoCanvas.uid
    )
    canvas.surface = videoCanvas.surface
    canvas.surfaceView = videoCanvas.surfaceView
    return canvas
}

fun toSdkMirrorMode(mirrorMode: MirrorMode): OnerDefines.MirrorMode =
    when (mirrorMode) {
        MirrorMode.DEFAULT_MIRROR_MODE -> OnerDefines.MirrorMode.VIDEO_MIRROR_MODE_AUTO
        MirrorMode.OPEN_MIRROR_MODE -> OnerDefines.MirrorMode.VIDEO_MIRROR_MODE_ENABLED
        MirrorMode.CLOSE_MIRROR_MODE -> OnerDefines.MirrorMode.VIDEO_MIRROR_MODE_DISABLED
    }

// When multiRoom is set, the room-scoped callbacks are skipped here.
fun toSdkEngineHandler(handler: RtcEventHandler, multiRoom: Boolean): OnerEngineHandler =
    object : OnerEngineHandler {
        // Each gated override uses if (multiRoom) Unit else ..., so with multiRoom set the
        // override still returns normally but the handler is not called. Gated forwards put empty
        // strings where the room handler passes its own strings. For example, onError(5) without
        // multiRoom becomes onFirstRemoteVideoFrame("", "", 5), while toSdkMultiRoomEngineHandler
        // sends the same code with "multi" in both slots.
        override fun onError(p0: Int) = if (multiRoom) Unit else handler.onFirstRemoteVideoFrame("", "", p0)
        // Not gated, so it is forwarded even when multiRoom is set, with the SDK's strings passed
        // through. toSdkRoomEventHandler forwards its join and rejoin callbacks to these same two
        // handler methods.
        override fun onJoinChannelSuccess(p0: String?, p1: String?, p2: Int) = handler.onLiveStreamState(p0, p1, p2)
        override fun onRejoinChannelSuccess(p0: String?, p1: String?, p2: Int) = handler.onScreenShareState(p0, p1, p2)
        override fun onLeaveChannel(p0: RtcStats?) = if (multiRoom) Unit else handler.onRtcStatsUpdate("", "", p0?.toClassroomRtcStats())
        override fun onClientRoleChanged(p0: Int, p1: Int) = if (multiRoom) Unit else handler.onRemoteVideoSizeChanged("", "", p0, p1)
        override fun onUserJoined(p0: String?, p1: Int) = if (multiRoom) Unit else handler.onAudioResumed("", p0, p1)
        override fun onStreamPublished(p0: String?, p1: Int) = handler.onStreamUnpublished(p0, p1)
        override fun onUserOffline(p0: String?, p1: Int) = if (multiRoom) Unit else handler.onAudioFrozen("", p0, p1)
        // Local-side and engine-wide events such as this one are forwarded whatever multiRoom is,
        // with the SDK's arguments in the order received.
        override fun onFirstLocalVideoFrame(p0: Int, p1: Int, p2: Int) = handler.onNetworkQuality(p0, p1, p2)
        override fun onFirstRemoteVideoFrame(p0: String?, p1: Int, p2: Int, p3: Int) = if (multiRoom) Unit else handler.onLocalVideoFrame("", p0, p1, p2, p3)
        override fun onFirstRemoteVideoDecoded(p0: String?, p1: Int, p2: Int, p3: Int) = if (multiRoom) Unit else handler.onFirstRemoteVideoDecoded("", p0, p1, p2, p3)
        override fun onFirstRemoteAudioDecoded(p0: String?, p1: Int) = if (multiRoom) Unit else handler.onRemoteVideoDecoded("", p0, p1)
        override fun onFirstRemoteAudioFrame(p0: String?, p1: Int) = if (multiRoom) Unit else handler.onMediaRecordStopped("", p0, p1)
        override fun onUserMuteAudio(p0: String?, p1: Boolean) = if (multiRoom) Unit else handler.onUserSpeaking("", p0, p1)
        override fun onUserMuteVideo(p0: String?, p1: Boolean) = if (multiRoom) Unit else handler.onRemoteScreenSharing("", p0, p1)
        override fun onAudioQuality(p0: String?, p1: Int, p2: Short, p3: Short) = handler.onVideoSizeChangedForUid(p0, p1, p2, p3)
        override fun onNetworkQuality(p0: String?, p1: Int, p2: Int) = if (multiRoom) Unit else handler.onCameraFocusChanged("", p0, p1, p2)
        override fun onWarning(p0: Int) = if (multiRoom) Unit else handler.onLiveMessage("", "", p0)
        override fun onRtcProviderSwitchStart() = handler.onConnectionStarted()
        override fun onRtcProviderSwitchSuccess() = handler.onBeforeSend()
        override fun onRtcProviderSwitchError() = handler.onCameraReady()
        // Without multiRoom, a lost connection is reported with two empty strings. This is the
        // same target the room handler calls with its own two strings.
        override fun onConnectionLost() = if (multiRoom) Unit else handler.onLeaveChannel("", "")
        override fun onRoomMessageReceived(p0: String?, p1: String?) = handler.onRemoteAudioStateChanged(p0, p1)
        override fun onAudioRouteChanged(p0: Int) = handler.onStatusChanged(p0)
        override fun onRoomMessageSendResult(p0: Long, p1: Int) = handler.onFirstFrameRendered(p0, p1)
        override fun onTokenPrivilegeWillExpire(p0: String?) = handler.onAudioRoute(p0)
        override fun onLocalAudioStats(p0: LocalAudioStats?) = if (multiRoom) Unit else handler.onLocalAudioStats(p0?.toClassroomLocalAudioStats())
        override fun onRemoteAudioStats(p0: RemoteAudioStats?) = if (multiRoom) Unit else handler.onRemoteAudioStats("", p0?.toClassroomRemoteAudioStats())
        override fun onLocalVideoStats(p0: LocalVideoStats?) = handler.onLocalVideoStats(p0?.toClassroomLocalVideoStats())
        override fun onRemoteVideoStats(p0: RemoteVideoStats?) = if (multiRoom) Unit else handler.onRemoteVideoStats("", p0?.toClassroomRemoteVideoStats())
        override fun onRtcStats(p0: RtcStats?) = if (multiRoom) Unit else handler.onRtcStatsWithUid("", p0?.toClassroomRtcStats())
        // Converts each volume entry with toClassroomAudioVolumeInfo. A null array stays null and
        // a null entry stays a null slot, so a three-entry array with a null middle becomes a
        // three-entry UserVolume? array with a null middle. p1 is passed unchanged.
        override fun onAudioVolumeIndication(p0: Array<out AudioVolumeInfo?>?, p1: Int) =
            handler.onAudioVolume(
                p0?.map { it?.toClassroomAudioVolumeInfo() }?.toTypedArray(),
                p1
            )
        override fun onConnectionBanned() = handler.onRecordingStateChanged()
        override fun onRequestToken() = handler.onVideoFrozen()
        override fun onVideoStopped() = handler.onFinish()
        override fun onLocalPublishFallbackToAudioOnly(p0: Boolean) = handler.onMute(p0)
        override fun onMicrophoneEnabled(p0: Boolean) = handler.onMicrophoneEnabled(p0)
        // Calls toClassroomFallbackReason without ?. because it is declared on a nullable
        // receiver, so a null reason arrives as ClassroomFallbackReason.Unknown rather than null.
        override fun onRemoteSubscribeFallbackToAudioOnly(p0: String?, p1: Boolean, p2: OnerDefines.OnerFallbackOrRecoverReason?) = if (multiRoom) Unit else handler.onUserMuteVideo("", p0, p1, p2.toClassroomFallbackReason())
        // Two overloads of onRemoteVideoStateChanged exist. This two-argument one is forwarded in
        // both modes; the four-argument one below is forwarded only without multiRoom, with an
        // empty string put in front.
        override fun onRemoteVideoStateChanged(p0: String?, p1: Int) = handler.onUserVideoStateChanged(p0, p1)
        override fun onRemoteVideoStateChanged(p0: String?, p1: Int, p2: Int, p3: Int) = if (multiRoom) Unit else handler.onLiveTranscodingChanged("", p0, p1, p2, p3)
        override fun onConnectionInterrupted() = handler.onStatsReport()
        override fun onMediaEngineLoadSuccess() = handler.onDeviceReady()
        override fun onAudioEffectFinished(p0: Int) = handler.onError2(p0)
        override fun onConfigureEngineSuccess() = handler.onLocalVideoPlayed()
        override fun onMediaEngineStartCallSuccess() = handler.onVideoResumed()
        override fun onStreamPublishSucceed(p0: String?, p1: Boolean) = handler.onUserEnableVideo(p0)
        override fun onStreamInjectedStatus(p0: String?, p1: String?, p2: Int) = handler.onChannelMediaRelay(p0, p1, p2)
        override fun onUserEnableVideo(p0: String?, p1: Boolean) = if (multiRoom) Unit else handler.onEncryptionError("", p0, p1)
        override fun onUserEnableAudio(p0: String?, p1: Boolean) = if (multiRoom) Unit else handler.onRemoteAudioMuted("", p0, p1)
        override fun onUserEnableLocalVideo(p0: String?, p1: Boolean) = if (multiRoom) Unit else handler.onRemoteAudioMutedState("", p0, p1)
        override fun onUserEnableLocalAudio(p0: String?, p1: Boolean) = handler.onMuteLocalAudio(p0, p1)
        override fun onAudioMixingFinished() = handler.onConnectionLost()
        override fun onVideoEffectHandDetectResult(p0: OnerHandDetectResult?) = handler.onActionDetect(p0?.toClassroomHandDetectResult())
        override fun onFirstLocalAudioFrame(p0: Int) = handler.onWarningCode(p0)
        override fun onVideoEffectStateChanged(p0: Int, p1: Int) = handler.onNetworkTypeChanged(p0, p1)
        // The (String?, Int) overload of onLocalVideoStateChanged is forwarded in both modes. The
        // (Int, Int) overload further down goes to a different handler method.
        override fun onLocalVideoStateChanged(p0: String?, p1: Int) = handler.onUserOffline(p0, p1)
        override fun onNetworkTypeChanged(p0: Int) = handler.onMediaStateChanged(p0)
        override fun onTranscodingUpdated() = handler.onAfterSend()
        override fun onLogReport(p0: String?, p1: JSONObject?) = handler.onJsonEvent(p0, p1)
        override fun onLocalAudioStateChanged(p0: Int, p1: Int) = handler.onLocalAudioStateChanged(p0, p1)
        override fun onLocalVideoStateChanged(p0: Int, p1: Int) = handler.onLocalVideoStateChanged(p0, p1)
        override fun onCameraFocusAreaChanged(p0: Rect?) = handler.onLocalVideoRectChanged(p0)
        // The middle argument is always 0, since the SDK callback has no integer to put there.
        override fun onStreamMessage(p0: String?, p1: ByteArray?) = handler.onStreamMessage(p0, 0, p1)
        override fun onLastmileQuality(p0: Int) = handler.onPlayerState(p0)
        override fun onVideoSizeChanged(p0: String?, p1: Int, p2: Int, p3: Int) = if (multiRoom) Unit else handler.onRemoteMediaRelay("", p0, p1, p2, p3)
        // A null log level reaches onLog as null because of ?.; the message and Throwable pass
        // through as given.
        override fun onLoggerMessage(p0: OnerDefines.OnerRtcLogLevel?, p1: String?, p2: Throwable?) = handler.onLog(p0?.toClassroomLogLevel(), p1, p2)
        // The removal reason is passed as its enum constant's name string, or null when the SDK
        // gives no reason. The receiver therefore compares strings, not enum values.
        override fun onScreenStreamRemove(p0: String?, p1: OnerDefines.OnerRtcStreamRemoveReason?) = handler.onMediaRecordStarted(p0, p1?.name)
        override fun onCameraReady() = handler.onConnectionRecovered()
        override fun onStreamUnpublished(p0: String?) = handler.onStreamPublished(p0)
        override fun onActiveSpeaker(p0: String?) = handler.onUserJoined(p0)
        // A null SourceWantedData stays null; otherwise it is copied into a new SourceWantedData2.
        override fun onPerformanceAlarms(p0: Int, p1: SourceWantedData?) = handler.onPerformanceAlarms(p0, p1?.toClassroomSourceWantedData())
        override fun onFirstRemoteScreenFrame(p0: String?, p1: Int, p2: Int, p3: Int) = handler.onVideoSizeChanged(p0, p1, p2, p3)
        // Connection state integers are sent with two empty strings and only without multiRoom.
        // toSdkMultiRoomEngineHandler sends the same pair to the same method unconditionally.
        override fun onConnectionStateChanged(p0: Int, p1: Int) = if (multiRoom) Unit else handler.onRemoteVideoResized("", "", p0, p1)
        override fun onNetworkTestResult(p0: Int, p1: Int, p2: Float) = handler.onAudioVolumeIndication(p0, p1, p2)
        // Both transport-stats callbacks are gated and get an empty string ahead of the SDK's own
        // arguments.
        override fun onRemoteVideoTransportStats(p0: String?, p1: Int, p2: Int, p3: Int) = if (multiRoom) Unit else handler.onScreenCaptureFrame("", p0, p1, p2, p3)
        override fun onRemoteAudioTransportStats(p0: String?, p1: Int, p2: Int, p3: Int) = if (multiRoom) Unit else handler.onCameraExposure("", p0, p1, p2, p3)
        override fun onApiCallExecuted(p0: Int, p1: String?, p2: String?) = handler.onRejoinChannelSuccess(p0, p1, p2)
    }

fun toClassroomRoom(room: RtcRoom): RtcListener =
    object : RtcListener {}

/**
 * Engine handler for multi-room mode. It has no room-scoped callbacks to gate, and it relays
 * engine-wide events mostly to the same RtcEventHandler methods toSdkEngineHandler uses, so those
 * events produce the same handler calls either way.
 */
fun toSdkMultiRoomEngineHandler(handler: RtcEventHandler): MultiRoomEngineHandler =
    object : MultiRoomEngineHandler {
        // Warnings and errors carry the literal "multi" in both string slots. This distinguishes
        // them from the single-room engine handler, which uses empty strings.
        override fun onWarning(p0: Int) = handler.onLiveMessage("multi", "multi", p0)
        override fun onError(p0: Int) = handler.onFirstRemoteVideoFrame("multi", "multi", p0)
        override fun onFirstLocalAudioFrame(p0: Int) = handler.onWarningCode(p0)
        override fun onFirstLocalVideoFrame(p0: Int, p1: Int, p2: Int) = handler.onNetworkQuality(p0, p1, p2)
        override fun onAudioMixingFinished() = handler.onConnectionLost()
        override fun onLocalAudioStats(p0: LocalAudioStats?) = handler.onLocalAudioStats(p0?.toClassroomLocalAudioStats())
        override fun onLocalVideoStats(p0: LocalVideoStats?) = handler.onLocalVideoStats(p0?.toClassroomLocalVideoStats())
        // Calls onUserOffline with an empty string and p0 only; p1 is not forwarded.
        override fun onLocalVideoStateChanged(p0: Int, p1: Int) = handler.onUserOffline("", p0)
        override fun onAudioEffectFinished(p0: Int) = handler.onError2(p0)
        override fun onAudioVolumeIndication(p0: Array<out AudioVolumeInfo?>?, p1: Int) =
            handler.onAudioVolume(
                p0?.map { it?.toClassroomAudioVolumeInfo() }?.toTypedArray(),
                p1
            )
        // Same target and empty strings as the single-room engine handler, but without a multiRoom
        // check.
        override fun onConnectionStateChanged(p0: Int, p1: Int) = handler.onRemoteVideoResized("", "", p0, p1)
        override fun onNetworkTestResult(p0: Int, p1: Int, p2: Float) = handler.onAudioVolumeIndication(p0, p1, p2)
        // These three device and screen-frame callbacks return Unit, so nothing reaches the
        // handler.
        override fun onAudioDeviceRecordStateChanged(p0: Int, p1: Boolean) = Unit
        override fun onAudioDevicePlayoutStateChanged(p0: Int, p1: Boolean) = Unit
        override fun onFirstLocalScreenFrame(p0: Int, p1: Int, p2: Int) = Unit
        override fun onRoomMessageReceived(p0: String?, p1: String?) = handler.onRemoteAudioStateChanged(p0, p1)
        override fun onRoomMessageSendResult(p0: Long, p1: Int) = handler.onFirstFrameRendered(p0, p1)
        override fun onScreenStreamRemove(p0: String?, p1: OnerDefines.OnerRtcStreamRemoveReason?) = handler.onMediaRecordStarted(p0, p1?.name)
        override fun onVideoEffectHandDetectResult(p0: OnerHandDetectResult?) = handler.onActionDetect(p0?.toClassroomHandDetectResult())
        override fun onVideoEffectStateChanged(p0: Int, p1: Int) = handler.onNetworkTypeChanged(p0, p1)
        override fun onPerformanceAlarms(p0: Int, p1: SourceWantedData?) = handler.onPerformanceAlarms(p0, p1?.toClassroomSourceWantedData())
        override fun onLoggerMessage(p0: OnerDefines.OnerRtcLogLevel?, p1: String?, p2: Throwable?) = handler.onLog(p0?.toClassroomLogLevel(), p1, p2)
        override fun onNetworkTypeChanged(p0: Int) = handler.onMediaStateChanged(p0)
        override fun onRtcProviderSwitchError() = handler.onCameraReady()
        override fun onRtcProviderSwitchStart() = handler.onConnectionStarted()
        override fun onRtcProviderSwitchSuccess() = handler.onBeforeSend()
        override fun onLogReport(p0: String?, p1: JSONObject?) = handler.onJsonEvent(p0, p1)
    }

/**
 * Copies fields one by one into a new RtcStats2. Inside apply, this is the new RtcStats2, so every
 * source read must be qualified with this@toClassroomRtcStats. Without the qualifier, each line
 * would assign the target field to itself.
 */
fun RtcStats.toClassroomRtcStats(): RtcEventHandler.RtcStats2 =
    RtcEventHandler.RtcStats2().apply {
        totalDuration = this@toClassroomRtcStats.totalDuration
        txBytes = this@toClassroomRtcStats.txBytes
        rxBytes = this@toClassroomRtcStats.rxBytes
        txKBitRate = this@toClassroomRtcStats.txKBitRate
        rxKBitRate = this@toClassroomRtcStats.rxKBitRate
        txAudioKBitRate = this@toClassroomRtcStats.txAudioKBitRate
        rxAudioKBitRate = this@toClassroomRtcStats.rxAudioKBitRate
        txVideoKBitRate = this@toClassroomRtcStats.txVideoKBitRate
        rxVideoKBitRate = this@toClassroomRtcStats.rxVideoKBitRate
        users = this@toClassroomRtcStats.users
        cpuTotalUsage = this@toClassroomRtcStats.cpuTotalUsageRatio
        cpuAppUsage = this@toClassroomRtcStats.cpuAppUsageRatio
        // Both packet loss rates are converted with toFloat() to match the type of the RtcStats2
        // fields.
        txPacketLossRate = this@toClassroomRtcStats.txPacketLossRate.toFloat()
        rxPacketLossRate = this@toClassroomRtcStats.rxPacketLossRate.toFloat()
    }

/**
 * statsInterval is stored in reserveInt, and rtt is always 0 because no source field feeds it. The
 * remote video, local audio and remote audio converters below follow the same two rules.
 */
fun LocalVideoStats.toClassroomLocalVideoStats(): RtcEventHandler.LocalVideoStats2 =
    RtcEventHandler.LocalVideoStats2().apply {
        sentKBitrate = this@toClassroomLocalVideoStats.sentKBitrate
        sentFrameRate = this@toClassroomLocalVideoStats.sentFrameRate
        encoderOutputFrameRate = this@toClassroomLocalVideoStats.encoderOutputFrameRate
        rendererOutputFrameRate = this@toClassroomLocalVideoStats.rendererOutputFrameRate
        targetKBitrate = this@toClassroomLocalVideoStats.targetKBitrate
        targetFrameRate = this@toClassroomLocalVideoStats.targetFrameRate
        reserveInt = this@toClassroomLocalVideoStats.statsInterval
        videoLossRate = this@toClassroomLocalVideoStats.videoLostRatio
        rtt = 0
    }

/**
 * Builds the UserVolume through its constructor from uid and volume, so both values are set at
 * creation.
 */
fun AudioVolumeInfo.toClassroomAudioVolumeInfo(): RtcEventHandler.UserVolume =
    RtcEventHandler.UserVolume(uid, volume)

/**
 * Same this@ qualification as the RtcStats converter. The isScreen flag is copied as is, so screen
 * and camera stats arrive in one type and are told apart only by that field.
 */
fun RemoteVideoStats.toClassroomRemoteVideoStats(): RtcEventHandler.RemoteVideoStats2 =
    RtcEventHandler.RemoteVideoStats2().apply {
        uid = this@toClassroomRemoteVideoStats.uid
        width = this@toClassroomRemoteVideoStats.width
        height = this@toClassroomRemoteVideoStats.height
        videoLossRate = this@toClassroomRemoteVideoStats.videoLossRate
        receivedKBitrate = this@toClassroomRemoteVideoStats.receivedKBitrate
        decoderOutputFrameRate = this@toClassroomRemoteVideoStats.decoderOutputFrameRate
        rendererOutputFrameRate = this@toClassroomRemoteVideoStats.rendererOutputFrameRate
        stallCount = this@toClassroomRemoteVideoStats.stallCount
        e2eDelay = this@toClassroomRemoteVideoStats.e2eDelay
        isScreen = this@toClassroomRemoteVideoStats.isScreen
        reserveInt = this@toClassroomRemoteVideoStats.statsInterval
        rtt = 0
    }

fun LocalAudioStats.toClassroomLocalAudioStats(): RtcEventHandler.LocalAudioStats2 =
    RtcEventHandler.LocalAudioStats2().apply {
        audioLossRate = this@toClassroomLocalAudioStats.audioLossRate
        sendKBitrate = this@toClassroomLocalAudioStats.sentKBitrate
        reserveInt = this@toClassroomLocalAudioStats.statsInterval
        rtt = 0
    }

/**
 * Copies stall count and stall duration separately, so a receiver can compute, for example, an
 * average stall length as stallDuration divided by stallCount when the count is above zero.
 */
fun RemoteAudioStats.toClassroomRemoteAudioStats(): RtcEventHandler.RemoteAudioStats2 =
    RtcEventHandler.RemoteAudioStats2().apply {
        uid = this@toClassroomRemoteAudioStats.uid
        audioLossRate = this@toClassroomRemoteAudioStats.audioLossRate
        receivedKBitrate = this@toClassroomRemoteAudioStats.receivedKBitrate
        stallCount = this@toClassroomRemoteAudioStats.stallCount
        stallDuration = this@toClassroomRemoteAudioStats.stallDuration
        e2eDelay = this@toClassroomRemoteAudioStats.e2eDelay
        reserveInt = this@toClassroomRemoteAudioStats.statsInterval
        rtt = 0
    }

/**
 * Copies the three requested source dimensions into a new SourceWantedData2 for
 * onPerformanceAlarms.
 */
fun SourceWantedData.toClassroomSourceWantedData(): RtcEventHandler.SourceWantedData2 =
    RtcEventHandler.SourceWantedData2().apply {
        width = this@toClassroomSourceWantedData.width
        height = this@toClassroomSourceWantedData.height
        frameRate = this@toClassroomSourceWantedData.frameRate
    }


/**
 * Maps the five SDK log levels to the LogLevel constants of the same names. Both engine wrappers
 * call it through ?., so a null level never reaches this non-null receiver.
 */
fun OnerDefines.OnerRtcLogLevel.toClassroomLogLevel(): LogLevel =
    when (this) {
        OnerDefines.OnerRtcLogLevel.RTC_LOG_LEVEL_TRACE -> LogLevel.RTC_LOG_LEVEL_TRACE
        OnerDefines.OnerRtcLogLevel.RTC_LOG_LEVEL_DEBUG -> LogLevel.RTC_LOG_LEVEL_DEBUG
        OnerDefines.OnerRtcLogLevel.RTC_LOG_LEVEL_INFO -> LogLevel.RTC_LOG_LEVEL_INFO
        OnerDefines.OnerRtcLogLevel.RTC_LOG_LEVEL_WARNING -> LogLevel.RTC_LOG_LEVEL_WARNING
        OnerDefines.OnerRtcLogLevel.RTC_LOG_LEVEL_ERROR -> LogLevel.RTC_LOG_LEVEL_ERROR
    }

/**
 * Nullable receiver: a null preference falls back to MAINTAIN_QUALITY, so callers can pass an
 * unset option without checking it first. For example, null.toSdkDegradationPrefer() and
 * MAINTAIN_QUALITY.toSdkDegradationPrefer() give the same result.
 */
fun DegradationPreference?.toSdkDegradationPrefer(): OnerDefines.OnerDegradationPrefer =
    when (this) {
        DegradationPreference.MAINTAIN_QUALITY -> OnerDefines.OnerDegradationPrefer.MAINTAIN_QUALITY
        DegradationPreference.MAINTAIN_FRAMERATE -> OnerDefines.OnerDegradationPrefer.MAINTAIN_FRAMERATE
        null -> OnerDefines.OnerDegradationPrefer.MAINTAIN_QUALITY
    }

/**
 * Nullable receiver: the nine SDK constants map by name, and null maps to Unknown just as the
 * SDK's own Unknown does, so the result is never null.
 */
fun OnerDefines.OnerFallbackOrRecoverReason?.toClassroomFallbackReason(): ClassroomFallbackReason =
    when (this) {
        OnerDefines.OnerFallbackOrRecoverReason.SubscribeFallbackByBandwidth -> ClassroomFallbackReason.SubscribeFallbackByBandwidth
        OnerDefines.OnerFallbackOrRecoverReason.SubscribeFallbackByPerformance -> ClassroomFallbackReason.SubscribeFallbackByPerformance
        OnerDefines.OnerFallbackOrRecoverReason.SubscribeRecoverByBandwidth -> ClassroomFallbackReason.SubscribeRecoverByBandwidth
        OnerDefines.OnerFallbackOrRecoverReason.SubscribeRecoverByPerformance -> ClassroomFallbackReason.SubscribeRecoverByPerformance
        OnerDefines.OnerFallbackOrRecoverReason.PublishFallbackByBandwidth -> ClassroomFallbackReason.PublishFallbackByBandwidth
        OnerDefines.OnerFallbackOrRecoverReason.PublishFallbackByPerformance -> ClassroomFallbackReason.PublishFallbackByPerformance
        OnerDefines.OnerFallbackOrRecoverReason.PublishRecoverByBandwidth -> ClassroomFallbackReason.PublishRecoverByBandwidth
        OnerDefines.OnerFallbackOrRecoverReason.PublishRecoverByPerformance -> ClassroomFallbackReason.PublishRecoverByPerformance
        OnerDefines.OnerFallbackOrRecoverReason.Unknown -> ClassroomFallbackReason.Unknown
        null -> ClassroomFallbackReason.Unknown
    }

/**
 * A null option maps to SUBSCRIBE_FALLBACK_OPTIONS_DISABLED, the same result as an explicit
 * DISABLED.
 */
fun SubscribeFallbackOption?.toSdkSubscribeFallbackOptions(): OnerDefines.OnerSubscribeFallbackOptions =
    when (this) {
        SubscribeFallbackOption.SUBSCRIBE_FALLBACK_OPTIONS_DISABLED -> OnerDefines.OnerSubscribeFallbackOptions.SUBSCRIBE_FALLBACK_OPTIONS_DISABLED
        SubscribeFallbackOption.SUBSCRIBE_FALLBACK_OPTIONS_STREAM_LOW -> OnerDefines.OnerSubscribeFallbackOptions.SUBSCRIBE_FALLBACK_OPTIONS_STREAM_LOW
        SubscribeFallbackOption.SUBSCRIBE_FALLBACK_OPTIONS_AUDIO_ONLY -> OnerDefines.OnerSubscribeFallbackOptions.SUBSCRIBE_FALLBACK_OPTIONS_AUDIO_ONLY
        null -> OnerDefines.OnerSubscribeFallbackOptions.SUBSCRIBE_FALLBACK_OPTIONS_DISABLED
    }

fun RemoteUserPriority.toSdkRemoteUserPriority(): OnerDefines.OnerRemoteUserPriority =
    when (this) {
        RemoteUserPriority.REMOTE_USER_PRIORITY_LOW -> OnerDefines.OnerRemoteUserPriority.REMOTE_USER_PRIORITY_LOW
        RemoteUserPriority.REMOTE_USER_PRIORITY_MEDIUM -> OnerDefines.OnerRemoteUserPriority.REMOTE_USER_PRIORITY_MEDIUM
        RemoteUserPriority.REMOTE_USER_PRIORITY_HIGH -> OnerDefines.OnerRemoteUserPriority.REMOTE_USER_PRIORITY_HIGH
    }

/**
 * Wraps the app's MetadataCallback as an SDK observer. Each SDK call is relayed directly, and the
 * ByteArray? from onReadyToSendMetadata is handed back to the SDK as is, null included.
 */
fun MetadataCallback.toSdkMetadataObserver(): IOnerMetadataObserver =
    object : IOnerMetadataObserver {
        // The this@toSdkMetadataObserver qualifier is required. Unqualified, the call would
        // resolve to this observer's own method and recurse without end.
        override fun onReadyToSendMetadata(p0: Long): ByteArray? =
            this@toSdkMetadataObserver.onReadyToSendMetadata(p0)

        override fun onMetadataReceived(p0: ByteArray?, p1: String?, p2: Long) =
            this@toSdkMetadataObserver.onMetadataReceived(p0, p1, p2)
    }

/**
 * Each AudioScenario maps to the SDK scenario of the same name, except EDUCATION, which maps to
 * the SDK's MULTIROOM scenario.
 */
fun AudioScenario.toSdkAudioScenario(): OnerDefines.OnerAudioScenario =
    when (this) {
        AudioScenario.DEFAULT -> OnerDefines.OnerAudioScenario.DEFAULT
        AudioScenario.CHATROOM_ENTERTAINMENT -> OnerDefines.OnerAudioScenario.CHATROOM_ENTERTAINMENT
        AudioScenario.EDUCATION -> OnerDefines.OnerAudioScenario.MULTIROOM
        AudioScenario.GAME_STREAMING -> OnerDefines.OnerAudioScenario.GAME_STREAMING
        AudioScenario.SHOWROOM -> OnerDefines.OnerAudioScenario.SHOWROOM
        AudioScenario.CHATROOM_GAMING -> OnerDefines.OnerAudioScenario.CHATROOM_GAMING
    }

fun AudioQuality.toSdkAudioProfile(): OnerDefines.OnerAudioProfile =
    when (this) {
        AudioQuality.DEFAULT -> OnerDefines.OnerAudioProfile.DEFAULT
        AudioQuality.SPEECH_STANDARD -> OnerDefines.OnerAudioProfile.SPEECH_STANDARD
        AudioQuality.MUSIC_STANDARD -> OnerDefines.OnerAudioProfile.MUSIC_STANDARD
        AudioQuality.MUSIC_STANDARD_STEREO -> OnerDefines.OnerAudioProfile.MUSIC_STANDARD_STEREO
        AudioQuality.MUSIC_HIGH_QUALITY -> OnerDefines.OnerAudioProfile.MUSIC_HIGH_QUALITY
        AudioQuality.MUSIC_HIGH_QUALITY_STEREO -> OnerDefines.OnerAudioProfile.MUSIC_HIGH_QUALITY_STEREO
    }

/**
 * actions holds one DetectAction per handInfo entry, in the same order. count is copied from
 * handCount on its own rather than taken from the array size.
 */
fun OnerHandDetectResult.toClassroomHandDetectResult(): RtcEventHandler.DetectResult =
    RtcEventHandler.DetectResult().apply {
        actions = handInfo.map { it.toClassroomHandInfo() }.toTypedArray()
        count = handCount
    }

/**
 * The box edges and score are stored in numbered reserve slots: left in reserveFloat2, top in 5,
 * right in 3, bottom in 1 and score in 4. Anyone reading a DetectAction must use this same slot
 * assignment; only action has a named field.
 */
fun OnerHandInfo.toClassroomHandInfo(): RtcEventHandler.DetectAction =
    RtcEventHandler.DetectAction().apply {
        reserveFloat2 = left
        reserveFloat5 = top
        reserveFloat3 = right
        reserveFloat1 = bottom
        actionType = action
        reserveFloat4 = score
    }

/**
 * Builds a new PublishOptions with also, so the function returns the options object itself. The
 * SDK role goes through toClassroomClientRole.
 */
fun OnerUserInfo.toClassroomUserInfo(): PublishOptions =
    PublishOptions().also { options ->
        options.clientRole = clientRole.toClassroomClientRole()
        options.autoSubscribeAudio = isLocalAudioEnabled
        options.autoSubscribeVideo = isLocalAudioMuted
        options.autoPublishAudio = isLocalVideoEnabled
        options.autoPublishVideo = isLocalVideoMuted
    }

/**
 * Inverse of toSdkClientRole; the when covers all three SDK roles.
 */
fun OnerDefines.ClientRole.toClassroomClientRole(): ClientRole =
    when (this) {
        OnerDefines.ClientRole.CLIENT_ROLE_AUDIENCE -> ClientRole.CLIENT_ROLE_AUDIENCE
        OnerDefines.ClientRole.CLIENT_ROLE_BROADCASTER -> ClientRole.CLIENT_ROLE_BROADCASTER
        OnerDefines.ClientRole.CLIENT_ROLE_AUDIENCE_SILENT -> ClientRole.CLIENT_ROLE_AUDIENCE_SILENT
    }

/**
 * Builds a new SubscribeOptions, converting the SDK role with toClassroomClientRole.
 */
fun OnerUserRoomInfo.toClassroomUserRoomInfo(): SubscribeOptions =
    SubscribeOptions().also { options ->
        options.clientRole = clientRole.toClassroomClientRole()
        options.isMuted = isPublished
    }
