package app.photo.core.overlay.rect.provider;

import android.graphics.RectF;

import org.jetbrains.annotations.NotNull;

/**
 * Both methods must return non-null. Values are in pixels, as DefaultRectProvider converts from
 * dp.
 */
public interface RectProvider {
    /**
     * Get the primary rect.
     *
     * @return the primary rect
     */
    @NotNull
    public RectF getPrimaryRect();

    /**
     * Get the secondary rect.
     *
     * @return the secondary rect
     */
    @NotNull
    public RectF getSecondaryRect();
}
