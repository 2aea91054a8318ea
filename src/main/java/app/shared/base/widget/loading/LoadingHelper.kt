package app.shared.base.widget.loading

import androidx.fragment.app.FragmentActivity
import app.loading.dialog.LoadingDialog2
import java.util.WeakHashMap

/**
 * The blocking loading dialog of a page (the classmate list shows it while its list refreshes):
 * one LoadingDialog2 per activity, shown by showLoading and closed by dismissLoading.
 */
object LoadingHelper {

    private val dialogs = WeakHashMap<FragmentActivity, LoadingDialog2>()

    @JvmOverloads
    fun showLoading(activity: FragmentActivity, tips: String? = null) {
        val dialog = dialogs.getOrPut(activity) { LoadingDialog2() }
        if (tips == null) dialog.show(activity) else dialog.show(activity, tips)
    }

    @JvmOverloads
    fun dismissLoading(activity: FragmentActivity, tips: String? = null) {
        dialogs.remove(activity)?.dismiss()
    }
}
