package com.ss.android.videoshop.mediaview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.sdk.player.api.core.TextResolver;
import app.video.player.engine.event.LayerEvent;
import k.r0.b.a0.playconfig.PlayConfig;

/**
 * Stands in for com.ss.android.videoshop.mediaview.SimpleMediaView, the outside video-shop player
 * framework's media view (no registry serves it). The video engine is a device here: this view is a
 * plain container that renders no frames. It keeps the play entity and the listeners added with
 * a(LayerEvent); t() (play) marks it playing and tells them onVideoPlay, s() (pause) and v()
 * (release) stop it, m() answers whether it is playing. The callers use the shrunk names.
 */
public class SimpleMediaView extends FrameLayout {
    private final List<LayerEvent> listeners = new ArrayList<>();
    private PlayConfig playEntity;
    private TextResolver playUrlConstructor;
    private int textureLayout;
    private boolean enablePortraitFullScreen;
    private boolean playing;

    public SimpleMediaView(Context context) {
        super(context);
    }

    public SimpleMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds a play listener. */
    public void a(LayerEvent listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Removes a play listener. */
    public void b(LayerEvent listener) {
        listeners.remove(listener);
    }

    public void setPlayUrlConstructor(TextResolver resolver) {
        this.playUrlConstructor = resolver;
    }

    public void setPlayEntity(PlayConfig playConfig) {
        this.playEntity = playConfig;
    }

    public PlayConfig getPlayEntity() {
        return playEntity;
    }

    public void setTextureLayout(int layout) {
        this.textureLayout = layout;
    }

    public void setEnablePortraitFullScreen(boolean enable) {
        this.enablePortraitFullScreen = enable;
    }

    /** Play. */
    public void t() {
        playing = true;
        for (LayerEvent listener : new ArrayList<>(listeners)) {
            listener.onVideoPlay(null, playEntity);
        }
    }

    /** Pause. */
    public void s() {
        playing = false;
    }

    /** Release. */
    public void v() {
        playing = false;
    }

    /** Whether it is playing. */
    public boolean m() {
        return playing;
    }
}
