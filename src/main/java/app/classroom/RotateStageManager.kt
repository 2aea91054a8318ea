/*
 * Turns stage snapshots from a subscribed field into per-user on-stage changes for a rotating
 * stage. Each snapshot first passes a sequence check on the calling thread, which then publishes
 * the invited users and the teacher info. The rest runs in an IO coroutine held under a mutex: it
 * rebuilds the pull flags, applies the optional pull filter, refreshes each user's info and diffs
 * the on-stage set against the previous snapshot. The diff goes to the invite listener as stream
 * lists, then to onUsersRotated, and last to the rotate listener on the main thread. init must run
 * before any snapshot arrives.
 */
package app.classroom

import android.os.Bundle
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.classroom.equipment.UserListRepository
import app.classroom.fsm.field.FsmSubscriber
import app.classroom.logging.ApertureReporter
import app.classroom.logging.ClassroomLogger
import app.fielddata.StageFieldData
import app.rtc.engine.UserStream
import app.rtc.oner.StageInteractionType
import app.rtc.oner.StageInviteListener
import app.rtc.oner.StageRotateListener
import app.rtc.oner.StageSession
import app.rtc.oner.StageUserFilter
import app.rtc.oner.StageUserFilterInfo
import app.rtc.oner.StageUserStreamState
import app.rtc.oner.TeacherStageListener
import classroom.config.ClassroomConfig
import com.edu.classroom.base.di.ClassroomScope
import edu.drariza.common.UserStageStatus
import edu.drariza.stage.InvitedUser
import edu.drariza.stage.Stage
import edu.drariza.stage.StageOperateResponse
import edu.drariza.stage.TeacherStageInfo
import edu.drariza.stage.UserStageInfo
import io.reactivex.Completable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import room.model.RoomInfoProvider

@ClassroomScope
open class RotateStageManager @Inject constructor(
    private val fsmManager: FsmSubscriber,
    private val userInfoManager: UserListRepository,
    private val messageMergeManager: StageInviteListener
) : StageSession, CoroutineScope by MainScope() {

    /**
     * Used as the subscriber tag when init registers for the "stage" field.
     */
    private val tag = "RotateApertureFsmManagerImpl"
    var userPullStrategy: StageUserFilter? = null
    var teacherListener: TeacherStageListener? = null

    private var rotateListener: StageRotateListener? = null
    /**
     * Holds the on-stage users of the previous applied snapshot, keyed by uid. It is replaced at
     * the end of each updateUserStates and is the base for the next diff.
     */
    private var lastUserState: HashMap<String, StageRotateListener.UserRotateStageInfo> = HashMap()
    private val invitedUsersLiveData = MutableLiveData<List<InvitedUser>>()
    /**
     * Highest seqId applied so far. Because it starts at 0, a snapshot with seqId 0 or lower is
     * never applied.
     */
    var lastSeqId: Long = 0
    /**
     * Rebuilt from scratch on every applied snapshot, inside the mutex.
     */
    private val userPullStates = mutableMapOf<String, PullStreamState>() // userId to PullStreamState
    private val stageUpdateMutex = Mutex()

    /**
     * Read from the config on every access, so it follows whatever room the config currently
     * holds.
     */
    val roomId: String
        get() = ClassroomConfig.getInstance().roomId
    val invitedUsers: LiveData<List<InvitedUser>>
        get() = invitedUsersLiveData

    override fun setRotateListener(listener: StageRotateListener?) {
        rotateListener = listener
    }

    // MARK:- 重写父类的方法
    override fun init() {
        // Null field payloads are ignored; only non-null ones reach onStageUpdate.
        fsmManager.subscribeSingle<StageFieldData>(tag, "stage") {
            it?.let(::onStageUpdate)
        }
    }

    override fun stopRecognition(): Completable {
        // Completes at once and does no work.
        return Completable.complete()
    }

    override fun requestStage(onSuccess: ((StageOperateResponse) -> Unit)?, onError: ((Throwable) -> Unit)?) {
    }

    override fun onStateChanged(result: RoomInfoProvider): Completable {
        // Completes at once and does no work.
        return Completable.complete()
    }
    // MARK:- stage 更新
    fun onStageUpdate(data: StageFieldData) {
        // A snapshot without stage data is dropped, and lastSeqId stays unchanged.
        val stage = data.data ?: return
        ApertureReporter.instance.debug("lastSeqId : $lastSeqId, fsm.seq_id : ${data.seqId}")

        // Equal or older sequence ids are dropped, so a repeated delivery is applied only once.
        // For example, with lastSeqId 5, seqId 5 and seqId 4 are both ignored.
        if (lastSeqId >= data.seqId) { return }
        lastSeqId = data.seqId
        // The fold builds text such as "uid_list: u1, u2": a space goes before the first id and a
        // comma before each later one.
        ClassroomLogger.instance.logStageSeqChange(data.seqId,
            stage.users.foldIndexed("uid_list:") { index, all, curr ->
                if (index == 0) "$all ${curr.user_id}" else "$all, ${curr.user_id}"
            }
        )
        // postValue is used so the invited list can be set from any thread.
        invitedUsersLiveData.postValue(stage.invited_users)
        dispatchTeacherStages(stage)
        var inviteUserLog = "";
        stage.invited_users.forEach{
            // The invited users' string forms are joined with no separator between them.
            inviteUserLog += it
        }
        ClassroomLogger.instance.logInvitedStudent(data.seqId,inviteUserLog)
        // The mutex runs one update at a time, so the pull flags and the lastUserState diff of two
        // close snapshots cannot interleave.
        launch(Dispatchers.IO) { stageUpdateMutex.withLock {
            //更新用户pull拉流状态
            userPullStates.clear()
            stage.users.forEach { user ->
                val state = userPullStates.getOrPut(user.user_id) {
                    // When a user_id appears twice, the one entry ends with the flags of its last
                    // occurrence.
                    PullStreamState(user.student_pull_audio, user.student_pull_video)
                }
                state.pullAudio = user.student_pull_audio
                state.pullVideo = user.student_pull_video
            }
            updateUserStates(stage.users)
        } }
    }

    private fun dispatchTeacherStages(stage: Stage) {
        val stages = stage.teachers
        // With no teachers, the listener is called once with null. Otherwise it is called once for
        // each teacher.
        if (stages == null || stages.size <= 0) {
            notifyTeacher(null)
        } else {
            stage.teachers.forEach(::notifyTeacher)
        }
    }

    private fun notifyTeacher(stageInfo: TeacherStageInfo?) {
        teacherListener?.onTeacherStage(stageInfo)
    }

    // MARK:- stage 实现部分方法处理
    @WorkerThread
    private suspend fun updateUserStates(stageUsers: List<UserStageInfo>) {
        // Off-stage users are reported first, before the pull filter runs and before the diff is
        // built.
        notifyOffStageUsers(stageUsers)

        /**
         * 按拉流策略更新用户的拉流状态
         */
        applyPullStrategy(stageUsers)

        // Users with Unknown or OffStage status are left out, so a user who was on stage and now
        // shows either status counts as gone in the diff. Each entry keeps the info in
        // lastUserInfo, which is what the loop below reads.
        val newUserState = stageUsers
                .filter {
                    it.status != UserStageStatus.UserStageStatusUnknown &&
                            it.status != UserStageStatus.UserStageStatusOffStage }
                .map { it.toLastUserStageStatus() }
                .associateByTo(HashMap<String, StageRotateListener.UserRotateStageInfo>(), StageRotateListener.UserRotateStageInfo::uid)
         //上次有在台上的,这次也在台上: 更新数据或者重新插入
        //上次有在台上的,这次不在台上: 移除数据(下台状态)
        //插入/更新数据
        stageUsers.filter {
            it.status != UserStageStatus.UserStageStatusUnknown &&
            it.status != UserStageStatus.UserStageStatusOffStage
        }.forEach(::updateUserInfo)

        val changedSet = HashMap<String, StageRotateListener.UserRotateStageInfo>()
        // Every previous entry starts with curUserInfo set to null, so it reads as departed unless
        // the new snapshot still holds that user.
        lastUserState.forEach { ( _ , lastUserState) ->
            lastUserState.curUserInfo = null
            changedSet[lastUserState.uid] = lastUserState
        }

        // Example: previous {A,B}, new {B,C}. A keeps a null curUserInfo. B gets the new info as
        // curUserInfo and keeps its old lastUserInfo. C is added with the new info as its current
        // value.
        newUserState.forEach { (_ , newUserState) ->
            val existAudienceState = changedSet[newUserState.uid]
            if (existAudienceState != null) {
                existAudienceState.curUserInfo = newUserState.lastUserInfo
                changedSet[existAudienceState.uid] = existAudienceState
            } else {
                val curUserState = newUserState.lastUserInfo?.toCurUserStageStatus()
                curUserState?.let {
                    changedSet[curUserState.uid] = it
                }
                ClassroomLogger.instance.logStageResult(
                        true,
                        null, newUserState.lastUserInfo?.status?.name ?: UserStageStatus.UserStageStatusUnknown.name , newUserState.uid)
            }
        }

        // Sorts by current serial_number, and a departed user counts as 0. For example, a departed
        // A, B with serial 3 and C with serial 1 are ordered A, C, B.
        val sortStageUsers = changedSet
            .values
            .sortedWith(UserSerialComparator)


        // A user's audio or video flag is true only if the current info has that pull flag set, so
        // every departed user is sent with both flags off.
        messageMergeManager.onStageInviteList(roomId, StageInteractionType.ROTATE, sortStageUsers.map {
            UserStream(it.uid, it.curUserInfo?.student_pull_audio == true, it.curUserInfo?.student_pull_video == true)
        })

        // These are the uids that were on stage before but are not in the new on-stage set.
        val faultyStage = lastUserState
                .keys
                .minus(newUserState.keys)

        faultyStage.forEach { uid ->
            messageMergeManager.onStageInviteItem(
                roomId,
                StageInteractionType.ROTATE,
                UserStream(uid, false, false)
            )
            ClassroomLogger.instance.logStageResult(
                    false,
                    null,
                    UserStageStatus.UserStageStatusOffStage.name, uid)
        }

        // Runs on the IO thread while the mutex is still held, before the rotate listener is
        // called.
        onUsersRotated(sortStageUsers)

        // The listener is always called on the main thread.
        withContext(Dispatchers.Main) {
            rotateListener?.onRotate(sortStageUsers)
        }

        // Replaced only after all notifications, so the next diff starts from this snapshot.
        lastUserState = newUserState

    }

    /**
     * 通知离台用户
     */
    private fun notifyOffStageUsers(stageUsers: List<UserStageInfo>) {
        // Built only from users whose status is exactly OffStage, with both streams off. The list
        // is sent even when it is empty.
        val offStageUsers = stageUsers
            .filter {
                it.status == UserStageStatus.UserStageStatusOffStage
            }
            .map {
                UserStream(it.user_id, false, false)
            }
        messageMergeManager.onStageInviteList(roomId, StageInteractionType.ROTATE, offStageUsers)
    }

    private object UserSerialComparator: Comparator<StageRotateListener.UserRotateStageInfo> {
        override fun compare(
            leftHand: StageRotateListener.UserRotateStageInfo,
            rightHand: StageRotateListener.UserRotateStageInfo
        ): Int {
            // A missing current info counts as serial 0, so departed users sort before users with
            // positive serial numbers.
            val leftValue = leftHand.curUserInfo?.serial_number ?: 0
            val rightValue = rightHand.curUserInfo?.serial_number ?: 0
            return leftValue - rightValue
        }
    }

    /**
     * 使用策略过滤用户
     */
    private fun applyPullStrategy(stageUsers: List<UserStageInfo>): Collection<UserStageInfo> {
        // Without a strategy, the input is returned unchanged.
        return userPullStrategy?.let {
            val filterInfo = ArrayList<StageUserFilterInfo>(stageUsers.size).apply {
                stageUsers.forEach { stageInfo ->
                    val streamState = StageUserStreamState(stageInfo.student_pull_audio, stageInfo.student_pull_video)
                    val filterStreamInfo = StageUserFilterInfo(stageInfo, streamState)
                    add(filterStreamInfo)
                }
            }
            // Each wrapper pairs a stage info with a proposed stream state. Only the wrappers the
            // filter returns are looked at.
            val filteredInfo = it.filter(filterInfo)

            val updatedUsers = ArrayList<String>()
            filteredInfo.forEach {
                // describePullChange runs before the overwrite, so the report holds the true
                // before and after values.
                if (it.hasPullChange()) {
                    updatedUsers.add(it.describePullChange())
                    // 更新流的时候，需要根据实际 pull 情况更新流状态
                    it.stageInfo.student_pull_audio = it.streamInfo.isPullAudio
                    // This changes the UserStageInfo inside each returned wrapper. When the filter
                    // returns the wrappers built above, the caller's stageUsers are changed in
                    // place, and later steps read the filtered flags.
                    it.stageInfo.student_pull_video = it.streamInfo.isPullVideo
                }
            }
            reportFilteredUsers(updatedUsers)

            filteredInfo.map(StageUserFilterInfo::stageInfo)
        } ?: stageUsers
    }

    private fun reportFilteredUsers(filteredUsers: ArrayList<String>) {
        // Nothing is reported when no user's pull flags changed.
        if (filteredUsers.isEmpty()) return
        ApertureReporter.instance.info("stage_user_filtered", Bundle().apply {
            putStringArrayList("users", filteredUsers)
        })
    }

    /**
     * An empty hook that subclasses can override. It gets the same sorted list the rotate listener
     * gets.
     */
    open fun onUsersRotated(usersRotateInfo: List<StageRotateListener.UserRotateStageInfo>) {}

    private fun StageUserFilterInfo.hasPullChange(): Boolean {
        return audioChanged() || videoChanged()
    }

    private fun StageUserFilterInfo.audioChanged() = stageInfo.student_pull_audio != streamInfo.isPullAudio
    private fun StageUserFilterInfo.videoChanged() = stageInfo.student_pull_video != streamInfo.isPullVideo

    private fun StageUserFilterInfo.describePullChange(): String {
        return "(uid=${stageInfo.user_id}," +
                " pull_audio_before=${stageInfo.student_pull_audio}," +
                " pull_audio_after=${streamInfo.isPullAudio}," +
                " pull_video_before=${stageInfo.student_pull_video}," +
                " pull_video_after=${streamInfo.isPullVideo})"
    }


    /**
     * Called on the IO thread while the mutex is held. The user-info updates go through postValue
     * or the repository, not through main-thread-only setters.
     */
    fun updateUserInfo(userStageStatus: UserStageInfo) {
        val user = userInfoManager.getUserInfo(userStageStatus.user_id)
        // 更新用户名
        user.nickname = userStageStatus.user_name
        //更新手势
        user.handUpInfo.postHandUpStatus(userStageStatus.hand_up_attr)
        // 更新音视频设备状态
        user.handUpInfo.onMicrophoneStateChanged(userStageStatus.audio_state)
        user.handUpInfo.onCameraStateChanged(userStageStatus.video_state)
        user.handUpInfo.onLocalMediaChanged(userStageStatus.is_online)

        user.rotateInfoLiveData.postValue(user.handUpInfo)
        // Equipment state is updated only for the signed-in user. The id is checked on every call.
        if (userStageStatus.user_id == ClassroomConfig.getInstance().accountInfo.userIdProvider.invoke()) {
            userInfoManager.updateEquipmentState(
                    userStageStatus.audio_state,
                    userStageStatus.video_state
            )
            ApertureReporter.instance.info("rotate update self " +
                    " audio: ${userStageStatus.audio_state}" +
                    "    video: ${userStageStatus.video_state}")
        }

    }

    /**
     * Builds an entry for a user who is newly on stage.
     */
    fun UserStageInfo.toCurUserStageStatus(): StageRotateListener.UserRotateStageInfo {
        return StageRotateListener.UserRotateStageInfo(user_id, this, null)
    }

    /**
     * updateUserStates reads lastUserInfo from entries built here, so this builder must fill that
     * slot.
     */
    fun UserStageInfo.toLastUserStageStatus(): StageRotateListener.UserRotateStageInfo {
        return StageRotateListener.UserRotateStageInfo(user_id, null, this)
    }
}
