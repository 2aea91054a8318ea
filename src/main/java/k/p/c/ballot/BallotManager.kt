/*
 * Keeps one classroom ballot in step with the room's state machine and passes the result to
 * registered listeners. Ballot data from the FSM "ballot" field is stored as pendingBallot and run
 * through handleFsmState, which chooses begin, end, close or reset. On the first live entry it
 * first asks the server whether this user already voted. Two status fields split the work:
 * fsmState holds the last state taken from the FSM, while phase holds what listeners were last
 * told, so notifyBallotBegin and notifyBallotEnd each fire once per phase. Statistics arrive over
 * the chat bus and from submit responses, and counts lower than the cached one are dropped.
 */
package k.p.c.ballot

import android.os.Bundle
import app.classroom.fsm.ChatBus
import app.classroom.fsm.field.CommonFieldData
import app.classroom.fsm.field.FsmSubscriber
import app.listener.RoomListener
import room.model.RoomInfoProvider
import app.selnemex.SourceTagWrapper
import com.edu.classroom.rx.RxUtils
import edu.drariza.ballot.BallotFsmData
import edu.drariza.ballot.BallotStatistic
import edu.drariza.ballot.GetUserBallotDetailResponse
import edu.drariza.ballot.SubmitBallotResponse
import edu.drariza.common.TalsaVio
import edu.drariza.common.InteractiveScene
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject

class BallotManager @Inject internal constructor(
    private val repo: BallotApiService,
    private val messageDispatcher: ChatBus,
    private val fsmManager: FsmSubscriber,
    private val setting: SceneProvider,
    private val roomId: String
) : BallotController {
    private val tag = "BallotManager"
    private val disposables = CompositeDisposable()
    private val ballotInfoSubject = PublishSubject.create<BallotInfo>()
    private val ballotResultSubject = PublishSubject.create<BallotStatistic>()
    /**
     * What listeners were last told. It stays Unknown until the first notify, close or reset, and
     * the notify methods use it as a guard.
     */
    private var phase = BallotFieldStatus.Unknown
    /**
     * Last state accepted from the FSM. It can run ahead of phase while the first-entry record
     * request is in flight.
     */
    private var fsmState = BallotFieldStatus.Unknown
    private var currentBallot: BallotFsmData? = null
    /**
     * Keyed by ballot_id and read only in playback to restore the user's choice, with -1 when a
     * ballot has no entry.
     */
    private val selectedOptions = hashMapOf<String, Int>()
    /**
     * Newest statistic kept. updateStatistic refuses one with a lower submit_cnt, and both close
     * and reset clear it.
     */
    private var statistic: BallotStatistic? = null
    private val statisticsById = hashMapOf<String, BallotStatistic>()
    /**
     * Copy-on-write, so a listener may add or remove itself while a forEach notification is
     * running.
     */
    private val listeners = CopyOnWriteArrayList<BallotStateListener>()
    /**
     * Latest ballot pushed by the FSM, set before handleFsmState runs. Most methods read it with
     * !!, so they assume at least one push has arrived.
     */
    private var pendingBallot :BallotFsmData? = null
    /**
     * Field-injected, so it must be set before addListener or removeListener is called, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var playStatusHandler: RoomListener
    override fun onStateChanged(result: RoomInfoProvider): Completable {
        return Completable.complete()
    }

    override fun addListener(listener: BallotStateListener) {
        // addIfAbsent keeps the same listener from being registered twice, so it gets each
        // notification once.
        listeners.addIfAbsent(listener)
        playStatusHandler.onExit(playbackListener)
    }

    override fun removeListener(listener: BallotStateListener) {
        listeners.remove(listener)
        playStatusHandler.onEnter(playbackListener)
    }

    private val playbackListener: SourceTagWrapper = object : SourceTagWrapper() {}
    init {
        // Subscribes under this manager's tag at construction. Updates without data are ignored,
        // and the status is mapped through toBallotState.
        fsmManager.subscribeSingle(tag, "ballot") { data: CommonFieldData<BallotFsmData>? ->
            if (data != null) {
                val ballotData = data.data
                if (ballotData != null) {
                    pendingBallot = ballotData
                    handleFsmState(data.status.toBallotState())
                }
            }
        }
        messageDispatcher.subscribe(
            "ballot_statistic"
        ) { statistic: BallotStatistic? ->
            if (statistic == null) return@subscribe
            updateStatistic(statistic)
        }
    }

    private fun isPlayback(): Boolean {
        return setting.scene == InteractiveScene.InteractiveScenePlayback
    }

    fun closeBallot() {
        // A second close does not notify listeners again.
        if (phase == BallotFieldStatus.BallotClose){
            return
        }
        phase = BallotFieldStatus.BallotClose
        statistic = null

        currentBallot = null
        fsmState = BallotFieldStatus.BallotClose
        listeners.forEach { it.onReset(IdleState()) }
    }

    /**
     * Unlike closeBallot it has no guard and passes ClosedState rather than IdleState.
     * handleFsmState calls it for Unknown states.
     */
    fun resetBallot() {
        phase = BallotFieldStatus.BallotClose
        // 重置自己
        statistic = null
        currentBallot = null
        fsmState = BallotFieldStatus.BallotClose
        listeners.forEach { it.onReset(ClosedState()) }
    }

    fun release() {
        // Disposes the shared CompositeDisposable that submit and record requests are handed to.
        disposables.dispose()
    }

    override fun stopRecognition(): Completable {
        // Deferred, so release only runs when the returned Completable is subscribed.
        return Completable.fromAction {
            release()
        }
    }
    fun handleBallotEnter() {
        BallotFsmHolder.INSTANCE.i("handleFSMBallot first enter $fsmState")
        // If the FSM already says closed, phase is set without telling listeners, so nothing is
        // opened for a finished ballot.
        if (fsmState == BallotFieldStatus.BallotClose) {
            phase = BallotFieldStatus.BallotClose
            return
        }
        // The error callback is empty, so on failure phase stays Unknown and the next state change
        // takes this first-entry path again.
        fetchBallotRecord(currentBallot!!.ballot_id, { response: GetUserBallotDetailResponse ->
            BallotFsmHolder.INSTANCE.i(
                "getRallotRecord success",
                Bundle().apply {
                    putBoolean("has_submitted", response.has_submitted)
                    putInt("option_cnt", pendingBallot!!.option_cnt)
                }
            )
            // 用户提交的选项结果
            val selectedOption = response.user_ballot_record?.select_options
            // 如果用户选项不为空， 用户选项数组默认只有一个选项。未选择返回-1
            val showSelection = selectedOption?.firstOrNull() ?: -1
            // 有提交直接显示结果
            if (response.has_submitted) {
                // Example: select_options [2] gives showSelection 2, while a null record or empty
                // list gives -1.
                notifyBallotEnd(
                    pendingBallot!!.option_cnt,
                    showSelection,
                    response.room_ballot_statistic
                )
            } else {
                // 如果用户未提交，展示的状态跟随fsm状态
                if (fsmState == BallotFieldStatus.BallotBegin) {
                    // Not submitted: Begin opens voting and End shows results. Any other fsmState
                    // shows nothing.
                    notifyBallotBegin(pendingBallot!!.option_cnt)
                } else if (fsmState == BallotFieldStatus.BallotEnd) {
                    // 已经结束
                    notifyBallotEnd(
                        pendingBallot!!.option_cnt,
                        showSelection,
                        response.room_ballot_statistic
                    )
                }
            }
        }, {})
    }
    fun handleFsmState(name :BallotFieldStatus) {
        try {
            // Skips a push only when both ballot_id and state match. For example, with b1 in
            // Begin, a push of b1 Begin returns here, while b1 End or b2 Begin goes on.
            if (!isDifferentBallot(currentBallot, pendingBallot!!) && fsmState == name) {
                return
            }
            fsmState = name
            currentBallot = pendingBallot
            this.ballotInfoSubject.onNext( BallotInfo(pendingBallot!!, name))
            // Only a live room's first push goes to handleBallotEnter. The return keeps the when
            // below from notifying as well.
            if (phase == BallotFieldStatus.Unknown && !isPlayback()) {
                // 普通进入的首次打开
                handleBallotEnter()
                return
            }
            BallotFsmHolder.INSTANCE.i("handleFSMBallot normal enter")
            // In playback, with a stored choice for this ballot, results show at once with the
            // stored choice and statistic, or close if the FSM says Close.
            if (isPlayback() && selectedOptions.containsKey(pendingBallot!!.ballot_id)) {
                // 当首次进入播放时，从已记录用户的选项中获取结果
                BallotFsmHolder.INSTANCE.i("handleFSMBallot playback and have record${statistic?.option_cnt_list}")
                BallotFsmHolder.INSTANCE.i("showSelection${selectedOptions[pendingBallot!!.ballot_id]}")
                val showSelection = selectedOptions[pendingBallot!!.ballot_id] ?: -1
                statistic = statisticsById[pendingBallot!!.ballot_id]
                // 直接关闭
                // 回放时直接关闭
                if (fsmState == BallotFieldStatus.BallotClose) {
                    closeBallot()
                    return
                }
                notifyBallotEnd(
                    pendingBallot!!.option_cnt,
                    showSelection,
                    statistic
                )
                return
            }
            when (name) {
                BallotFieldStatus.BallotBegin -> {
                    notifyBallotBegin(pendingBallot!!.option_cnt)
                }
                BallotFieldStatus.BallotClose -> {
                    closeBallot()
                }
                BallotFieldStatus.BallotEnd -> {
                    // No user choice is known on this path, so -1 is passed along with the cached
                    // statistic.
                    notifyBallotEnd(pendingBallot!!.option_cnt, -1 , statistic)
                }
                else -> resetBallot()
            }
        } catch (error: Throwable) {
            // Any throw here, including a null pendingBallot, is logged and kept from reaching the
            // FSM subscriber.
            BallotFsmHolder.INSTANCE.e("handle FSM ballot fail", error)
        }
    }

    fun notifyBallotBegin(size: Int) {
        if (phase == BallotFieldStatus.BallotBegin) return
        phase = BallotFieldStatus.BallotBegin
        listeners.forEach { it.onEnter(StartState(pendingBallot!!.ballot_id, size)) }
    }

    fun notifyBallotEnd(size: Int, select_index: Int, statistic: BallotStatistic?) {
        // Skips when listeners already saw the end, for example after submitBallot reported the
        // result.
        if (phase == BallotFieldStatus.BallotEnd) {
            BallotFsmHolder.INSTANCE.i("manager onend ")
            return
        }
        phase = BallotFieldStatus.BallotEnd
        listeners.forEach { it.onExit(EndState(pendingBallot!!.ballot_id, size, select_index, statistic)) }
    }

    fun updateStatistic(statistic: BallotStatistic) {
        // Drops out-of-order updates. With a cached submit_cnt of 10, an incoming 8 is ignored,
        // while 10 or 11 replaces it.
        if (this.statistic != null && this.statistic!!.submit_cnt > statistic.submit_cnt) {
            return
        }
        this.statistic = statistic
        // The statistic is stored even before End, so the End branch can pass it later. It is
        // pushed on ballotResultSubject only once listeners have seen End, and in playback only
        // while the FSM is also in End.
        if (phase != BallotFieldStatus.BallotEnd) return
        if (isPlayback()) {
            if (fsmState == BallotFieldStatus.BallotEnd) {
                ballotResultSubject.onNext(statistic)
            }

        } else {
            ballotResultSubject.onNext(statistic)
        }

    }

    override fun submitBallot(
        ballotId: String,
        options: MutableList<Int>,
        onSuccess: ((SubmitBallotResponse) -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ) {
        RxUtils.subscribeInto(
            RxUtils.ioToMain(
                repo.submitBallot(
                    roomId,
                    ballotId,
                    options
                )
            ),
            disposables,
            { response: SubmitBallotResponse ->
                onSuccess?.invoke(response)
                // onSuccess runs before the cache and listeners are updated. options[0] is
                // reported as the selection, so options must not be empty.
                statistic = response.ballot_statistic
                notifyBallotEnd(
                    pendingBallot!!.option_cnt,
                    options[0],
                    response.ballot_statistic
                )
            },
            { throwable: Throwable ->
                onError?.invoke(throwable)
            }
        )
    }

    fun fetchBallotRecord(
        ballotId: String?,
        onSuccess: ((GetUserBallotDetailResponse) -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ) {
        // A null ballotId sends nothing and calls neither callback.
        ballotId?.let {
            RxUtils.subscribeInto(
                RxUtils.ioToMain(
                    repo.getUserBallotDetail(
                        roomId,
                        ballotId
                    )
                ),
                disposables,
                { response: GetUserBallotDetailResponse ->
                    BallotFsmHolder.INSTANCE.i("getBallotRecord success")
                    onSuccess?.invoke(response)
                },
                { throwable: Throwable ->
                    BallotFsmHolder.INSTANCE.e("getBallotRecord error", throwable)
                    onError?.invoke(throwable)
                }
            )
        }
    }

    fun isDifferentBallot(old: BallotFsmData?, new: BallotFsmData): Boolean {
        if (old != null) {
            // Only ballot_id is compared. A null old ballot counts as different, so the first push
            // is never skipped.
            return old.ballot_id != new.ballot_id
        }
        return true
    }

    // Maps the FSM field status to the ballot state; anything else is Unknown
    fun TalsaVio.FieldStatus?.toBallotState(): BallotFieldStatus {
        // A null status also falls to else and becomes Unknown, which handleFsmState answers with
        // resetBallot.
        return when (this) {
            TalsaVio.FieldStatus.BallotBegin -> BallotFieldStatus.BallotBegin
            TalsaVio.FieldStatus.BallotEnd -> BallotFieldStatus.BallotEnd
            TalsaVio.FieldStatus.BallotClose -> BallotFieldStatus.BallotClose
            else -> BallotFieldStatus.Unknown
        }
    }

}
