package com.fenrozo.common.video.utils;

import org.jetbrains.annotations.NotNull;

/**
 * The video module's interaction manager; VideoEngineManager sets it going once, when the video
 * engine is set up.
 */
public final class InteractManager {
    @NotNull
    public static final InteractManager instance = new InteractManager();

    public boolean initialized;

    public final void init() {
        initialized = true;
    }
}
