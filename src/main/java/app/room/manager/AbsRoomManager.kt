/*
 * Runs a room session as Rx Completables and fans the results out to injected and registered
 * listeners. joinRoom resets per-session state and, when tokens are enabled, waits for a valid
 * authorization token through getToken before realEnterRoom asks the repository to enter. A
 * successful enter fills the LiveData, caches a Result, notifies room listeners and merges every
 * speech listener's Completable. leaveRoom clears the cache and sets the volatile exiting flag so
 * a late enter result is dropped, then merges listener shutdown with the repository exit.
 * Subclasses supply the statistics role and upload type and may replace the exit call.
 */
package app.room.manager

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import classroom.config.ClassroomConfig
import app.monitor3.EnvironmentCenter
import app.classroom.quality.EnterRoomMonitor
import app.classroom.quality.ServiceLogger
import app.rx.applySchedulers
import app.classroom.settings.ClassroomSettingsManager
import app.ntp.SntpClient
import room.model.RoomInfoProvider
import k.p.c.room.entry.RoomRepository
import app.room.manager.RoomRepository as IRoomManager
import app.heartbeat.RoomDataReporter
import com.edu.classroom.base.authorization.AuthorizationManager
import com.edu.classroom.base.authorization.impl.AuthorizationLog
import edu.drariza.common.ClientType
import edu.drariza.common.RoomInfo
import edu.drariza.common.RoomUserBaseInfo
import edu.drariza.room.RoomDataEventType
import edu.drariza.room.RoomDataRoleType
import edu.drariza.room.RoomDataUploadType
import io.reactivex.Completable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import org.json.JSONObject
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.asScheduler

abstract class AbsRoomManager constructor(private val roomId: String, private val clientType: ClientType) :
    IRoomManager {
    @Inject
    lateinit var repo: RoomRepository

    @Inject
    lateinit var roomLifecycleListener: Set<@JvmSuppressWildcards VoiceResultHandler>

    @Inject
    lateinit var roomLifecyclePriorityListener: Set<@JvmSuppressWildcards ResultSink>

    @Inject
    lateinit var statisticsManager: RoomDataReporter

    private var entered: Boolean = false
    /**
     * Set only after a successful enter, inside flatMapCompletable; addSpeechListener replays it
     * to listeners that register later.
     */
    private var enterRoomInfo: RoomInfoProvider? = null
    /**
     * Outcome of the last enter attempt, success or failure; null before any result and after
     * leaveRoom or joinRoom; addEventListener replays it to late listeners.
     */
    private var roomInfoResult: Result<RoomInfo?>? = null
    override fun getRoomInfo(): LiveData<RoomInfo?>
        = roomInfoLiveData
    private val roomInfoLiveData = MutableLiveData<RoomInfo?>()

    override fun getRoomUserInfo(): LiveData<RoomUserBaseInfo?>
        = roomUserBaseInfoLiveData
    private val roomUserBaseInfoLiveData: MutableLiveData<RoomUserBaseInfo?> =
        MutableLiveData<RoomUserBaseInfo?>()

    /**
     * A copy-on-write set iterates over a snapshot, so a listener may add or remove listeners
     * while it is being notified.
     */
    private val roomListeners: CopyOnWriteArraySet<RoomEventListener> =
        CopyOnWriteArraySet()

    private val stateListeners: MutableList<AuditInfoListener> =
        ArrayList<AuditInfoListener>()
    /**
     * Built on first access as a copy of the injected set, so injection must be done before then;
     * listeners added through addSpeechListener go only into this copy.
     */
    private val roomLifecycleListeners: CopyOnWriteArraySet<VoiceResultHandler> by lazy {
        CopyOnWriteArraySet(
            roomLifecycleListener
        )
    }

    protected abstract fun getRoomDataRoleType(): RoomDataRoleType

    protected abstract fun getRoomDataUploadType(): RoomDataUploadType

    /**
     * The resets, statistics calls and the exiting flag below run as soon as this is called, not
     * when the returned Completable is subscribed.
     */
    override fun leaveRoom(): Completable {
        enterRoomInfo = null
        roomInfoResult = null
        flowController.stopReporting()
        statisticsManager.onEvent(RoomDataEventType.RoomDataEventTypeLeaveRoom)
        statisticsManager.destroy()
        EnterRoomMonitor.instance.onExitRoom()
        // Makes the filter in realEnterRoom drop an enter result that arrives after leaving, so
        // the room is not marked entered again.
        exiting = true
        val listenerRealFinish = roomLifecycleListeners.map {
            it.stopRecognition()
        }
        val exitSources = (listenerRealFinish + checkRoomStatus())
        val prioritizedChain = roomLifecyclePriorityListener.map {
            it.complete()
        }
        // mergeDelayError lets every stop, exit and completion source finish; any error is raised
        // once after all end, so exactly one of the two callbacks below fires.
        return Completable.mergeDelayError(exitSources + prioritizedChain).doOnError(Consumer {
            RoomLogger.instance.e("AbsRoomManager.exitRoom error", it)
            ServiceLogger.report(
                "classroom_room_service",
                JSONObject().put("exit_room_result", -1)
            )
            getRoomListeners().forEach { listener ->
                listener.onMessage(kotlin.Result.failure<Unit>(it))
            }
        }).doOnComplete(Action {
            RoomLogger.instance.i("AbsRoomManager.exitRoom success")
            ServiceLogger.report(
                "classroom_room_service",
                JSONObject().put("exit_room_result", 0)
            )

            getRoomListeners().forEach { listener ->
                listener.onMessage(kotlin.Result.success<Unit>(Unit))
            }
        })
    }



    /**
     * Default exit call; subclasses may override it to change what leaving waits for.
     */
    protected open fun checkRoomStatus(): Completable {
        return repo.exitRoom(roomId, clientType).applySchedulers()
    }

    protected fun getStateListeners(): MutableList<AuditInfoListener> {
        return stateListeners
    }

    protected fun isEntered(): Boolean {
        return entered
    }

    protected fun getRoomListeners(): CopyOnWriteArraySet<RoomEventListener> {
        return roomListeners
    }

    /**
     * Duplicates are ignored; a listener added after an enter result gets that result at once
     * through onClose, before it is added.
     */
    override fun addEventListener(listener: RoomEventListener) {
        if (getRoomListeners().contains(listener)) return
        roomInfoResult?.let {
            listener.onClose(it)
        }
        getRoomListeners().add(listener)
    }

    override fun removeEventListener(listener: RoomEventListener) {
        getRoomListeners().remove(listener)
    }

    override fun removeAuditListener(listener: AuditInfoListener) {
        getStateListeners().remove(listener)
    }

    override fun addAuditListener(listener: AuditInfoListener) {
        if (!getStateListeners().contains(listener)) getStateListeners().add(
            listener
        )
    }

    /**
     * If the room is already entered, the new listener's Completable is subscribed here with the
     * stored info; its errors are only logged.
     */
    override fun addSpeechListener(listener: VoiceResultHandler) {
        if (roomLifecycleListeners.contains(listener)) return
        enterRoomInfo?.let {
            listener.onStateChanged(it).subscribe({}, { e ->
                RoomLogger.instance.e("AbsRoomManager.addSpeechListener error", e)
            })
        }
        roomLifecycleListeners.add(listener)
    }

    // 流程控制
    var flowController: EnvironmentCenter = EnvironmentCenter()

    /**
     * A valid token completes at once after reporting hit rate 0; otherwise hit rate -1 means no
     * token and -2 an invalid one, a refresh is requested and the Completable waits for the next
     * token.
     */
    protected fun getToken(): Completable {
        val token = AuthorizationManager.INSTANCE.inst().token()
        val realTimeMillis = SntpClient.getRealTimeMillis()
        return if (token != null && token.isValid) {
            ServiceLogger.INSTANCE.reportEvent(
                "classroom_authorization_service",
                JSONObject().put("enter_room_token_hit_rate", 0),
                null
            )
            // 时序统计
            ServiceLogger.INSTANCE.reportEvent(
                "classroom_authorization_service",
                JSONObject().put("enter_room_with_valid_token", 0),
                JSONObject().put(
                    "enter_room_token_hit_duration",
                    SntpClient.getRealTimeMillis() - realTimeMillis
                )
            )
            AuthorizationLog.i("enter_room_with_valid_token:" + 0)
            Completable.complete()
        } else {
            if (token == null) {
            ServiceLogger.INSTANCE.reportEvent(
                "classroom_authorization_service",
                JSONObject().put("enter_room_token_hit_rate", -1),
                null
            )
            } else {
            ServiceLogger.INSTANCE.reportEvent(
                "classroom_authorization_service",
                JSONObject().put("enter_room_token_hit_rate", -2),
                null
            )
            }

            // Requested when getToken is called, not on subscription.
            AuthorizationManager.INSTANCE.inst().updateToken(true)
            val tokenCallbackTimeout =
                ClassroomSettingsManager.INSTANCE.getClassroomCoreSettings()
                    .roomSettings().authorizationApiTimeout.toLong()
            // Fails with a timeout if no token arrives within authorizationApiTimeout seconds,
            // e.g. a setting of 5 waits at most 5 seconds; an empty completion also fails through
            // firstOrError.
            AuthorizationManager.INSTANCE.inst().tokenObservable
                .take(1)
                .timeout(tokenCallbackTimeout, TimeUnit.SECONDS)
                .observeOn(Dispatchers.Main.asScheduler())
                .firstOrError().ignoreElement()
                .doOnComplete(TokenHitReporter(realTimeMillis))
        }
    }

    // 上报 token 是否有效及等待时长
    class TokenHitReporter(val startTime: Long) : Action {
        /**
         * Runs after the wait ends, re-reads the token and reports 0 if it is valid or -1 if not,
         * with the elapsed time since startTime by the same SNTP clock.
         */
        override fun run() {
            val token = AuthorizationManager.INSTANCE.inst().token()
            val hit = if (token != null && token.isValid) {
                0
            } else {
                -1
            }
            // 时序统计
            ServiceLogger.INSTANCE.reportEvent(
                "classroom_authorization_service",
                JSONObject().put("enter_room_with_valid_token", hit),
                JSONObject().put(
                    "enter_room_token_hit_duration",
                    SntpClient.getRealTimeMillis() - startTime
                )
            )

            AuthorizationLog.i("enter_room_with_valid_token:" + (hit == 0))
        }
    }

    protected fun setEntered(entered: Boolean) {
        this.entered = entered
    }
    /**
     * Clears exiting when called, so only a leaveRoom between this call and the result cancels the
     * result.
     */
    private fun realEnterRoom(extra: String): Completable {
        exiting = false
        val enterRoomObs = repo.enterRoom(roomId, clientType, extra)
            .filter { !exiting }
            .doOnSuccess(Consumer {
                // Runs before applySchedulers, so the priority listeners see the result on the
                // thread the repository emits on.
                setEntered(true)
                roomLifecyclePriorityListener.forEach { listener ->
                    listener.handleResult(it)
                }
            })
        return enterRoomObs
            .applySchedulers()
            .doOnSuccess(Consumer<RoomInfoProvider> {
                // LiveData.setValue must run on the main thread, so this relies on applySchedulers
                // delivering there.
                roomInfoLiveData.setValue(it.roomInfo)
                roomUserBaseInfoLiveData.setValue(it.userInfo)
                val info = it.roomInfo
                roomInfoResult = kotlin.Result.success(info)
                getRoomListeners().forEach { listener ->
                    listener.onClose(kotlin.Result.success(it.roomInfo))
                }
                statisticsManager.onEvent(RoomDataEventType.RoomDataEventTypeEnterRoom)
            })
            .doOnError(Consumer {
                RoomLogger.instance.e("AbsRoomManager.onError", it)
                // Caching the failure lets listeners added later learn that entering failed.
                roomInfoResult = kotlin.Result.failure(it)
                getRoomListeners().forEach { listener ->
                    listener.onClose(kotlin.Result.failure<RoomInfo?>(it))
                }
            })
            .flatMapCompletable { enterRoomInfo = it
                Completable.mergeDelayError(roomLifecycleListeners.map { voiceResultHandler ->
                    voiceResultHandler.onStateChanged(it)
                })
            }
    }


    /**
     * Resets entered, the cached info and the cached result before a new enter, so stale state
     * from a previous session is never replayed; statistics get the subclass role and upload type
     * first.
     */
    @SuppressLint("LogUsage")
    override fun joinRoom(rtcLevel: String): Completable {
        ClassroomConfig.getInstance().setToken(roomId)
        flowController.startReporting()
        entered = false
        enterRoomInfo = null
        roomInfoResult = null
        statisticsManager.onUploadType(getRoomDataUploadType())
        statisticsManager.onRoleChanged(getRoomDataRoleType())
        // getToken and realEnterRoom are both called here, so their immediate effects happen now;
        // andThen only delays subscribing to the enter until the token step completes.
        return if (AuthorizationManager.INSTANCE.inst().isTokenEnable()) {
            getToken().andThen(realEnterRoom(rtcLevel))
        } else {
            realEnterRoom(rtcLevel)
        }
    }


    /**
     * Volatile because leaveRoom writes it on the caller's thread while the filter reads it on
     * whatever thread the repository result arrives on.
     */
    @Volatile
    private var exiting = false

}
