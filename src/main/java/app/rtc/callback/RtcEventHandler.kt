/*
 * Logs every engine callback from the oner SDK base handler and passes a subset of them on to an
 * optional listener. Each override calls the superclass method first, then writes one info line
 * through ClassroomScope2. The message label is fixed per callback and often differs from the name
 * of the overridden method. Eleven overrides also forward selected arguments to the listener, and
 * each Listener method is fed by exactly one of them. The forward happens before the log call, so
 * an exception thrown by the listener skips that log line. The only state is the listener
 * reference and the tag string.
 */
package app.rtc.callback

import android.graphics.Rect
import app.logging2.ClassroomScope2.INSTANCE as ClassroomScope2
import oner.sdk.model.ClassroomFallbackReason
import oner.sdk.model.LogLevel
import org.json.JSONObject

/**
 * RTC 엔진 콜백을 모두 로그로 남기고, 일부는 [listener]로 전달
 */
class RtcEventHandler: oner.sdk.RtcEventHandler() {

    /**
     * Receives the events this handler forwards. Each method is invoked from exactly one override
     * below, on whatever thread the SDK uses for that callback, because no thread switch happens
     * here. Arguments pass through unchanged, apart from parameters that are dropped.
     */
    interface Listener {
        fun onError(error: Int)
        fun warning(warn: Int)
        fun joinChannelSuccess(channel: String?, uid: String?, elapsed: Int)
        fun userJoined(uid: String?, elapsed: Int)
        fun userOffline(uid: String?, reason: Int)
        fun clientRoleChanged(oldRole: Int, newRole: Int)
        fun userMuteAudio(uid: String?, muted: Boolean)
        fun userMuteVideo(uid: String?, muted: Boolean)
        /**
         * Fed by onRtcStatsUpdate with its sdkStats argument, which may be null. The channel and
         * uid of that callback are not passed on.
         */
        fun leaveChannel(stats: RtcStats2?)
        fun remoteAudioStats(stats: RemoteAudioStats2?)
        /**
         * Fed by onCameraFocusChanged. The quality values are forwarded as raw integers and the
         * channel is dropped.
         */
        fun networkQuality(uid: String?, txQuality: Int, rxQuality: Int)
    }

    /**
     * Holds the simple name of the runtime class, so a subclass instance reports its own name
     * rather than RtcEventHandler.
     */
    private val tag: String = this.javaClass.simpleName

    /**
     * Optional receiver for the forwarded events. While it is null, every callback still calls
     * super and logs, and only the forward is skipped. A new value is picked up from the next
     * callback onward.
     */
    var listener: Listener? = null

    /**
     * Only logs. listener.userJoined is reached from onAudioResumed, not from this override.
     */
    override fun onUserJoined(uid: String?) {
        super.onUserJoined(uid)
        ClassroomScope2.info("onActiveSpeaker: $uid")
    }

    override fun onStatusChanged(routing: Int) {
        super.onStatusChanged(routing)
        ClassroomScope2.info("onAudioRouteChanged routing: $routing")
    }

    override fun onLocalVideoPlayed() {
        super.onLocalVideoPlayed()
        ClassroomScope2.info("onConfigureEngineSuccess")
    }

    override fun onRecordingStateChanged() {
        super.onRecordingStateChanged()
        ClassroomScope2.info("onConnectionBanned")
    }

    override fun onStatsReport() {
        super.onStatsReport()
        ClassroomScope2.info("onConnectionInterrupted")
    }

    override fun onDeviceReady() {
        super.onDeviceReady()
        ClassroomScope2.info("onMediaEngineLoadSuccess")
    }

    override fun onVideoResumed() {
        super.onVideoResumed()
        ClassroomScope2.info("onMediaEngineStartCallSuccess")
    }

    override fun onVideoFrozen() {
        super.onVideoFrozen()
        ClassroomScope2.info("onRequestToken")
    }

    override fun onCameraReady() {
        super.onCameraReady()
        ClassroomScope2.info("onRtcProviderSwitchError")
    }

    override fun onConnectionStarted() {
        super.onConnectionStarted()
        ClassroomScope2.info("onRtcProviderSwitchStart")
    }

    override fun onBeforeSend() {
        super.onBeforeSend()
        ClassroomScope2.info("onRtcProviderSwitchSuccess")
    }

    override fun onAfterSend() {
        super.onAfterSend()
        ClassroomScope2.info("onTranscodingUpdated")
    }

    override fun onFinish() {
        super.onFinish()
        ClassroomScope2.info("onVideoStopped")
    }

    /**
     * Logs its three arguments under the labels error, api and result in that order.
     */
    override fun onRejoinChannelSuccess(err: Int, api: String?, msg: String?) {
        super.onRejoinChannelSuccess(err, api, msg)
        ClassroomScope2.info("onApiCallExecuted: error: $err api: $api result: $msg")
    }

    override fun onConnectionRecovered() {
        super.onConnectionRecovered()
        ClassroomScope2.info("onCameraReady")
    }

    override fun onWarningCode(warn: Int) {
        super.onWarningCode(warn)
        ClassroomScope2.info("onFirstLocalAudioFrame elapsed: $warn")
    }

    /**
     * Forwards channel, uid and elapsed to joinChannelSuccess unchanged, then logs them.
     */
    override fun onLiveStreamState(channel: String?, uid: String?, elapsed: Int) {
        super.onLiveStreamState(channel, uid, elapsed)
        listener?.joinChannelSuccess(channel, uid, elapsed)
        ClassroomScope2.info("onJoinChannelSuccess channel: $channel uid: $uid elapsed: $elapsed")
    }

    override fun onMediaStateChanged(type: Int) {
        super.onMediaStateChanged(type)
        ClassroomScope2.info("onNetworkTypeChanged type: $type")
    }

    override fun onChannelMediaRelay(url: String?, uid: String?, status: Int) {
        super.onChannelMediaRelay(url, uid, status)
        ClassroomScope2.info("onStreamInjectedStatus url: $url uid: $uid status: $status")
    }

    /**
     * Forwards only uid and elapsed to userJoined; the channel is dropped.
     */
    override fun onAudioResumed(channel: String?, uid: String?, elapsed: Int) {
        super.onAudioResumed(channel, uid, elapsed)
        listener?.userJoined(uid, elapsed)
        ClassroomScope2.info("onUserJoined uid: $uid elapsed: $elapsed")
    }

    /**
     * Forwards uid and the raw integer reason to userOffline; the channel is dropped.
     */
    override fun onAudioFrozen(channel: String?, uid: String?, reason: Int) {
        super.onAudioFrozen(channel, uid, reason)
        listener?.userOffline(uid, reason)
        ClassroomScope2.info("onUserOffline uid: $uid reason: $reason")
    }

    /**
     * The err argument becomes the listener's warning code. Channel and uid are neither forwarded
     * nor logged.
     */
    override fun onLiveMessage(channel: String?, uid: String?, err: Int) {
        super.onLiveMessage(channel, uid, err)
        listener?.warning(err)
        ClassroomScope2.info("onWarning warn: $err")
    }

    override fun onError2(warn: Int) {
        super.onError2(warn)
        ClassroomScope2.info("onAudioEffectFinished soundId: $warn")
    }

    override fun onRemoteVideoResized(channel: String?, uid: String?, event: Int, reason: Int) {
        super.onRemoteVideoResized(channel, uid, event, reason)
        ClassroomScope2.info("onConnectionStateChanged state: $event  reason: $reason")
    }

    override fun onMediaRecordStopped(url: String?, uid: String?, err: Int) {
        super.onMediaRecordStopped(url, uid, err)
        ClassroomScope2.info("onFirstRemoteAudioFrame uid: $uid elapsed: $err")
    }

    override fun onScreenShareState(channel: String?, uid: String?, warn: Int) {
        super.onScreenShareState(channel, uid, warn)
        ClassroomScope2.info("onRejoinChannelSuccess channel: $channel uid: $uid elapsed: $warn")
    }

    /**
     * The last three integers shift by one label in the log. For example, status 640, width 480
     * and height 90 log as "width: 640 height: 480 rotation: 90", and the url is not logged.
     */
    override fun onRemoteMediaRelay(url: String?, uid: String?, status: Int, width: Int, height: Int) {
        super.onRemoteMediaRelay(url, uid, status, width, height)
        ClassroomScope2.info("onVideoSizeChanged uid: $uid width: $status height: $width rotation: $height")
    }

    /**
     * Not an override, so it runs only when other code calls it directly. It only logs.
     */
    fun onMicrophoneEnabledLegacy(quality: Int) {
        ClassroomScope2.info("onLastmileQuality quality: $quality")
    }

    fun onConnectionLostLegacy() {
        ClassroomScope2.info("onAudioMixingFinished")
    }

    /**
     * Not an override. Only uid and elapsed are logged; the channel is ignored.
     */
    fun onLocalVideoFrame(channel: String?, uid: String?, elapsed: Int) {
        ClassroomScope2.info("onFirstRemoteAudioDecoded uid: $uid elapsed: $elapsed")
    }

    /**
     * Forwards uid, txQuality and rxQuality to networkQuality before logging them.
     */
    override fun onCameraFocusChanged(
        channel: String?,
        uid: String?,
        txQuality: Int,
        rxQuality: Int
    ) {
        super.onCameraFocusChanged(channel, uid, txQuality, rxQuality)
        listener?.networkQuality(uid, txQuality, rxQuality)
        ClassroomScope2.info("onNetworkQuality uid: $uid txQuality: $txQuality rxQuality: $rxQuality")
    }

    override fun onScreenCaptureFrame(
        channel: String?,
        uid: String?,
        delay: Int,
        lost: Int,
        rxKBitRate: Int
    ) {
        super.onScreenCaptureFrame(channel, uid, delay, lost, rxKBitRate)
        ClassroomScope2.info("onRemoteVideoTransportStats uid: $uid delay: $delay lost: $lost rxKBitRate: $rxKBitRate")
    }

    override fun onLiveTranscodingChanged(
        channel: String?,
        uid: String?,
        event: Int,
        reason: Int,
        width: Int
    ) {
        super.onLiveTranscodingChanged(channel, uid, event, reason, width)
        ClassroomScope2.info("onRemoteVideoStateChanged uid: $uid state: $event reason: $reason elapsed: $width")
    }

    /**
     * delay and lost arrive as Short and are printed in decimal by the string template.
     */
    override fun onVideoSizeChangedForUid(
        uid: String?,
        quality: Int,
        delay: Short,
        lost: Short
    ) {
        super.onVideoSizeChangedForUid(uid, quality, delay, lost)
        ClassroomScope2.info("onAudioQuality uid: $uid  quality: $quality  delay: $delay lost: $lost")
    }

    override fun onRemoteVideoDecoded(
        channel: String?,
        uid: String?,
        elapsed: Int
    ) {
        super.onRemoteVideoDecoded(channel, uid, elapsed)
        ClassroomScope2.info("onFirstRemoteVideoFrame uid: $uid elapsed: $elapsed")
    }

    /**
     * Passes the second parameter, named channel, to userMuteVideo as the uid. The first parameter
     * is neither forwarded nor logged.
     */
    override fun onRemoteScreenSharing(uid: String?, channel: String?, muted: Boolean) {
        super.onRemoteScreenSharing(uid, channel, muted)
        listener?.userMuteVideo(channel, muted)
        ClassroomScope2.info("onUserMuteVideo uid: $channel muted: $muted")
    }

    /**
     * Not an override. It logs the transport numbers exactly as given, with no unit conversion.
     */
    fun onRemoteAudioTransportStats(
        channel: String?,
        uid: String?,
        delay: Int,
        lost: Int,
        rxKBitRate: Int
    ) {
        ClassroomScope2.info("onRemoteAudioTransportStats uid: $uid delay: $delay lost: $lost rxKBitRate: $rxKBitRate")
    }

    /**
     * Masks the token value. A null token logs "token: null ", and any non-null token, including
     * an empty one, logs "token: *** ".
     */
    fun onTokenPrivilegeWillExpire(token: String?) {
        ClassroomScope2.info("onTokenPrivilegeWillExpire token: ${if (token == null) null else "***"} ")
    }

    /**
     * Logs only total. The volumes array is passed to super but is not read here, so its size and
     * its null entries do not affect the log.
     */
    override fun onAudioVolume(volumes: Array<UserVolume?>?, total: Int) {
        super.onAudioVolume(volumes, total)
        ClassroomScope2.info("onAudioVolumeIndication totalVolume: $total")
    }

    /**
     * Not an override. The message text is logged verbatim, with no masking or truncation.
     */
    fun onMessageReceived(uid: String?, message: String?) {
        ClassroomScope2.info("onMessageReceived uid: $uid message: $message")
    }

    fun onScreenStreamRemove(userId: String?, streamId: String?) {
        ClassroomScope2.info("onScreenStreamRemove userId: $userId streamId: $streamId")
    }

    /**
     * Forwards uid and muted to userMuteAudio; the channel is dropped.
     */
    override fun onUserSpeaking(channel: String?, uid: String?, muted: Boolean) {
        super.onUserSpeaking(channel, uid, muted)
        listener?.userMuteAudio(uid, muted)
        ClassroomScope2.info("onUserMuteAudio uid: $uid muted: $muted")
    }

    override fun onLocalVideoRectChanged(rect: Rect?) {
        super.onLocalVideoRectChanged(rect)
        ClassroomScope2.info("onCameraFocusAreaChanged rect: $rect")
    }

    override fun onAudioRouteChanged(enabled: Boolean) {
        super.onAudioRouteChanged(enabled)
        ClassroomScope2.info("onMicrophoneEnabled enabled: $enabled")
    }

    override fun onStreamUnpublished(url: String?, error: Int) {
        super.onStreamUnpublished(url, error)
        ClassroomScope2.info("onStreamPublished url: $url error: $error ")
    }

    /**
     * Forwards only oldRole and newRole to clientRoleChanged. Channel and uid are neither
     * forwarded nor logged.
     */
    override fun onRemoteVideoSizeChanged(
        channel: String?,
        uid: String?,
        oldRole: Int,
        newRole: Int
    ) {
        super.onRemoteVideoSizeChanged(channel, uid, oldRole, newRole)
        listener?.clientRoleChanged(oldRole, newRole)
        ClassroomScope2.info("onClientRoleChanged oldRole $oldRole newRole $newRole")
    }

    override fun onUserVideoStateChanged(uid: String?, state: Int) {
        super.onUserVideoStateChanged(uid, state)
        ClassroomScope2.info("onRemoteVideoStateChanged uid: $uid state: $state")
    }

    override fun onStreamPublished(url: String?) {
        super.onStreamPublished(url)
        ClassroomScope2.info("onStreamUnpublished url: $url ")
    }

    override fun onUserEnableVideo(streamId: String?) {
        super.onUserEnableVideo(streamId)
        ClassroomScope2.info("onStreamPublishSucceed streamId: $streamId ")
    }

    /**
     * Both arguments are ignored; only the fixed label is written.
     */
    override fun onLeaveChannel(channel: String?, uid: String?) {
        super.onLeaveChannel(channel, uid)
        ClassroomScope2.info("onConnectionLost")
    }

    override fun onEncryptionError(
        channel: String?,
        uid: String?,
        enable: Boolean
    ) {
        super.onEncryptionError(channel, uid, enable)
        ClassroomScope2.info("onUserEnableVideo uid: $uid enable: $enable")
    }

    override fun onRemoteAudioMutedState(
        channel: String?,
        uid: String?,
        enable: Boolean
    ) {
        super.onRemoteAudioMutedState(channel, uid, enable)
        ClassroomScope2.info("onUserEnableLocalVideo uid: $uid enable: $enable")
    }

    /**
     * The warn argument reaches the listener through onError and is logged under the "onError"
     * label together with channel and uid.
     */
    override fun onFirstRemoteVideoFrame(
        channel: String?,
        uid: String?,
        warn: Int
    ) {
        super.onFirstRemoteVideoFrame(channel, uid, warn)
        listener?.onError(warn)
        ClassroomScope2.info("onError rtcChannel: $channel  uid: $uid warn: $warn")
    }

    override fun onNetworkTypeChanged(
        event: Int,
        code: Int
    ) {
        super.onNetworkTypeChanged(event, code)
        ClassroomScope2.info("onVideoEffectStateChanged event: $event code: $code")
    }

    override fun onNetworkQuality(
        width: Int,
        height: Int,
        elapsed: Int
    ) {
        super.onNetworkQuality(width, height, elapsed)
        ClassroomScope2.info("onFirstLocalVideoFrame width: $width height: $height elapsed: $elapsed")
    }

    /**
     * The labels shift here. For example, channel "9", status 320, width 240 and height 55 log as
     * "uid: 9 width: 320 height: 240 elapsed: 55".
     */
    override fun onVideoFrameSize(
        channel: String?,
        status: Int,
        width: Int,
        height: Int
    ) {
        super.onVideoFrameSize(channel, status, width, height)
        ClassroomScope2.info("onFirstRemoteScreenFrame uid: $channel width: $status height: $width elapsed: $height")
    }

    /**
     * event and reason are logged as width and height. For example, event 1280 and reason 720
     * print "width: 1280 height: 720", and the channel is not logged.
     */
    override fun onRemoteVideoFrame(
        channel: String?,
        uid: String?,
        event: Int,
        reason: Int,
        elapsed: Int
    ) {
        super.onRemoteVideoFrame(channel, uid, event, reason, elapsed)
        ClassroomScope2.info("onFirstRemoteVideoDecoded uid: $uid width: $event height: $reason elapsed: $elapsed")
    }

    /**
     * Forwards sdkStats to leaveChannel and then logs it through its toString; a null value prints
     * "null".
     */
    override fun onRtcStatsUpdate(
        channel: String?,
        uid: String?,
        sdkStats: RtcStats2?
    ) {
        super.onRtcStatsUpdate(channel, uid, sdkStats)
        listener?.leaveChannel(sdkStats)
        ClassroomScope2.info("onLeaveChannel stats: $sdkStats")
    }

    override fun onLocalAudioStats(stats: LocalAudioStats2?) {
        super.onLocalAudioStats(stats)
        ClassroomScope2.info("onLocalAudioStats stats: $stats")
    }

    /**
     * The single Boolean is logged under the label isFallbackOrRecover.
     */
    override fun onMute(mute: Boolean) {
        super.onMute(mute)
        ClassroomScope2.info("onLocalPublishFallbackToAudioOnly isFallbackOrRecover: $mute")
    }

    /**
     * reason is printed under the label state; no listener forward happens here, since userOffline
     * is fed by onAudioFrozen.
     */
    override fun onUserOffline(uid: String?, reason: Int) {
        super.onUserOffline(uid, reason)
        ClassroomScope2.info("onLocalVideoStateChanged uid: $uid state: $reason")
    }

    override fun onLocalVideoStats(stats: LocalVideoStats2?) {
        super.onLocalVideoStats(stats)
        ClassroomScope2.info("onLocalVideoStats stats: $stats")
    }

    override fun onJsonEvent(logType: String?, logExtr: JSONObject?) {
        super.onJsonEvent(logType, logExtr)
        ClassroomScope2.info("onLogReport logType: $logType logExtr: $logExtr")
    }

    /**
     * Only the exception's message is logged, not its stack trace. A null exception, or one
     * without a message, prints "null".
     */
    override fun onLog(level: LogLevel?, message: String?, exception: Throwable?) {
        super.onLog(level, message, exception)
        ClassroomScope2.info("onLoggerMessage level: $level msg: $message throwable: ${exception?.message}")
    }

    override fun onFirstFrameRendered(msgId: Long, errorCode: Int) {
        super.onFirstFrameRendered(msgId, errorCode)
        ClassroomScope2.info("onMessageSendResult msgid: $msgId error: $errorCode")
    }

    /**
     * lostRate is a Float and is printed with the default Kotlin float formatting, for example
     * 0.05 becomes "0.05".
     */
    override fun onAudioVolumeIndication(quality: Int, rtt: Int, lostRate: Float) {
        super.onAudioVolumeIndication(quality, rtt, lostRate)
        ClassroomScope2.info("onNetworkTestResult quality: $quality rtt: $rtt lostRate: $lostRate")
    }

    override fun onVideoSizeChanged(level: Int, data: SourceWantedData2?) {
        super.onVideoSizeChanged(level, data)
        ClassroomScope2.info("onPerformanceAlarms level: $level SourceWantedData: $data")
    }

    /**
     * Forwards stats, possibly null, to remoteAudioStats; the channel is dropped.
     */
    override fun onRemoteAudioStats(channel: String?, stats: RemoteAudioStats2?) {
        super.onRemoteAudioStats(channel, stats)
        listener?.remoteAudioStats(stats)
        ClassroomScope2.info("onRemoteAudioStats stats: $stats")
    }

    override fun onUserMuteVideo(
        uid: String?,
        channel: String?,
        muted: Boolean,
        reason: ClassroomFallbackReason?
    ) {
        super.onUserMuteVideo(uid, channel, muted, reason)
        // This four-argument overload is not forwarded to the listener, unlike the three-argument
        // onRemoteScreenSharing above. As there, the second parameter is logged as the uid.
        ClassroomScope2.info("onRemoteSubscribeFallbackToAudioOnly uid: $channel isFallbackOrRecover: $muted reason: $reason")
    }

    /**
     * Logs the stats object through its toString. This override does not forward to the listener.
     */
    override fun onRemoteVideoStats(channel: String?, stats: RemoteVideoStats2?) {
        super.onRemoteVideoStats(channel, stats)
        ClassroomScope2.info("onRemoteVideoStats stats: $stats")
    }

    override fun onRtcStatsWithUid(channel: String?, stats: RtcStats2?) {
        super.onRtcStatsWithUid(channel, stats)
        ClassroomScope2.info("onRtcStats stats: $stats")
    }

    /**
     * The payload bytes are not logged; only the uid and the integer stream id appear.
     */
    override fun onStreamMessage(
        uid: String?,
        streamId: Int,
        data: ByteArray?
    ) {
        super.onStreamMessage(uid, streamId, data)
        ClassroomScope2.info("onStreamMessage uid: $uid streamId: $streamId ")
    }

    override fun onRemoteAudioMuted(
        channel: String?,
        uid: String?,
        enable: Boolean
    ) {
        super.onRemoteAudioMuted(channel, uid, enable)
        ClassroomScope2.info("onUserEnableAudio uid: $uid enable: $enable")
    }

    override fun onMuteLocalAudio(uid: String?, enable: Boolean) {
        super.onMuteLocalAudio(uid, enable)
        ClassroomScope2.info("onUserEnableLocalAudio uid: $uid enable: $enable")
    }

    /**
     * Logs the detection result through its toString. A null result prints "null".
     */
    override fun onActionDetect(result: DetectResult?) {
        super.onActionDetect(result)
        ClassroomScope2.info("onVideoEffectHandDetectResult result: $result")
    }
}
