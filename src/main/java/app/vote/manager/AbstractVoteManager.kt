/*
 * Watches the classroom state machine's "vote" field and turns its updates into listener callbacks
 * for begin, submitted, end, close and hide. registerListeners filters each update and, when the
 * vote id or status changes, resets the per-vote state and runs handleVoteSwitch to pick the
 * target state. While shouldQueryRecord is true, any status other than close or hide waits on a
 * user vote record fetch before it is dispatched. Each enter method checks lastState, so listeners
 * hear a state only once until the next reset. Group statistics and the hide-statistic flag go out
 * through the two subjects.
 */
package app.vote.manager

import app.classroom.fsm.ChatBus
import app.classroom.fsm.ValueCallback2
import app.classroom.fsm.field.CommonFieldData
import app.classroom.fsm.field.FsmSubscriber
import room.model.RoomInfoProvider
import oner.vote.VoteEvent
import oner.vote.VoteEventType
import oner.vote.VoteListener
import oner.vote.VoteRecordListener
import oner.vote.VoteCloseState as closeState
import oner.vote.VoteEndState as endState
import k.p.c.e1.vote.event.VoteRecordLogger
import oner.vote.VoteHideState as hideState
import k.p.c.e1.vote.repo.VoteRepo
import oner.vote.VoteStartState as startState
import oner.vote.VoteSubmittedState as submittedState
import edu.drariza.common.TalsaVio
import edu.drariza.vote.VoteData
import edu.drariza.vote.VoteGroupStatistic
import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.CopyOnWriteArrayList
import io.reactivex.disposables.CompositeDisposable

// 监听状态机的 "vote" 字段，并把投票状态分发给监听者
abstract class AbstractVoteManager(
    private val roomId: String,
    protected var voteRepo: VoteRepo,
    protected var messageDispatcher: ChatBus,
    private var fsmManager: FsmSubscriber
) : VoteRecordListener {

    var currentVoteId: String? = null
    var voteData: VoteData? = null
        protected set
    /**
     * Only enterSubmitted sets this, and reset never clears it. So once any vote has been
     * submitted, later VoteEnd updates pass the filter in registerListeners.
     */
    var isSubmitted = false
        private set
    /**
     * Holds the last event object sent to listeners; each enter method casts it back to its own
     * concrete type.
     */
    private var currentState: VoteEvent? = null
    var lastState: VoteEventType? = null
        protected set
    /**
     * Starts as Unspecified, not null, so handleVoteSwitch does not return early before the first
     * field update.
     */
    protected var voteState: VoteEventType? = VoteEventType.Unspecified
    protected var shouldQueryRecord = true
    /**
     * Starts true, so a first update with hide_statistic false emits on hideStatisticSubject,
     * while a first update with true emits nothing.
     */
    protected var lastHideStatistic = true

    protected var disposables = CompositeDisposable()

    protected val extras = HashMap<String, Any>()
    protected open val hideStatisticSubject: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
    protected open val statisticSubject: PublishSubject<VoteGroupStatistic> = PublishSubject.create<VoteGroupStatistic>()
    /**
     * Iteration uses a snapshot, so listeners added or removed during a dispatch do not change the
     * current loop.
     */
    private val observers = CopyOnWriteArrayList<VoteListener>()

    /**
     * 重置状态
     */
    private fun clearState() {
        currentVoteId = null
        lastState = null
        voteData = null
    }

    /**
     * Clearing lastState lets the next enter call notify listeners again, even for the same state
     * as before. disposables.clear() disposes the subscriptions but leaves the container usable.
     */
    protected fun reset() {
        clearState()
        disposables.clear()
    }

    open fun handleVoteSwitch() {
        VoteRecordLogger.INSTANCE.i("handleVoteSwitch")
        val status = voteState ?: return
        // Close and hide are matched first, so they never wait on a record fetch. With
        // shouldQueryRecord true, the third branch wins over the VoteBegin and else branches even
        // when currentVoteId is null, and in that case nothing is dispatched.
        when {
            status == VoteEventType.VoteClose -> enterClose()

            status == VoteEventType.VoteHide -> enterHide()

            shouldQueryRecord -> {
                currentVoteId?.also { voteId ->
                    fetchUserVoteRecord(roomId, voteId, { response ->
                        if (voteState == VoteEventType.VoteBegin) {
                            if (response.has_submitted) {
                                enterSubmitted(response.user_vote_record.select_options)
                            } else {
                                enterBegin()
                            }
                        } else {
                            // A past submission on a non-begin status ends without animation and
                            // shows the user's recorded options.
                            onEnd(response.user_vote_record.select_options, false)
                        }
                    }, {
                        // If the fetch fails, dispatch happens without the record: begin, or end
                        // with the default options and animation.
                        if (voteState == VoteEventType.VoteBegin) {
                            enterBegin()
                        } else {
                            onEnd()
                        }
                    })
                }
            }

            status == VoteEventType.VoteBegin -> {
                enterBegin()
            }
            else -> {
                onEnd()
            }
        }
    }

    override fun onStateChanged(result: RoomInfoProvider): Completable {
        // fromAction defers the work until the Completable is subscribed.
        return Completable.fromAction { startListening() }
    }

    /**
     * 注册监听
     */
    open fun startListening() {
        registerListeners()
    }

    protected fun registerListeners() {
        fsmManager.subscribeSingle<CommonFieldData<VoteData>>(TAG, "vote") {
            it ?: return@subscribeSingle
            val vote_id = it.data.vote_id
            val data = it.data
            if (vote_id.isEmpty()) {
                return@subscribeSingle
            }
            val status = convertStatus(it.status)
            //没有投过票不展示结束状态
            if (status == VoteEventType.VoteEnd && !isSubmitted) {
                return@subscribeSingle
            }
            // Repeats of the same id and status skip the reset, so listeners are not notified
            // twice. For example, begin followed by begin with the same id does nothing here,
            // while begin followed by close re-dispatches.
            if (data.vote_id != currentVoteId || status != voteState) {
                voteState = status
                reset()
                currentVoteId = data.vote_id
                voteData = data
                handleVoteSwitch()
            }

            // Runs on every accepted update, even when the vote has not changed, so hide toggles
            // within one vote still reach subscribers.
            updateHideStatistic(data.hide_statistic)
        }

        messageDispatcher.subscribe("vote_group_stat", object : ValueCallback2<VoteGroupStatistic> {
            override fun accept(statistic: VoteGroupStatistic?) {
                // Null statistics are dropped, so subscribers only ever receive non-null values.
                if (statistic == null) return
                statisticSubject.onNext(statistic)
            }
        })
    }

    protected fun enterBegin() {
        VoteRecordLogger.INSTANCE.i("onBegin")
        if (lastState == VoteEventType.VoteBegin) {
            return
        }
        lastState = VoteEventType.VoteBegin
        currentState = startState(roomId, currentVoteId, voteData?.right_options, voteData?.option_cnt)
        observers.forEach { listener ->
            listener.onVoteBegin(currentState as startState)
        }
    }

    protected fun enterClose() {
        VoteRecordLogger.INSTANCE.i("onClose")
        if (lastState == VoteEventType.VoteClose) {
            return
        }
        lastState = VoteEventType.VoteClose
        currentState = closeState()
        observers.forEach { listener ->
            listener.onVoteClose(currentState as closeState)
        }
    }

    protected fun enterHide() {
        VoteRecordLogger.INSTANCE.i("onHide")
        if (lastState == VoteEventType.VoteHide) {
            return
        }
        lastState = VoteEventType.VoteHide
        // Unlike the other enter methods, this also sets voteState. A later field update with a
        // real status therefore counts as a change.
        voteState = VoteEventType.VoteHide
        currentState = hideState()
        observers.forEach { listener ->
            listener.onVoteHide(currentState as hideState)
        }
    }

    open fun releaseResources() {
        extras.clear()
        reset()
    }

    protected fun enterSubmitted(selectOptions: List<Int>?) {
        VoteRecordLogger.INSTANCE.i("onEnd")
        // Set before the duplicate check, so a repeated submission still marks the user as
        // submitted.
        isSubmitted = true
        if (lastState == VoteEventType.VoteSubmitted) {
            return
        }
        lastState = VoteEventType.VoteSubmitted
        currentState = submittedState(roomId, currentVoteId, voteData?.right_options, voteData?.option_cnt, selectOptions)
        observers.forEach { listener ->
            listener.onVoteSubmitted(currentState as submittedState)
        }
    }

    /**
     * The defaults, listOf(0) and withAnim true, apply on the paths that have no user record.
     */
    protected fun onEnd(selectOptions: List<Int>? = listOf(0), withAnim: Boolean = true) {
        VoteRecordLogger.INSTANCE.i("onEnd")
        if (lastState == VoteEventType.VoteEnd) {
            return
        }
        lastState = VoteEventType.VoteEnd
        currentState = endState(roomId, currentVoteId, voteData?.right_options, selectOptions, withAnim)
        observers.forEach { listener ->
            listener.onVoteEnd(currentState as endState)
        }
    }

    private val TAG = "VoteManagerImpl"

    private fun convertStatus(status: TalsaVio.FieldStatus): VoteEventType {
        // Every other field status maps to Unspecified. handleVoteSwitch then sends it to the
        // record query, or to onEnd when no query is made.
        return when (status) {
            TalsaVio.FieldStatus.VoteClose -> VoteEventType.VoteClose
            TalsaVio.FieldStatus.VoteBegin -> VoteEventType.VoteBegin
            TalsaVio.FieldStatus.VoteEnd -> VoteEventType.VoteEnd
            else -> VoteEventType.Unspecified
        }
    }

    private fun updateHideStatistic(flag: Boolean) {
        // The flag is ignored before any vote data has arrived. It is also ignored when unchanged,
        // so subscribers only see transitions.
        if (voteData != null && lastHideStatistic != flag) {
            // flag 值 true 隐藏统计结果，false 不隐藏
            hideStatisticSubject.onNext(flag)
            lastHideStatistic = flag
        }
    }

    /**
     * 释放资源
     */
    override fun stopRecognition(): Completable {
        // Release is deferred until subscription. It clears extras, the vote state and the
        // subscriptions, but not isSubmitted or observers.
        return Completable.fromAction {
            releaseResources()
        }
    }
}
