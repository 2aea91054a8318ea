package sdk.diandu.core.app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Stand-in for the click-read SDK's evaluation-page helpers (its SDK exists nowhere in the sources
 * and no registry serves it): the recording and storage permissions an evaluation needs (asked for
 * with request code 10001 when missing), and the spacing between evaluation cards.
 */
public class PermissionUtil {
    public static final int REQUEST_CODE = 10001;

    public static boolean checkPermissions(Activity activity) {
        String[] permissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
                return false;
            }
        }
        return true;
    }

    /** 16dp in pixels. */
    public static int getCardSpacing(Context context) {
        return (int) (16 * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
