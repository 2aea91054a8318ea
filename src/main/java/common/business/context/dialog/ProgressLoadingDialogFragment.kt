package common.business.context.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.fenrozo.common.uistandard.dialog.LoadingDialog

/**
 * A loading dialog kept by a page's fragment manager (so it survives rotation): show(activity)
 * puts it up once, dismiss(activity) takes it down.
 */
class ProgressLoadingDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return LoadingDialog(requireContext())
    }

    companion object {
        private const val TAG = "ProgressLoadingDialogFragment"

        fun show(activity: FragmentActivity) {
            val manager = activity.supportFragmentManager
            if (manager.isStateSaved || manager.findFragmentByTag(TAG) != null) return
            ProgressLoadingDialogFragment().showNow(manager, TAG)
        }

        fun dismiss(activity: FragmentActivity) {
            val fragment = activity.supportFragmentManager.findFragmentByTag(TAG) as? DialogFragment ?: return
            fragment.dismissAllowingStateLoss()
        }
    }
}
