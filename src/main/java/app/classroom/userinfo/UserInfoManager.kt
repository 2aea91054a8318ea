/*
 * Tracks one classroom's local equipment state (microphone, camera, RTC room to publish to, stream
 * mode) and keeps a per-uid cache of student info. Equipment state comes from observed field
 * updates and from a query sent at construction, again on the first room field, and again on field
 * updates until a query succeeds. Every equipment update passes a version check, so only values
 * newer than the last accepted one change the shared `userState`, which is reposted to
 * `equipmentLiveData`. Student status arrives on the "student_list" channel and list metadata on
 * "user_list_meta". Camera open and close requests go to the user API, and their results go to the
 * callback classes.
 */
package app.classroom.userinfo

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.classroom.equipment.ClassroomUserStateStore
import app.classroom.equipment.EquipmentTracker
import app.classroom.equipment.StateReporter
import app.classroom.equipment.StudentUserInfo
import app.classroom.equipment.UserInfoTracker
import app.classroom.equipment.UserListRepository
import app.classroom.fsm.ChatBus
import app.classroom.fsm.ValueCallback2
import app.classroom.fsm.field.FieldObservable
import app.classroom.fsm.field.FsmSubscriber
import app.classroom.fsm.field.RoomFieldData
import app.di.userlist.UserListApi
import app.room.manager.VoiceResultHandler
import room.model.RoomInfoProvider
import classroom.config.ClassroomConfig
import classroom.rx.wrap
import classroom.thread.checkThread
import com.edu.classroom.base.di.ClassroomScope
import com.edu.classroom.user.api.IUserApi
import edu.drariza.common.RtcRoomToPush
import edu.drariza.common.UserCameraState
import edu.drariza.common.UserMicrophoneState
import edu.drariza.common.UserPerformanceState
import edu.drariza.common.UserStreamMode
import edu.drariza.student.list.GetUserListResponse
import edu.drariza.student.list.StudentListChannelData
import edu.drariza.student.list.StudentStatus
import edu.drariza.student.list.UserListMetaChannelData
import edu.drariza.user.CloseOneCameraRequest
import edu.drariza.user.GetUserEquipmentRequest
import edu.drariza.user.GetUserEquipmentResponse
import edu.drariza.user.OpenOneCameraRequest
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import javax.inject.Inject

/**
 * The init block subscribes and sends the first equipment query during construction, before Dagger
 * injects `userRepository`; only `fetchUserList` reads that field.
 */
@ClassroomScope
class UserInfoManager @Inject constructor(
    private val roomId: String,
    messageDispatcher: ChatBus,
    userStateManager: FieldObservable,
    private val fsmManager: FsmSubscriber
) : UserListRepository, VoiceResultHandler {

    private val tag = "UserInfoManager"

    /**
     * Cache of student info keyed by uid, filled on demand by `getUserInfo`; nothing here removes
     * entries.
     */
    private val users = mutableMapOf<kotlin.String, StudentUserInfo>()

    /**
     * Receives, in map order, the cached users named in the latest student status map.
     */
    private val usersLiveData = MutableLiveData<List<StudentUserInfo>>()

    /**
     * Written with `.value`, so its observer callback must run on the main thread.
     */
    private var performanceLiveData = MutableLiveData<UserPerformanceState>()

    @Inject
    lateinit var userRepository: UserListApi

    /**
     * A single mutable store, changed in place; each post to `equipmentLiveData` hands observers
     * this same object again.
     */
    private var userState = ClassroomUserStateStore()

    private val equipmentLiveData by lazy(EquipmentLiveDataFactory)

    /**
     * Resolved on first access, which is the first "student_list" message that has entries.
     */
    private val myUid by lazy(MyUidProvider)

    /**
     * Version counters start at -1, so the first state with version 0 is accepted; for example 0 >
     * -1 is taken, and a repeat 0 is rejected.
     */
    private var microphoneVersion = -1

    private var cameraVersion = -1

    private var rtcVersion = -1

    /**
     * Starts at 0, so metadata with version 0 is never posted; only strictly greater versions are.
     */
    var userListVersion = 0

    /**
     * Starts at 0, so a performance state with version 0 is ignored.
     */
    private var performanceVersion = 0

    /**
     * Becomes true only after an equipment query succeeds; while it is false, each observed field
     * batch sends another query.
     */
    private var initialized = false

    fun setInitialized(initialized: kotlin.Boolean) {
        this.initialized = initialized
    }

    fun isInitialized(): kotlin.Boolean = initialized

    /**
     * Ensures that only the first room field received starts an equipment query.
     */
    private var roomJoined = false

    fun setRoomJoined(roomJoined: kotlin.Boolean) {
        this.roomJoined = roomJoined
    }

    fun isRoomJoined(): kotlin.Boolean = roomJoined

    /**
     * In-flight guard for `updateEquipmentInfo`; cleared on both success and error, so a failed
     * query does not block later ones.
     */
    private var updating = false

    val _userListMetaLiveData: MutableLiveData<UserListMetaChannelData> = MutableLiveData()

    override fun getRoomStateLiveData(): LiveData<ClassroomUserStateStore>
        = equipmentLiveData

    override fun getStreamModeLiveData(): LiveData<UserStreamMode>
        = userState.cameraStreamModeLiveData

    override fun getUserListMetaLiveData(): MutableLiveData<UserListMetaChannelData> = _userListMetaLiveData

    init {
        messageDispatcher.subscribe("student_list",
            object : ValueCallback2<StudentListChannelData?> {
                // Null payloads are ignored; otherwise the cache is updated first, then each entry
                // is logged.
                override fun accept(data: StudentListChannelData?) {
                    if (data == null) {
                        return
                    }
                    onStudentList(data)
                    data.student_status_map.forEach { (uid, map) ->
                        val audioStatus = map?.audio_status
                        val videoStatus = map?.video_status
                        // Own status is logged at info level and other users at verbose level.
                        if (uid == myUid) {
                            UserInfoTracker.INSTANCE.info(
                                uid + " audio {push : ${audioStatus?.enable_push} open :${audioStatus?.is_open} auth:${audioStatus?.has_auth} }" +
                                        " video {push : ${videoStatus?.enable_push} open :${videoStatus?.is_open} auth:${videoStatus?.has_auth} }"
                            )
                        } else {
                            UserInfoTracker.INSTANCE.v(
                                uid + " audio {push : ${audioStatus?.enable_push} open :${audioStatus?.is_open} auth:${audioStatus?.has_auth} }" +
                                        " video {push : ${videoStatus?.enable_push} open :${videoStatus?.is_open} auth:${videoStatus?.has_auth} }"
                            )
                        }
                    }
                }
            })
        messageDispatcher.subscribe("user_list_meta", object : ValueCallback2<UserListMetaChannelData?> {
            override fun accept(data: UserListMetaChannelData?) {
                UserInfoTracker.INSTANCE.debug("user list meta data $data")
                // Example: with `userListVersion` 3, data at version 3 is dropped and version 4 is
                // posted and stored.
                if (data != null && data.version > userListVersion) {
                    _userListMetaLiveData.postValue(data)
                    userListVersion = data.version
                }
            }
        })
        // The field names are listed in the same order as the lambda parameters: camera,
        // microphone, RTC room, stream mode.
        userStateManager.observeFields(
            tag,
            "user_camera_state",
            "user_micro_state",
            "rtc_room_to_push",
            "user_stream_mode"
        ) { camera: UserCameraState?, microphone: UserMicrophoneState?, rtcRoom: RtcRoomToPush?, userStreamMode: UserStreamMode? ->
            var needUpdate = false
            if (microphone != null) {
                // Uses non-short-circuit `or`, so each update method runs and advances its version
                // even after an earlier one already set `needUpdate`.
                needUpdate = needUpdate or updateMicrophoneState(microphone)
            }
            if (camera != null) {
                needUpdate = needUpdate or updateCameraState(camera)
            }
            if (rtcRoom != null) {
                needUpdate = needUpdate or updateRtcRoom(rtcRoom)
            }
            EquipmentTracker.INSTANCE.info("needupdate : $needUpdate")
            // Reports the raw incoming fields, including ones the version checks just rejected.
            StateReporter.reportEquipmentState(microphone, camera, rtcRoom, userStreamMode)
            // Stream mode is applied on every batch without a version check and does not cause
            // `equipmentLiveData` to be posted.
            userState.setStreamMode(userStreamMode)
            if (needUpdate) {
                equipmentLiveData.postValue(userState)
            }
            // Retries the full query until one succeeds.
            if (!isInitialized()) {
                updateEquipmentInfo()
            }
        }

        updateEquipmentInfo()
        subscribeRoomState()
        // Performance state is kept only when its version is strictly newer than the last one
        // stored.
        userStateManager.observeField(tag, "user_performance_state") { userPerformanceState: UserPerformanceState? ->
            userPerformanceState?.also {
                if (it.version > performanceVersion) {
                    performanceLiveData.value = it
                    performanceVersion = it.version
                }
            }
        }
    }

    fun subscribeRoomState() {
        fsmManager.subscribeSingle(tag, "room") { _: RoomFieldData? ->
            if (!isRoomJoined()) {
                setRoomJoined(true)
                updateEquipmentInfo()
            }
        }
    }


    fun updateEquipmentInfo() {
        // At most one equipment query is in flight; calls made meanwhile are dropped rather than
        // queued.
        if (updating) {
            return
        }
        updating = true
        // The request runs on the IO scheduler and results arrive on the main thread, so
        // `updating` and `userState` are changed there.
        IUserApi.holder.getUserApi().queryEquipmentInfo(GetUserEquipmentRequest(roomId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<GetUserEquipmentResponse> {
                override fun accept(response: GetUserEquipmentResponse?) {
                    // Cleared before the null check, so even a null response marks the manager
                    // initialized.
                    updating = false
                    setInitialized(true)
                    response?.also {
                        userState.setBeautyMode(it.user_beauty_mode)
                        // The version checks still apply, but their results are ignored:
                        // `userState` is reposted at the end even if nothing was newer.
                        updateMicrophoneState(it.user_microphone_state)
                        updateCameraState(it.user_camera_state)
                        updateRtcRoom(it.rtc_room_to_push)
                        StateReporter.reportEquipmentStateIdl(
                            it.user_microphone_state,
                            it.user_camera_state,
                            it.rtc_room_to_push,
                            true
                        )
                        equipmentLiveData.postValue(userState)
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(t: Throwable) {
                    UserInfoTracker.INSTANCE.error("updateEquipmentInfo error", t)
                    // On error `initialized` stays false, so the next observed field batch sends
                    // the query again.
                    StateReporter.reportEquipmentStateIdl(null, null, null, true)
                    updating = false
                }
            })
    }

    fun updateRtcRoom(rtcRoomToPublish: RtcRoomToPush?): Boolean {
        // A null argument or a version not above `rtcVersion` returns false and leaves state
        // untouched; for example, with `rtcVersion` 5, version 6 sets the room and returns true.
        rtcRoomToPublish?.apply {
            if (version > rtcVersion) {
                rtcVersion = version
                userState.setTargetPublishRoomId(rtc_room_id)
                return true
            }
        }
        return false
    }

    fun updateMicrophoneState(userMicrophoneState: UserMicrophoneState?): Boolean {
        // Same newer-version rule as `updateRtcRoom`, applied to `microphoneVersion`.
        userMicrophoneState?.apply {
            if (version > microphoneVersion) {
                microphoneVersion = version
                userState.setMicrophoneState(this)
                return true
            }
        }
        return false
    }

    fun updateCameraState(userCameraState: UserCameraState?): Boolean {
        // Same newer-version rule, applied to `cameraVersion`.
        userCameraState?.apply {
            if (version > cameraVersion) {
                cameraVersion = version
                userState.setCameraState(this)
                return true
            }
        }
        return false
    }

    override fun updateEquipmentState(
        microState: UserMicrophoneState?,
        cameraState: UserCameraState?
    ) {
        // Same merge as the field observer, minus RTC room and stream mode; posts only if at least
        // one state was newer.
        var needUpdate = false
        if (microState != null) {
            needUpdate = needUpdate or updateMicrophoneState(microState)
        }
        if (cameraState != null) {
            needUpdate = needUpdate or updateCameraState(cameraState)
        }
        if (needUpdate) {
            equipmentLiveData.postValue(userState)
        }
    }

    fun onStudentList(message: StudentListChannelData) {
        // A null status map is skipped, so nothing is cached or posted.
        message.student_status_map?.apply {
            updateStudentStatus(this)
        }
    }

    override fun getUserInfo(uid: kotlin.String): StudentUserInfo {
        // Get-or-create: an unknown uid gets a new entry that is stored, so later calls return the
        // same instance.
        return users[uid] ?: StudentUserInfo(uid).also { users[uid] = it }
    }


    override fun fetchUserList(offset: Int, limit: Int): Single<GetUserListResponse> {
        return userRepository.getUserList(offset, limit)
    }

    @SuppressLint("CheckResult")
    override fun muteVideo(mute: kotlin.Boolean, callback: ((success: kotlin.Boolean) -> Unit)?) {
        // Uses the session's user id, not `myUid`; the cast throws if the provider returns
        // something other than a String.
        val studentId =
            ClassroomConfig.getSession().getAccountInfo().getUserId()() as kotlin.String
        // `mute` true closes the camera and false opens it; the same value is passed to the
        // callbacks as the reported flag.
        if (mute) {
            IUserApi.holder.getUserApi()
                .closeVideo(
                    CloseOneCameraRequest(roomId, studentId)
                )
                .wrap()
                .subscribe(CloseVideoSuccessCallback(callback, mute), CloseVideoErrorCallback(callback, mute))
        } else {
            IUserApi.holder.getUserApi()
                .openVideo(OpenOneCameraRequest(roomId, studentId))
                .wrap()
                .subscribe(OpenVideoSuccessCallback(callback, mute), OpenVideoErrorCallback(callback, mute))
        }
    }

    override fun onStateChanged(result: RoomInfoProvider): Completable {
        // Deferred: nothing runs until the Completable is subscribed, and `checkThread` then
        // checks the thread it runs on.
        return Completable.fromAction {
            checkThread()
            // With no user info, the Completable completes without changes; otherwise the cached
            // entry is created if needed and updated.
            result.userInfo?.apply {
                val user = getUserInfo(user_id)
                user.setNickname(user_name)
                user.setAvatarUrl(avatar_url)
            }
        }
    }

    override fun stopRecognition(): Completable {
        // Nothing to stop here, so this completes at once.
        return Completable.complete()
    }

    fun updateStudentStatus(map: Map<kotlin.String, StudentStatus?>) {
        map.forEach { (uid, status) ->
            getUserInfo(uid).postStudentStatus(status)
        }
        // `getValue` cannot miss here, because the loop above created an entry for every key; an
        // empty map posts an empty list.
        usersLiveData.postValue(map.map { users.getValue(it.key) }.toList())
    }
}
