/*
 * Abstract base activity for video screens that takes player callbacks through LayerEvent and
 * gives each callback a default. Most callbacks do nothing. A few write debug logs under the tag
 * BaseVideoPlayFragment, and the two that return a boolean answer false, so subclasses override
 * only the ones they react to. Its own lifecycle pauses the shared VoiceAssistant engine while the
 * activity is resumed and resumes it on pause. It also keeps a settable PageInfo that starts as
 * the look_up_newuser page.
 */
package com.fenrozo.business.finger.guide;

import android.os.Bundle;

import com.bytedance.common.utility.Logger;
import com.fenrozo.commonbusiness.context.BaseActivity;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.VideoEngineInfos;
import com.ss.ttvideoengine.model.VideoInfo;

import java.util.Map;

import app.assistant.VoiceAssistant;
import app.albedor.PageInfo;
import k.r0.b.a0.playconfig.PlayConfig;
import app.video.player.engine.event.LayerEvent;
import app.video.player.engine.event.PlaybackEvent;
import app.media.video.kit.api.VideoStateInquirer;
import app.media.player.video.info.LayerInfo;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseVideoPlayActivity extends BaseActivity implements LayerEvent {
   /**
    * Each instance starts with the look_up_newuser page; setCurPageInfo may replace it with null,
    * and getCurPageInfo then returns null.
    */
   @Nullable
   public PageInfo curPageInfo = PageInfo.create("look_up_newuser");

   static {
      new BaseVideoPlayActivity.Companion(null);
   }

   /**
    * Returns false for every request; a subclass overrides this to answer otherwise.
    */
   @Override
   public boolean onLayerInfoRequested(VideoStateInquirer inquirer, PlayConfig config, LayerInfo info) {
      return false;
   }

   /**
    * Logs both numbers on one line for each call, e.g. current 1500 and duration 60000 give
    * "current:1500   duration:60000".
    */
   @Override
   public void onPlayProgress(VideoStateInquirer inquirer, PlayConfig config, int current, int duration) {
      Logger.d("BaseVideoPlayFragment", "current:" + current + "   duration:" + duration);
   }

   /**
    * Loading, seek, retry, stall, loop, stop, rate and media size events are ignored by default.
    */
   @Override
   public void onLoadingState(VideoStateInquirer inquirer, PlayConfig config, int state) {
   }
   @Override
   public void onSeekTo(VideoStateInquirer inquirer, PlayConfig config, int from, int to) {
   }
   @Override
   public void onRetry(VideoStateInquirer inquirer, PlayConfig config, int code, String message) {
   }
   /**
    * Returns false whatever the code and flags are.
    */
   @Override
   public boolean onRetryRequested(VideoStateInquirer inquirer, PlayConfig config, boolean flag, int code, boolean extra) {
      return false;
   }
   @Override
   public void onStallTime(VideoStateInquirer inquirer, PlayConfig config, long time) {
   }
   @Override
   public void onLoopChanged(VideoStateInquirer inquirer, PlayConfig config, boolean loop) {
   }
   @Override
   public void onStop(VideoStateInquirer inquirer, PlayConfig config) {
   }
   @Override
   public void onPlayRate(VideoStateInquirer inquirer, PlayConfig config, int rate) {
   }
   @Override
   public void onMediaSize(VideoStateInquirer inquirer, PlayConfig config, int width, int height) {
   }

   /**
    * getCurPageInfo and setCurPageInfo read and write the same field directly, with no copy and no
    * null check.
    */
   @Override
   @Nullable
   public PageInfo getCurPageInfo() {
      return this.curPageInfo;
   }

   /**
    * Completion is only logged; nothing here replays the video or closes the screen.
    */
   @Override
   public void onVideoCompleted(VideoStateInquirer inquirer, PlayConfig config) {
      Logger.d("BaseVideoPlayFragment", "onVideoCompleted");
   }

   @Override
   public void onCreate(@Nullable Bundle bundle) {
      super.onCreate(bundle);
   }

   /**
    * Resumes the voice engine as this screen leaves the foreground; this is the counterpart of
    * onResume.
    */
   @Override
   public void onPause() {
      super.onPause();
      VoiceAssistant.INSTANCE.resumeEngine();
   }

   /**
    * Pauses the voice engine after super.onResume, so it stays paused while this screen is in
    * front. A subclass that overrides onResume or onPause without calling super breaks this
    * pairing and can leave the engine paused.
    */
   @Override
   public void onResume() {
      super.onResume();
      VoiceAssistant.INSTANCE.pauseEngine();
   }

   /**
    * Buffering start and end are logged without timing, so the log shows only their order.
    */
   @Override
   public void onBufferStart(VideoStateInquirer inquirer, PlayConfig config) {
      Logger.d("BaseVideoPlayFragment", "onBufferStart");
   }

   @Override
   public void onBufferEnd(VideoStateInquirer inquirer, PlayConfig config) {
      Logger.d("BaseVideoPlayFragment", "onBufferEnd");
   }

   @Override
   public void setCurPageInfo(@Nullable PageInfo pageInfo) {
      this.curPageInfo = pageInfo;
   }

   /**
    * Prepared, started, paused and resumed notices have no default action.
    */
   @Override
   public void onVideoPrepared(@Nullable VideoStateInquirer inquirer, @Nullable PlayConfig config) {
   }

   @Override
   public void onResolutionChanged(VideoStateInquirer inquirer, PlayConfig config, Resolution resolution, int reason) {
   }
   @Override
   public void onResolutionSwitched(VideoStateInquirer inquirer, PlayConfig config, Resolution resolution, boolean success) {
   }

   @Override
   public void onPrepared(VideoStateInquirer inquirer, PlayConfig config) {
   }

   @Override
   public void onPaused(VideoStateInquirer inquirer, PlayConfig config, int reason) {
   }
   @Override
   public void onStarted(VideoStateInquirer inquirer, PlayConfig config) {
   }
   @Override
   public void onResumed(VideoStateInquirer inquirer, PlayConfig config) {
   }

   /**
    * Release, buffer percent, decode info and first-frame notices are ignored.
    */
   @Override
   public void onRelease(VideoStateInquirer inquirer, PlayConfig config) {
   }
   @Override
   public void onBufferPercent(VideoStateInquirer inquirer, PlayConfig config, int percent) {
   }
   @Override
   public void onDecodeInfo(VideoStateInquirer inquirer, PlayConfig config, int info) {
   }
   @Override
   public void onFirstFrame(VideoStateInquirer inquirer, PlayConfig config) {
   }

   @Override
   public void onVideoSizeReady(VideoStateInquirer inquirer, PlayConfig config) {
   }

   /**
    * Video info and fetch errors are dropped here; a subclass that needs them must override these.
    */
   @Override
   public void onVideoInfoReady(VideoInfo info) {
   }
   @Override
   public void onFetchError(VideoStateInquirer inquirer, PlayConfig config, String source, com.ss.ttvideoengine.utils.Error error) {
   }

   @Override
   public void onVideoModelReady(VideoStateInquirer inquirer, PlayConfig config, String videoId, boolean flag, boolean extra) {
   }
   /**
    * Player state, mute, event, info, message and play time callbacks have empty bodies.
    */
   @Override
   public void onPlayerStateChanged(VideoStateInquirer inquirer, PlayConfig config, int state) {
   }

   @Override
   public void onMuteChanged(VideoStateInquirer inquirer, PlayConfig config, boolean mute) {
   }
   @Override
   public void onPlayerEvent(VideoStateInquirer inquirer, PlayConfig config, PlaybackEvent event, boolean flag, int code, boolean first, boolean second) {
   }
   @Override
   public void onPlayerInfo(VideoStateInquirer inquirer, PlayConfig config, int what, String info) {
   }
   @Override
   public void onPlayerMessage(VideoStateInquirer inquirer, PlayConfig config, int what, Map<Object, Object> message) {
   }
   @Override
   public void onPlayTimeChanged(VideoStateInquirer inquirer, PlayConfig config, long time) {
   }

   /**
    * Only the fact of an error is logged; nothing from the Error object is written.
    */
   @Override
   public void onError(VideoStateInquirer inquirer, PlayConfig config, com.ss.ttvideoengine.utils.Error error) {
      Logger.d("BaseVideoPlayFragment", "onError");
   }

   /**
    * Every callback from here to the end of the class has an empty body by default.
    */
   @Override
   public void onPlayingChanged(VideoStateInquirer inquirer, PlayConfig config, boolean playing) {
   }
   @Override
   public void onBufferingChanged(VideoStateInquirer inquirer, PlayConfig config, boolean buffering, int code, boolean first, boolean second) {
   }
   @Override
   public void onEngineInfos(VideoStateInquirer inquirer, PlayConfig config, VideoEngineInfos infos) {
   }
   @Override
   public void onSourceChanged(VideoStateInquirer inquirer, PlayConfig config) {
   }
   @Override
   public void onSurfaceChanged(VideoStateInquirer inquirer, PlayConfig config, int state) {
   }

   @Override
   public void onPlayerReady(VideoStateInquirer inquirer, PlayConfig config) {
   }
   @Override
   public void onFrameDrawn(VideoStateInquirer inquirer, PlayConfig config) {
   }
   @Override
   public void onSubtitleReady(VideoStateInquirer inquirer, PlayConfig config) {
   }
   @Override
   public void onAudioReady(VideoStateInquirer inquirer, PlayConfig config) {
   }

   public static final class Companion {
      public Companion() {
      }

      /**
       * The marker argument is ignored; this constructor delegates to the no-argument one.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

   }
}
