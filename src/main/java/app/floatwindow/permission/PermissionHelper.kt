package app.floatwindow.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * The overlay permission a float window over other apps needs: checked with the system's
 * canDrawOverlays; asked for on the system's overlay settings page of this app.
 */
object PermissionHelper {

    @JvmStatic
    fun hasPermission(context: Context): Boolean = Settings.canDrawOverlays(context)

    /**
     * Opens the settings page where the user allows it; the result is the permission as it stands
     * when the page is opened (the settings page reports nothing back).
     */
    fun requestPermission(activity: Activity, onResult: (Boolean) -> Unit) {
        if (hasPermission(activity)) {
            onResult(true)
            return
        }
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
        onResult(hasPermission(activity))
    }
}
