/*
 * Request body for the award records call, asking for the records of one activity by its long id.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * 奖励记录接口
 */
@RpcKeep
public final class PB_Activity_S$ListAwardsReq implements Serializable {

    public static final long serialVersionUID = 0L;

    /**
     * An unset field sends 0 as the id.
     */
    @RpcFieldTag(
        id = 1
    )
    public long activityId;
    @RpcFieldTag(
        id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

}
