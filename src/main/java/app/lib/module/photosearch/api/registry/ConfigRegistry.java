/*
 * Holds the process-wide frame, rect and bounds providers in static fields, each preset to its
 * default implementation when the class loads. The shared instance exposes them through getters
 * and setters. A setter replaces the provider for every later reader, because all access goes
 * through the same static fields.
 */
package app.lib.module.photosearch.api.registry;

import app.lib.module.photosearch.api.bounds.BoundsProvider;
import app.lib.module.photosearch.api.bounds.DefaultBounds;
import camera.frame.DefaultFrameProvider;
import camera.frame.FrameProvider;
import app.photo.core.overlay.rect.provider.DefaultRectProvider;
import app.photo.core.overlay.rect.provider.RectProvider;

import org.jetbrains.annotations.NotNull;

public final class ConfigRegistry {

    @NotNull
    public static final ConfigRegistry instance = new ConfigRegistry();
    /**
     * The field is public and static, so it can also be reassigned directly without the setter.
     */
    public static FrameProvider imageConfig = new DefaultFrameProvider();
    public static RectProvider searchConfig = new DefaultRectProvider();
    public static BoundsProvider boundsProvider = new DefaultBounds();

    @NotNull
    public final FrameProvider getImageConfig() {
        return imageConfig;
    }

    /**
     * Only later getImageConfig calls see the new provider; code that already fetched the old one
     * keeps it.
     */
    public final void setImageConfig(@NotNull FrameProvider frameProvider) {
        imageConfig = frameProvider;
    }

    @NotNull
    public final BoundsProvider getBoundsProvider() {
        return boundsProvider;
    }

    public final void setBoundsProvider(@NotNull BoundsProvider boundsProvider2) {
        boundsProvider = boundsProvider2;
    }

    @NotNull
    public final RectProvider getSearchConfig() {
        return searchConfig;
    }

    public final void setSearchConfig(@NotNull RectProvider rectProvider) {
        searchConfig = rectProvider;
    }
}
