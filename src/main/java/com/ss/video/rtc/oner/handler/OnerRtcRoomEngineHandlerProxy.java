/*
 * Forwards every engine callback it overrides to a MultiRoomEngineHandler held through a
 * WeakReference, passing each argument unchanged. Each method first asks checkRoomEngineHandler
 * whether a target is set and still reachable, and silently drops the event otherwise, so nothing
 * is queued for a handler set later. setOnerRtcRoomEngineHandler must be called before callbacks
 * are delivered, and the caller must keep its own strong reference to the handler for events to
 * keep arriving.
 */
package com.ss.video.rtc.oner.handler;

import com.ss.video.rtc.oner.OnerDefines;
import com.ss.video.rtc.oner.audio.AudioVolumeInfo;
import com.ss.video.rtc.oner.perf.SourceWantedData;
import com.ss.video.rtc.oner.stats.LocalAudioStats;
import com.ss.video.rtc.oner.stats.LocalVideoStats;
import com.ss.video.rtc.oner.video.OnerHandDetectResult;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

import org.json.JSONObject;

public class OnerRtcRoomEngineHandlerProxy extends OnerEngineHandler {
  /**
   * Held weakly so the proxy never extends the handler's life; it is null until the setter runs.
   */
  public WeakReference<MultiRoomEngineHandler> multiRoomEngineHandler;

  /**
   * Replaces any earlier target. Passing null makes get() return null, so every callback then
   * becomes a no-op.
   */
  public void setOnerRtcRoomEngineHandler(MultiRoomEngineHandler engineHandler){
    multiRoomEngineHandler=new WeakReference<>(engineHandler);
  }

  /**
   * True only when a handler was set and has not been collected; each callback calls this before
   * forwarding.
   */
  private boolean checkRoomEngineHandler(){
    return multiRoomEngineHandler!=null&&multiRoomEngineHandler.get()!=null;
  }

  @Override
  public void onAudioDevicePlayoutStateChanged(final int deviceId, final boolean muted) {
    if(checkRoomEngineHandler()) {
      multiRoomEngineHandler.get().onAudioDevicePlayoutStateChanged(deviceId, muted);
    }
  }

  @Override
  public void onAudioDeviceRecordStateChanged(final int deviceId, final boolean muted) {
    if(checkRoomEngineHandler()){
      multiRoomEngineHandler.get().onAudioDeviceRecordStateChanged(deviceId, muted);
    }
  }

  @Override
  public void onAudioEffectFinished(final int soundId) {
    if(checkRoomEngineHandler()) {
      multiRoomEngineHandler.get().onAudioEffectFinished(soundId);
    }
  }

  @Override
  public void onAudioMixingFinished() {
    if(checkRoomEngineHandler()) {
      multiRoomEngineHandler.get().onAudioMixingFinished();
    }
  }

  @Override
  public void onAudioRouteChanged(final int routingId) {
    if(checkRoomEngineHandler()) {
      multiRoomEngineHandler.get().onAudioRouteChanged(routingId);
    }
  }

  /**
   * The speakers array reference is handed on as received, so the receiver sees the same array the
   * engine passed.
   */
  @Override
  public void onAudioVolumeIndication(final AudioVolumeInfo[] speakers,
                                      final int totalVolume) {
    if(checkRoomEngineHandler()) {
      multiRoomEngineHandler.get().onAudioVolumeIndication(speakers, totalVolume);
    }
  }

  /**
   * Connection state and reason codes are forwarded as raw ints; the proxy does not map them.
   */
  @Override
  public void onConnectionStateChanged(final int state, final int reason) {
    if(checkRoomEngineHandler()) {
      multiRoomEngineHandler.get().onConnectionStateChanged(state, reason);
    }
  }

  @Override
  public void onError(final int err) {
    if(checkRoomEngineHandler()) {
      multiRoomEngineHandler.get().onError(err);
    }
  }

  @Override
  public void onFirstLocalAudioFrame(final int elapsed) {
    if(checkRoomEngineHandler()) {
      multiRoomEngineHandler.get().onFirstLocalAudioFrame(elapsed);
    }
  }

  @Override
  public void onFirstLocalScreenFrame(int width, int height, int elapsed){
    if(checkRoomEngineHandler()) {
      multiRoomEngineHandler.get().onFirstLocalScreenFrame(width,height, elapsed);
    }
  }

  @Override
  public void onFirstLocalVideoFrame(final int width, final int height, final int elapsed) {
    if(checkRoomEngineHandler()) {
      multiRoomEngineHandler.get().onFirstLocalVideoFrame(width, height, elapsed);
    }
  }

  @Override
  public void onLocalAudioStats(final LocalAudioStats stats) {
    if(checkRoomEngineHandler()) {
      multiRoomEngineHandler.get().onLocalAudioStats(stats);
    }
  }

  @Override
  public void onLocalVideoStateChanged(final int state, final int reason) {
    if(checkRoomEngineHandler()) {
      multiRoomEngineHandler.get().onLocalVideoStateChanged(state, reason);
    }
  }

  @Override
  public void onLocalVideoStats(final LocalVideoStats stats) {
    if(checkRoomEngineHandler()) {
      multiRoomEngineHandler.get().onLocalVideoStats(stats);
    }
  }

  @Override
  public void onLogReport(String tag, JSONObject extra){
    if(checkRoomEngineHandler()) {
      multiRoomEngineHandler.get().onLogReport(tag, extra);
    }
  }

  /**
   * Log output also goes through the room handler, so engine log messages are lost while no
   * handler is set.
   */
  @Override
  public void onLoggerMessage(OnerDefines.OnerRtcLogLevel level, String message, Throwable tr) {
    if(checkRoomEngineHandler()) {
      multiRoomEngineHandler.get().onLoggerMessage(level, message, tr);
    }
  }

  @Override
  public void onNetworkTestResult(final int quality, final int type, final float loss) {
    if(checkRoomEngineHandler()) {
      multiRoomEngineHandler.get().onNetworkTestResult(quality, type, loss);
    }
  }

  @Override
  public void onNetworkTypeChanged(final int networkType) {
    if(checkRoomEngineHandler()) {
      multiRoomEngineHandler.get().onNetworkTypeChanged(networkType);
    }
  }

  /**
   * Provider-switch start, success and error are forwarded separately; the proxy keeps no switch
   * state between them.
   */
  @Override
  public void onRtcProviderSwitchError() {
    if(checkRoomEngineHandler()) {
      multiRoomEngineHandler.get().onRtcProviderSwitchError();
    }
  }

  @Override
  public void onRtcProviderSwitchStart() {
    if(checkRoomEngineHandler()) {
      multiRoomEngineHandler.get().onRtcProviderSwitchStart();
    }
  }

  @Override
  public void onRtcProviderSwitchSuccess() {
    if(checkRoomEngineHandler()) {
      multiRoomEngineHandler.get().onRtcProviderSwitchSuccess();
    }
  }

  /**
   * Screen stream removal is forwarded with its id and reason; the proxy keeps no record of
   * streams.
   */
  @Override
  public void onScreenStreamRemove(final String streamId, final OnerDefines.OnerRtcStreamRemoveReason reason) {
    if(checkRoomEngineHandler()) {
      multiRoomEngineHandler.get().onScreenStreamRemove(streamId, reason);
    }
  }

  @Override
  public void onUserMessageReceived(String uid, String message) {
    if(checkRoomEngineHandler()) {
      multiRoomEngineHandler.get().onUserMessageReceived(uid, message);
    }
  }

  /**
   * Send results carry a long identifier and an error code, while received messages carry a String
   * uid; both are passed on without conversion.
   */
  @Override
  public void onUserMessageSendResult(long uid, int error) {
    if(checkRoomEngineHandler()) {
      multiRoomEngineHandler.get().onUserMessageSendResult(uid, error);
    }
  }

  /**
   * The same ByteBuffer is passed on, so its position and limit are whatever the engine left, and
   * any relative read by the receiver moves them.
   */
  @Override
  public void onUserBinaryMessageReceived(String uid, ByteBuffer message) {
    if(checkRoomEngineHandler()){
      multiRoomEngineHandler.get().onUserBinaryMessageReceived(uid, message);
    }
  }

  @Override
  public void onRoomMessageReceived(String uid, String message) {
    if(checkRoomEngineHandler()) {
      multiRoomEngineHandler.get().onRoomMessageReceived(uid, message);
    }
  }

  /**
   * As with user binary messages, the buffer reference is passed on, not copied.
   */
  @Override
  public void onRoomBinaryMessageReceived(String uid, ByteBuffer message) {
    if(checkRoomEngineHandler()){
      multiRoomEngineHandler.get().onRoomBinaryMessageReceived(uid, message);
    }
  }

  @Override
  public void onRoomMessageSendResult(long msgid, int error) {
    if(checkRoomEngineHandler()) {
      multiRoomEngineHandler.get().onRoomMessageSendResult(msgid, error);
    }
  }

  /**
   * The mode and SourceWantedData pass straight through; the proxy does not inspect them.
   */
  @Override
  public void onPerformanceAlarms(int mode, SourceWantedData sourceWantedData) {
    if(checkRoomEngineHandler()) {
      multiRoomEngineHandler.get().onPerformanceAlarms(mode, sourceWantedData);
    }
  }

  @Override
  public void onVideoEffectStateChanged(int type, int error) {
    if(checkRoomEngineHandler()) {
      multiRoomEngineHandler.get().onVideoEffectStateChanged(type,error);
    }
  }

  /**
   * Warnings and errors use separate callbacks, and each is forwarded only when a handler is
   * reachable.
   */
  @Override
  public void onWarning(int warn) {
    if(checkRoomEngineHandler()) {
      multiRoomEngineHandler.get().onWarning(warn);
    }
  }

  /**
   * Hand-detect results follow the same check-then-forward pattern and are discarded when no
   * handler is reachable.
   */
  @Override
  public void onVideoEffectHandDetectResult(OnerHandDetectResult result) {
    if(checkRoomEngineHandler()) {
      multiRoomEngineHandler.get().onVideoEffectHandDetectResult(result);
    }
  }
}
