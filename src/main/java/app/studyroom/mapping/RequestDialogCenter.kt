/*
 * Builds, shows and tracks the study room's dialogs for one activity: leave, room error, vote,
 * network error, start, mic permission, switch room and loading. Button clicks in most dialogs are
 * turned into RoomEvent values sent through the shared roomViewModel. Show listeners call
 * adjustHandRaiseCount(true) and destroy listeners call adjustHandRaiseCount(false), so the view
 * model can track open dialogs. The leave, network and switch-room builders are cached in fields
 * and reused, while the start, vote and room-error builders are rebuilt on every call. The vote
 * dialog is found by its fragment tag, and onDestroyed removes the main-thread post that clears
 * the network dialog's pending flag.
 */
package app.studyroom.mapping

import android.content.Context
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelLazy
import app.dialog2.customDialog
import app.dialog2.dialog
import k.p.c.ballot.StartState
import app.albedor.EventHandler
import app.prefs.store.StudyRoomPrefs
import app.studyroom.state.GuideStep
import app.studyroom.state.RoomEvent
import k.c0.a.s.track.RoomTracker
import app.util.MainThreadPoster
import com.bytedance.common.utility.Logger
import com.fenrozo.business.studyroom.dialog.RequestMicPermissionDialog
import com.fenrozo.business.studyroom.viewmodel.RoomViewModel
import com.fenrozo.business.studyroom.vote.VoteWidget
import com.fenrozo.common.uistandard.dialog.LoadingDialog
import com.fenrozo.commonbusiness.context.uistandard.HDCustomDialog
import com.fenrozo.commonbusiness.context.uistandard.HDDialog
import com.belnodex.edu.ei.R
import ui.antishake.setUnShakeOnClickBlock

/**
 * Holds the activity the dialogs belong to; the activity must implement EventHandler, or the cast
 * for roomTracker throws during construction.
 */
class RequestDialogCenter(private val activity: FragmentActivity) {

    /**
     * Holds the most recently shown leave dialog; isLeaveDialogShowing reads it.
     */
    private var leaveDialog: DialogFragment? = null
    private var leaveDialogBuilder: HDCustomDialog.Builder? = null

    private var networkErrorDialog: DialogFragment? = null
    private var networkErrorDialogBuilder: HDDialog.Builder? = null

    private var roomErrorDialogBuilder: HDDialog.Builder? = null

    private var switchRoomDialog: DialogFragment? = null
    private var switchRoomDialogBuilder: HDDialog.Builder? = null

    private var loadingDialog: LoadingDialog? = null

    /**
     * Set when the network dialog is shown and cleared by a later main-thread post, so repeated
     * calls in the same main-thread turn show only one dialog.
     */
    private var isNetworkDialogPending = false

    private val requestDialogTag = "request_dialog"

    /**
     * Uses the activity's viewModelStore and default factory, so this resolves to the
     * RoomViewModel the activity itself holds; it is created on first access to roomViewModel, not
     * at construction.
     */
    private val roomViewModelLazy: Lazy<RoomViewModel> = ViewModelLazy(
        RoomViewModel::class,
        { activity.viewModelStore },
        { activity.defaultViewModelProviderFactory })
    val roomViewModel: RoomViewModel by roomViewModelLazy


    private val roomTracker: RoomTracker = RoomTracker(activity as EventHandler)

    /** vote dialog **/
    fun showVoteDialog(activity: FragmentActivity, startState: StartState) {
        // Only one vote dialog at a time; the check looks up the fragment under VOTE_DIALOG_TAG.
        if (isVoteDialogShowing()) {
            return
        }
        // Clears any selection left from an earlier vote, so bindState in the builder starts with
        // -1 (nothing chosen).
        roomViewModel.voteSelectedPos.value = null
        roomTracker.reportVoteShow(startState.ballotId, startState.optCount)
        // The tag lets isVoteDialogShowing and dismissVoteDialog find this fragment later.
        buildVoteDialogBuilder(startState).show(activity, VOTE_DIALOG_TAG)
    }

    fun showLeaveDialog(activity: FragmentActivity) {
        // The builder is made once and reused; each call shows a new dialog from it and replaces
        // leaveDialog.
        if (leaveDialogBuilder == null) leaveDialogBuilder = buildLeaveDialogBuilder()
        leaveDialog = leaveDialogBuilder!!.show(activity)
    }

    fun buildLeaveDialogBuilder() =
        customDialog {
            setLayout(R.layout.studyroom_dialog_image_leave)
            setOnViewCreated { hdDialog ->
                hdDialog.listeners({
                    roomViewModel.sendEvent(RoomEvent.DismissPermission.instance)
                    hdDialog.dismiss()
                }, R.id.btn_secondary)
                hdDialog.listeners(
                    { hdDialog.dismiss() },
                    R.id.btn_primary
                )
            }
            // Each show is paired with a destroy, so the true and false calls balance out.
            setShowListener { roomViewModel.adjustHandRaiseCount(true) }
            setDestroyListener { roomViewModel.adjustHandRaiseCount(false) }
        }

    fun showLoadingDialog(context: Context) {
        // Each call replaces the field, so dismissLoadingDialog acts only on the latest loading
        // dialog.
        loadingDialog = LoadingDialog(context).apply {
            show()
        }
    }

    fun buildRoomErrorDialog(activity: FragmentActivity, title: String, message: String) =
        dialog {
            setTitleText(title)
            setMessageText(message)
            setPrimaryButtonRes(R.string.studyroom_i_know)
            // Back presses and outside touches are both disabled, so the primary button, which
            // finishes the activity, is the only way out.
            setCancelable(false)
            setCancelOnTouchOutside(false)
            setPrimaryListener { activity.finish() }
            setShowListener { roomViewModel.adjustHandRaiseCount(true) }
            setDestroyListener { roomViewModel.adjustHandRaiseCount(false) }
        }

    fun showRoomErrorDialog(activity: FragmentActivity, code: Int) {

        // Maps the error code to a title and message; for example, 6 gives the enter-failure title
        // with the invite-expired message, and any code not listed, such as 1, falls to the
        // generic enter-failure and error text.
        val (title, message) = when (code) {
            5 -> {
                Pair(
                    activity.getString(R.string.studyroom_room_enter_room_fail),
                    activity.getString(R.string.studyroom_classmate_enter_fail_invite_left)
                )
            }

            6 -> {
                Pair(
                    activity.getString(R.string.studyroom_room_enter_room_fail),
                    activity.getString(R.string.studyroom_classmate_enter_fail_invite_expired)
                )
            }

            7 -> {
                Pair(
                    activity.getString(R.string.studyroom_room_enter_room_fail),
                    activity.getString(R.string.studyroom_classmate_enter_fail_grade_reject)
                )
            }

            10 -> {
                Pair(
                    activity.getString(R.string.studyroom_room_enter_room_fail),
                    activity.getString(R.string.studyroom_classmate_enter_fail_black_list_forbidden)
                )
            }

            11 -> {
                Pair(
                    activity.getString(R.string.studyroom_room_enter_room_fail),
                    activity.getString(R.string.studyroom_classmate_enter_not_qualified_room)
                )
            }

            8 -> {
                Pair(
                    activity.getString(R.string.studyroom_room_enter_room_fail),
                    activity.getString(R.string.studyroom_classmate_enter_fail_no_available_room)
                )
            }

            9 -> {
                Pair(
                    activity.getString(R.string.studyroom_room_enter_room_fail),
                    activity.getString(R.string.studyroom_classmate_enter_fail_not_qualified_enter_vip)
                )
            }

            12011 -> {
                Pair(
                    activity.getString(R.string.studyroom_room_tip_upgrade_title),
                    activity.getString(R.string.studyroom_room_tip_upgrade_subtitle)
                )
            }

            100 -> {
                Pair(
                    activity.getString(R.string.studyroom_room_no_count),
                    activity.getString(R.string.studyroom_room_invitation)
                )
            }

            4 -> {
                Pair(
                    activity.getString(R.string.studyroom_room_is_end_title),
                    activity.getString(R.string.studyroom_room_is_end_content)
                )
            }

            3 -> {
                Pair(
                    activity.getString(R.string.studyroom_room_is_not_start),
                    activity.getString(R.string.studyroom_room_is_not_start_content)
                )
            }

            101 -> {
                Pair(
                    activity.getString(R.string.studyroom_room_enter_room_fail),
                    activity.getString(R.string.studyroom_room_grade_inconformity)
                )
            }

            102 -> {
                Pair(
                    activity.getString(R.string.studyroom_room_enter_room_fail),
                    activity.getString(R.string.studyroom_room_can_not_enter_room)
                )
            }

            2 -> {
                Pair(
                    activity.getString(R.string.studyroom_room_full),
                    activity.getString(R.string.studyroom_room_is_end_content)
                )
            }

            else -> {
                Pair(
                    activity.getString(R.string.studyroom_room_enter_room_fail),
                    activity.getString(R.string.studyroom_room_is_error)
                )
            }
        }


        // The builder is built on every call, so it shows the title and message chosen for the
        // code passed.
        roomErrorDialogBuilder =
            buildRoomErrorDialog(activity, title, message)

        // Shows the builder just made, so the dialog always carries this call's text.
        roomErrorDialogBuilder!!.show(activity)
    }

    fun buildVoteDialogBuilder(startState: StartState) =
        customDialog {
            setLayout(R.layout.studyroom_dialog_vote)
            setOnViewCreated { hdDialog ->
                val voteWidget = hdDialog.getView<VoteWidget>(R.id.vote_widget)
                // Restores a selection stored in the view model; -1 means none, which is the case
                // right after showVoteDialog clears it.
                voteWidget.bindState(startState, roomViewModel.voteSelectedPos.value ?: -1)
                // Confirming sends the widget's id and chosen position but does not dismiss the
                // dialog; closing is left to other calls such as dismissVoteDialog.
                voteWidget.setOnConfirmBtnClickListener { id, selectedPos ->
                    roomViewModel.sendEvent(
                        RoomEvent.VoteConfirmEvent(
                            id,
                            startState.optCount,
                            selectedPos
                        )
                    )
                }
                // Stores each selection change, so the bind step restores it if the view is
                // created again.
                voteWidget.setOnItemSelectionChangeListener { selectedPosition ->
                    roomViewModel.voteSelectedPos.value = selectedPosition
                }
                // Closing counts as a vote with position -1 for this ballot, sent before the
                // dialog is dismissed.
                hdDialog.getView<View>(R.id.imv_close).setUnShakeOnClickBlock {
                    roomViewModel.sendEvent(
                        RoomEvent.VoteConfirmEvent(
                            startState.ballotId,
                            startState.optCount,
                            -1
                        )
                    )
                    hdDialog.dismiss()
                }
            }
        }


    /** network error dialog **/
    fun buildNetworkErrorDialogBuilder() =
        dialog {
            setTitleRes(R.string.studyroom_network_connect_fail)
            setMessageRes(R.string.studyroom_network_not_connected)
            setPrimaryButtonRes(R.string.studyroom_i_know)
            setCancelable(true)
            setShowClose(true)
            setPrimaryListener { }
            setShowListener { roomViewModel.adjustHandRaiseCount(true) }
            setDestroyListener { roomViewModel.adjustHandRaiseCount(false) }
        }

    fun showNetworkErrorDialog(activity: FragmentActivity) {
        // Ignores calls while an earlier call's post has not yet run.
        if (isNetworkDialogPending) {
            return
        }
        isNetworkDialogPending = true
        // The builder is created once; later calls reuse it and replace networkErrorDialog with
        // the new fragment.
        if (networkErrorDialogBuilder == null) networkErrorDialogBuilder =
            buildNetworkErrorDialogBuilder()
        networkErrorDialog = networkErrorDialogBuilder!!.show(activity)
        // The post uses this as its token, which lets onDestroyed remove it.
        MainThreadPoster.post(this) { isNetworkDialogPending = false }
    }

    /**
     * A new builder is made for each showStartDialog call.
     */
    fun buildStartDialogBuilder() = customDialog {
        setLayout(R.layout.studyroom_dialog_image_start)
        setCancelable(true)
        setOnViewCreated { hdDialog ->
            hdDialog.listeners(
                {
                    // The primary button asks for the mic prompt and then closes; the close icon
                    // only closes.
                    roomViewModel.sendEvent(RoomEvent.ShowMicPrompt.instance)
                    hdDialog.dismiss()
                },
                R.id.btn_primary
            )
            hdDialog.listeners(
                { hdDialog.dismiss() },
                R.id.rv_icon_close
            )
        }
        setShowListener { roomViewModel.adjustHandRaiseCount(true) }
        setDestroyListener { roomViewModel.adjustHandRaiseCount(false) }
    }

    /**
     * Next sends NEXT, and confirm sends CONFIRM and saves the confirmed flag, so later calls to
     * showRequestMicDialog skip the dialog; show raises the count and sends SHOW, and destroy
     * lowers the count.
     */
    fun buildRequestMicDialog(activity: FragmentActivity): RequestMicPermissionDialog {
        return RequestMicPermissionDialog(activity)
            .nextAction {
                roomViewModel.sendEvent(RoomEvent.RequestMicPermissionEvent(GuideStep.NEXT))
            }.confirmAction {
                roomViewModel.sendEvent(RoomEvent.RequestMicPermissionEvent(GuideStep.CONFIRM))
                StudyRoomPrefs.instance.setRequestMicPermissionDialogConfirmed(true)
            }.onShow {
                roomViewModel.adjustHandRaiseCount(true)
                roomViewModel.sendEvent(RoomEvent.RequestMicPermissionEvent(GuideStep.SHOW))
            }.onDestroyAction {
                roomViewModel.adjustHandRaiseCount(false)
            }
    }

    fun buildSwitchRoomDialogBuilder() =
        dialog {
            setTitleRes(R.string.studyroom_room_switch_room_title)
            setMessageRes(R.string.studyroom_room_switch_room_content)
            setPrimaryButtonRes(R.string.studyroom_cancel)
            setSecondaryButtonRes(R.string.studyroom_confirm)
            setCancelable(true)
            setShowClose(true)
            // The secondary button, labelled confirm, sends CancelMicPermission; the primary
            // button, labelled cancel, has no listener set here.
            setSecondaryListener {
                roomViewModel.sendEvent(RoomEvent.CancelMicPermission.instance)
            }
            setShowListener { roomViewModel.adjustHandRaiseCount(true) }
            setDestroyListener { roomViewModel.adjustHandRaiseCount(false) }
        }

    /** start dialog **/
    fun showStartDialog(activity: FragmentActivity) {
        buildStartDialogBuilder().show(activity)
    }

    fun showSwitchRoomDialog(activity: FragmentActivity) {
        // Skips showing while the last switch dialog is on screen; a fragment whose dialog has
        // been closed does not block a new one.
        if (switchRoomDialog != null && switchRoomDialog?.dialog?.isShowing == true) {
            return
        }
        if (switchRoomDialogBuilder == null) switchRoomDialogBuilder = buildSwitchRoomDialogBuilder()
        switchRoomDialog = switchRoomDialogBuilder!!.show(activity)
    }

    fun dismissNetworkErrorDialog() {
        // Dismisses only when the dialog is showing; dismissAllowingStateLoss still works after
        // the activity's state has been saved.
        if (networkErrorDialog?.dialog?.isShowing == true) {
            networkErrorDialog?.dismissAllowingStateLoss()
        }
    }

    fun showRequestMicDialog(activity: FragmentActivity) {
        // Once the user has confirmed before, which is persisted in prefs, CONFIRM is sent
        // straight away and no dialog is shown.
        if (StudyRoomPrefs.instance.isRequestMicPermissionDialogConfirmed()) {
            roomViewModel.sendEvent(
                RoomEvent.RequestMicPermissionEvent(GuideStep.CONFIRM)
            )
            return
        }
        val dialog = buildRequestMicDialog(activity)
        val fm = activity.supportFragmentManager
        // Shown through the fragment manager under requestDialogTag, unlike the builder-based
        // dialogs.
        dialog.show(fm, requestDialogTag)
    }

    companion object {
        private const val VOTE_DIALOG_TAG = "VOTE_DIALOG"
    }

    fun isLeaveDialogShowing(): Boolean {
        return leaveDialog?.dialog?.isShowing == true
    }

    fun isVoteDialogShowing(): Boolean {
        // False when no fragment has the tag or it is not added.
        return activity.supportFragmentManager.findFragmentByTag(VOTE_DIALOG_TAG)?.isAdded ?: false
    }

    fun onDestroyed() {
        // Drops a pending network-flag post tied to this instance so it does not run after
        // destruction.
        MainThreadPoster.removeCallbacks(this)
        Logger.d("TuitionDialogCenter", "TuitionDialog onDestroy")
    }


    fun dismissVoteDialog(): Boolean {
        var hasDismissed = false

        activity.supportFragmentManager.findFragmentByTag(VOTE_DIALOG_TAG)?.let {
            // Dismisses only an added DialogFragment under the vote tag; returns true only when
            // dismiss was called.
            if (it is DialogFragment && it.isAdded) {
                hasDismissed = true
                it.dismiss()
            }
        }
        return hasDismissed
    }

    fun dismissLoadingDialog() {
        // Checks isShowing first, so calling this with no loading dialog or one already hidden
        // does nothing.
        if (loadingDialog?.isShowing == true) loadingDialog?.dismiss()
    }

}
