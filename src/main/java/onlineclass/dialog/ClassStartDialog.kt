package onlineclass.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.service.locator.ServiceLocator
import app.startup.JoinRoomCallback
import com.belnodex.edu.ei.R
import com.fenrozo.commonbusiness.service.onlineclass.IOnlineClassService

/**
 * Tells the student that the online class has begun (push type 1): "enter" joins the study room as
 * the online class entrance does, "later" only closes the dialog.
 */
class ClassStartDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.onlineclass_dialog_class_start, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.class_start_later).setOnClickListener { dismissAllowingStateLoss() }
        view.findViewById<View>(R.id.class_start_enter).setOnClickListener {
            ServiceLocator.getService(IOnlineClassService::class.java).studentJoinOnlineClassRoom(JoinRoomCallback())
            dismissAllowingStateLoss()
        }
    }

    companion object {
        private const val TAG = "ClassStartDialog"

        /** One dialog at a time: a second push while it shows is dropped. */
        fun show(activity: FragmentActivity) {
            val manager = activity.supportFragmentManager
            if (manager.findFragmentByTag(TAG) == null && !manager.isStateSaved) {
                ClassStartDialog().show(manager, TAG)
            }
        }
    }
}
