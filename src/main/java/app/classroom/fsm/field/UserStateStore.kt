package app.classroom.fsm.field

import app.classroom.fsm.ChatBus
import app.classroom.fsm.ValueCallback2
import app.room.manager.VoiceResultHandler
import com.edu.classroom.base.di.ClassroomScope
import com.edu.classroom.channel.core.AppLogger
import com.edu.classroom.rx.RxUtils
import edu.drariza.common.UserState
import edu.drariza.user.UserStateVersion
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import live.message.repo.LiveMessageRepo
import room.model.LiveRoomInfo
import room.model.RoomInfoProvider

/**
 * Room-scoped store of this user's own state in the room: the newest user state (pushed as "user_state" messages,
 * fetched when a "user_state_version" announces a newer one, or carried by the room info on entering) is cut into
 * its fields ("user_camera_state", "user_micro_state", "user_hand_up_attr" ...), and the managers follow the fields
 * they need. A field reaches its observer when its value changed; a field the state lacks reaches it as null.
 */
@ClassroomScope
open class UserStateStore @Inject constructor(
    private val dispatcher: ChatBus
) : FieldObservable, VoiceResultHandler {

    @Inject
    lateinit var messageRepo: LiveMessageRepo

    @Inject
    lateinit var roomId: String

    private val fieldNames = listOf(
        "user_camera_state",
        "user_micro_state",
        "user_dark_status",
        "user_hand_up_attr",
        "user_stream_mode",
        "user_window_mode",
        "user_feedback_status",
        "rtc_room_to_push",
        "user_performance_state"
    )

    private val dataMap = HashMap<String, Any?>()

    private val dataMapSubject = BehaviorSubject.create<Map<String, Any?>>()

    private val disposables = CompositeDisposable()

    /** seq_id of the state applied last; an older state is dropped, an equal one applied again. */
    private var lastSeqId = 0L

    private val userStateListener = object : ValueCallback2<UserState> {
        override fun accept(result: UserState?) {
            result?.let { apply(it) }
        }
    }

    private val versionListener = object : ValueCallback2<UserStateVersion> {
        override fun accept(result: UserStateVersion?) {
            val seqId = result?.seq_id ?: return
            if (seqId > lastSeqId) {
                fetchUserState(lastSeqId, seqId)
            }
        }
    }

    init {
        dispatcher.subscribe("user_state", userStateListener)
        dispatcher.subscribe("user_state_version", versionListener)
    }

    @Synchronized
    fun apply(userState: UserState) {
        val seqId = userState.seq_id ?: 0L
        if (seqId < lastSeqId) {
            return
        }
        lastSeqId = seqId
        fieldNames.forEach { dataMap[it] = getFieldValue(it, userState) }
        dataMapSubject.onNext(HashMap(dataMap))
    }

    fun getFieldValue(field: String, userState: UserState): Any? = when (field) {
        "user_camera_state" -> userState.user_camera_state
        "user_micro_state" -> userState.user_micro_state
        "user_dark_status" -> userState.user_dark_status
        "user_hand_up_attr" -> userState.user_hand_up_attr
        "user_stream_mode" -> userState.user_stream_mode
        "user_window_mode" -> userState.user_window_mode
        "user_feedback_status" -> userState.user_feedback_status
        "rtc_room_to_push" -> userState.rtc_room_to_push
        "user_performance_state" -> userState.user_performance_state
        else -> null
    }

    /** Asks the room for the states between the last applied one and the announced one; a failure keeps the old state. */
    private fun fetchUserState(beforeSeqId: Long, afterSeqId: Long) {
        disposables.add(
            RxUtils.ioToMain(messageRepo.fetchLatestUserState(roomId, beforeSeqId, afterSeqId))
                .subscribe({ response ->
                    response.latest_user_state?.let { apply(it) }
                }, { e ->
                    AppLogger.e("fetch latest user state failed", e)
                })
        )
    }

    override fun <A> observeField(identity: String, field: String, subscriber: (A) -> Unit): Disposable {
        @Suppress("UNCHECKED_CAST")
        return dataMapSubject.map { listOf(it[field]) }
            .distinctUntilChanged()
            .subscribe { subscriber.invoke(it[0] as A) }
            .apply { disposables.add(this) }
    }

    override fun <A, B, C, D> observeFields(
        identity: String,
        field1: String,
        field2: String,
        field3: String,
        field4: String,
        subscriber: (A, B, C, D) -> Unit
    ): Disposable {
        @Suppress("UNCHECKED_CAST")
        return dataMapSubject.map { listOf(it[field1], it[field2], it[field3], it[field4]) }
            .distinctUntilChanged()
            .subscribe { subscriber.invoke(it[0] as A, it[1] as B, it[2] as C, it[3] as D) }
            .apply { disposables.add(this) }
    }

    /** The room info brings this user's state when the room is entered. */
    override fun onStateChanged(result: RoomInfoProvider): Completable {
        return Completable.fromAction {
            if (result is LiveRoomInfo) {
                result.userState?.let { apply(it) }
            }
        }
    }

    override fun stopRecognition(): Completable {
        return Completable.fromAction {
            release()
        }
    }

    open fun release() {
        dispatcher.unsubscribe(userStateListener)
        dispatcher.unsubscribe(versionListener)
        disposables.clear()
        synchronized(this) {
            lastSeqId = 0L
            dataMap.clear()
        }
    }
}
