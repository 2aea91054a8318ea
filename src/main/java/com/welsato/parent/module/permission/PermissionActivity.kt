/*
 * A headless Activity that asks for the runtime permissions in a PermissionConfig and reports the
 * result through the static callback, which every notification casts to PermissionListener. start
 * puts the callback in the companion and the config in the intent. onCreate reports success at
 * once if nothing is missing, or else requests the missing permissions with code 1000.
 * onRequestPermissionsResult gathers the denials and may show a custom dialog for permissions the
 * system will no longer prompt for; otherwise it reports and finishes. onActivityResult checks the
 * stored denials again, and finish always clears the shared callback.
 */
package com.welsato.parent.module.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.belnodex.edu.ei.R
import d.q.e.a.a.PermissionDialogClickListener
import d.q.e.a.a.PermissionListener
import app.dialog4.PermissionUtils

class PermissionActivity : Activity() {
    /**
     * Filled by onRequestPermissionsResult and read again by onActivityResult; onCreate uses its
     * own local list with the same name, so this stays empty until a result arrives.
     */
    private val deniedPermissions: ArrayList<String> = arrayListOf()
    /**
     * Set once in onCreate from the config and checked before the custom dialog may open.
     */
    private var useCustomDialog = false

    /**
     * Built on the first qualifying result and reused after that, so its content text is filled
     * only once.
     */
    private var customDialog: PermissionCustomerDialog? = null

    private lateinit var config : PermissionConfig

    /**
     * Has no members; the object passed in must also implement PermissionListener, because each
     * notification casts callback to it.
     */
    interface Callback {
    }

    /**
     * Dismisses any open dialog before the activity goes away, and drops the static listener so
     * the next start must supply a new one.
     */
    override fun finish() {
        customDialog?.dismiss()
        callback = null
        super.finish()
    }

    companion object {
        @JvmField
        var callback: Callback? = null

        /**
         * Throws if called before onCreate has set the lateinit config.
         */
        @JvmStatic
        fun getConfig(activity: PermissionActivity) = activity.config

        fun start(context: Context, config: PermissionConfig, callback: Callback) {
            val intent = Intent(context, PermissionActivity::class.java)
            // NEW_TASK lets a non-Activity context start this activity; CLEAR_TOP reuses an
            // existing instance rather than stacking a second one on top of it.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("extra_permission_config", config)
            // Stored before startActivity so onCreate can see it; a second start before the first
            // finishes replaces the listener.
            PermissionActivity.callback = callback
            context.startActivity(intent)
        }
    }



    //保证意外调用onSaveInstanceState时，intent不会丢失原来的数据
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copies the launch extras into the saved state, so onCreate can restore the config after
        // the activity is recreated.
        intent.extras?.let { outState.putAll(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Start and end trace markers surround the body of onCreate.
        ActivityAgent.onTrace("com.welsato.parent.module.permission.PermissionActivity", "onCreate", true)
        super.onCreate(savedInstanceState)

        // Must run before the config is read below, because after recreation the config may exist
        // only in savedInstanceState.
        savedInstanceState?.let { intent.putExtras(it) }

        setContentView(View(this))//展示无界面

        // The non-null assertion requires a launch through start; without the extra, onCreate
        // throws.
        config = intent.getParcelableExtra<PermissionConfig>("extra_permission_config")!!

        // The custom dialog is allowed only if dialogLayoutId and negativeId are both set (not -1)
        // and showRationaleDialog is true; for example, negativeId = -1 gives false whatever the
        // other two values are.
        useCustomDialog = !(config.dialogLayoutId == -1 || config.negativeId == -1 || !config.showRationaleDialog)

        val permissions = config.permissions

        val deniedPermissions = PermissionUtils.getDeniedPermissions(this, permissions)
        // Nothing is missing, so the listener hears onGranted and the activity closes without
        // showing any system prompt.
        if (deniedPermissions.isEmpty()) {
            callback?.let {
                (it as PermissionListener).onGranted()
            }
            finish()
        } else {
            ActivityCompat.requestPermissions(this, deniedPermissions.toTypedArray(), 1000)
        }
        ActivityAgent.onTrace("com.welsato.parent.module.permission.PermissionActivity", "onCreate", false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        //跳转到系统权限设置返回,只有还需要跳转到系统设置的回调里才会回调此方法
        callback?.let {
            // Checks only the permissions denied in the last request result, so an empty stored
            // list leads to onGranted.
            val stillDenied = arrayListOf<String>()
            for (permission in deniedPermissions) {
                val checkSelfPermission = ContextCompat.checkSelfPermission(this, permission)

                if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                    stillDenied.add(permission)
                }
            }
            if (stillDenied.isNotEmpty()) {
                (it as PermissionListener).onDenied(stillDenied)
            } else {
                (it as PermissionListener).onGranted()
            }
        }
        // Finishes even when callback is null.
        finish()
    }

    /**
     * 只有申请权限的时候该页面才会接收到回调
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            1000 -> {
                // Clears the list so it holds only the denials from this result.
                deniedPermissions.clear()
                // An empty result array means the request was interrupted, so the missing
                // permissions are reported as denied.
                if (grantResults.isEmpty()) {
                    deniedPermissions.addAll(PermissionUtils.getDeniedPermissions(this, config.permissions))
                    callback?.let { (it as PermissionListener).onDenied(deniedPermissions) }
                    finish()
                    return
                }
                // grantResults is matched to permissions by index.
                permissions.forEachIndexed { i, s ->
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(s)
                    }
                }

                if (deniedPermissions.isNotEmpty()) {
                    //分析deniedPermissions中permission是否是选中了“禁止后不再提醒”
                    val log = arrayListOf<String>()
                    deniedPermissions.forEach {
                        // A false return puts the permission into log, the list the custom dialog
                        // works from.
                        val granted = ActivityCompat.shouldShowRequestPermissionRationale(this, it)
                        if (!granted) {
                            log.add(it)
                        }
                    }

                    // If no permission is in log, or the custom dialog is turned off, control
                    // falls through to a plain onDenied.
                    if (log.isNotEmpty() && useCustomDialog) {
                        //log为选中了"禁止后不再提醒"的权限列表，弹出个性化弹框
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
                        if (customDialog == null) {
                            customDialog = PermissionCustomerDialog(this)
                                    .setContentLayout(config.dialogLayoutId)
                                    .gravity(Gravity.CENTER)
                                    .background(ColorDrawable(Color.TRANSPARENT))
                                    .setWidthMargin(90)
                                    .cancelable(false)
                                    .setClickListener(PermissionDialogClickListener(this, log), *ids.toIntArray())

                            // This is null when the layout has no view with dialogContentId, and
                            // then the permission list is not shown.
                            val tvContent = customDialog?.findViewById<TextView>(config.dialogContentId)
                            if (tvContent != null) {
                                //有tv_content展示拒绝的权限列表
                                val rejectedPermission = arrayListOf<String>()
                                log.forEach {
                                    // Maps each permission to a group label; unmapped permissions
                                    // give 0 and are skipped. READ_SMS and SEND_SMS share one
                                    // label, so it is added only once.
                                    val content = when (it) {
                                        Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_WAP_PUSH,
                                        Manifest.permission.RECEIVE_MMS, Manifest.permission.RECEIVE_SMS,
                                        Manifest.permission.SEND_SMS ->
                                            R.string.permission_sms
                                        Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR ->
                                            R.string.permission_calendar
                                        Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
                                        Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG,
                                        Manifest.permission.USE_SIP, Manifest.permission.PROCESS_OUTGOING_CALLS ->
                                            R.string.permission_phone
                                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION ->
                                            R.string.permission_location
                                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE ->
                                            R.string.permission_external_storage
                                        Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                                        Manifest.permission.GET_ACCOUNTS ->
                                            R.string.permission_contacts
                                        Manifest.permission.BODY_SENSORS ->
                                            R.string.permission_sensors
                                        Manifest.permission.CAMERA ->
                                            R.string.permission_camera
                                        Manifest.permission.RECORD_AUDIO ->
                                            R.string.permission_audio
                                        else -> {
                                            0
                                        }
                                    }
                                    if (content != 0) {
                                        val ctx = applicationContext.resources.getString(content)
                                        if (!rejectedPermission.contains(ctx)) {
                                            rejectedPermission.add(ctx)
                                        }
                                    }
                                }
                                // "·" is the prefix and "\n·" the separator, so labels A and B
                                // become "·A\n·B", which is then formatted into permission_list.
                                tvContent.text = getString(R.string.permission_list, rejectedPermission.joinToString("\n·", "·"))
                            }
                        }
                        customDialog?.show()
                        // Returns without finish or any callback, so the activity stays open
                        // behind the dialog.
                        return
                    }

                    // Reports every denied permission, not only those in log.
                    callback?.let { (it as PermissionListener).onDenied(deniedPermissions) }
                } else {
                    callback?.let { (it as PermissionListener).onGranted() }
                }

                finish()
            }
        }
    }

    /**
     * The empty body means the back key cannot close the activity while a request or dialog is
     * pending.
     */
    override fun onBackPressed() {
        //屏蔽返回键
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.welsato.parent.module.permission.PermissionActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.welsato.parent.module.permission.PermissionActivity", "onResume", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.welsato.parent.module.permission.PermissionActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
