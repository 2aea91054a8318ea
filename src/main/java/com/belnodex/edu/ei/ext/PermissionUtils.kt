/*
 * Runs a caller's callback once the storage and camera permissions have been asked for. When every
 * one is already granted it runs at once; otherwise a headless fragment shows the system prompt
 * and runs it after the answer. The callback runs whatever the user chose, so the caller checks
 * isGranted for what it needs.
 */
package com.belnodex.edu.ei.ext

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Asks for the storage and camera permissions that the app's pages use, and calls back once the
 * user has answered (at once when all are granted already).
 */
object PermissionUtils {

    private val PERMISSIONS = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    fun isGranted(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun request(activity: FragmentActivity, onResult: () -> Unit) {
        if (PERMISSIONS.all { isGranted(activity, it) }) {
            onResult()
            return
        }
        // commitAllowingStateLoss lets this go through even after the activity has saved its
        // state, where commit would throw.
        activity.supportFragmentManager.beginTransaction()
            .add(RequestFragment(onResult), "permission_request").commitAllowingStateLoss()
    }

    /**
     * Every constructor parameter has a default, so the class also has the no-argument constructor
     * that the FragmentManager uses when it recreates the fragment, and such a copy has no
     * callback.
     */
    class RequestFragment(private val onResult: (() -> Unit)? = null) : Fragment() {

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            // A recreated copy has no callback and removes itself. Otherwise the prompt is asked
            // for only on a first creation, not again when saved state is restored.
            if (onResult == null) {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            } else if (savedInstanceState == null) {
                requestPermissions(PERMISSIONS, 1)
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            onResult?.invoke()
        }
    }
}
