/*
 * Groups the short-ID calls and the follow-relation calls into one RPC interface. Each call posts
 * a request message and returns its response directly. Each static wrapper asks ServiceFactory for
 * a service on every call and passes the request through, so the wrappers hold no state and may be
 * called in any order. The short-ID and follow calls share the interface but use separate path
 * prefixes and proto packages.
 */
package app.follow;

import com.bytedance.rpc.annotation.RpcOperation;
import com.bytedance.rpc.annotation.RpcParams;
import com.bytedance.rpc.annotation.RpcSerializer;
import com.welsato.h.follow.proto.PB_Follow$FollowReq;
import com.welsato.h.follow.proto.PB_Follow$FollowResp;
import com.welsato.h.follow.proto.PB_Follow$GetClassmateListReq;
import com.welsato.h.follow.proto.PB_Follow$GetClassmateListResp;
import com.welsato.h.follow.proto.PB_Follow$GetFollowListReq;
import com.welsato.h.follow.proto.PB_Follow$GetFollowListResp;
import com.welsato.h.follow.proto.PB_Follow$UnFollowReq;
import com.welsato.h.follow.proto.PB_Follow$UnFollowResp;
import com.welsato.h.short_id.proto.PB_ShortId$GetShortIdReq;
import com.welsato.h.short_id.proto.PB_ShortId$GetShortIdResp;
import com.welsato.h.short_id.proto.PB_ShortId$GetUserInfoByCodeReq;
import com.welsato.h.short_id.proto.PB_ShortId$GetUserInfoByCodeResp;

import rpc.core.ServiceFactory;
import lib.rpc.core.meta.RequestMeta;

public final class FollowApi {

    public interface FollowService {
        /**
         * Every operation here carries the same parameter and serializer annotations and differs
         * only in path and message types, so a new operation should repeat that annotation triple.
         */
        @RpcOperation("$POST /h_cloud/hardw/shortid/get_shortid")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        PB_ShortId$GetShortIdResp getShortId(PB_ShortId$GetShortIdReq request);

        /**
         * Takes a request type from the short-ID proto package, not the follow one, though both
         * are served by this interface.
         */
        @RpcOperation("$POST /h_cloud/hardw/shortid/find_by_code")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        PB_ShortId$GetUserInfoByCodeResp getUserInfoByCode(PB_ShortId$GetUserInfoByCodeReq request);

        @RpcOperation("$POST /h_cloud/hardw/relation/follow")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        PB_Follow$FollowResp follow(PB_Follow$FollowReq request);

        @RpcOperation("$POST /h_cloud/hardw/relation/unfollow")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        PB_Follow$UnFollowResp unfollow(PB_Follow$UnFollowReq request);

        @RpcOperation("$POST /h_cloud/hardw/relation/get_following")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        PB_Follow$GetFollowListResp getFollowList(PB_Follow$GetFollowListReq request);

        @RpcOperation("$POST /h_cloud/hardw/relation/get_classmates")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        PB_Follow$GetClassmateListResp getClassmateList(PB_Follow$GetClassmateListReq request);

    }

    /**
     * Every wrapper below calls this instead of keeping a field, so each wrapper call uses
     * whatever ServiceFactory returns at that moment.
     */
    public static FollowService getService() {
        return ServiceFactory.create(FollowService.class);
    }

    /**
     * 获取ShortId
     */
    public static PB_ShortId$GetShortIdResp getShortId(PB_ShortId$GetShortIdReq request) {
        // The wrapper returns the response synchronously and adds no error handling, so any
        // exception from the service call propagates straight to the caller.
        FollowService service = getService();
        return service.getShortId(request);
    }

    /**
     * 根据code获取用户信息
     */
    public static PB_ShortId$GetUserInfoByCodeResp getUserInfoByCode(PB_ShortId$GetUserInfoByCodeReq request) {
        FollowService service = getService();
        return service.getUserInfoByCode(request);
    }

    /**
     * 添加关注
     */
    public static PB_Follow$FollowResp follow(PB_Follow$FollowReq request) {
        FollowService service = getService();
        // Follow and unfollow are separate endpoints with separate request types, not one toggle
        // call.
        return service.follow(request);
    }

    /**
     * 取消关注
     */
    public static PB_Follow$UnFollowResp unfollow(PB_Follow$UnFollowReq request) {
        FollowService service = getService();
        return service.unfollow(request);
    }

    /**
     * 拉取关注用户列表
     */
    public static PB_Follow$GetFollowListResp getFollowList(PB_Follow$GetFollowListReq request) {
        FollowService service = getService();
        return service.getFollowList(request);
    }

    /**
     * 拉取同班同学列表
     */
    public static PB_Follow$GetClassmateListResp getClassmateList(PB_Follow$GetClassmateListReq request) {
        FollowService service = getService();
        return service.getClassmateList(request);
    }
}
