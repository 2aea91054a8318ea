package com.fenrozo.common.video.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ss.android.videoshop.mediaview.SimpleMediaView;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineListener;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.model.VideoRef;
import com.ss.ttvideoengine.utils.Error;

import app.media.video.kit.api.PlayListener;
import app.media.video.kit.api.VideoStateInquirer;
import player.callback.PlaybackStateListener;
import player.callback.VideoConfig;
import player.callback.VideoReportListener;

/**
 * The app's video view (the full-screen player shows it): a video-shop media view that plays the
 * configuration bound to it (bindConfig) through the video engine that the configuration's listener
 * creates, and tells its play listener about attach, errors and detach. Only the members its callers
 * use.
 */
public class LegendVideoView extends SimpleMediaView {
    private final VideoStateInquirer stateInquirer = new VideoStateInquirer() {
        @Override
        public boolean isPlaying() {
            // The engine's playback state 1 is playing.
            return engine != null && engine.getPlaybackState() == 1;
        }
    };
    private boolean portrait = true;
    private int textureLayout;
    private VideoConfig config;
    private VideoReportListener videoLogListener;
    private PlaybackStateListener videoPlayListener;
    private PlaybackStateListener attachListener;
    private TTVideoEngine engine;
    private boolean muted;
    private boolean released;

    public LegendVideoView(Context context) {
        super(context);
    }

    public LegendVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPortrait(boolean portrait) {
        this.portrait = portrait;
    }

    public boolean isPortrait() {
        return portrait;
    }

    /** How the video texture fills the view (0: fit inside). */
    public void setTextureLayout(int textureLayout) {
        this.textureLayout = textureLayout;
    }

    public void bindConfig(VideoConfig config) {
        this.config = config;
    }

    public void setVideoLogListener(VideoReportListener listener) {
        this.videoLogListener = listener;
    }

    public void setVideoPlayListener(PlaybackStateListener listener) {
        this.videoPlayListener = listener;
    }

    /** A second listener told when the view attaches to and detaches from a play; null for none. */
    public void setAttachListener(PlaybackStateListener listener) {
        this.attachListener = listener;
    }

    public boolean isMuted() {
        return muted;
    }

    /**
     * Plays the bound configuration from its start, muted or not as asked (a muted configuration
     * stays muted). Without a configuration nothing happens.
     */
    public void replayWithMute(boolean mute) {
        if (config == null) {
            return;
        }
        stopEngine();
        released = false;
        muted = mute || config.getMuted();
        PlayListener factory = config.getListener();
        engine = factory != null
                ? factory.createEngine(getContext(), 0, null, engineListener)
                : new TTVideoEngine(getContext(), 0);
        engine.setListener(engineListener);
        engine.setIsMute(muted);
        engine.setVideoID(videoId());
        if (videoPlayListener != null) {
            videoPlayListener.onAttach(this, stateInquirer);
        }
        if (attachListener != null) {
            attachListener.onAttach(this, stateInquirer);
        }
        engine.play();
    }

    /** Whether the player is released (the decompiled name of this check is o). */
    public boolean o() {
        return released;
    }

    public void release() {
        stopEngine();
        if (!released) {
            released = true;
            if (videoPlayListener != null) {
                videoPlayListener.onDetach(this, stateInquirer);
            }
            if (attachListener != null) {
                attachListener.onDetach(this, stateInquirer);
            }
        }
    }

    private void stopEngine() {
        if (engine != null) {
            engine.releaseAsync();
            engine = null;
        }
    }

    /** The id of the bound video: the model's video id, else its url, else "". */
    private String videoId() {
        VideoModel model = config.getVideoModel();
        VideoRef ref = model != null ? model.getVideoRef() : null;
        if (ref != null && ref.mVideoId != null) {
            return ref.mVideoId;
        }
        return config.getUrl() != null ? config.getUrl() : "";
    }

    private final VideoEngineListener engineListener = new VideoEngineListener() {
        @Override
        public void onPlaybackStateChanged(TTVideoEngine engine, int playbackState) {
        }

        @Override
        public void onLoadStateChanged(TTVideoEngine engine, int loadState) {
        }

        @Override
        public void onVideoSizeChanged(TTVideoEngine engine, int width, int height) {
        }

        @Override
        public void onBufferingUpdate(TTVideoEngine engine, int percent) {
            if (videoPlayListener != null) {
                videoPlayListener.onBufferUpdate(percent);
            }
        }

        @Override
        public void onPrepare(TTVideoEngine engine) {
        }

        @Override
        public void onPrepared(TTVideoEngine engine) {
        }

        @Override
        public void onRenderStart(TTVideoEngine engine) {
            if (videoPlayListener != null) {
                videoPlayListener.onFirstFrameRendered();
            }
        }

        @Override
        public void onStreamChanged(TTVideoEngine engine, int type) {
        }

        @Override
        public void onCompletion(TTVideoEngine engine) {
        }

        @Override
        public void onError(Error error) {
            if (videoPlayListener != null) {
                videoPlayListener.onError(videoId());
            }
        }

        @Override
        public void onVideoStatusException(int status) {
        }
    };
}
