/*
 * Tracks a classroom's sign-in state and the current user's sign record, and exposes them through
 * BehaviorSubjects and a LiveData switch for whether signing is enabled. Paired "sign" and "room"
 * fsm fields arrive through FsmSubscriber, and each pair is handled on the main scope: room status
 * is published first, then the sign status decides the next step. When signing is on,
 * requestSignRecord gets the record either from a local cache or from SignRecordRepository,
 * guarded by a shared isFetching flag. In diff mode the last fsm pair is stored so that a failed
 * network read can replay it later.
 */
package app.signin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.classroom.fsm.ChatBus
import app.classroom.fsm.ValueCallback2
import app.classroom.fsm.field.FsmSubscriber
import app.classroom.fsm.field.RoomFieldData
import app.classroom.settings.ClassroomSettingsManager.INSTANCE as ClassroomSettingsManager
import app.network3.ApiServerException
import app.rx.applySchedulers as toMainThread
import app.screenshot.DelayedTask
import app.signin.config.SignConfigProvider
import app.signin.config.SignInConfig
import app.signin.fielddata.SignFieldData
import app.signin.repo.SignRecordRepository
import app.signin.repo.SignSceneKey.INSTANCE as SignSceneKey
import app.signin.state.SignCommitState
import app.signin.state.SignInResult as SignInResultWrapper
import app.signin.state.SignOperation as SignInState
import app.signin.state.SignInTypeWrapper
import app.signin.state.SignStatus

import edu.drariza.common.Fsm
import edu.drariza.common.TalsaVio
import edu.drariza.signin.Scene
import edu.drariza.signin.SignStatistic
import edu.drariza.signin.SignType

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Subscribes to fsm fields and the "sign_statistic" chat message as soon as it is constructed, so
 * the subjects start filling before any caller observes them.
 */
internal open class SignInManager(
    val roomId: String,
    private val signInRepo: SignRecordRepository,
    private val fsmManager: FsmSubscriber,
    private val messageDispatcher: ChatBus
) : SignConfigProvider, CoroutineScope by MainScope() {

    /**
     * Stops a second network read from starting while one is running; it is set on subscribe and
     * cleared in doFinally.
     */
    private var isFetching = false
    /**
     * This field and fsmData are only written in diff mode, so outside that mode a retry has
     * nothing to replay.
     */
    private var signFsmState: SignFieldData? = null
    private var fsmData: RoomFieldData? = null
    private val fsmTag = "SignInManagerImpl"

    /**
     * These subjects keep their latest value, and isSignable reads roomStatusSubject.value
     * synchronously.
     */
    private val signInStateSubject = BehaviorSubject.create<SignInState>()
    private val roomStatusSubject = BehaviorSubject.create<Fsm.RoomStatus>()
    private val statisticSubject = BehaviorSubject.create<SignStatistic>()
    private val signTypeSubject = BehaviorSubject.create<SignInTypeWrapper>()
    private val signInResultSubject = BehaviorSubject.create<SignInResultWrapper>()
    private val signInEnabledLiveData = MutableLiveData<Boolean>()
    private val signInAvailability = SignInConfig()

    open var scene: Scene = Scene.SceneLive
    private val disposables = CompositeDisposable()
    /**
     * UNSPECIFIED means nothing is cached, so the local read path is skipped. Each successful
     * network read replaces this value.
     */
    private var localSignRecord = SignInTypeWrapper(
        null,
        null,
        SignCommitState.UNSPECIFIED
    )

    /**
     * The task replays the stored fsm pair after a delay of 2, and a newly received pair cancels
     * it.
     */
    private val retryPolicy = DelayedTask.Builder().apply { setDelay(2L) }.build()

    init {
        initSignFsm()
        signInEnabledLiveData.postValue(false)
        // Statistics that arrive as null are dropped.
        messageDispatcher.subscribe("sign_statistic", ValueCallback2<SignStatistic> {
            it?.let { statistic -> publishStatistic(statistic) }
        })
    }

    /**
     * With isSupportBeforeClass true, isSupportInClass false and the room DuringTeaching, this
     * returns false. It also returns false before any room status has arrived, because the value
     * is null.
     */
    private fun isSignable() : Boolean {
        return (signInAvailability.isSupportBeforeClass && roomStatusSubject.value == Fsm.RoomStatus.BeforeTeaching) ||
                (signInAvailability.isSupportInClass && roomStatusSubject.value == Fsm.RoomStatus.DuringTeaching)
    }

    // Replays the last received fsm pair later, only when fsm diff is enabled
    private fun scheduleFsmRetry() {
        if (!ClassroomSettingsManager.getClassroomCoreSettings().fsmDiffSettings().playbackEnabled) {
            return
        }
        retryPolicy.schedule {
            SignSceneKey.i("sign fsm retry")
            // Nothing is replayed unless both halves of a pair have been stored.
            signFsmState?.let { signState ->
                fsmData?.let { fsmData  ->
                    handleFsmUpdate(signState, fsmData)
                }
            }
        }
    }

    private fun initSignFsm() {
        // Only the diff path stores the pair and cancels pending retries, so the setting read here
        // also decides whether scheduleFsmRetry does anything.
        if (ClassroomSettingsManager.getClassroomCoreSettings().fsmDiffSettings().playbackEnabled) {
            initFsmWithDiff()
            SignSceneKey.i("init_sign_fsm_with_diff")
        } else {
            initFsmWithoutDiff()
            SignSceneKey.i("init_sign_fsm_without_diff")
        }
    }

    private fun initFsmWithoutDiff() {
        fsmManager.observePair<SignFieldData, RoomFieldData>(
            fsmTag, "sign", "room"
        ) { signField, talsaVio ->
            when{
                // An update with either field missing is ignored.
                signField == null || talsaVio == null -> return@observePair
                else -> {
                    handleFsmUpdate(signField, talsaVio)
                }
            }
        }
    }

    private fun initFsmWithDiff() {
        fsmManager.subscribePair<SignFieldData, RoomFieldData>(
            fsmTag, "sign", "room"
        ) { signField, talsaVio ->
            when{
                signField == null || talsaVio == null -> return@subscribePair
                else -> {
                    signFsmState = signField
                    fsmData = talsaVio
                    // A fresh pair makes any pending replay of an older pair out of date, so it is
                    // cancelled before handling.
                    retryPolicy.cancel()
                    handleFsmUpdate(signField, talsaVio)
                }
            }
        }
    }


    override fun observeEnabled(): LiveData<Boolean> {
        return signInEnabledLiveData
    }

    private fun publishStatistic(statistic: SignStatistic) {
        statisticSubject.onNext(statistic)
    }

    open fun setSignInEnabled(enabled: Boolean) {
        // Posts only on a change. Because postValue applies its value later on the main thread,
        // `value` can lag behind a post that is still pending.
        if (enabled != signInEnabledLiveData.value) {
            signInEnabledLiveData.postValue(enabled)
        }
    }

    private fun handleFsmUpdate(signField: SignFieldData, talsaVio: RoomFieldData) {
        // MainScope runs this on the main dispatcher, so subject emissions and the isFetching
        // checks happen on the main thread.
        launch {
            // Published before the sign branch so that isSignable inside requestSignRecord sees
            // this room status.
            roomStatusSubject.onNext(talsaVio.status)
            when (signField.status) {
                TalsaVio.FieldStatus.SignOff -> {
                    // Logs only on a transition into SIGN_OFF, not on repeated updates.
                    if (signInStateSubject.value != SignInState.SIGN_OFF) {
                        SignSceneKey.i("update_room_status_and_sign_status: ${talsaVio.status} ${signField.status}")
                    }
                    signInStateSubject.onNext(SignInState.SIGN_OFF)
                    signTypeSubject.onNext(SignInTypeWrapper(SignStatus.SIGN_OFF,null,null))
                    setSignInEnabled(true)
                    // Disposing cancels an in-flight record read, and its doFinally then resets
                    // isFetching.
                    disposables.clear()
                }
                TalsaVio.FieldStatus.SignOn -> {
                    if (signInStateSubject.value!= SignInState.SIGN_ON) {
                        SignSceneKey.i("update_room_status_and_sign_status: ${talsaVio.status} ${signField.status}")
                    }
                    signInStateSubject.onNext(SignInState.SIGN_ON)
                    // A null return (already fetching, local read, not signable, or no source
                    // allowed) adds nothing to the disposables.
                    requestSignRecord(roomId, scene) {
                        // Enabling is skipped only for an uncommitted group-photo sign. For
                        // example, SIGN_UNCOMMITTED with SignGroupPhoto leaves the switch as it
                        // is, while SIGN_COMMITTED with SignGroupPhoto sets it to true.
                        if (it.signState != SignStatus.SIGN_UNCOMMITTED || it.signType != SignType.SignGroupPhoto) {
                            this@SignInManager.setSignInEnabled(true)
                        }
                        signTypeSubject.onNext(it)
                    }?.let { disposable -> disposables.add(disposable)}
                }
                else -> {
                    SignSceneKey.e("receive_wrong_fsm_state: ${signField.status}")
                }
            }
        }
    }

    /**
     * Picks one source in order: not signable, then the local cache, then the network, then the
     * configured default. Only the network path returns a Disposable, and its callback runs later
     * from doOnSuccess.
     */
    private fun requestSignRecord(
        roomId: String,
        scene: Scene,
        callback: ((wrapper: SignInTypeWrapper) -> Unit)?
    ): Disposable? {
        // A network request is already running
        if (isFetching) {
            // The callback is not invoked here, so a SignOn update that arrives during a fetch
            // emits no sign type.
            return null
        }
        if (!isSignable()) {
            SignSceneKey.e("forbid_record_request: ${signInAvailability.isSupportBeforeClass} ${signInAvailability.isSupportInClass} ${roomStatusSubject.value}")
            // When signing is not allowed in the current room status, the callback receives a
            // SIGN_OFF wrapper.
            callback?.invoke(SignInTypeWrapper(SignStatus.SIGN_OFF,null,null))
            return null
        }
        // The cache is used in preference to the network only when it is allowed and holds a
        // committed or uncommitted result.
        if (signInAvailability.isSupportReadSignInRecordFromLocal &&
            localSignRecord.signInResult != SignCommitState.UNSPECIFIED
        ) {
            SignSceneKey.i("read_record_from_local: $localSignRecord")
            when (localSignRecord.signInResult) {
                SignCommitState.COMMITTED -> {
                    callback?.invoke(
                        SignInTypeWrapper(
                            SignStatus.SIGN_COMMITTED,
                            localSignRecord.signType,
                            null
                        )
                    )
                }
                SignCommitState.UNCOMMITTED -> {
                    callback?.invoke(
                        SignInTypeWrapper(
                            SignStatus.SIGN_UNCOMMITTED,
                            localSignRecord.signType,
                            null
                        )
                    )
                }
                else -> {
                    // Any other cached state is only logged, and the callback is not called.
                    SignSceneKey.e("read_record_from_local_error: ${localSignRecord}")
                }
            }
            return null
        } else if (signInAvailability.isSupportReadSignInRecordFromNet) {
            SignSceneKey.i("read_record_from_net: begin")
            // Results are delivered on the main thread, where the flag and the cache are also
            // touched.
            return signInRepo.getUserSignRecord(roomId, scene)
                .toMainThread()
                .doOnSubscribe { isFetching = true }
                .doOnSuccess { response ->
                    localSignRecord = if (response.has_submitted != null && response.has_submitted!!) {
                        // The commit result is published before the cache is replaced and before
                        // the callback runs.
                        signInResultSubject.onNext(SignInResultWrapper(SignCommitState.COMMITTED, null))
                        SignInTypeWrapper(
                            SignStatus.SIGN_COMMITTED,
                            response.sign_type,
                            SignCommitState.COMMITTED
                        )
                    } else {
                        signInResultSubject.onNext(SignInResultWrapper(SignCommitState.UNCOMMITTED, null))
                        SignInTypeWrapper(
                            SignStatus.SIGN_UNCOMMITTED,
                            response.sign_type,
                            SignCommitState.UNCOMMITTED
                        )
                    }
                    SignSceneKey.i("read_record_from_net: success: $localSignRecord")
                    // The callback receives the network sign_type with a null commit field, the
                    // same shape the local path uses.
                    when (localSignRecord.signInResult) {
                        SignCommitState.COMMITTED -> {
                            callback?.invoke(
                                SignInTypeWrapper(
                                    SignStatus.SIGN_COMMITTED,
                                    response.sign_type,
                                    null
                                )
                            )
                        }
                        SignCommitState.UNCOMMITTED -> {
                            callback?.invoke(
                                SignInTypeWrapper(
                                    SignStatus.SIGN_UNCOMMITTED,
                                    response.sign_type,
                                    null
                                )
                            )
                        }
                        else -> {
                            SignSceneKey.e("read_record_from_net: state_error")
                        }
                    }
                }.doOnError { throwable ->
                    scheduleFsmRetry()
                    // The error is only logged, after a replay of the last pair has been
                    // scheduled. The callback is not invoked, so subscribers see no sign type for
                    // this attempt.
                    SignSceneKey.e("read_record_from_net: error ${throwable.message} ${(throwable as? ApiServerException)?.errNo}")
                }.doFinally {
                    SignSceneKey.e("read_record_from_net: finish")
                    // Runs on success, error and dispose, so a new request is possible after any
                    // outcome.
                    isFetching = false
                }.subscribe({ signInResult ->

                }, {})
        } else {
            SignSceneKey.e("forbid read from local and network")
            // When neither source is allowed, the callback receives the configured default state,
            // and the method then returns null below.
            callback?.invoke(SignInTypeWrapper(signInAvailability.defaultSignState,null,null))
        }
        return null
    }

}
