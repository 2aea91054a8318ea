/*
 * Exposes study-room course reservation, cancellation and replacement as cold Flows that each emit
 * one RPC response. Reserve and cancel send the same request type to the same RPC and differ only
 * in the operation code, 1 or 2. Replace sends its own request type to a separate RPC. The call
 * runs on `Dispatchers.IO` only when the Flow is collected, and any exception from it reaches the
 * collector.
 */
package app.studyroom.course

import com.welsato.h.ehs.study_room.proto.`PB_Ehs_StudyRoom$ReplaceTorneLorCourseReq` as ReplaceTorneLorCourseReq
import com.welsato.h.ehs.study_room.proto.`PB_Ehs_StudyRoom$ReplaceTorneLorCourseResp` as ReplaceTorneLorCourseResp
import com.welsato.h.ehs.study_room.proto.`PB_Ehs_StudyRoom$ReserveTorneLorCourseReq` as ReserveTorneLorCourseReq
import com.welsato.h.ehs.study_room.proto.`PB_Ehs_StudyRoom$ReserveTorneLorCourseResp` as ReserveTorneLorCourseResp
import ehs.rpc.EhsApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class TorneLorCourseRepository {

    fun reserveCourse(courseId: Long): Flow<ReserveTorneLorCourseResp> {
        val req = ReserveTorneLorCourseReq().apply {
            this.courseId = courseId
            this.operation = 1 // reserve operation
        }
        
        // The request is built when the method is called, but the RPC is sent on each collection,
        // so collecting twice sends it twice.
        return flow { emit(EhsApi.reserveTorneLorCourse(req)) }.flowOn(Dispatchers.IO)
    }

    fun cancelCourse(courseId: Long): Flow<ReserveTorneLorCourseResp> {
        val req = ReserveTorneLorCourseReq().apply {
            this.courseId = courseId
            this.operation = 2 // cancel operation
        }
        
        return flow { emit(EhsApi.reserveTorneLorCourse(req)) }.flowOn(Dispatchers.IO)
    }

    fun replaceCourse(newCourseId: Long, oldCourseId: Long): Flow<ReplaceTorneLorCourseResp> {
        val req = ReplaceTorneLorCourseReq().apply {
            this.oldCourseId = oldCourseId
            // Fields are set by name, so callers must pass the new id first and the old id second,
            // matching the parameter order.
            this.newCourseId = newCourseId
        }
        
        return flow { emit(EhsApi.replaceTorneLorCourse(req)) }.flowOn(Dispatchers.IO)
    }
}
