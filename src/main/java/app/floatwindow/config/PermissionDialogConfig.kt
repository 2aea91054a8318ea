package app.floatwindow.config

import android.app.Activity
import com.belnodex.edu.ei.R

/**
 * The dialog that asks for the float window's overlay permission: its message and button texts,
 * or a dialog of the caller's own (customDialog gets the activity, the confirm action and the
 * cancel action).
 */
class PermissionDialogConfig(
    var messageRes: Int = R.string.floatwindow_permission_message,
    var confirmTextRes: Int = R.string.floatwindow_permission_confirm,
    var cancelTextRes: Int = R.string.floatwindow_permission_cancel,
    var isCustomDialog: Boolean = false,
    var customDialog: ((Activity, () -> Unit, () -> Unit) -> Unit)? = null
)
