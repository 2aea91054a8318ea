package onlineclass.manager

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.studyroom.StudyRoomState
import k.i.o.b.subject.SubjectWrapper
import online.drariza.trace.LoggerFactory

/**
 * The online class state that the study room screens, OnlineClassService, the timer helper and the
 * push dispatchers share: the room state (its study room id is -1 outside a room), whether the
 * class runs in extra time, the countdowns the timer posts and the subject chosen for homework.
 * OnlineClassService does the joining and leaving; this object starts it with the action.
 */
object OnlineClassManager {
    private const val TAG = "OnlineClass.OnlineClassManager"

    val roomState = StudyRoomState()

    /** Set to true when the class time is over, so the study room screen can close. */
    val statusLiveData = MutableLiveData<Boolean>()

    /** The ms left until the student leaves the room, posted each second by the course timer. */
    val roomIdLiveData = MutableLiveData<Long>()

    /** The ms left of the match-teacher countdown. */
    val timeLiveData = MutableLiveData<Long>()

    /** True once the class is extended past its end (plus course time). */
    @Volatile
    var isInClass = false

    @Volatile
    var isPaused = false

    /** When the student has to leave the room, in ms since the epoch. */
    @Volatile
    var exitTime = 0L

    /** When the class starts, in ms since the epoch. */
    @Volatile
    var joinTime = 0L

    /** The subject picked for the homework to submit; null until one is picked. */
    @Volatile
    var selectedSubject: SubjectWrapper? = null
        private set

    /** In a study room once a join set its id. */
    fun hasStudents(): Boolean = roomState.userId > 0

    fun selectSubject(subject: SubjectWrapper) {
        selectedSubject = subject
    }

    /** Keeps the room id and has OnlineClassService join the room. */
    fun startOnlineClassService(application: Application, studyRoomId: Long) {
        LoggerFactory.getLogger(TAG).info("startOnlineClassService studyRoomId:$studyRoomId")
        roomState.setUserId(studyRoomId)
        application.startService(serviceIntent(application, "join_study_room"))
    }

    /** Has OnlineClassService leave the room; it resets the room id and stops itself. */
    fun quitRoom(context: Context, from: String) {
        LoggerFactory.getLogger(TAG).info("quitRoom from $from")
        context.startService(serviceIntent(context, "quite_room"))
    }

    private fun serviceIntent(context: Context, action: String): Intent =
        Intent(action).setClassName(context, "com.bytedance.eh.onlineclass.service.OnlineClassService")
}
