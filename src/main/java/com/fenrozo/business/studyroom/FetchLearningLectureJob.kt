package com.fenrozo.business.studyroom

import app.tuition.room.TuitionRoomApi
import com.welsato.h.self_learning.proto.Pb_Self_Learning

class FetchLearningLectureJob(
    private val targetUserId: Long
) {
    suspend fun run(): Pb_Self_Learning.GetUserLearningLectureResp {
        return TuitionRoomApi.getUserLearningLecture(Pb_Self_Learning.GetUserLearningLectureReq().apply {
            // The label is needed because inside apply the request's own targetUserId shadows the
            // job's property.
            this.targetUserId = this@FetchLearningLectureJob.targetUserId
        })
    }
}
