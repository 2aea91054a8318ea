package com.ss.ttvideoengine.debug;

import android.view.View;

import com.ss.ttvideoengine.TTVideoEngine;

/**
 * Stand-in for DebugTools of the video engine SDK (served by no registry): shows an engine's live
 * state on a debug view. The stand-in engine has no live state, so the view is left as it is.
 */
public class DebugTools {
    public static boolean DEBUG = false;

    private View infoHudView;
    private TTVideoEngine engine;
    private boolean started;

    public void setInfoHudView(View view) {
        this.infoHudView = view;
    }

    public void setVideoEngine(TTVideoEngine engine) {
        this.engine = engine;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }
}
