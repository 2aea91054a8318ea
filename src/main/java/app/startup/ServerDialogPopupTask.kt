/*
 * Queues a popup task that shows a dialog built from server-supplied title, content and button
 * texts. It matches every trigger, has a fixed key and priority 100, and runs once. Registering
 * the completion listener is what shows the dialog. The dialog is not cancelable, so only its
 * buttons close it, and each button dismisses it and reports completion.
 */
package app.startup

import androidx.fragment.app.FragmentActivity
import app.router.Router
import com.fenrozo.common.uistandard.dialog.HintDialog
import popup.state.Task2

/**
 * 服务端下发的弹窗
 */
internal class ServerDialogPopupTask(
    private val currentActivity: FragmentActivity,
    private val title: String,
    private val content: String,
    private val negativeText: String?,
    private val showNegative: Boolean,
    private val confirmText: String,
    private val schema: String
) : Task2 {
    override fun matches(trigger: String, shownTasks: List<String>) = true

    private var priority = 100
    override fun getKey() = "server_dialog_poptask"

    override fun getPriority() = priority

    override fun isRecurring() = false

    /**
     * Called with the queue's callback; the dialog appears immediately on the activity's fragment
     * manager.
     */
    override fun setCompletionListener(
        popupTaskCallback: Function2<in Task2, in Boolean, Unit>
    ) {
        val hintDialog = HintDialog()
        hintDialog.setCancelable(false)
        hintDialog.message(title, message = content)
        // When showNegative is false the dialog has only the confirm button.
        if (showNegative) {
            hintDialog.negativeButton(negative = this.negativeText) {
                hintDialog.dismiss()
                popupTaskCallback.invoke(this, true)
            }
        }
        hintDialog.positiveButton(positive = this.confirmText) {
            // The route for schema opens before the dialog is dismissed and completion is
            // reported.
            Router.buildRoute(currentActivity, schema).open()
            hintDialog.dismiss()
            popupTaskCallback.invoke(this, true)
        }
        hintDialog.show(currentActivity.supportFragmentManager, "")
    }
}
