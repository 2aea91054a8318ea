package app.floatwindow.permission

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.uikit.core.floatwindow.overlay.OverlayPermissionHelper
import com.cyrerio.uikit.floatwindow.permission.FloatPermissionFragment

/**
 * The overlay permission a float window over other apps needs: checked through the uikit's
 * OverlayPermissionHelper; asked for through its FloatPermissionFragment, which opens the system's
 * overlay settings page and reports whether the permission was given when the user comes back.
 */
object PermissionHelper {

    @JvmStatic
    fun hasPermission(context: Context): Boolean = OverlayPermissionHelper.hasOverlayPermission(context)

    fun requestPermission(activity: FragmentActivity, onResult: (Boolean) -> Unit) {
        FloatPermissionFragment.Companion().startPermissionFragment(activity, onResult)
    }
}
