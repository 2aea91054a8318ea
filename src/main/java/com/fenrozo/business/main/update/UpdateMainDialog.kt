/*
 * Shows the app-update prompt as a dialog on the top activity. The host builds a new inner dialog
 * on each show and drops it when dismissed. In onCreate, the inner dialog reads version, text and
 * download state from the update helper and decides between forced and optional behaviour. It then
 * fills in the title, description and button, and passes close, update and dismiss handling to
 * listener objects.
 */
package com.fenrozo.business.main.update

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.fenrozo.common.uistandard.dialog.BaseDialog
import com.fenrozo.common.uistandard.textview.PressTextView
import com.belnodex.edu.ei.R
import com.ss.android.update.UpdateService
import lib.core.base.app.activity.ActivityTracker
import com.fenrozo.common.utility.context.BaseApplication as AppContextHolder
import lib.core.business.main.dialog.CloseClickListener
import lib.core.business.main.dialog.UpdateClickListener
import lib.core.business.main.dialog.UpdateDismissListener
import lib.platform.module.api.manager.core.ServiceManager
import lib.upgrade.sdk.dialog.UpdateDialogCallbacks
import lib.upgrade.sdk.dialog.UpdateDialogHost
import lib.upgrade.sdk.dialog.UpdateHelper

class UpdateMainDialog : UpdateDialogHost {
    /**
     * Passed to each new inner dialog; the dialog is forced only if the helper also reports a
     * force update.
     */
    var forceUpdate = true
    var dialog: UpdateMainRealDialog? = null

    override fun isShowing() = dialog?.isShowing ?: false

    override fun show() {
        // Attached to whichever activity is on top at call time. Clearing the reference on dismiss
        // makes isShowing report false afterwards.
        dialog = UpdateMainRealDialog(ActivityTracker.getTopActivity(), forceUpdate)

        dialog?.setOnDismissListener {
            dialog = null
        }
        dialog?.show()
    }

    class UpdateMainRealDialog(context: Context, val forceUpdate: Boolean) :
        BaseDialog(context) {
        val helper = UpdateHelper.getInstance()
        /**
         * onUpdateDismissed does nothing unless this has been set true.
         */
        var helperReady = false

        override fun show() {
            super.show()
            // Passes the constructor flag, not the combined flag computed in onCreate.
            helper.markDialogShown(forceUpdate)
        }

        fun onUpdateDismissed(setNoticeTime: Boolean) {
            if (helperReady) {
                helper.markDialogDismissed(forceUpdate)
                if (!setNoticeTime) {
                    (null as UpdateDialogCallbacks.Holder).callback.onCancel()
                }
            }
        }

        public override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            // Must come before setContentView, because Android rejects feature requests once
            // content is added.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.main_dialog_update_main)

            window?.run {
                setBackgroundDrawableResource(R.drawable.transparent)
                setLayout(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                setGravity(Gravity.CENTER)
                setWindowAnimations(R.style.update_dialog_animation) // 添加动画
                val attrs = attributes
                // Screen width minus 80dp, rounded. For example, 1080px at density 3 gives
                // 80*3+0.5=240.5, truncated to 240, so the width is 840.
                attrs.width = context.resources.displayMetrics.widthPixels -
                    (AppContextHolder.instance.resources.displayMetrics.density * 80 + 0.5f).toInt()
            }
            setCanceledOnTouchOutside(false)

            // Market-update and downloaded states are read before prepare() runs.
            val notify = helper.isMarketUpdate()
            val updateReady = helper.getDownloadedUpdate() != null
            helper.prepare()
            // Shadows the field. If the helper says force but the host says false, the result is
            // an optional, closable dialog.
            val forceUpdate = helper.isForceUpdate() && this.forceUpdate

            val service = ServiceManager.getService(UpdateService::class.java)
            var content = service.parseWhatsNew(helper.getWhatsNew())
            var lightWeightContent = helper.getLightWeightContent()
            val title = helper.getTitle()
            val button = helper.getButtonText()
            var buttonTextId = R.string.main_update_go_update
            // A forced dialog hides its close button and cannot be cancelled. Its button reads
            // "install" only when a downloaded update already exists.
            if (forceUpdate) {
                if (updateReady) {
                    buttonTextId = R.string.main_update_go_install
                }
                findViewById<View>(R.id.btn_close).visibility = View.GONE
                setCancelable(false)
            } else {
                setCancelable(true)
            }
            // An empty light-weight text falls back to the full what's-new text. That text
            // replaces the description only once an update is downloaded.
            if (TextUtils.isEmpty(lightWeightContent)) {
                lightWeightContent = content
            }
            if (updateReady) {
                content = lightWeightContent
            }
            // A blank title gets the default format filled with "V" plus the version name, so
            // "2.3" gives "V2.3".
            if (!title.isBlank()) {
                (findViewById<View>(R.id.tv_update_title) as TextView).text = title
            } else {
                (findViewById<View>(R.id.tv_update_title) as TextView).text =
                    AppContextHolder.instance.getString(
                        R.string.main_update_default_title,
                        "V" + helper.getVersionName()
                    )
            }
            (findViewById<View>(R.id.tv_update_description) as TextView).text = content
            // Helper button text overrides the resource text, and market tips override both when
            // notify is set.
            if (!TextUtils.isEmpty(button)) {
                (findViewById<View>(R.id.tv_update_button) as PressTextView).text = button
            } else {
                (findViewById<View>(R.id.tv_update_button) as PressTextView).setText(
                    buttonTextId
                )
            }
            if (notify && !TextUtils.isEmpty(helper.marketUpdateTips)) {
                (findViewById<View>(R.id.tv_update_button) as PressTextView).text = helper.marketUpdateTips
            }

            // The close, update and dismiss listeners all receive the combined force flag.
            findViewById<View>(R.id.btn_close).setOnClickListener(
                CloseClickListener(
                    this,
                    forceUpdate
                )
            )
            findViewById<View>(R.id.tv_update_button)
                .setOnClickListener(
                    UpdateClickListener(
                        this,
                        notify,
                        forceUpdate
                    )
                )
            setOnDismissListener(
                UpdateDismissListener(
                    this,
                    forceUpdate
                )
            )
        }
    }
}
