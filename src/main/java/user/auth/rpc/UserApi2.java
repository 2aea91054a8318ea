/*
 * Wraps the user profile endpoints under /h_cloud/user as static calls. Each static method obtains
 * a UserService implementation from ServiceFactory and forwards the request unchanged, while the
 * annotations on the interface supply the POST path and protobuf encoding. loadUserSync and
 * getHardwareAuthInfo return the response object directly, and the other calls return Observables.
 */
package user.auth.rpc;

import com.bytedance.rpc.annotation.RpcOperation;
import com.bytedance.rpc.annotation.RpcParams;
import com.bytedance.rpc.annotation.RpcSerializer;
import com.welsato.h.auth.proto.PB_Auth$GetThirdPartyHardwareAuthInfoReq;
import com.welsato.h.auth.proto.PB_Auth$GetThirdPartyHardwareAuthInfoResp;
import com.welsato.h.user.proto.PB_User$CheckUserInfoModifyStatusReq;
import com.welsato.h.user.proto.PB_User$CheckUserInfoModifyStatusResp;
import com.welsato.h.user.proto.PB_User$LoadUserV2Req;
import com.welsato.h.user.proto.PB_User$LoadUserV2Resp;
import com.welsato.h.user.proto.PB_User$SaveUserReq;
import com.welsato.h.user.proto.PB_User$SaveUserResp;

import io.reactivex.Observable;

import rpc.core.ServiceFactory;
import lib.rpc.core.meta.RequestMeta;

public final class UserApi2 {


    /************************************
     * user v2接口
     ************************************/
    public static UserService getService() {
        // Fetched again through ServiceFactory on each wrapper call, because the class keeps no
        // field for it.
        return ServiceFactory.create(UserService.class);
    }


    /**
     * 加载用户详细信息
     *
     * @param req
     * @return
     */
    public static PB_User$LoadUserV2Resp loadUserSync(PB_User$LoadUserV2Req req) {
        // Returns the response itself rather than an Observable, so the calling thread waits for
        // the round trip to /h_cloud/user/load; loadUser below reaches the same path reactively.
        return getService().loadUserSync(req);
    }


    /**
     * 检查用户信息修改状态
     *
     * @param req
     * @return
     */
    public static Observable<PB_User$CheckUserInfoModifyStatusResp> checkModifyStatus(PB_User$CheckUserInfoModifyStatusReq req) {
        return getService().checkModifyStatus(req);
    }


    /**
     * Synchronous like loadUserSync. Its request and response types come from the auth proto
     * package, although its path sits under /h_cloud/user/hardw.
     */
    public static PB_Auth$GetThirdPartyHardwareAuthInfoResp getHardwareAuthInfo(PB_Auth$GetThirdPartyHardwareAuthInfoReq req) {
        return getService().getHardwareAuthInfo(req);
    }


    /**
     * 加载用户详细信息
     *
     * @param req
     * @return
     */
    public static Observable<PB_User$LoadUserV2Resp> loadUser(PB_User$LoadUserV2Req req) {
        // Reactive form of the same /h_cloud/user/load request as loadUserSync, with identical
        // request and response types.
        return getService().loadUser(req);
    }


    /**
     * 保存用户信息
     *
     * @param req
     * @return
     */
    public static Observable<PB_User$SaveUserResp> saveUser(PB_User$SaveUserReq req) {
        // Posts to /h_cloud/user/save. checkModifyStatus above queries /h_cloud/user/modify_status
        // separately, and nothing in this class links the two calls.
        return getService().saveUser(req);
    }

    public interface UserService {

        /**
         * 获取硬件第三方设备认证信息
         *
         * @param req
         * @return
         */
        @RpcOperation(value = "$POST /h_cloud/user/hardw/third_party/auth_info")
        @RpcParams(value = true)
        @RpcSerializer(value = RequestMeta.PB)
        PB_Auth$GetThirdPartyHardwareAuthInfoResp getHardwareAuthInfo(PB_Auth$GetThirdPartyHardwareAuthInfoReq req);

        /**
         * 加载用户详细信息
         *
         * @param req
         * @return
         */
        @RpcOperation(value = "$POST /h_cloud/user/load")
        @RpcParams(value = true)
        @RpcSerializer(value = RequestMeta.PB)
        Observable<PB_User$LoadUserV2Resp> loadUser(PB_User$LoadUserV2Req req);


        /**
         * 加载用户详细信息 同步请求
         *
         * @param req
         * @return
         */
        @RpcOperation(value = "$POST /h_cloud/user/load")
        @RpcParams(value = true)
        @RpcSerializer(value = RequestMeta.PB)
        PB_User$LoadUserV2Resp loadUserSync(PB_User$LoadUserV2Req req);


        /**
         * 保存用户信息
         *
         * @param req
         * @return
         */
        @RpcOperation(value = "$POST /h_cloud/user/save")
        @RpcParams(value = true)
        @RpcSerializer(value = RequestMeta.PB)
        Observable<PB_User$SaveUserResp> saveUser(PB_User$SaveUserReq req);


        /**
         * 检查用户信息修改状态
         *
         * @param req
         * @return
         */
        @RpcOperation(value = "$POST /h_cloud/user/modify_status")
        @RpcParams(value = true)
        @RpcSerializer(value = RequestMeta.PB)
        Observable<PB_User$CheckUserInfoModifyStatusResp> checkModifyStatus(PB_User$CheckUserInfoModifyStatusReq req);

    }

}
