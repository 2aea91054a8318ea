package d.q.e.a.a

/**
 * Result of a permission request. PermissionActivity casts its callback to this type, so a
 * callback handed to PermissionActivity.start implements it as well.
 */
interface PermissionListener {
    fun onGranted()

    fun onDenied(deniedPermissions: List<String>)
}
