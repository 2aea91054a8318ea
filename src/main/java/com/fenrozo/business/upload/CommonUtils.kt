/*
 * Creates, through the RPC service factory, a client for the upload authorization endpoint: an
 * AuthReq goes out as a protobuf POST and the reply comes back as an Observable of AuthResp.
 */
package com.fenrozo.business.upload

import com.bytedance.rpc.annotation.RpcOperation
import com.bytedance.rpc.annotation.RpcParams
import com.bytedance.rpc.annotation.RpcSerializer
import com.welsato.h.auth.proto.`PB_Auth$AuthReq` as AuthReq
import com.welsato.h.auth.proto.`PB_Auth$AuthResp` as AuthResp
import io.reactivex.Observable
import lib.rpc.core.meta.RequestMeta
import rpc.core.ServiceFactory

/**
 * The ehs endpoint the uploads call for their authorization (the path is ehs.rpc.EhsApi's).
 */
object CommonUtils {

    fun ehsApi(): UploadAuthApi = ServiceFactory.create(UploadAuthApi::class.java)

    interface UploadAuthApi {
        // The $ is escaped so that Kotlin keeps it as a literal character instead of starting a
        // string template.
        @RpcOperation("\$POST /h_cloud/ehs/auth/upload")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        fun uploadAuth(req: AuthReq): Observable<AuthResp>
    }
}
