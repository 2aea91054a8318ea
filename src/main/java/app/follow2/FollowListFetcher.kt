/*
 * Builds a follow-list request from the current user, cursor and limit, and sends it on the IO
 * dispatcher. It returns the single response wrapped in a cold flow. The request runs when
 * getFollowList is called, not when the flow is collected, and each collection emits that same
 * response.
 */
package app.follow2

import app.follow.FollowApi
import app.service.locator.ServiceLocator
import com.welsato.h.follow.proto.`PB_Follow$GetFollowListReq` as GetFollowListReq
import com.welsato.h.follow.proto.`PB_Follow$GetFollowListResp` as GetFollowListResp
import com.fenrozo.commonbusiness.service.account.IUserService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class FollowListFetcher {

    suspend fun getFollowList(
        cursor: Long,
        limit: Int
    ): Flow<GetFollowListResp> {
        return withContext(Dispatchers.IO) {
            val req = GetFollowListReq()
            val currentUser = ServiceLocator.getService(IUserService::class.java).getCurrentUser()
            // With no signed-in user, userId is left unset and the request is still sent.
            currentUser?.run {
                req.userId = userId
            }
            req.cursor = cursor
            req.limit = limit

            val rsp = FollowApi.getFollowList(req)
            flow {
                emit(rsp)
            }
        }
    }

}
