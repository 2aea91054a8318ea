/*
 * Request for the list of children; it has no body fields and sends only the base request.
 */
package com.welsato.h.play_biz.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/*
 * 获取孩子信息列表
 */
@RpcKeep
public final class PB_Play_Biz$GetChildInfoReq implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * With no other field, tag 255 is the whole payload, and Gson names it BaseReq in JSON.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
