/*
 * Performs one suspending lecture lookup for the given user and returns the response as is;
 * exceptions from the API call reach the caller.
 */
package com.fenrozo.business.studyroom

import app.tuition.room.TuitionRoomApi
import com.welsato.h.self_learning.proto.`Pb_Self_Learning$GetUserLearningLectureReq` as GetUserLearningLectureReq
import com.welsato.h.self_learning.proto.`Pb_Self_Learning$GetUserLearningLectureResp` as GetUserLearningLectureResp

class FetchLearningLectureJob(
    private val targetUserId: Long
) {
    suspend fun run(): GetUserLearningLectureResp {
        return TuitionRoomApi.getUserLearningLecture(GetUserLearningLectureReq().apply {
            // The label picks the constructor property, not the request's field of the same name.
            this.targetUserId = this@FetchLearningLectureJob.targetUserId
        })
    }
}
