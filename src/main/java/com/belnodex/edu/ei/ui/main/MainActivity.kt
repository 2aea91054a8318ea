/*
 * Hosts the app's navigation graph and checks storage permission at startup. onCreate requests
 * permissions, then inflates nav_main with splashFragment as start destination and installs it on
 * the NavHostFragment. navigateToLogin depends on that controller being set. The permission
 * callback reports a tracking event, and if no storage permission is granted it shows a dialog
 * that either opens the app settings page or closes the activity. onResume repeats the request
 * while that dialog is still showing, so returning from settings re-checks the grant.
 */
package com.belnodex.edu.ei.ui.main

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.bytedance.edu.em.lib.internal.component.event.EventTracker
import com.gyf.immersionbar.ImmersionBar
import com.belnodex.edu.ei.R
import com.belnodex.edu.ei.ext.PermissionUtils
import com.belnodex.edu.ei.ext.buildNavOptions
import com.belnodex.edu.ei.ui.base.BaseActivity
import com.belnodex.edu.ei.utils.ActivityHelper
import com.belnodex.edu.ei.utils.EventHostPrefs
import com.belnodex.edu.ei.views.AlertDialogFactory

class MainActivity : BaseActivity() {

    private lateinit var navController: NavController

    /**
     * onResume uses this to see whether the dialog is still up. It stays null until a check finds
     * storage denied.
     */
    private var permissionDialog: AlertDialogFactory? = null

    private fun requestPermissions() {
        PermissionUtils.request(this) {
            // This runs inside the callback passed to PermissionUtils.request. Either read or
            // write storage counts as the album being granted.
            val albumIsGranted = PermissionUtils.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    || PermissionUtils.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            // The key defaults to true, so new_auth_status is reported only while the key is
            // unset, and the key is then set to false. Later runs report auth_status with both
            // album and camera status.
            if (EventHostPrefs.getBoolean("ei:key_first_into_app", true)) {
                EventHostPrefs.putBoolean("ei:key_first_into_app", false)
                val params = Bundle()
                params.putString("page", "guide_select_grade")
                params.putString("from_page", "splash_screen")
                params.putString("autu_name", "album")
                params.putString("result", if (albumIsGranted) "open" else "close")
                EventTracker.report("new_auth_status", params)
            } else {
                val photoIsGranted = PermissionUtils.isGranted(
                    this,
                    Manifest.permission.CAMERA
                )
                val params = Bundle()
                params.putString("page", "homework_tab")
                params.putString("from_page", "splash_screen")
                params.putString("album_status", if (albumIsGranted) "yes" else "no")
                params.putString("photo_status", if (photoIsGranted) "yes" else "no")
                EventTracker.report("auth_status", params)
            }
            // With storage denied, the positive button opens this app's settings screen. Any other
            // button dismisses the dialog and finishes the activity.
            if (!albumIsGranted) {
                permissionDialog = AlertDialogFactory.Builder.create(this,
                    getString(R.string.ei_apply_permissions),
                    getString(R.string.ei_apply_permissions_msg),
                    getString(R.string.ei_open_permissions),
                    getString(R.string.ei_decline_grade),
                    false,
                    DialogInterface.OnClickListener { dialog, which ->
                        when (which) {
                            DialogInterface.BUTTON_POSITIVE -> {
                                val intent = Intent()
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                                // A package URI with packageName makes the settings screen open on
                                // this app's own detail page.
                                intent.data = Uri.fromParts("package", packageName, null)
                                startActivity(intent)
                            }
                            else -> {
                                dialog.dismiss()
                                finish()
                            }
                        }
                    })
            }
        }
    }

    /**
     * 跳转登录页面
     */
    fun navigateToLogin() {
        // The current destination id becomes both the pop-up target and the popToAfterLoginSuccess
        // argument. It falls back to splashFragment when no destination is shown yet.
        val popUpTo = navController.currentDestination?.id ?: R.id.splashFragment
        val bundle = Bundle()
        bundle.putInt("popToAfterLoginSuccess", popUpTo)
        // This needs navController from onCreate; calling it earlier throws
        // UninitializedPropertyAccessException because the field is lateinit. false keeps the
        // popUpTo destination under the login screen.
        navController.navigate(R.id.action_mainFragment_to_loginFragment, bundle, buildNavOptions {
            setPopUpTo(popUpTo, false)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ak_activity_main)

        // 初始化 ActivityHelper
        ActivityHelper.init(this)

        // 更改状态栏颜色
        ImmersionBar.with(this).run {
            // Sets a transparent status bar with dark icons and a black navigation bar; init
            // applies the settings.
            transparentStatusBar()
            statusBarColor(android.R.color.transparent)
            statusBarDarkFont(true)
            navigationBarColor(android.R.color.black)
            init()
        }

        // 动态申请权限
        requestPermissions()


        // The graph is inflated by hand so the start destination can be forced to splashFragment
        // before the graph is assigned to the controller.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.ftNavHost) as NavHostFragment
        val inflater = navHostFragment.navController.navInflater
        val graph = inflater.inflate(R.navigation.nav_main)
        navController = navHostFragment.navController.also {
            graph.startDestination = R.id.splashFragment
            it.graph = graph
        }
    }

    override fun onResume() {
        super.onResume()
        // 权限提醒框是否显示
        val hasPermissionDialog = permissionDialog?.isShowing
        // 判断此时权限提醒框是否显示，若显示，则关闭弹框
        if (hasPermissionDialog == true) {
            // After dismissing, the check runs again. If storage is still denied, a fresh dialog
            // replaces this one; if it is now granted, none is shown.
            permissionDialog?.dismiss()
            // 动态申请权限
            requestPermissions()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

}
