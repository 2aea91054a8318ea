/*
 * Records the room state for a small-group class when room information arrives. Each result stores
 * the teacher id and, when group info is present, the group id. It then logs those ids along with
 * the injected room id. Stopping recognition finishes at once and does nothing.
 */
package app.classroom

import app.rtc.oner.StageInviteListener
import app.rtc.oner.StageMarker
import app.rtc.oner.TeacherStreamController
import app.classroom.fsm.field.FieldGroupSource
import app.classroom.logging.ApertureReporter
import app.quiz.room.model.QuizStateSource
import app.room.manager.VoiceResultHandler
import room.model.LiveRoomInfo
import room.model.RoomInfoProvider
import com.edu.classroom.base.di.ClassroomScope
import io.reactivex.Completable
import javax.inject.Inject

@ClassroomScope
class SmallGroupFsmManagerImpl @Inject constructor(
        groupFsmManager: FieldGroupSource,
        quizManager: QuizStateSource,
        messageMergeManager: StageInviteListener
) : StageMarker, VoiceResultHandler {

    val tag = "SmallGroupFsmManagerImpl"

    @Inject
    internal lateinit var roomID: String

    var teacherId: String? = null

    @Inject
    lateinit var validStreamManager: TeacherStreamController

    private var currentRoomId= ""

    /**
     * The action runs only when the returned Completable is subscribed. A result that is not a
     * LiveRoomInfo is skipped quietly and still completes.
     */
    override fun onStateChanged(result: RoomInfoProvider): Completable {
        return Completable.fromAction {
            (result as? LiveRoomInfo)?.run {
                val groupState = groupState
                val groupInfo = groupState?.group_basic_info
                val teacherID = roomInfo.teacher_id
                // This assignment happens on every LiveRoomInfo, so a null teacher id replaces any
                // id stored before.
                this@SmallGroupFsmManagerImpl.teacherId = teacherID
                // With no group info, currentRoomId keeps its previous value, which is empty until
                // a group id has been seen.
                if (groupInfo != null) {
                    currentRoomId = groupInfo.group_id
                }
                ApertureReporter.instance.info(tag + " onEnterRoom groupInfo " + groupInfo + " currentRoomID " + currentRoomId + " roomId " + roomID + " teacherID " + teacherID)
            }
        }
    }

    override fun stopRecognition(): Completable {
        return Completable.complete()
    }
}
