package app.ui.common.permission

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Opens the app's page in the system settings, where the user can grant the permissions denied
 * with "don't ask again". With callOnStart the screen does not wait for that page; otherwise it is
 * opened for a result, so that coming back lands in the activity's onActivityResult with
 * requestCode and the permissions are checked again there.
 */
class PrivateChatStatus(private val activity: Activity) {

    fun request(callOnStart: Boolean, requestCode: Int) {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", activity.packageName, null)
        )
        if (callOnStart) {
            activity.startActivity(intent)
        } else {
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
