package studyroom.core.controller

import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.service.locator.ServiceLocator
import app.studyroom.state.RoomEvent
import app.toast.ToastUtil
import com.belnodex.edu.ei.R
import com.bytedance.common.utility.Logger
import com.fenrozo.business.studyroom.RoomActivity
import com.fenrozo.business.studyroom.viewmodel.RoomViewModel
import com.fenrozo.commonbusiness.account.LoginExtra
import com.fenrozo.commonbusiness.service.account.ILoginService
import k.c0.a.s.track.RoomTracker
import k.p.c.ballot.StartState

/**
 * The study room page's dialogs and seat steps: leaving the seat, the vote, the lost network, the
 * entry error, the permission rationale, the sign-in; and taking a seat (start learning). One
 * per room page; release() closes whatever is still open.
 */
class RoomController(private val activity: RoomActivity) {

    private var leaveSeatDialog: Dialog? = null
    private var voteDialog: Dialog? = null
    private var networkDialog: Dialog? = null
    private var exiting = false

    private val roomViewModel: RoomViewModel
        get() = ViewModelProvider(activity)[RoomViewModel::class.java]

    /** Dialogs and seat steps act only while the page is alive. */
    fun isEnabled(): Boolean = !activity.isFinishing && !activity.isDestroyed

    /** Asks before leaving the seat; leaving exits the room, whose success ends the study with its report. */
    fun showLeaveSeatDialog(activity: RoomActivity) {
        if (!isEnabled() || exiting) return
        leaveSeatDialog = AlertDialog.Builder(activity)
            .setTitle(R.string.studyroom_leave_seat_popup_title)
            .setPositiveButton(R.string.studyroom_leave_seat_popup_button) { _, _ ->
                exiting = true
                activity.leaveRoomCenter()
            }
            .setNegativeButton(R.string.studyroom_cancel, null)
            .show()
    }

    /** Takes a seat: signed-in users start learning (the study timers run), others sign in first. */
    fun startLearning(activity: RoomActivity) {
        RoomTracker(activity).reportRoomStartClick()
        if (!ServiceLocator.getService(ILoginService::class.java).isLogin) {
            showLogin(activity)
            return
        }
        roomViewModel.recordStudyStartTime()
        roomViewModel.startStudyTimers()
        roomViewModel.isOnSeat.value = true
    }

    fun showLogin(activity: RoomActivity) {
        ServiceLocator.getService(ILoginService::class.java)
            .login(activity, LoginExtra("study_room", false), null, null, null)
    }

    /** Leaves the old lecture's room and opens the page again for the lecture its intent names. */
    fun switchLecture(activity: RoomActivity) {
        Logger.i(TAG, "switchLecture")
        dismissAll()
        activity.recreate()
    }

    /** The teacher's vote: one option per row; a choice goes to the room view model to submit. */
    fun showVoteDialog(activity: RoomActivity, message: StartState) {
        if (!isEnabled()) return
        dismissVoteDialog()
        val options = Array(message.optionCnt) { ('A' + it).toString() }
        voteDialog = AlertDialog.Builder(activity)
            .setItems(options) { _, which ->
                roomViewModel.sendEvent(RoomEvent.VoteConfirmEvent(message.ballotId, message.optionCnt, which))
            }
            .setOnDismissListener { voteDialog = null }
            .show()
    }

    /** Returns whether a vote dialog was open. */
    fun dismissVoteDialog(): Boolean {
        val dialog = voteDialog ?: return false
        voteDialog = null
        dialog.dismiss()
        return true
    }

    fun showEnterError(activity: RoomActivity, errorCode: Int) {
        Logger.e(TAG, "enter room error code: $errorCode")
        ToastUtil.showShort(activity.getString(R.string.studyroom_room_enter_fail, errorCode))
        activity.finish()
    }

    fun showPermissionRationale(context: Context) {
        ToastUtil.showShort(R.string.studyroom_permission_rationale)
    }

    /** Lets the user try to leave again after a failed exit. */
    fun resetExitState() {
        exiting = false
    }

    fun showNetworkDialog(activity: RoomActivity) {
        if (!isEnabled()) return
        networkDialog = AlertDialog.Builder(activity)
            .setMessage(R.string.studyroom_network_not_connected)
            .setPositiveButton(R.string.studyroom_confirm, null)
            .setOnDismissListener { networkDialog = null }
            .show()
    }

    fun isNetworkDialogShowing(): Boolean = networkDialog?.isShowing == true

    fun dismissNetworkDialog() {
        networkDialog?.dismiss()
        networkDialog = null
    }

    fun release() {
        dismissAll()
    }

    private fun dismissAll() {
        leaveSeatDialog?.dismiss()
        leaveSeatDialog = null
        dismissVoteDialog()
        dismissNetworkDialog()
    }

    companion object {
        private const val TAG = "RoomController"
    }
}
