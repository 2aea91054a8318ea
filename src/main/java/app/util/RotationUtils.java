/*
 * Reads the default display's current rotation through the activity's window manager and
 * classifies it as landscape (90 or 270 degrees), portrait (0 or 180) or an ActivityInfo
 * orientation constant. Each method queries the display again on every call, so the answer
 * reflects the rotation at that moment; one shared instance is built in the static initializer.
 */
package app.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RotationUtils {
    /**
     * Assigned once in the static block below; the class holds no other state.
     */
    @NotNull
    public static final RotationUtils instance;

    /**
     * Checks the same rotation pairs as isPortrait's complement, so for the four standard rotation
     * values exactly one of isLandscape and isPortrait is true.
     */
    public final boolean isLandscape(@NotNull Activity activity) {
        final WindowManager windowManager = activity.getWindowManager();
        final Display display = windowManager.getDefaultDisplay();
        final int rotation = display.getRotation();
        // Surface.ROTATION_90 or Surface.ROTATION_270
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
    }

    public final boolean isPortrait(@NotNull Activity activity) {
        final WindowManager windowManager = activity.getWindowManager();
        final Display display = windowManager.getDefaultDisplay();
        final int rotation = display.getRotation();
        // Surface.ROTATION_0 or Surface.ROTATION_180
        return rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180;
    }

    /**
     * Maps the display rotation to the matching ActivityInfo screen orientation constant,
     * or null for an unknown rotation.
     */
    @Nullable
    public final Integer getScreenOrientation(@NotNull Activity activity) {
        final WindowManager windowManager = activity.getWindowManager();
        final Display display = windowManager.getDefaultDisplay();
        final int rotation = display.getRotation();
        // Example: ROTATION_90 gives SCREEN_ORIENTATION_LANDSCAPE and ROTATION_270 gives
        // SCREEN_ORIENTATION_REVERSE_LANDSCAPE; any value outside the four Surface constants falls
        // through to null, so callers must handle a null result.
        return rotation == Surface.ROTATION_0 ? Integer.valueOf(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) : (rotation == Surface.ROTATION_90 ? Integer.valueOf(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) : (rotation == Surface.ROTATION_180 ? Integer.valueOf(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) : (rotation == Surface.ROTATION_270 ? Integer.valueOf(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) : null)));
    }

    static {
        final RotationUtils utils = new RotationUtils();
        instance = utils;
    }
}
