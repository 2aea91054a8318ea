/*
 * Returns activity join information as one Model_Activity_S$UserActivityJoinInfo in tag 1, with
 * the header at tag 255. The field is null until set, so readers must check it before use.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_s.proto.Model_Activity_S$UserActivityJoinInfo;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_S$GetNewerTaskJoinInfoResp implements Serializable {
    public static final long serialVersionUID = 0L;
    // 用户参与活动的信息
    @RpcFieldTag(id = 1)
    public Model_Activity_S$UserActivityJoinInfo joinInfo;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
