/*
 * Runs in-class hand-gesture recognition, from turning a gesture prompt on and off through to
 * submitting and uploading a matched gesture. When sign-in reports enabled, it loads gesture
 * configs (local defaults, then remote) and subscribes to the "fsm" and "gesture_statistics"
 * channels. It creates a GestureControllerImpl once RTC is publishing or its model is enabled, and
 * passes it through stateLiveData to an observer that builds and starts a GestureDetector2. FSM
 * messages drive onGestureFsm, which publishes GestureState copies to stateSubject. Detector
 * callbacks update the timer, submit the match, and in group mode upload begin and end events
 * keyed by the quiz id; stopRecognition undoes the subscriptions.
 */
package k.p.c.gesture

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import classroom.config.ClassroomConfig
import classroom.event.EventListener
import oner.sdk.RtcEventHandler.DetectResult as GestureResult
import app.classroom.fsm.ChatBus
import app.classroom.fsm.ValueCallback2
import app.classroom.fsm.field.FieldGroupSource
import k.p.c.gesture.report.GestureReporter
import k.p.c.gesture.log.GestureLogConfig.INSTANCE as GestureLogConfig
import k.p.c.gesture.model.GestureConfigData
import k.p.c.gesture.model.GestureEvent
import k.p.c.gesture.model.GestureState
import k.p.c.gesture.model.GestureTimer
import k.p.c.gesture.model.GestureUserInfo
import app.gesture.api.GestureRepository
import app.quiz.room.model.QuizStateSource
import room.model.RoomInfoProvider
import app.rtc.engine.RtcController
import app.rtc.engine.StreamListener
import app.signin.config.SignConfigProvider
import edu.drariza.common.Fsm
import edu.drariza.common.TalsaVio
import edu.drariza.common.GestureEventType
import edu.drariza.common.GestureType
import edu.drariza.common.GroupGestureInfo
import edu.drariza.gesture.GestureBannerInfo
import edu.drariza.gesture.GestureFsmData
import edu.drariza.gesture.GestureTypeConfig
import edu.drariza.gesture.GestureUploadRequest
import edu.drariza.gesture.SubmitGestureResponse
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.subjects.PublishSubject
import java.util.Arrays
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * 全局代理，负责getConfig & observe & start stop & upload
 */
class LiveGestureManagerImpl @Inject constructor(
    private val fsmRegistry: ChatBus?,
    groupStateManager: FieldGroupSource,
    private val repo: GestureRepository,
    private val rtcManager: RtcController,
    private val quizManager: QuizStateSource,
    private val signInManager: SignConfigProvider

) : GestureReporter, GestureStateListener {
    /**
     * Created at most once while null, either by the RTC enabled callback or by initDetector when
     * RTC is already publishing.
     */
    var detector: GestureController? = null
    /**
     * Rebuilt each time stateLiveData delivers a controller; stays null if state has no
     * gestureConfig at that moment.
     */
    var listener: GestureDetector2? = null
    private var analytics: EventListener? = null

    private var previewStarted = false
    /**
     * When true, both FSM callbacks drop every incoming message.
     */
    var paused = false
        private set

    /**
     * Highest FSM sequence accepted so far; a message whose seq_id is not greater is dropped. With
     * seqId 5, a message with seq 5 is ignored and one with seq 6 is processed.
     */
    var seqId = 0L

    var scope: CoroutineScope? = null
        private set
    /**
     * A non-null value switches to group mode: FSM messages are ignored, release keeps the
     * streams, and pause and finish upload end and begin events.
     */
    var groupGestureInfo: GroupGestureInfo? = null
        private set


    /**
     * Latest timer reported by the detector; its threshold becomes actionId on finish, and onStart
     * clears it.
     */
    private var lastResult: GestureTimer? = null

    /**
     * 用户有效的手势,会根据当前房间的设置动态刷新
     */
    val gestureSetSubject: PublishSubject<Set<Int>> = PublishSubject.create()

    /**
     * 手势信息，缓存与后台配置中
     */
    private val gestureConfigs = HashMap<Int, GestureConfigData>()

    /**
     * Emits every state passed to publishState, after state has been replaced.
     */
    val stateSubject: PublishSubject<GestureState> = PublishSubject.create()
    private val spareLiveData = MutableLiveData<GestureState>()
    var state = GestureState()
        private set
    /**
     * Hands a new controller to detectorObserver; postValue delivers it on the main thread later,
     * not at the call.
     */
    var stateLiveData = MutableLiveData<GestureController>()
    var liveObserver: Observer<Boolean>? = null

    /**
     * Reported as in_class_status 1 while true; it starts true.
     */
    private var onBackground = true
    val TAG = "LiveGestureManagerImpl"
    private val defaultGestureType = GestureType.GestureTypeUnknown
    /**
     * -1 means no action is known, and every upload is skipped while it holds -1.
     */
    private var actionId = -1

    init {
        // Model availability drives controller creation: enabled creates the controller only if
        // none exists, disabled sends a model-fail analytics event, and raw results are forwarded
        // to the controller.
        rtcManager.setStreamListener(object : StreamListener {

            override fun onEnabledChanged(enabled: Boolean) {
                GestureLogConfig.i("model download: $enabled detector $detector")
                if (enabled) {
                    if (detector == null) {
                        detector = GestureControllerImpl(rtcManager)
                        // Posting lets detectorObserver build the detector, but only once
                        // initDetector has registered that observer.
                        stateLiveData.postValue(detector)
                    }
                } else {
                    reportModelFail()
                }
            }

            override fun onEvent(result: GestureResult) {
                detector?.onResult(result)
            }
        })
    }

    private var detectorObserver: Observer<GestureController>? = null

    init {
        detectorObserver = object : Observer<GestureController> {
            override fun onChanged(t: GestureController) {
                GestureLogConfig.i("detector Observer$t")
                // With no gestureConfig yet in state, listener becomes null and nothing starts for
                // this controller until another value is posted.
                listener = state.gestureConfig?.let { GestureDetector2(it, t!!) }
                listener?.start(this@LiveGestureManagerImpl)
            }
        }

    }

    /**
     * Removing the observer first stops a later controller post from rebuilding the listener after
     * it is stopped. Streams are cleared only outside group mode.
     */
    fun release() {
        detectorObserver?.let { stateLiveData.removeObserver(it) }
        listener?.stop()
        if (groupGestureInfo == null) {
            rtcManager.clearStreams()
            GestureLogConfig.i("stopLocalPreview")
        }
        groupGestureInfo = null
        previewStarted = false
    }

    /**
     * A gesture whose timer has not finished is reported to analytics before it is hidden. The
     * published copy keeps fsmData and timing but has isEnabled false and no banner.
     */
    private fun clearGesture() {
        if (!state.timing.isFinished) {
            reportActiveGesture()
        }

        state.copy().apply {
            isEnabled = false
            bannerInfo = null
            publishState(this)
        }
    }

    /**
     * Runs on the main thread and changes the current state object in place rather than a copy,
     * then republishes that same object.
     */
    private fun postStateUpdate() {
        AndroidSchedulers.mainThread().scheduleDirect {
            // handled: 手势触发
            state.eventType = GestureEvent.GESTURE_MATCH
            publishState(state)
        }
    }

    /**
     * 上报用的手势状态：1 未激活，2 默认，3 已使能，4 已上报，5 已结束
     */
    private fun getGestureStatus(timing: GestureTimer): Int = when {
        !state.isActive -> 1
        timing.isFinished -> 5
        timing.isReported -> 4
        timing.isEnabled -> 3
        else -> 2

    }

    /**
     * Submits at most once per timer. The lock is set even when fsmData or roomInfo is missing, so
     * a skipped submit is never retried for that timer, and submit errors are ignored.
     */
    private fun handleAction(timer: GestureTimer) {
        if (timer.isLocked) return

        val fsmData = state.fsmData
        val base = state.roomInfo
        if (fsmData != null && base != null) {
            repo.submitGesture(base.roomId, fsmData.gesture_id,
                    timer.threshold, SubmitResponseLogger,
                    IgnoreUploadError)
        }
        timer.isLocked = true
    }

    /**
     * Sends success analytics, then in group mode runs endAction, which may upload an end event.
     */
    override fun onPause() {
        GestureLogConfig.i("match end gestureResult ${lastResult?.threshold}")
        reportGestureSuccess()
        groupGestureInfo?.let {
            endAction()
        }
    }

    override fun onResume() {
        GestureLogConfig.i("match maitain")
        postStateUpdate()
    }

    /**
     * The order matters: the match is published, the gesture is submitted, then actionId is taken
     * from lastResult (or -1). The begin upload needs group mode, a non-empty quiz id, roomInfo in
     * state and an actionId other than -1.
     */
    override fun onFinish() {
        GestureLogConfig.i("match start result.action ${state.timing.threshold}")
        postStateUpdate()
        handleAction(state.timing)
        actionId = lastResult?.threshold ?: -1
        GestureLogConfig.i(TAG + " match start actionID $actionId" + " mGroupGestureInfo $groupGestureInfo")
        groupGestureInfo?.let {
            val quizInfo = quizManager.quizInfo.value
            val quizId = quizInfo?.quizId
            // The uploaded room id comes from ClassroomConfig; state.roomInfo only gates the
            // upload.
            var roomID = ClassroomConfig.get().roomId
            GestureLogConfig.i("quizID $quizId roomid $roomID")
            if (!TextUtils.isEmpty(quizId) && state.roomInfo != null) {
                if (actionId != -1) uploadGesture(roomID, GestureEventType.GestureEventTypeBeginGesture, actionId, quizId!!)
            }
        }
    }

    /**
     * Uses actionId before onStart resets it, so onStart calls this before clearing the timer.
     */
    private fun endAction() {
        val quizInfo = quizManager.quizInfo.value
        val quizId = quizInfo?.quizId
        var roomID = ClassroomConfig.get().roomId
        GestureLogConfig.i("quizID $quizId currState.baseInfo ${state.roomInfo} actionID $actionId" +
                " roomid $roomID")
        // When the last threshold is 19, the current timer is set back to unfinished with
        // threshold 19 and republished before the end event is sent.
        if (lastResult?.threshold == 19) {
            state.timing.isFinished = false
            state.timing.threshold = 19
            publishState(state)
        }
        if (!TextUtils.isEmpty(quizId) && state.roomInfo != null) {
            if (actionId != -1) {
                uploadGesture(roomID, GestureEventType.GestureEventTypeEndGesture, actionId, quizId!!)
            }
        }
    }

    /**
     * Local defaults load first, so the gesture set is never empty while the request runs. A
     * remote list replaces all entries only when it is non-empty; null entries are skipped, and on
     * an empty list or an error the defaults stay.
     */
    private fun fetchGestureConfig() {
        loadLocalGestures()
        repo.fetchConfig({ res ->
            if (res.gesture_type_config_list.size > 0) {
                synchronized(gestureConfigs) {
                    gestureConfigs.clear()
                    res.gesture_type_config_list.forEach { config ->
                        config?.let {
                            gestureConfigs[config.gesture_type.value] = GestureConfigData(config)
                        }
                    }
                    // Emits the map's live key view, not a snapshot, so a subscriber that keeps it
                    // also sees later changes.
                    gestureSetSubject.onNext(gestureConfigs.keys)
                }
            }
        }, IgnoreConfigError)
    }

    /**
     * Runs on every true sign-in value, so the config is fetched each time; registerFsmListeners
     * guards against double subscription.
     */
    private fun initDetector() {
        fetchGestureConfig()
        registerFsmListeners()
        GestureLogConfig.i("rtcManager.isEffectModelReady(): ${rtcManager.isPublishing} detector $detector")
        detectorObserver?.let { stateLiveData.observeForever(it) }
        if (detector == null && (rtcManager.isPublishing)) {
            detector = GestureControllerImpl(rtcManager)
            stateLiveData.postValue(detector)
        }
    }

    /**
     * Writes four default types with their action id lists, overwriting only those keys and
     * keeping any others.
     */
    private fun loadLocalGestures() {
        val gesture1 = GestureConfigData(GestureTypeConfig(GestureType.GestureTypeHighFive,
            Arrays.asList(5)))
        val gesture2 = GestureConfigData(GestureTypeConfig(GestureType.GestureTypeHeart,
            Arrays.asList(0, 1, 2, 3)))
        val gesture3 = GestureConfigData(GestureTypeConfig(GestureType.GestureTypeLike,
            Arrays.asList(6)))
        val gesture4 = GestureConfigData(GestureTypeConfig(GestureType.GestureType666,
            Arrays.asList(16)))

        synchronized(gestureConfigs) {
            gestureConfigs[gesture1.config.gesture_type.value] = gesture1
            gestureConfigs[gesture2.config.gesture_type.value] = gesture2
            gestureConfigs[gesture3.config.gesture_type.value] = gesture3
            gestureConfigs[gesture4.config.gesture_type.value] = gesture4
            gestureSetSubject.onNext(gestureConfigs.keys)
        }
        GestureLogConfig.d("load local support gestures")
    }

    /**
     * Nothing is sent while analytics is null. This event reports the elapsed time as
     * react_duration and a fixed active_duration of 0.
     */
    private fun reportActiveGesture() {
        analytics?.let {
            Bundle().also { arg ->
                arg.putString("gesture_id", state.fsmData?.gesture_id)
                arg.putInt("gesture_type", state.fsmData?.gesture_type?.value ?: 0)
                arg.putInt("in_class_status", if (onBackground) 1 else 0)
                arg.putInt("react_duration", state.timing.elapsed)
                arg.putInt("active_duration", 0)
                arg.putInt("gesture_status", getGestureStatus(state.timing))
                arg.putInt("is_on_camera", if (state.isActive) 1 else 0)
                arg.putString("room_id", ClassroomConfig.get().roomId)

                it.onEvent("gesture_suc_active", arg)
            }

        }

    }

    /**
     * Sends the same event name as reportActiveGesture, but with react_duration from
     * firstTimerRemaining and active_duration from consumeFirstTimerElapsed.
     */
    private fun reportGestureSuccess() {
        analytics?.let {
            Bundle().also { arg ->
                arg.putString("gesture_id", state.fsmData?.gesture_id)
                arg.putInt("gesture_type", state.fsmData?.gesture_type?.value ?: 0)
                arg.putInt("in_class_status", if (onBackground) 1 else 0)
                arg.putInt("react_duration", state.timing.firstTimerRemaining)
                arg.putInt("active_duration", state.timing.consumeFirstTimerElapsed())
                arg.putInt("gesture_status", getGestureStatus(state.timing))
                arg.putInt("is_on_camera", if (state.isActive) 1 else 0)
                arg.putString("room_id", ClassroomConfig.get().roomId)

                it.onEvent("gesture_suc_active", arg)
            }

        }

    }

    private fun reportModelFail() {
        analytics?.let {
            Bundle().also { arg ->
                arg.putInt("in_class_status", if (onBackground) 1 else 0)
                arg.putString("room_id", ClassroomConfig.get().roomId)
                it.onEvent("gesture_model_fail_download", arg)
            }
        }
    }

    /**
     * Guards against subscribing twice; stopRecognition resets it so a later initDetector
     * subscribes again.
     */
    private var fsmListenersRegistered = false

    /**
     * Filters run in order: paused, group mode, link mic on, stale sequence. A null message reads
     * seq 0, and because seqId never goes below 0 it is always dropped.
     */
    private val fsmListener = object : ValueCallback2<Fsm?> {
            override fun accept(message: Fsm?) {
                if (paused) {
                    return
                }
                if (groupGestureInfo != null) {
                    return
                }
                if (message?.link_mic?.status == TalsaVio.FieldStatus.LinkMicOn) {
                    GestureLogConfig.d("link mic is on, ignore gesture!!!")
                    return
                }
                if (seqId >= message?.seq_id ?: 0L) {
                    return
                }

                // The sequence advances before the gesture check, so a newer message with no
                // gesture still makes older ones stale.
                seqId = message?.seq_id ?: 0L
                message?.gesture?.let {
                    onGestureFsm(it.status == TalsaVio.FieldStatus.GestureOn,
                        GestureFsmData.ADAPTER.decode(it.data))
                }

            }
        }

    /**
     * Banner statistics pass through unless paused; updateStatistics decides whether they match
     * the shown gesture.
     */
    private val statisticsListener = object : ValueCallback2<GestureBannerInfo?> {
            override fun accept(value: GestureBannerInfo?) {
                if (paused) {
                    return
                }
                updateStatistics(value)
            }
        }

    private fun registerFsmListeners() {
        if (fsmListenersRegistered) return
        fsmListenersRegistered = true
        fsmRegistry?.subscribe("fsm", fsmListener)
        fsmRegistry?.subscribe("gesture_statistics", statisticsListener)
    }

    /**
     * When turning on: a gesture is shown if none is, a repeat of the same type and id is ignored,
     * and anything else clears the current one and recurses. After clearGesture isEnabled is
     * false, so the recursion takes the first branch and goes only one level deep. When turning
     * off, data is not read.
     */
    fun onGestureFsm(on: Boolean, data: GestureFsmData?) {
        if (on) {
            if (data == null) return

            val type = data.gesture_type.value

            // validate the gesture data
            val config = gestureConfigs[type]
            if (!isValidGesture(true, data, config)) return

            if (!state.isEnabled) {
                // 当前没展示，直接打开
                GestureLogConfig.d("curr gesture off，so we should turn it on!")
                updateState(data, config, active = null)
            } else if (state.fsmData?.gesture_type != null && state.fsmData!!.gesture_type!!.value == type) {
                // 判断gesture_id是否相同，相同则不处理
                val gestureId = data.gesture_id ?: return
                if (gestureId == state.fsmData?.gesture_id) {
                    GestureLogConfig.d("curr gesture ${state.fsmData?.gesture_id}, so we should ignore it!")
                    return
                }
                clearGesture()
                onGestureFsm(true, data)
            } else {
                // 换个类型START手势，先关闭当前的
                clearGesture()
                onGestureFsm(true, data)
            }
        } else {
            if (state.isEnabled) {
                GestureLogConfig.d("curr gesture on，so we should turn it off!")
                clearGesture()
            } else {
                GestureLogConfig.d("curr gesture off，so we will do nothing")
            }

        }
    }

    /**
     * Ends any group action while actionId is still set, then starts a fresh timer and forgets the
     * last result and action id.
     */
    override fun onStart() {
        GestureLogConfig.d("task stop")
        groupGestureInfo?.let {
            endAction()
        }
        state.timing = GestureTimer()
        lastResult = null
        actionId = -1
    }

    /**
     * Only in group mode is the current state marked as not matched, in place, and republished.
     */
    override fun onStop() {
        groupGestureInfo?.let {
            state.eventType = GestureEvent.GESTURE_NOT_MATCH
            publishState(state)
        }
    }

    /**
     * Accepts a turn-on message only if it has an id and type and its config has a type and a
     * non-empty action id list. For a turn-off message only the id is needed.
     */
    private fun isValidGesture(on: Boolean, gesture: GestureFsmData?, config: GestureConfigData?): Boolean {
        val msg = StringBuilder()
                .append("on: $on \n")
                .append(gesture?.toString()).append("\n")
                .append(config?.toString())
                .toString()
        GestureLogConfig.d(msg)
        if (on) {
            if (gesture == null
                || TextUtils.isEmpty(gesture.gesture_id)
                || gesture.gesture_type == null) {
                GestureLogConfig.i("Invalid Fsm msg of On")
                return false
            }

            // match remote config
            if (config == null
                || config.config == null
                || config.config.gesture_type == null
                || config.config.gesture_action_id_list == null
                || config.config.gesture_action_id_list.size == 0) {
                GestureLogConfig.i("Invalid remote config data")
                return false
            }
        } else {
            if (gesture == null || TextUtils.isEmpty(gesture.gesture_id)) {
                GestureLogConfig.i("Invalid Fsm msg of Off")
                return false
            }
        }
        return true
    }

    /**
     * Passing null for active keeps the previous isActive; type defaults to null, so gestureType
     * is cleared unless given.
     */
    private fun updateState(fsm: GestureFsmData?,
                            config: GestureConfigData?,
                            type: GestureType? = null,
                            active: Boolean?) {
        state.copy().apply {
            isEnabled = true
            fsmData = fsm
            gestureConfig = config
            gestureType = type
            active?.let {
                isActive = active
            }
            publishState(this)
        }
    }

    /**
     * Replaces state before emitting, so subscribers reading state see the new value.
     */
    private fun publishState(newState: GestureState) {
        GestureLogConfig.d("update state: ${newState.isEnabled}, onBackground=${onBackground}")
        state = newState
        stateSubject.onNext(state)
    }

    /**
     * A banner applies only while a gesture is shown and its id equals the current gesture id; it
     * changes state in place.
     */
    private fun updateStatistics(banner: GestureBannerInfo?) {
        banner?.gesture_id?.let { id ->
            if (!state.isEnabled) return
            state.fsmData?.gesture_id?.let { curr ->
                if (id == curr) {
                    state.bannerInfo = banner
                    state.eventType = GestureEvent.STATISTICS_UPDATED
                    publishState(state)
                    GestureLogConfig.d("update staistics of $id, ${banner.first_submit_user_name}" +
                            "-${banner.submit_user_count}")
                } else {
                    GestureLogConfig.d("skip statistics of $id, but not curr $curr")
                }
            }
        }
    }

    /**
     * 检测到手势状态
     * @param result GestureTimer
     */
    override fun onStateChanged(result: GestureTimer) {
        // Stores the timer for submission and analytics without publishing a state.
        state.timing = result
        lastResult = result
    }

    /**
     * Nothing is registered until the returned Completable is subscribed; room info is stored only
     * after initDetector, on each true value.
     */
    override fun onStateChanged(result: RoomInfoProvider): Completable {
        return Completable.fromAction(Action {
            liveObserver = object : Observer<Boolean> {
                override fun onChanged(it: Boolean) {
                    // A null value throws here. Every true value runs initDetector again, so it
                    // fetches the config each time.
                    if (it!!) {
                        initDetector()
                        GestureLogConfig.d("gesture userinfo: ${result.userInfo}")
                        state.roomInfo = (GestureUserInfo(result.roomInfo.room_id,
                                result.userInfo?.user_name ?: "",
                                result.roomInfo.room_name))
                    }
                }
            }
            signInManager.observeEnabled().observeForever(liveObserver!!)
        })
    }

    /**
     * Once subscribed, cancels the scope, stops observing sign-in and drops both FSM
     * subscriptions, so initDetector can subscribe them again later.
     */
    override fun stopRecognition(): Completable {
        return Completable.fromAction(Action {
            if (previewStarted) {
                release()
            }
            scope?.cancel()
            liveObserver?.let {
                signInManager.observeEnabled().removeObserver(it)
            }
            fsmRegistry?.unsubscribe(fsmListener)
            fsmRegistry?.unsubscribe(statisticsListener)
            fsmListenersRegistered = false
        })
    }

    /**
     * Config fetch failures are dropped, leaving the gesture set as it was.
     */
    object IgnoreConfigError : (Throwable?) -> Unit {
        override fun invoke(it: Throwable?) {
        }
    }

    object IgnoreUploadError : (Throwable?) -> Unit {
        override fun invoke(p1: Throwable?) {

        }

    }

    /**
     * Logs only the response's error tips; the result does not change state.
     */
    object SubmitResponseLogger : (SubmitGestureResponse) -> Unit {
        override fun invoke(p1: SubmitGestureResponse) {
            GestureLogConfig.d(p1.err_tips)
        }

    }

    /**
     * The quiz id is sent as unique_id, and the room id may be null; the result is only logged.
     */
    private fun uploadGesture(roomId: String?, eventType: GestureEventType,
                              actionId: Int, uniqueId: String) {
        val gestureUploadRequest = GestureUploadRequest.Builder().apply {
            this.room_id = roomId
            this.gesture_event_type = eventType
            this.gesture_action_id = actionId
            this.unique_id = uniqueId
        }.build()

        repo.uploadGesture(gestureUploadRequest, {
            GestureLogConfig.i(TAG + "#upLoadUserGesture success $it")
        }, {
            GestureLogConfig.e(TAG + "#upLoadUserGesture fail $it")
        })
    }

}
