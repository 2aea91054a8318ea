package app.uikit.core.floatwindow.overlay;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.floatwindow.FloatLogger;

import org.jetbrains.annotations.NotNull;

/**
 * The overlay ("draw over other apps") permission of the float window: whether the app holds it,
 * and the system settings page that grants it, opened from the headless FloatPermissionFragment so
 * that its onActivityResult sees the return (request code 10001).
 */
public final class OverlayPermissionHelper {
    public static final OverlayPermissionHelper INSTANCE = new OverlayPermissionHelper();

    /** The request code FloatPermissionFragment.onActivityResult waits for. */
    public static final int REQUEST_CODE = 10001;

    private OverlayPermissionHelper() {
    }

    /**
     * Before Android 6 the permission is granted at install, so it is held.
     */
    public static boolean hasOverlayPermission(@NotNull Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return Settings.canDrawOverlays(context);
    }

    /**
     * Opens the overlay settings page of this app for a result delivered to fragment. Without such
     * a page (some systems), the app's details page is opened instead.
     */
    public void requestOverlayPermission(@NotNull FragmentActivity activity, @NotNull Fragment fragment) {
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri);
        try {
            fragment.startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            FloatLogger.INSTANCE.log("OverlayPermissionHelper no overlay settings page: " + e.getMessage());
            fragment.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri), REQUEST_CODE);
        }
    }
}
