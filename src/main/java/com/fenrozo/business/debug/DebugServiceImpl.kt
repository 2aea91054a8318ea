/*
 * Serves debug switches and values read from a key-value store named "debug_kv". Each getter
 * returns the stored value, or a fixed default when the key is missing. Two methods write to that
 * store: enableBoeAndSetHeader only sets the BOE flags and header, while enableInviteCodeDebug
 * also signs the user out, replaces the device id and ends the process. showFloatWindow builds a
 * fixed floating debug view and shows it, or first asks for the overlay permission.
 */
package com.fenrozo.business.debug

import android.app.AlertDialog
import android.os.Process
import androidx.fragment.app.FragmentActivity
import com.bytedance.common.utility.Logger
import com.fenrozo.common.uistandard.floatwindow.FloatGravity
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.service.account.ILoginService
import com.fenrozo.commonbusiness.service.debug.IDebugService
import lib.app.business.debug.floating.FloatDebugView
import lib.app.common.util.kv.KeyValueStoreFactory
import lib.app.common.widget.floating.FloatDialogCancelListener
import lib.app.common.widget.floating.FloatPermissionDialogListener
import lib.app.common.widget.floating.FloatWindowBuilder
import lib.app.common.widget.floating.permission.FloatPermissionChecker
import lib.app.common.widget.message.MessageLogger
import lib.device.id.store.DeviceIdStore
import app.service.locator.ServiceLocator
import java.lang.ref.WeakReference
import java.util.UUID

class DebugServiceImpl : IDebugService {

    /**
     * Created once per instance. Every getter below except isChinaTelecom reads through this
     * field.
     */
    private val kvStore = KeyValueStoreFactory.create(BaseApplication.getInstance(), "debug_kv")

    override fun getTeaUrl(): String? {
        return kvStore.get("tea_url", null)
    }

    override fun getWsUrl(): String? {
        return kvStore.get("ws_url", null)
    }

    override fun forceUploadFail(): Boolean {
        return kvStore.get("key_force_upload_fail", false)
    }

    override fun usePPE(): Boolean {
        return kvStore.get("key_use_ppe", false)
    }

    override fun submitDebugEnable(): Boolean {
        return kvStore.get("key_submit_debug_enable", false)
    }

    override fun isBoeEnabled(): Boolean {
        return kvStore.get("enable_boe", false)
    }

    /**
     * No debug time is kept by the debug page, so the sign-in page opens at the real time.
     */
    override fun getDebugTime(): Long = 0L

    override fun isBoeNoUpdateEnable(): Boolean {
        return kvStore.get("enable_boe_no_check_update", false)
    }

    override fun getBoeHeader(): String? {
        return kvStore.get("key_boe_header", null)
    }

    override fun enableTutorConversationDebug() =
        kvStore.get("enable_tutor_debug", false)

    /**
     * Unlike most flags here, this flag and video preload default to true, so they stay on until a
     * false value is stored.
     */
    override fun enableNewPreSaleUrlDebug() =
        kvStore.get("enable_pre_sale_debug", true)

    override fun isVideoPreloadEnable() =
        kvStore.get("enable_video_preload", true)

    override fun isVideoDebugLayerShow() =
        kvStore.get("show_video_debug_layer", false)

    override fun fileUploadDebugEnable() =
        kvStore.get("enable_file_upload_toast", false)

    override fun isEnableReturnJson() =
        kvStore.get("enable_return_json", false)

    override fun isTestHelpCenter() =
        kvStore.get("help_center_test_env", false)

    override fun forceLibraryUpdate() =
        kvStore.get("key_force_library_information_update", false)
    override fun isAlwaysShowRating() = kvStore.get("always_show_rating", false)

    override fun isChinaTelecom(): Boolean {
        // Creates a store from the same "debug_kv" name on every call instead of using kvStore. It
        // then reads the telecom flag that enableInviteCodeDebug sets.
        return KeyValueStoreFactory.create(BaseApplication.getInstance(), "debug_kv").get("enable_china_telecom", false)
    }

    /**
     * Sets the three BOE flags and the "tutor" header first. It then clears login info, stores a
     * fresh random UUID as the device id and logs the header. Finally it posts KillProcessAction
     * on the main handler, so the process ends about 1000 ms after the writes.
     */
    override fun enableInviteCodeDebug() {
        kvStore.set("enable_boe", true)
        kvStore.set("enable_boe_no_check_update", true)
        kvStore.set("enable_china_telecom", true)
        val boeHeader = "tutor"
        kvStore.set("key_boe_header", boeHeader)
        ServiceLocator.get<ILoginService>(ILoginService::class.java).clearLoginInfo(BaseApplication.getInstance())
        DeviceIdStore.save(BaseApplication.getInstance(), UUID.randomUUID().toString())
        MessageLogger.log("Open BOE, HTTP Header: $boeHeader")
        //要退出整个App
        BaseApplication.getMainHandler().postDelayed(KillProcessAction, 1000)

    }

    /**
     * Sets the same two BOE flags as enableInviteCodeDebug but uses the caller's header. It does
     * not set the telecom flag, sign out, change the device id or restart.
     */
    override fun enableBoeAndSetHeader(header: String) {
        kvStore.set("enable_boe", true)
        kvStore.set("enable_boe_no_check_update", true)
        kvStore.set("key_boe_header", header)
    }

    /**
     * A single shared Runnable that kills the current process through its own pid.
     */
    object KillProcessAction: Runnable {
        override fun run() {
            val myPid = Process.myPid()
            Process.killProcess(myPid)
        }
    }

    override fun h5DebugEnable(): Boolean {
        return kvStore.get("open_h5_debug", false)
    }

    /**
     * Places a FloatDebugView at the start-top corner with the offset pair (0, 60). The view is
     * not draggable and has no callback.
     */
    override fun showFloatWindow(activity: FragmentActivity) {
        val float = FloatDebugView(activity)
        val builder = FloatWindowBuilder.create(activity)
        // The config keeps the view only through a weak reference.
        builder.config.contentViewRef = WeakReference(float)
        val config = builder.config
        config.gravity = FloatGravity.START_TOP
        config.offset = 0 to 60
        builder.config.setDraggable(false)
        builder.config.callback = null
        // Throws IllegalArgumentException when the config has neither a layout id nor a content
        // view.
        require(builder.config.layoutId != 0 || builder.config.contentView != null) {
            "layoutId 和 contentView 至少需要传一个"
        }
        // A second builder, made from the same config and activity reference, serves as the window
        // that is checked and shown.
        val floatWindow = FloatWindowBuilder(builder.config, builder.activityRef)
        var hasPermission = false
        // If the activity is already gone, hasPermission stays false and the else branch's let
        // also finds null, so neither the window nor the dialog appears.
        val checkActivity = floatWindow.activityRef.get()
        if (checkActivity != null) {
            hasPermission = FloatPermissionChecker.hasPermission(checkActivity)
        }
        Logger.d("LegendFloat", "checkFloatPermission hasPermission:$hasPermission")
        if (hasPermission) {
            floatWindow.show()
        } else {
            // Without the overlay permission, ask the user to grant it first
            floatWindow.activityRef.get()?.let {
                // The positive button passes floatWindow to FloatPermissionDialogListener, and
                // cancel uses the shared FloatDialogCancelListener.
                AlertDialog.Builder(it).setMessage("You need to open the hover window permission")
                    .setPositiveButton("open", FloatPermissionDialogListener(floatWindow))
                    .setNegativeButton("cancel", FloatDialogCancelListener)
                    .show()
            }
        }
    }
}
