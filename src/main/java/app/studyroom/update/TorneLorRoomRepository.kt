/*
 * Builds a room-list request from the room type and the user's grade, and returns a cold flow that
 * runs the EhsApi call on the IO dispatcher and emits its one response.
 */
package app.studyroom.update

import app.service.locator.ServiceLocator
import com.welsato.h.ehs.study_room.proto.`PB_Ehs_StudyRoom$GetTorneLorRoomListReq` as GetTorneLorRoomListReq
import com.welsato.h.ehs.study_room.proto.`PB_Ehs_StudyRoom$GetTorneLorRoomListResp` as GetTorneLorRoomListResp
import com.fenrozo.commonbusiness.service.account.IUserService
import ehs.rpc.EhsApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class TorneLorRoomRepository {

    fun fetchRoomList(roomType: Int): Flow<GetTorneLorRoomListResp> {
        val req = GetTorneLorRoomListReq().apply {
            // The grade is read when this method runs, not when the flow is collected, and a grade
            // of 0 or below is sent as 1.
            grade = ServiceLocator.getService(IUserService::class.java).getUserGrade().coerceAtLeast(1)
            this.roomType = roomType
        }
        // The call runs only when the flow is collected, once per collection, and each collection
        // reuses the same request.
        return flow {
            emit(EhsApi.getTorneLorRoomList(req))
        }.flowOn(Dispatchers.IO)
    }

}
