/*
 * Bundles the outcome of one query. It holds the query text and separate nested messages for the
 * Nlu, skill, Nlg, audio and session parts, each under its own tag. Any part not filled stays
 * null.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$NlpResult implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * The Nlg part reuses the same NlgResult type that QSdkCommonReq sends as its nlgRequest.
     */
    @RpcFieldTag(id = 4)
    @SerializedName("nlg_result")
    public PB_QuerySdk$NlgResult nlgResult;
    @RpcFieldTag(id = 2)
    @SerializedName("nlu_result")
    public PB_QuerySdk$NluResult nluResult;
    /**
     * The only field without a SerializedName, so its JSON key is the field name query.
     */
    @RpcFieldTag(id = 1)
    public String query;
    @RpcFieldTag(id = 6)
    @SerializedName("session_info")
    public PB_QuerySdk$SessionInfo sessionInfo;
    @RpcFieldTag(id = 3)
    @SerializedName("skill_result")
    public PB_QuerySdk$SkillResult skillResult;
    @RpcFieldTag(id = 5)
    @SerializedName("tts_audio")
    public PB_QuerySdk$Audio ttsAudio;

    public PB_QuerySdk$NlpResult() {
    }
}
