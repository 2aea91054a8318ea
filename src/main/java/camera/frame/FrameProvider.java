/*
 * Declares the camera facing and the preview and overlay rectangles that a frame setup reports;
 * none of them may be null.
 */
package camera.frame;

import android.graphics.RectF;

import org.jetbrains.annotations.NotNull;

import search.sdk.image.Facing;

public interface FrameProvider {

    @NotNull
     Facing getFacing();

    @NotNull
    RectF getPreviewRect();

    @NotNull
    RectF getOverlayRect();
}
