/*
 * Response holding a repeated list of resource models and the BaseResp envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$Resource;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Activity_In$ListResourceResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 资源列表
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Activity_In$Resource> resourceList;
    /**
     * resourceList is null rather than empty if nothing was decoded into it; this class does not
     * relate its entries to the keys sent in ListResourceReq.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_Activity_In$ListResourceResp() {
    }

}
