/*
 * Carries one Model_Activity_S$BaseActivity holding an activity's basic information in tag 1, plus
 * the response header at tag 255. There are no other fields, so all details live inside that
 * model.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_s.proto.Model_Activity_S$BaseActivity;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_S$GetBasicActivityInfoResp implements Serializable {
    public static final long serialVersionUID = 0L;
    // 活动基本信息
    @RpcFieldTag(id = 1)
    public Model_Activity_S$BaseActivity base;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
