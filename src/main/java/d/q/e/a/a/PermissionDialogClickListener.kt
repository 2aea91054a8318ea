package d.q.e.a.a

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.welsato.parent.module.permission.PermissionActivity

/**
 * Clicks in the dialog shown after a "don't ask again" denial. The positive button opens the
 * app's system settings page; coming back from it lands in PermissionActivity.onActivityResult,
 * which checks the permissions again. The negative and cancel buttons report the permanently
 * denied permissions and close the screen.
 */
class PermissionDialogClickListener(
        private val activity: PermissionActivity,
        private val deniedPermissions: List<String>) : (View) -> Unit {

    override fun invoke(v: View) {
        val config = PermissionActivity.getConfig(activity)
        when (v.id) {
            config.positiveId -> {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.packageName, null))
                if (config.isCallOnStart) {
                    // The result is not awaited: the screen closes as the settings page opens.
                    activity.startActivity(intent)
                    activity.finish()
                } else {
                    activity.startActivityForResult(intent, REQUEST_SETTINGS)
                }
            }
            config.negativeId, config.cancelId -> {
                PermissionActivity.callback?.let { (it as PermissionListener).onDenied(deniedPermissions) }
                activity.finish()
            }
        }
    }

    companion object {
        const val REQUEST_SETTINGS = 1001
    }
}
