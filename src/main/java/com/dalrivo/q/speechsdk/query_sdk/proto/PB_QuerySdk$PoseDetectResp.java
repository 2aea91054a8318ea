/*
 * Carries a pose-detect reply made of a skill result, session info and a base result. The nested
 * objects stay null when the reply leaves them out.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$PoseDetectResp implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * Tag 199 keeps the base result far from the low tags of the payload fields.
     */
    @RpcFieldTag(id = 199)
    @SerializedName("base_result")
    public PB_QuerySdk$BaseResult baseResult;
    @RpcFieldTag(id = 2)
    @SerializedName("session_info")
    public PB_QuerySdk$SessionInfo sessionInfo;
    @RpcFieldTag(id = 1)
    @SerializedName("skill_result")
    public PB_QuerySdk$SkillResult skillResult;

    public PB_QuerySdk$PoseDetectResp() {
    }
}
