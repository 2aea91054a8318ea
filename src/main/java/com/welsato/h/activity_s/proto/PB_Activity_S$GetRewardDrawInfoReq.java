/*
 * Request for reward draw details of one activity, identified by activityId at tag 1.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_S$GetRewardDrawInfoReq implements Serializable {

    public static final long serialVersionUID = 0L;

    /**
     * The base header is declared before activityId but keeps tag 255; every tag id in this class
     * is distinct.
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 1)
    public long activityId;
}
