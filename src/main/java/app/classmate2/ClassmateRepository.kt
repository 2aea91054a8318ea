/*
 * Builds a classmate-list request for the current user and runs the FollowApi call on the IO
 * dispatcher. It returns a flow that emits that one response, so the call has already finished
 * before the caller collects anything.
 */
package app.classmate2

import app.follow.FollowApi
import app.service.locator.ServiceLocator
import com.welsato.h.follow.proto.`PB_Follow$GetClassmateListReq` as GetClassmateListReq
import com.welsato.h.follow.proto.`PB_Follow$GetClassmateListResp` as GetClassmateListResp
import com.fenrozo.commonbusiness.service.account.IUserService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class ClassmateRepository {
    suspend fun fetchClassmates(cursor: String, limit: Int): Flow<GetClassmateListResp> {
        return withContext(Dispatchers.IO) {
            val req = GetClassmateListReq()
            val userService = ServiceLocator.getService(IUserService::class.java)
            val userId = userService.currentUser?.userId
            // With no current user, the request goes out without a userId. Cursor and limit are
            // set either way.
            if (userId != null) {
                req.userId = userId
            }
            req.cursor = cursor
            req.limit = limit
            // The request runs here; the flow only emits the finished response.
            val resp = FollowApi.getClassmateList(req)
            flow {
                emit(resp)
            }
        }
    }
}
