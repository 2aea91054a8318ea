package app.util;

import android.app.Activity;
import android.view.Display;
import android.view.WindowManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RotationUtils {
    @NotNull
    public static final RotationUtils instance;

    /**
     * Judges by rotation from the display's natural orientation, not by width versus height.
     */
    public final boolean isLandscape(@NotNull Activity activity) {
        final WindowManager windowManager = activity.getWindowManager();
        final Display display = windowManager.getDefaultDisplay();
        final int rotation = display.getRotation();
        // Surface.ROTATION_90 or Surface.ROTATION_270
        return rotation == 1 || rotation == 3;
    }

    public final boolean isPortrait(@NotNull Activity activity) {
        final WindowManager windowManager = activity.getWindowManager();
        final Display display = windowManager.getDefaultDisplay();
        final int rotation = display.getRotation();
        // Surface.ROTATION_0 or Surface.ROTATION_180
        return rotation == 0 || rotation == 2;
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
        // Rotation 0 gives 1 (portrait), 1 gives 0 (landscape), 2 gives 9 (reverse portrait), 3
        // gives 8 (reverse landscape).
        return rotation == 0 ? Integer.valueOf(1) : (rotation == 1 ? Integer.valueOf(0) : (rotation == 2 ? Integer.valueOf(9) : (rotation == 3 ? Integer.valueOf(8) : null)));
    }

    static {
        // Eager singleton, created when the class loads.
        final RotationUtils utils = new RotationUtils();
        instance = utils;
    }
}
