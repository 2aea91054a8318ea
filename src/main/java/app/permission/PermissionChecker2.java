package app.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Checks and asks for runtime permissions; callers reach the one checker as the field instance,
 * instance() or getInstance(). A request goes through the activity's result registry, so it can be
 * made at any time, and answers the callback once: onGranted when every permission was given, else
 * onDenied with the first one refused.
 */
public final class PermissionChecker2 {
    public static final PermissionChecker2 instance = new PermissionChecker2();
    private static final AtomicInteger requestCount = new AtomicInteger();

    public static PermissionChecker2 instance() {
        return instance;
    }

    public static PermissionChecker2 getInstance() {
        return instance;
    }

    public boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public void requestPermissions(ComponentActivity activity, String[] permissions, PermissionCallback callback) {
        if (hasPermissions(activity, permissions)) {
            callback.onGranted();
            return;
        }
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        launcher.set(activity.getActivityResultRegistry().register("PermissionChecker2#" + requestCount.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher.get().unregister();
                    for (String permission : permissions) {
                        if (!Boolean.TRUE.equals(result.get(permission))) {
                            callback.onDenied(permission);
                            return;
                        }
                    }
                    callback.onGranted();
                }));
        launcher.get().launch(permissions);
    }
}
