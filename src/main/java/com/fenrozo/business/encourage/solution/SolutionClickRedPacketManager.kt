/*
 * Opens a red packet for a question and, on success, shows a full-screen open animation followed
 * at most once a day by an answer-upload dialog. openRedPacket may first start a background check
 * whose response is cached in answerResponse with its questionId. It then returns a deferred
 * Observable that calls the open API when subscribed. A successful open posts a RedPacketToastTask
 * to EncourageBus, and that task's close callback calls showAnswerUploadDialog, which reads the
 * cached response. Registering as a lifecycle observer ties cleanup to the activity's ON_DESTROY.
 */
package com.fenrozo.business.encourage.solution

import android.graphics.Rect
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.common.utility.Logger
import com.welsato.h.activity_s.proto.`PB_Activity_S$OpenRedPacketReq` as OpenRedPacketReq
import com.welsato.h.comm_base.proto.`PB_Base$BaseResp` as BaseResp
import com.welsato.h.ehs.imagesearch.proto.`PB_Ehs_ImageSearch$CheckAnswerQuestionButtonReq` as CheckAnswerQuestionButtonReq
import com.welsato.h.ehs.imagesearch.proto.`PB_Ehs_ImageSearch$CheckAnswerQuestionButtonResp` as CheckAnswerQuestionButtonResp
import com.welsato.h.model_activity_s.proto.`Model_Activity_S$RedPacket` as RedPacket
import android.app.Dialog
import com.fenrozo.commonbusiness.service.account.IUGActivityService
import com.belnodex.edu.ei.R
import com.fenrozo.business.encourage.EncourageErrorHandler
import com.fenrozo.business.encourage.solution.dialog.AnswerUploadDialog
import com.fenrozo.business.encourage.view.RedPacketOpenView
import com.fenrozo.business.encourage.EncourageBus
import com.fenrozo.business.encourage.util.DateFormatter
import common.base.business.encourage.model.EncourageResult
import common.base.business.encourage.model.RedPacketKind
import common.base.business.encourage.model.RedPacketState
import com.fenrozo.business.encourage.record.ShowRecord
import app.service.locator.ServiceLocator
import com.fenrozo.business.encourage.api.PbActivityApi
import app.albedor.EventBuilder as Event
import app.albedor.EventHandler
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Registration happens in init, so constructing the manager is enough to get onDestroy called when
 * the activity is destroyed.
 */
class SolutionClickRedPacketManager constructor(private val activity: FragmentActivity) : LifecycleObserver {

    init {
        activity.lifecycle.addObserver(this)
    }

    private var eventTracker: EventHandler? = null
    private var disposable: Disposable? = null
    /**
     * Cached check result. It stays null until a response arrives, and also when the check is
     * skipped or fails. showAnswerUploadDialog then shows nothing.
     */
    private var answerResponse: CheckAnswerQuestionButtonResp? = null
    private var questionId: Long = 0

    /**
     * Disposing the pending check stops a late response from writing answerResponse after the
     * activity is gone.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        disposable?.let {
            if (!it.isDisposed) it.dispose()
        }
        answerResponse = null
        questionId = 0
    }

    fun getActivity(): FragmentActivity {
        return activity
    }

    fun isActivityAlive(): Boolean {
        // Both flags are needed: isFinishing becomes true as soon as finish() is called, while
        // isDestroyed only becomes true after destruction.
        return !activity.isFinishing && !activity.isDestroyed
    }

    fun setEventTracker(eventTracker: EventHandler?) {
        this.eventTracker = eventTracker
    }

    /**
     * The check runs only when the recorded show date differs from today's formatted date. If the
     * dialog was already shown today, answerResponse is left as is, but showAnswerUploadDialog
     * returns early on the same date test anyway.
     */
    fun openRedPacket(redPacketState: RedPacketState, rect: Rect, questionId: Long): Observable<EncourageResult> {
        val lastShowDate = ShowRecord.getLastShowDate()
        if (lastShowDate.isNullOrEmpty() || lastShowDate != DateFormatter.format(System.currentTimeMillis())) {
            this.questionId = questionId
            answerResponse = null
            // Dropping the previous check keeps a response for an older question from overwriting
            // answerResponse after questionId has changed.
            disposable?.dispose()
            val showDate = ShowRecord.getLastShowDate()
            if (!showDate.isNullOrEmpty() && showDate == DateFormatter.format(System.currentTimeMillis())) {
                Logger.i("SolutionEntranceManager", "inviting dialog already showed today")
            } else if (ServiceLocator.get(IUGActivityService::class.java).getInfoData().showUploadAnswerEntrance.not()) {
                Logger.i("SolutionEntranceManager", "UploadAnswerEntrance closed!")
            } else {
                val req = CheckAnswerQuestionButtonReq()
                req.questionId = questionId
                val observable = PbActivityApi.ehsService().checkAnswerQuestionButton(req)
                // The error callback is empty, so a failed check simply leaves answerResponse
                // null.
                disposable = PbActivityApi.handleRequest(observable).subscribe({ resp ->
                    answerResponse = resp
                }, {

                })
            }
        }
        // Nothing below runs until subscription. openRedPacket is called synchronously on the
        // subscribing thread, and each new subscription sends a new request.
        return Observable.create { emitter ->
            val req = OpenRedPacketReq()
            // A state without a packet sends packet ID 0.
            req.packetID = redPacketState.packet?.packetID ?: 0L

            try {
                val resp = PbActivityApi.activityService().openRedPacket(req)
                val packet = resp.redPacket
                var result: EncourageResult
                // A positive packet ID in the response is treated as a successful open. Otherwise
                // the server error in baseResp decides the result.
                if (packet.packetID > 0) {
                    //logEvent
                    Event.create("redpacket_open").run {
                        putLong("redpacket_id", packet.packetID)
                        putInt("redpacket_type", packet.type)
                        putInt("redpacket_sub_type", packet.subType)
                        putLong("redpacket_value", packet.amount)
                        PbActivityApi.logEvent(eventTracker, this)
                    }

                    // Only MAKE_UP and NEWBIE_GIFT map to success results. Any other kind emits
                    // NONE even though the packet was opened.
                    result = when (redPacketState.kind) {
                        RedPacketKind.MAKE_UP -> {
                            EncourageResult.SUCCESS_MAKEUP
                        }
                        RedPacketKind.NEWBIE_GIFT -> {
                            EncourageResult.SUCCESS_NEWBIE
                        }
                        else -> {
                            EncourageResult.NONE
                        }
                    }
                    // The animation is skipped if the subscriber has already disposed, but the
                    // result is still emitted below, where a disposed emitter drops it.
                    if (!emitter.isDisposed) showRedPacketResult(resp.baseResp, redPacketState, packet, rect)
                } else {
                    //logEvent
                    val errorReason = resp.baseResp.error.code.toString()
                    // The error event is built from the state's packet, not the response's. If the
                    // state has no packet, nothing is logged.
                    redPacketState.packet?.let { statePacket ->
                        Event.create("redpacket_open_error").run {
                            putLong("redpacket_id", statePacket.packetID)
                            putInt("redpacket_type", statePacket.type)
                            putInt("redpacket_sub_type", statePacket.subType)
                            putLong("redpacket_value", statePacket.amount)
                            putString("error_reason", errorReason)
                            PbActivityApi.logEvent(eventTracker, this)
                        }
                    }

                    // Error code 5101 gets its own result. Every other non-success code becomes
                    // FAIL_COMMON_BUSINESS.
                    result = if (resp.baseResp.error.code == 5101) {
                        EncourageResult.FAIL_MAKEUP_TOPIC_FULL
                    } else {
                        EncourageResult.FAIL_COMMON_BUSINESS
                    }
                    EncourageErrorHandler.handle(resp.baseResp.error)
                }
                emitter.onNext(result)
                emitter.onComplete()
            } catch (e: Exception) {
                // Network or parsing exceptions land here. The toast is posted only if the
                // resource string is non-empty, and error_reason "-1" separates these failures
                // from server error codes.
                val errMsg = PbActivityApi.getString(R.string.encourage_get_failed)
                if (errMsg.isNotEmpty()) {
                    EncourageBus.post(EncourageErrorHandler.ToastEvent(errMsg))
                }

                redPacketState.packet?.let { statePacket ->
                    Event.create("redpacket_open_error").run {
                        putLong("redpacket_id", statePacket.packetID)
                        putInt("redpacket_type", statePacket.type)
                        putInt("redpacket_sub_type", statePacket.subType)
                        putLong("redpacket_value", statePacket.amount)
                        putString("error_reason", "-1")
                        PbActivityApi.logEvent(eventTracker, this)
                    }
                }

                // This path emits no result, so subscribers must supply an error handler.
                emitter.onError(e)
            }
        }
    }

    /**
     * Returns without showing anything if the dialog was shown today, no check response is cached,
     * the packet is a newbie gift, the activity is not alive, or the response's show flag is
     * false.
     */
    fun showAnswerUploadDialog(redPacketState: RedPacketState) {
        val lastShowDate: String? = ShowRecord.getLastShowDate()
        if ((!lastShowDate.isNullOrEmpty() && lastShowDate == DateFormatter.format(System.currentTimeMillis()))
                || answerResponse == null || redPacketState.kind == RedPacketKind.NEWBIE_GIFT) {
            return
        }
        if (!isActivityAlive()) {
            return
        }
        answerResponse?.let {
            if (it.show) {
                val dialog = AnswerUploadDialog()
                val bundle = Bundle()
                // The dialog receives the cached response together with the questionId that was
                // saved when the check started.
                bundle.putSerializable("key_response_info", answerResponse)
                bundle.putLong("key_question_id", questionId)
                dialog.arguments = bundle
                dialog.setTracker(eventTracker)
                dialog.show(activity.supportFragmentManager, "")

                PbActivityApi.logEvent("redpacket_uploadanswer_popup_show", eventTracker)
                // The date is recorded only after a real show. This enforces once per day and also
                // stops openRedPacket from checking again until the date changes.
                ShowRecord.setLastShowDate(DateFormatter.format(System.currentTimeMillis()))
            }
        }
    }

    fun showRedPacketResult(resp: BaseResp, redPacketState: RedPacketState, packet: RedPacket, rect: Rect) {
        if (!isActivityAlive()) {
            return
        }
        // The amount is stored in hundredths, so 150 becomes 1.5f.
        val money = packet.amount / 100f
        // The dialog is not shown directly; the task is posted to the bus, and its run() builds
        // the dialog later.
        EncourageBus.post(RedPacketToastTask(money, rect, resp, redPacketState, packet))
    }

    /**
     * Declared inner so it can reach the activity, eventTracker and showAnswerUploadDialog of the
     * enclosing manager.
     */
    inner class RedPacketToastTask internal constructor(private val amount: Float, private val rect: Rect, private val resp: BaseResp, private val redPacketState: RedPacketState, private val packet: RedPacket) : Runnable {
        override fun run() {
            val dialog = Dialog(this@SolutionClickRedPacketManager.getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
            // Callback handed to RedPacketOpenView. When it is invoked while the activity is
            // alive, it closes the dialog, passes error code 5100 to the error handler, and then
            // tries the answer-upload dialog.
            val consumer = { ->
                if (isActivityAlive()) {
                    dialog.dismiss()
                    if (resp.error.code == 5100) {
                        EncourageErrorHandler.handle(resp.error)
                    }
                    showAnswerUploadDialog(redPacketState)
                }
                Unit
            }
            dialog.apply {
                setContentView(RedPacketOpenView(this@SolutionClickRedPacketManager.getActivity(), amount, rect, consumer))
                // The dialog is not cancelable, so it closes only through the consumer above.
                setCancelable(false)
            }.show()
            // The toast-show event is logged right after show() returns, from the response
            // packet's values.
            Event.create("redpacket_toast_show").run {
                putLong("redpacket_id", packet.packetID)
                putInt("redpacket_type", packet.type)
                putInt("redpacket_sub_type", packet.subType)
                putLong("redpacket_value", packet.amount)
                PbActivityApi.logEvent(eventTracker, this)
            }
        }
    }
}
