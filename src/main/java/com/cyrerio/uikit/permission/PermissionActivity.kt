/*
 * Requests a configured set of runtime permissions from a blank activity and reports the outcome
 * through a static Callback that launch stores before starting it. onCreate asks for the
 * permissions that are still missing, and onRequestPermissionsResult sorts the answer into
 * granted, denied, or denied without further prompting. When rationale is enabled, that last group
 * opens a dialog whose positive button hands off to PrivateChatStatus; onActivityResult then
 * rechecks the denied list. The denied list and any pending dialog list survive recreation, and
 * finish always clears the shared callback.
 */
package com.cyrerio.uikit.permission

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.dialog4.ExtendedDialog
import app.dialog4.PermissionTextMapper
import app.dialog4.PermissionUtils
import app.ui.common.permission.PrivateChatStatus
import app.permission.config.PermissionDialogConfig
import com.belnodex.edu.ei.R
import com.cyrerio.uikit.permission.config.PermissionConfig

class PermissionActivity : AppCompatActivity() {
    companion object {
        const val EXTRA_PERMISSION_CONFIG = "extra_permission_config"
        private const val STATE_DENIED = "state_denied_permissions"
        private const val STATE_RATIONALE = "state_rationale_permissions"

        /**
         * Shared by launch and the running instance, so a second launch before finish replaces the
         * first callback. Once finish nulls it, later results are silently dropped.
         */
        private var callback: Callback? = null

        fun launch(
            context: Context,
            config: PermissionConfig,
            callback: Callback
        ) {
            val intent = Intent(context, PermissionActivity::class.java)
            // NEW_TASK lets launch work from a non-activity Context such as an application
            // context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra(EXTRA_PERMISSION_CONFIG, config)
            // Assigned before startActivity so the callback already exists when onCreate runs.
            PermissionActivity.callback = callback
            context.startActivity(intent)
        }
    }

    private var dialog: ExtendedDialog? = null
    /**
     * The dialog path needs a layout, a negative button id and the config flag; -1 marks an unset
     * id.
     */
    private var showRationale = false
    private lateinit var config: PermissionConfig
    /**
     * Holds the permissions denied in the last result; onActivityResult rechecks only these, not
     * the whole config list.
     */
    private val deniedPermissions = arrayListOf<String>()
    /**
     * Non-null only while a rationale dialog is pending; onSaveInstanceState saves it so the
     * dialog can be reshown after recreation.
     */
    private var rationalePermissions: ArrayList<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Merges the saved bundle back so getParcelableExtra finds the config. The two state
            // lists are then stripped; otherwise onSaveInstanceState would copy a stale rationale
            // list back out of the intent after the positive button cleared it.
            intent.putExtras(savedInstanceState)
            intent.removeExtra(STATE_DENIED)
            intent.removeExtra(STATE_RATIONALE)
        }
        val v = View(this)
        setContentView(v)
        config = intent.getParcelableExtra(EXTRA_PERMISSION_CONFIG)
        showRationale =
            config.dialogLayoutId != -1 && config.negativeId != -1 && config.showRationaleDialog
        // Only a fresh start requests permissions; a restored instance resumes from the saved
        // lists instead.
        if (savedInstanceState == null) {
            requestMissingPermissions(config.permissions)
        } else {
            savedInstanceState.getStringArrayList(STATE_DENIED)?.let { deniedPermissions.addAll(it) }
            savedInstanceState.getStringArrayList(STATE_RATIONALE)?.let { showPermissionDialog(it) }
        }
    }

    /**
     * 页面----->弹窗----->权限
     */
    private fun showPermissionDialog(denied: List<String>) {
        rationalePermissions = ArrayList(denied)
        // Only button ids other than -1 are registered as clickable views.
        val ids = arrayListOf<Int>()
        if (config.positiveId != -1) {
            ids.add(config.positiveId)
        }
        if (config.negativeId != -1) {
            ids.add(config.negativeId)
        }
        if (config.cancelId != -1) {
            ids.add(config.cancelId)
        }
        val permissionDialogConfig = PermissionDialogConfig()
        // The callback fills in the config here, and that decides between the custom dialog and
        // the built-in ExtendedDialog.
        callback?.onRationale(permissionDialogConfig)
        // A dialog that already exists is not rebuilt, so a repeated call does nothing while it is
        // showing.
        if (dialog == null) {
            //设置自定义弹框
            if (permissionDialogConfig.userCustomDialog) {
                permissionDialogConfig.onDialogShow?.invoke(this, {
                    rationalePermissions = null
                    // Request code 1001 is not checked; onActivityResult handles any code. When
                    // isCallOnStart is set, the activity finishes at once and its callback is
                    // cleared.
                    PrivateChatStatus(this).request(config.isCallOnStart, 1001)
                    if (config.isCallOnStart) {
                        finish()
                    }
                }, {
                    callback?.onDenied(denied)
                    finish()
                })
            } else {
                //默认弹框
                dialog = ExtendedDialog(this).apply {
                    layout(config.dialogLayoutId)
                    gravity(Gravity.CENTER)
                    background(ColorDrawable(Color.TRANSPARENT))
                    setWidthMargin(90)
                    cancelable(false)
                    clickViews({
                        when (it.id) {
                            config.positiveId -> {
                                rationalePermissions = null
                                PrivateChatStatus(this@PermissionActivity).request(config.isCallOnStart, 1001)
                                dialog?.dismiss()
                                if (config.isCallOnStart) {
                                    finish()
                                }
                            }
                            // Negative and cancel both report only the permissions shown in the
                            // dialog, not every denied one.
                            config.negativeId, config.cancelId -> {
                                callback?.onDenied(denied)
                                finish()
                            }
                        }
                    }, *ids.toIntArray())
                }
                (dialog?.findViewById<View>(config.dialogContentId) as? TextView)?.text = getString(
                    R.string.permission_list,
                    PermissionTextMapper.instance.toDisplayNames(this, denied)
                        .joinToString(prefix = "·", separator = "\n·")
                )
                // Before this, the content TextView, if present, shows the display names as a
                // bullet list, e.g. two names give "·A\n·B".
                dialog?.show()
            }
        }
    }

    /**
     * Dismissing here keeps the dialog window from outliving the activity, and nulling the
     * callback ends this launch's reporting.
     */
    override fun finish() {
        dialog?.dismiss()
        callback = null
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Runs after the PrivateChatStatus hand-off. If deniedPermissions are all granted now,
        // this gives onGranted, else onDenied with the ones still missing.
        callback?.let {
            //权限处理回调，如果还有权限未取
            val ungrantedPermissions = findUngrantedPermissions()
            if (ungrantedPermissions.isNotEmpty()) {
                it.onDenied(ungrantedPermissions)
            } else {
                it.onGranted()
            }
        }
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copies the intent extras, including the config, so a recreated onCreate can read them.
        intent.extras?.run { outState.putAll(this) }
        outState.putStringArrayList(STATE_DENIED, deniedPermissions)
        rationalePermissions?.let { outState.putStringArrayList(STATE_RATIONALE, it) }
    }

    override fun onBackPressed() {
        // 屏蔽返回键
    }

    /**
     * 检查权限状态，返回仍未授予的权限
     */
    private fun findUngrantedPermissions(): MutableList<String> {
        // An empty deniedPermissions list yields an empty result, which onActivityResult treats as
        // granted.
        val ungrantedPermissions = arrayListOf<String>()
        deniedPermissions.forEach {
            if (ContextCompat.checkSelfPermission(
                    this@PermissionActivity,
                    it
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ungrantedPermissions.add(it)
            }
        }
        return ungrantedPermissions
    }

    /**
     * 权限申请
     */
    private fun requestMissingPermissions(permissions: ArrayList<String>) {
        // If the config asks for camera and storage and only storage is missing, just storage is
        // requested; nothing missing means onGranted without any system prompt.
        val missPermission = PermissionUtils.getDeniedPermissions(this, permissions)
        if (missPermission.isEmpty()) {
            callback?.onGranted()
            finish()
        } else {
            // Request code 1000 is the only code that onRequestPermissionsResult acts on.
            ActivityCompat.requestPermissions(
                this,
                missPermission.toTypedArray(),
                1000
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            1000 -> {
                // Cleared so each result replaces, rather than adds to, earlier denials.
                deniedPermissions.clear()
                // An empty result array means the request was interrupted, so the missing
                // permissions are reported as denied.
                if (grantResults.isEmpty()) {
                    deniedPermissions.addAll(PermissionUtils.getDeniedPermissions(this, config.permissions))
                    callback?.onDenied(deniedPermissions)
                    finish()
                    return
                }
                // The flags line up index by index with permissions.
                val booleanArray = grantResults.toGrantedFlags()
                permissions.forEachIndexed { index, permission ->
                    if (!booleanArray[index]) {//记录denied的权限
                        deniedPermissions.add(permission)
                    }
                }
                if (deniedPermissions.isNotEmpty()) {//有denied权限
                    // Android returns false from shouldShowRequestPermissionRationale when the
                    // user chose not to be asked again, so these can no longer be prompted for.
                    val notRationales = deniedPermissions.filterNotRationale()
                    if (notRationales.isNotEmpty()) {//有权限申请选择了不在询问，跳转设置页面
                        if (showRationale) {//申请权限弹框
                            // Returns without finishing, so the activity stays open while the
                            // dialog decides the outcome.
                            showPermissionDialog(notRationales)
                            return
                        } else {//不弹出申请权限弹框，直接回调
                            callback?.onDenied(deniedPermissions)
                        }
                    } else {
                        callback?.onDenied(deniedPermissions)
                    }
                } else {//权限全部授权通过
                    callback?.onGranted()
                }
                finish()
            }
            else -> {

            }
        }
    }

    /**
     * Maps each system result to true only when it equals PERMISSION_GRANTED.
     */
    private fun IntArray.toGrantedFlags(): BooleanArray {
        return BooleanArray(this.size) {
            this[it] == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Keeps the permissions for which the system would not show a rationale, in their original
     * order.
     */
    private fun List<String>.filterNotRationale(): ArrayList<String> {
        val list = arrayListOf<String>()
        this.forEach {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this@PermissionActivity, it)) {
                list.add(it)
            }
        }
        return list
    }

    /**
     * Exactly one of onGranted or onDenied is meant per launch, since each path calls finish;
     * onRationale runs before any dialog is built.
     */
    interface Callback {
        fun onGranted()
        fun onDenied(denied: List<String>)
        fun onRationale(config: PermissionDialogConfig)
    }
}
