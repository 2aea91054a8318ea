package app.video.player.engine.event;

import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.VideoEngineInfos;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.utils.Error;

import java.util.Map;

import app.media.player.video.info.LayerInfo;
import app.media.video.kit.api.VideoStateInquirer;
import k.r0.b.a0.playconfig.PlayConfig;

/**
 * Stands in for the video-shop player's play listener (app.video.player.engine.event, a renamed copy
 * of the outside player framework com.ss.android.videoshop, which no registry serves): the callbacks a
 * media view (com.ss.android.videoshop.mediaview.SimpleMediaView) sends to the listeners added to it.
 * The video engine is a device here, so the stand-in view plays nothing and sends only what its
 * play/release calls imply. onVideoPlay and onRenderStart have no-op defaults.
 */
public interface LayerEvent {
    boolean onLayerInfoRequested(VideoStateInquirer inquirer, PlayConfig config, LayerInfo info);

    void onPlayProgress(VideoStateInquirer inquirer, PlayConfig config, int current, int duration);

    void onLoadingState(VideoStateInquirer inquirer, PlayConfig config, int state);

    void onSeekTo(VideoStateInquirer inquirer, PlayConfig config, int from, int to);

    void onRetry(VideoStateInquirer inquirer, PlayConfig config, int code, String message);

    boolean onRetryRequested(VideoStateInquirer inquirer, PlayConfig config, boolean flag, int code, boolean extra);

    void onStallTime(VideoStateInquirer inquirer, PlayConfig config, long time);

    void onLoopChanged(VideoStateInquirer inquirer, PlayConfig config, boolean loop);

    void onStop(VideoStateInquirer inquirer, PlayConfig config);

    void onPlayRate(VideoStateInquirer inquirer, PlayConfig config, int rate);

    void onMediaSize(VideoStateInquirer inquirer, PlayConfig config, int width, int height);

    void onVideoCompleted(VideoStateInquirer inquirer, PlayConfig config);

    void onBufferStart(VideoStateInquirer inquirer, PlayConfig config);

    void onBufferEnd(VideoStateInquirer inquirer, PlayConfig config);

    void onVideoPrepared(VideoStateInquirer inquirer, PlayConfig config);

    void onResolutionChanged(VideoStateInquirer inquirer, PlayConfig config, Resolution resolution, int reason);

    void onResolutionSwitched(VideoStateInquirer inquirer, PlayConfig config, Resolution resolution, boolean success);

    void onPrepared(VideoStateInquirer inquirer, PlayConfig config);

    void onPaused(VideoStateInquirer inquirer, PlayConfig config, int reason);

    void onStarted(VideoStateInquirer inquirer, PlayConfig config);

    void onResumed(VideoStateInquirer inquirer, PlayConfig config);

    void onRelease(VideoStateInquirer inquirer, PlayConfig config);

    void onBufferPercent(VideoStateInquirer inquirer, PlayConfig config, int percent);

    void onDecodeInfo(VideoStateInquirer inquirer, PlayConfig config, int info);

    void onFirstFrame(VideoStateInquirer inquirer, PlayConfig config);

    void onVideoSizeReady(VideoStateInquirer inquirer, PlayConfig config);

    void onVideoInfoReady(VideoInfo info);

    void onFetchError(VideoStateInquirer inquirer, PlayConfig config, String source, Error error);

    void onVideoModelReady(VideoStateInquirer inquirer, PlayConfig config, String videoId, boolean flag, boolean extra);

    void onPlayerStateChanged(VideoStateInquirer inquirer, PlayConfig config, int state);

    void onMuteChanged(VideoStateInquirer inquirer, PlayConfig config, boolean mute);

    void onPlayerEvent(VideoStateInquirer inquirer, PlayConfig config, PlaybackEvent event, boolean flag, int code, boolean first, boolean second);

    void onPlayerInfo(VideoStateInquirer inquirer, PlayConfig config, int what, String info);

    void onPlayerMessage(VideoStateInquirer inquirer, PlayConfig config, int what, Map<Object, Object> message);

    void onPlayTimeChanged(VideoStateInquirer inquirer, PlayConfig config, long time);

    void onError(VideoStateInquirer inquirer, PlayConfig config, Error error);

    void onPlayingChanged(VideoStateInquirer inquirer, PlayConfig config, boolean playing);

    void onBufferingChanged(VideoStateInquirer inquirer, PlayConfig config, boolean buffering, int code, boolean first, boolean second);

    void onEngineInfos(VideoStateInquirer inquirer, PlayConfig config, VideoEngineInfos infos);

    void onSourceChanged(VideoStateInquirer inquirer, PlayConfig config);

    void onSurfaceChanged(VideoStateInquirer inquirer, PlayConfig config, int state);

    void onPlayerReady(VideoStateInquirer inquirer, PlayConfig config);

    void onFrameDrawn(VideoStateInquirer inquirer, PlayConfig config);

    void onSubtitleReady(VideoStateInquirer inquirer, PlayConfig config);

    void onAudioReady(VideoStateInquirer inquirer, PlayConfig config);

    default void onVideoPlay(VideoStateInquirer inquirer, PlayConfig config) {
    }

    default void onRenderStart(VideoStateInquirer inquirer, PlayConfig config) {
    }
}
