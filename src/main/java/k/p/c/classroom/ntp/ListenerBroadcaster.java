/*
 * Fans each RtcEventHandler callback out to a shared set of listeners, and for some callbacks then
 * passes a summary to the EngineEventReporter singleton. Every callback override except
 * bindListener walks the listeners set first and only afterwards touches the reporter or the log,
 * so listeners see an event before it is reported. Handlers are registered by adding them to the
 * set exposed through the public field or getListeners(), because bindListener does nothing.
 * Whether onLog text is also written to KeyLogUtil is decided once, lazily, by PrintLogSwitch
 * reading the classroom RTC settings.
 */
package k.p.c.classroom.ntp;

import android.graphics.Rect;

import com.edu.classroom.base.log.KeyLogUtil;

import java.util.HashSet;
import java.util.Iterator;

import rtc.engine.bridge.EngineCallbackBinder;
import app.rtc.engine.EngineEventReporter;
import oner.sdk.RtcEventHandler;
import oner.sdk.model.ClassroomFallbackReason;
import oner.sdk.model.LogLevel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

// Forwards every engine callback to all registered listeners.
public final class ListenerBroadcaster extends RtcEventHandler implements EngineCallbackBinder {
    /**
     * Evaluated once, on the first isPrintToALogEnabled call, by running PrintLogSwitch. Later
     * changes to the settings are not seen by this instance. Kotlin's lazy() without a mode is
     * synchronized, so concurrent first calls still compute it only once.
     */
    public final Lazy isPrintToALog$delegate = LazyKt.lazy(PrintLogSwitch.INSTANCE);
    /**
     * Holds the registrations. A HashSet keeps only one copy of a handler (by equals/hashCode), so
     * adding it twice still gives one call per event. Iteration order, and so notification order,
     * is unspecified. Adding or removing a listener from inside a callback makes the running
     * iterator fail fast with ConcurrentModificationException.
     */
    @NotNull
    public HashSet<RtcEventHandler> listeners = new HashSet<>();
    /**
     * Kotlin property metadata for isPrintToALog. isPrintToALogEnabled looks up entry 0 here next
     * to the lazy value.
     */
    public static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ListenerBroadcaster.class), "isPrintToALog", "isPrintToALog()Z"))};

    /**
     * A pure fan-out: the possibly-null result goes unchanged to each listener. Here and in every
     * method below, an exception thrown by one listener ends the loop, so later listeners miss the
     * event and any reporter call after the loop is skipped.
     */
    @Override
    public void onActionDetect(@Nullable DetectResult detectResult) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            RtcEventHandler rtcEventHandler = (RtcEventHandler) it.next();
            rtcEventHandler.onActionDetect(detectResult);
        }
    }

    @Override
    public void onAfterSend() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onAfterSend();
        }
    }

    /**
     * After all listeners, the reporter gets str as is (null included) together with the int. A
     * null str2 becomes the empty string, so the reporter never receives null for it.
     */
    @Override
    public void onAudioFrozen(@Nullable String str, @Nullable String str2, int i) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onAudioFrozen(str, str2, i);
        }
        EngineEventReporter instance = EngineEventReporter.INSTANCE;
        if (str2 == null) {
            str2 = "";
        }
        instance.reportUserOffline(str, str2, i);
    }

    /**
     * Uses the same null-to-empty substitution for str2 as onAudioFrozen, but the int goes only to
     * listeners; the reporter receives just str and str2.
     */
    @Override
    public void onAudioResumed(@Nullable String str, @Nullable String str2, int i) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onAudioResumed(str, str2, i);
        }
        EngineEventReporter instance = EngineEventReporter.INSTANCE;
        if (str2 == null) {
            str2 = "";
        }
        instance.reportUserJoin(str, str2);
    }

    /**
     * A plain fan-out with no reporting. A null route string reaches every listener unchanged.
     */
    @Override
    public void onAudioRoute(@Nullable String str) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onAudioRoute(str);
        }
    }

    @Override
    public void onAudioRouteChanged(boolean z) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onAudioRouteChanged(z);
        }
    }

    /**
     * Every listener gets the same array reference, so a listener that writes into it changes what
     * later listeners see.
     */
    @Override
    public void onAudioVolume(@Nullable UserVolume[] userVolumeArr, int i) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onAudioVolume(userVolumeArr, i);
        }
    }

    @Override
    public void onBeforeSend() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onBeforeSend();
        }
    }

    /**
     * Forwards only: the three ints and both strings go to listeners untouched and nothing is
     * reported.
     */
    @Override
    public void onCameraExposure(@Nullable String str, @Nullable String str2, int i, int i2, int i3) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onCameraExposure(str, str2, i, i2, i3);
        }
    }

    @Override
    public void onCameraFocusChanged(@Nullable String str, @Nullable String str2, int i, int i2) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onCameraFocusChanged(str, str2, i, i2);
        }
        // Reports only when either int reaches 3. For example, (2, 3) is reported and (2, 2) is
        // not. Both ints go to the reporter unchanged, and str2 is not null-substituted here, so
        // it may arrive as null.
        if (i >= 3 || i2 >= 3) {
            EngineEventReporter.INSTANCE.reportNetworkQuality(str2, i, i2);
        }
    }

    @Override
    public void onCameraReady() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onCameraReady();
        }
    }

    @Override
    public void onChannelMediaRelay(@Nullable String str, @Nullable String str2, int i) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onChannelMediaRelay(str, str2, i);
        }
    }

    /**
     * The reporter call takes no arguments and runs after the loop whatever the set holds, even
     * when it is empty.
     */
    @Override
    public void onConnectionLost() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onConnectionLost();
        }
        EngineEventReporter.INSTANCE.reportAudioMixingFinished();
    }

    @Override
    public void onConnectionRecovered() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onConnectionRecovered();
        }
    }

    @Override
    public void onConnectionStarted() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onConnectionStarted();
        }
    }

    @Override
    public void onDeviceReady() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onDeviceReady();
        }
    }

    /**
     * Each listener gets both strings and the flag before the reporter branch runs. str is never
     * reported.
     */
    @Override
    public void onEncryptionError(@Nullable String str, @Nullable String str2, boolean z) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onEncryptionError(str, str2, z);
        }
        // The boolean chooses the reporter method: true goes to reportAddUserStream and returns
        // early, false falls through to reportRemoveUserStream. Both branches turn a null str2
        // into the empty string.
        if (z) {
            EngineEventReporter instance = EngineEventReporter.INSTANCE;
            if (str2 == null) {
                str2 = "";
            }
            instance.reportAddUserStream(str2);
            return;
        }
        EngineEventReporter instance2 = EngineEventReporter.INSTANCE;
        if (str2 == null) {
            str2 = "";
        }
        instance2.reportRemoveUserStream(str2);
    }

    /**
     * The error code goes only to listeners; there is no reporting for this callback.
     */
    @Override
    public void onError2(int i) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onError2(i);
        }
    }

    @Override
    public void onFinish() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onFinish();
        }
    }

    @Override
    public void onFirstRemoteVideoFrame(@Nullable String str, @Nullable String str2, int i) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onFirstRemoteVideoFrame(str, str2, i);
        }
        // Only the int reaches the reporter; both strings go only to listeners.
        EngineEventReporter.INSTANCE.reportEngineError(i);
    }

    @Override
    public void onJsonEvent(@Nullable String str, @Nullable JSONObject jSONObject) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onJsonEvent(str, jSONObject);
        }
    }

    /**
     * Both channel strings go only to listeners, because the reporter call after the loop takes no
     * arguments.
     */
    @Override
    public void onLeaveChannel(@Nullable String str, @Nullable String str2) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onLeaveChannel(str, str2);
        }
        EngineEventReporter.INSTANCE.reportConnectionLost();
    }

    @Override
    public void onLiveMessage(@Nullable String str, @Nullable String str2, int i) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onLiveMessage(str, str2, i);
        }
        // Only the int is reported; str and str2 stay with the listeners.
        EngineEventReporter.INSTANCE.reportEngineWarning(i);
    }

    @Override
    public void onLiveStreamState(@Nullable String str, @Nullable String str2, int i) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onLiveStreamState(str, str2, i);
        }
        // A reporter call with no arguments follows every broadcast, whatever the arguments were.
        EngineEventReporter.INSTANCE.placeholder();
    }

    @Override
    public void onLocalAudioStateChanged(int i, int i2) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onLocalAudioStateChanged(i, i2);
        }
    }

    @Override
    public void onLocalAudioStats(@Nullable LocalAudioStats2 localAudioStats2) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onLocalAudioStats(localAudioStats2);
        }
    }

    /**
     * The three ints go only to listeners. The reporter gets just str2, with null turned into the
     * empty string.
     */
    @Override
    public void onLocalVideoFrame(@Nullable String str, @Nullable String str2, int i, int i2, int i3) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onLocalVideoFrame(str, str2, i, i2, i3);
        }
        EngineEventReporter instance = EngineEventReporter.INSTANCE;
        if (str2 == null) {
            str2 = "";
        }
        instance.reportFirstRemoteVideo(str2);
    }

    @Override
    public void onLocalVideoPlayed() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onLocalVideoPlayed();
        }
    }

    @Override
    public void onLocalVideoRectChanged(@Nullable Rect rect) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onLocalVideoRectChanged(rect);
        }
    }

    @Override
    public void onLocalVideoStats(@Nullable LocalVideoStats2 localVideoStats2) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onLocalVideoStats(localVideoStats2);
        }
    }

    /**
     * Listeners receive every log entry whatever the switch says. KeyLogUtil gets only the message
     * text, not the level or the throwable.
     */
    @Override
    public void onLog(@Nullable LogLevel logLevel, @Nullable String str, @Nullable Throwable th) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onLog(logLevel, str, th);
        }
        // Reads the cached switch, so the settings lookup happens at most once for this instance.
        if (isPrintToALogEnabled()) {
            KeyLogUtil.logMessage(str);
        }
    }

    @Override
    public void onMediaRecordStarted(@Nullable String str, @Nullable String str2) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onMediaRecordStarted(str, str2);
        }
    }

    /**
     * Listeners get the event before the null check below runs.
     */
    @Override
    public void onMediaRecordStopped(@Nullable String str, @Nullable String str2, int i) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onMediaRecordStopped(str, str2, i);
        }
        EngineEventReporter instance = EngineEventReporter.INSTANCE;
        // Unlike the other reporters here, a null str2 is not defaulted. Intrinsics.throwNpe
        // raises NullPointerException, which propagates out of this method after every listener
        // has already been notified. The throw null is never reached; it only closes the branch
        // for Java's flow analysis.
        if (str2 != null) {
            instance.reportFirstRemoteAudio(str2);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public void onMediaStateChanged(int i) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onMediaStateChanged(i);
        }
    }

    @Override
    public void onMute(boolean z) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onMute(z);
        }
    }

    /**
     * The local-audio string and flag go only to listeners.
     */
    @Override
    public void onMuteLocalAudio(@Nullable String str, boolean z) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onMuteLocalAudio(str, z);
        }
    }

    @Override
    public void onNetworkQuality(int i, int i2, int i3) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onNetworkQuality(i, i2, i3);
        }
        // The three ints reach only listeners; the reporter call that follows takes no arguments.
        EngineEventReporter.INSTANCE.reportFirstLocalVideo();
    }

    @Override
    public void onNetworkTypeChanged(int i, int i2) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onNetworkTypeChanged(i, i2);
        }
    }

    @Override
    public void onPlayerState(int i) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onPlayerState(i);
        }
    }

    @Override
    public void onRecordingStateChanged() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onRecordingStateChanged();
        }
    }

    /**
     * Forwards the int first, then both strings, in the same parameter order as received, and
     * reports nothing.
     */
    @Override
    public void onRejoinChannelSuccess(int i, @Nullable String str, @Nullable String str2) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onRejoinChannelSuccess(i, str, str2);
        }
    }

    @Override
    public void onRemoteAudioMuted(@Nullable String str, @Nullable String str2, boolean z) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onRemoteAudioMuted(str, str2, z);
        }
    }

    @Override
    public void onRemoteAudioMutedState(@Nullable String str, @Nullable String str2, boolean z) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onRemoteAudioMutedState(str, str2, z);
        }
    }

    @Override
    public void onRemoteAudioStats(@Nullable String str, @Nullable RemoteAudioStats2 remoteAudioStats2) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onRemoteAudioStats(str, remoteAudioStats2);
        }
    }

    @Override
    public void onRemoteMediaRelay(@Nullable String str, @Nullable String str2, int i, int i2, int i3) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onRemoteMediaRelay(str, str2, i, i2, i3);
        }
    }

    /**
     * Listeners see str2 as received, possibly null. Only the reporter gets the empty-string
     * substitute, along with the unchanged boolean.
     */
    @Override
    public void onRemoteScreenSharing(@Nullable String str, @Nullable String str2, boolean z) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onRemoteScreenSharing(str, str2, z);
        }
        EngineEventReporter.INSTANCE.reportUserVideoMute(str2 != null ? str2 : "", z);
    }

    @Override
    public void onRemoteVideoDecoded(@Nullable String str, @Nullable String str2, int i) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onRemoteVideoDecoded(str, str2, i);
        }
    }

    @Override
    public void onRemoteVideoFrame(@Nullable String str, @Nullable String str2, int i, int i2, int i3) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onRemoteVideoFrame(str, str2, i, i2, i3);
        }
    }

    @Override
    public void onRemoteVideoResized(@Nullable String str, @Nullable String str2, int i, int i2) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onRemoteVideoResized(str, str2, i, i2);
        }
    }

    @Override
    public void onRemoteVideoSizeChanged(@Nullable String str, @Nullable String str2, int i, int i2) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onRemoteVideoSizeChanged(str, str2, i, i2);
        }
    }

    @Override
    public void onRemoteVideoStats(@Nullable String str, @Nullable RemoteVideoStats2 remoteVideoStats2) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onRemoteVideoStats(str, remoteVideoStats2);
        }
    }

    @Override
    public void onRtcStatsUpdate(@Nullable String str, @Nullable String str2, @Nullable RtcStats2 rtcStats2) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onRtcStatsUpdate(str, str2, rtcStats2);
        }
    }

    @Override
    public void onRtcStatsWithUid(@Nullable String str, @Nullable RtcStats2 rtcStats2) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onRtcStatsWithUid(str, rtcStats2);
        }
    }

    @Override
    public void onScreenCaptureFrame(@Nullable String str, @Nullable String str2, int i, int i2, int i3) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onScreenCaptureFrame(str, str2, i, i2, i3);
        }
    }

    /**
     * The reporter call after the loop ignores all three arguments.
     */
    @Override
    public void onScreenShareState(@Nullable String str, @Nullable String str2, int i) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onScreenShareState(str, str2, i);
        }
        EngineEventReporter.INSTANCE.reportRejoinChannelSuccess();
    }

    /**
     * No arguments to pass on; the reporter runs once after every listener.
     */
    @Override
    public void onStatsReport() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onStatsReport();
        }
        EngineEventReporter.INSTANCE.reportConnectionInterrupt();
    }

    @Override
    public void onStatusChanged(int i) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onStatusChanged(i);
        }
        // The same int goes to every listener and then, unchanged, to the reporter.
        EngineEventReporter.INSTANCE.reportAudioRouteChanged(i);
    }

    /**
     * The byte array is passed by reference and not copied for each listener, so changes one
     * listener makes are visible to the listeners after it.
     */
    @Override
    public void onStreamMessage(@Nullable String str, int i, @Nullable byte[] bArr) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onStreamMessage(str, i, bArr);
        }
    }

    @Override
    public void onStreamPublished(@Nullable String str) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onStreamPublished(str);
        }
    }

    @Override
    public void onStreamUnpublished(@Nullable String str, int i) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onStreamUnpublished(str, i);
        }
    }

    @Override
    public void onUserEnableVideo(@Nullable String str) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onUserEnableVideo(str);
        }
        // Only listeners see str; the reporter call takes no arguments.
        EngineEventReporter.INSTANCE.reportPublishSuccess();
    }

    @Override
    public void onUserJoined(@Nullable String str) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onUserJoined(str);
        }
    }

    /**
     * All four arguments, including the possibly-null fallback reason, go to listeners unchanged,
     * and nothing is reported.
     */
    @Override
    public void onUserMuteVideo(@Nullable String str, @Nullable String str2, boolean z, @Nullable ClassroomFallbackReason classroomFallbackReason) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onUserMuteVideo(str, str2, z, classroomFallbackReason);
        }
    }

    @Override
    public void onUserSpeaking(@Nullable String str, @Nullable String str2, boolean z) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onUserSpeaking(str, str2, z);
        }
        // The null-to-empty substitution applies only to the reporter's copy of str2; listeners
        // got the original value.
        EngineEventReporter.INSTANCE.reportUserAudioMute(str2 != null ? str2 : "", z);
    }

    @Override
    public void onUserVideoStateChanged(@Nullable String str, int i) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onUserVideoStateChanged(str, i);
        }
    }

    @Override
    public void onVideoFrameSize(@Nullable String str, int i, int i2, int i3) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onVideoFrameSize(str, i, i2, i3);
        }
    }

    @Override
    public void onVideoFrozen() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onVideoFrozen();
        }
    }

    @Override
    public void onVideoResumed() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onVideoResumed();
        }
    }

    /**
     * The two shorts are forwarded as shorts, with no widening or scaling.
     */
    @Override
    public void onVideoSizeChangedForUid(@Nullable String str, int i, short s, short s2) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onVideoSizeChangedForUid(str, i, s, s2);
        }
    }

    @Override
    public void onWarningCode(int i) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RtcEventHandler) it.next()).onWarningCode(i);
        }
        // The warning code reaches only listeners; the reporter call after the loop takes no
        // arguments.
        EngineEventReporter.INSTANCE.reportFirstLocalAudio();
    }

    /**
     * Leaves listeners untouched, so passing a handler here does not register it; add to
     * getListeners() instead.
     */
    @Override
    public void bindListener(@Nullable RtcEventHandler rtcEventHandler) {
    }

    /**
     * Returns the live set, not a copy, so additions and removals by callers take effect on the
     * next broadcast.
     */
    @NotNull
    public final HashSet<RtcEventHandler> getListeners() {
        return this.listeners;
    }

    /**
     * The first call runs PrintLogSwitch and caches the Boolean; every later call returns that
     * cached value.
     */
    public final boolean isPrintToALogEnabled() {
        Lazy lazy = this.isPrintToALog$delegate;
        KProperty property = $$delegatedProperties[0];
        return ((Boolean) lazy.getValue()).booleanValue();
    }
}
