/*
 * Callbacks a camera UI receives for a captured bitmap, touches, facing and preview size changes,
 * shutter and flash enablement, and errors. Only the bitmap may be null.
 */
package camera.listener;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Pair;
import search.sdk.image.Facing;

public interface CameraEventListener {

    void onPictureTaken(@Nullable Bitmap bitmap);

    void onTouch(@NotNull MotionEvent event);

    void onCameraFacing(@NotNull Facing facing);

    void setShutterEnabled(boolean enabled);

    void onPreviewSizeChanged(@NotNull Pair<Integer,Integer> previewSize);

    void setFlashEnabled(boolean enabled);

    void onCameraError();
}
