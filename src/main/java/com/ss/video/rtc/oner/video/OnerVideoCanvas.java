/*
 * Describes where one user's video is drawn: each constructor sets one of surfaceView, textureView
 * or surface, plus the render mode and, in the four-argument forms, the channel and user ids. The
 * single-argument constructors leave channelId and uid null and use ONER_RENDER_HIDDEN.
 */
package com.ss.video.rtc.oner.video;

import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;

public class OnerVideoCanvas {

    // Default value
    public static final int ONER_RENDER_HIDDEN = 1;
    public static final int ONER_RENDER_FIT = 2;
    public static final int ONER_RENDER_ADAPTIVE = 3;


    /**
     * Holds an ONER_RENDER_* value as passed in; the constructors do not check its range.
     */
    public int renderMode;
    public String channelId;
    public String uid;
    public SurfaceView surfaceView;
    public TextureView textureView;
    public Surface surface;
    public OnerVideoCanvas(SurfaceView view,
                          int render,
                           String channel_id,
                           String user) {
        surfaceView = view;
        renderMode  = render;
        uid = user;
        channelId = channel_id;
    }

    public OnerVideoCanvas(TextureView view,
                           int render,
                           String channel_id,
                           String user) {
        textureView = view;
        renderMode  = render;
        uid = user;
        channelId = channel_id;
    }


    /**
     * Leaves channelId and uid null.
     */
    public OnerVideoCanvas(SurfaceView video_view) {
        surfaceView = video_view;
        renderMode = ONER_RENDER_HIDDEN;
    }


    public OnerVideoCanvas(Surface video_view) {
        surface = video_view;
        renderMode = ONER_RENDER_HIDDEN;
    }

    /**
     * Prints the two view fields, the render mode and the uid, and leaves out channelId and
     * surface.
     */
    @Override
    public String toString() {
        return "SagitVideoCanvas{" +
                "sufaceView:" + surfaceView +
                "textureView" + textureView +
                "renderMode:" + renderMode +
                "uid:" + uid +
                '}';
    }


    /**
     * The Surface counterpart of the four-argument view constructors, with an explicit render
     * mode, channel and user.
     */
    public OnerVideoCanvas(Surface video_view,
                           int renderMode,
                           String channelId,
                           String uid) {
        this.surface = video_view;
        this.renderMode = renderMode;
        this.uid = uid;
        this.channelId = channelId;
    }
}
