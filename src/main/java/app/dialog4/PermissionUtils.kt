/*
 * Permission checks for the running app. Each getDeniedPermissions overload first requires that
 * every requested permission is declared in the manifest, and throws IllegalStateException naming
 * the first undeclared one. It then returns the permissions that are not granted, in their given
 * order. The declared list is read from the PackageManager on every call. getCurrentApplication
 * finds the Application through reflection on ActivityThread and returns null when that fails.
 */
package app.dialog4

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import java.util.ArrayList
import java.util.Collections

object PermissionUtils {
    /* 通过隐藏的 ActivityThread 反射获取当前 Application */
    @SuppressLint("PrivateApi")
    fun getCurrentApplication(): Context? {
        var application: Application? = null
        try {
            val activityThreadClass =
                Class.forName("android.app.ActivityThread")
            val method =
                activityThreadClass.getMethod("currentApplication")
            // currentApplication is static, so null is passed as the receiver; a null result fails
            // the cast and is caught like any other error.
            application = method.invoke(null) as Application
        } catch (e: Exception) {
            // pass
        }
        return application
    }

    private fun getManifestPermissions(context: Context): List<String> =
        try {
            // Only NameNotFoundException is caught here; if the app declares no permissions, check
            // throws IllegalStateException to the caller.
            context.applicationContext.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_PERMISSIONS
            ).requestedPermissions.let { permissions ->
                check(!permissions.isNullOrEmpty()) { "You did not register any permissions in the manifest.xml." }
                Collections.unmodifiableList(permissions.toList())
            }
        } catch (e: PackageManager.NameNotFoundException) {
            emptyList()
        }

    fun getDeniedPermissions(context: Context, permissions: ArrayList<String>): List<String> {
        requireRegistered(context.applicationContext, permissions)
        return permissions.filter { permission ->
            !isGranted(context, permission)
        }
    }

    fun getDeniedPermissions(context: Context, vararg permissions: String): List<String> {
        requireRegistered(context.applicationContext, permissions.toList())
        return permissions.filter {
                !isGranted(context, it)
            }
    }


    fun isGranted(context: Context, permission: String) = ContextCompat.checkSelfPermission(
        context.applicationContext,
        permission
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * With an empty manifest list, as after NameNotFoundException, every requested permission
     * fails the check, while an empty request passes.
     */
    private fun requireRegistered(context: Context, permissions: List<String>) {
        val ctx = context.applicationContext
        val registerPermissions = getManifestPermissions(ctx)
        permissions.forEach {
            check(registerPermissions.contains(it)) {
                String.format("The permission %1\$s is not registered in manifest.xml", it)
            }
        }
    }
}
