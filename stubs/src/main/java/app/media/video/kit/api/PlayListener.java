package app.media.video.kit.api;

import android.content.Context;

import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineListener;

import k.r0.b.a0.playconfig.PlayConfig;

/**
 * Stands in for the video-shop player kit's engine listener (app.media.video.kit.api, a renamed copy
 * of the outside player framework com.ss.android.videoshop, which no registry serves): the hook a
 * player configuration carries (player.callback.VideoConfig.listener) that creates the video engine
 * for a play (app.media.VideoEngineFactory is the app's).
 */
public interface PlayListener {
    TTVideoEngine createEngine(Context context, int engineType, PlayConfig playConfig, VideoEngineListener engineListener);
}
