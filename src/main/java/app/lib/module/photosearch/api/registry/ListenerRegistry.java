/*
 * Keeps one listener of each kind (visibility, lifecycle, bounds) in static fields shared across
 * the process. The shared instance's setters overwrite the previous listener, and each getter
 * returns null until its setter has run.
 */
package app.lib.module.photosearch.api.registry;

import app.lib.module.photosearch.api.bounds.BoundsCallback;
import camera.frame.LifecycleCallback;
import app.photo.core.overlay.rect.provider.VisibilityCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ListenerRegistry {

    @NotNull
    public static final ListenerRegistry instance = new ListenerRegistry();
    /**
     * No default is assigned, so callers must handle a null result until a listener is registered.
     */
    public static VisibilityCallback searchListener;
    public static LifecycleCallback imageListener;
    public static BoundsCallback boundsListener;

    @Nullable
    public final LifecycleCallback getImageListener() {
        return imageListener;
    }

    public final void setImageListener(@NotNull LifecycleCallback frameListener) {
        imageListener = frameListener;
    }

    @Nullable
    public final BoundsCallback getBoundsListener() {
        return boundsListener;
    }

    /**
     * Replaces rather than adds: only the most recently set bounds callback is held.
     */
    public final void setBoundsListener(@NotNull BoundsCallback boundsCallback) {
        boundsListener = boundsCallback;
    }

    @Nullable
    public final VisibilityCallback getSearchListener() {
        return searchListener;
    }

    public final void setSearchListener(@NotNull VisibilityCallback guideCallback) {
        searchListener = guideCallback;
    }
}
