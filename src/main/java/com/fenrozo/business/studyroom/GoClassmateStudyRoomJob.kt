/*
 * Fetches the target user's current lecture off the main thread. A non-zero failCode is passed
 * straight to the callback. On a zero failCode the job reports success, opens the study-room page
 * for that lecture and logs the join click. The callback is notified before navigation starts, and
 * exceptions from the fetch propagate to the launching coroutine's handler.
 */
package com.fenrozo.business.studyroom

import com.bytedance.common.utility.Logger
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.service.studyroom.IGoClassmateStudyRoomCallback
import app.studyroom.classmate.invite.ClassmateInviteLog
import app.router.Router
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GoClassmateStudyRoomJob(
    private val targetUserId: Long,
    private val callback: IGoClassmateStudyRoomCallback,
    private val fromChannel: String,
    private val scene: String
) {
    suspend fun run() {
        // Only the fetch moves to IO; the rest resumes on the caller's dispatcher, which is Main
        // when StudyRoomServiceImpl launches it.
        val resp = withContext(Dispatchers.IO) {
            FetchLearningLectureJob(targetUserId).run()
        }
        if (resp.failCode != 0) {
            callback.onFail(resp.failCode)
            Logger.e("StudyRoomServiceImpl", "goClassmateStudyRoom fail errorCode:${resp.failCode}")
        } else {
            callback.onSuccess()
            Logger.i("StudyRoomServiceImpl", "goClassmateStudyRoom success")
            Router.build(
                BaseApplication.companion.channel,
                "//studyroom/room"
            ).also {
                it.put("lectureId", resp.lecture.lectureId.toString())
                it.put("extra_from_source", fromChannel)
                it.open()
            }
            ClassmateInviteLog.instance.logRoomTogetherClick(
                scene,
                targetUserId.toString(),
                resp.lecture.roomId.toString()
            )
        }
    }
}
