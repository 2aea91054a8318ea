package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The finger-read sentence answer: language 1 carries chResult, language 2 enResult (as
 * FingerSentenceTracker reads them). No caller shows the wire tags; they are numbered in
 * declaration order.
 */
@RpcKeep
public final class PB_QuerySdk$BralaRixSentenceResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @SerializedName("language")
    @RpcFieldTag(id = 1)
    public int language;

    @SerializedName("ch_result")
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_QuerySdk$BralaRixSentenceCnResult> chResult;

    @SerializedName("en_result")
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_QuerySdk$BralaRixSentenceEnResult> enResult;

    @SerializedName("base_resp")
    @RpcFieldTag(id = 4)
    public PB_Base$BaseResp baseResp;

    @SerializedName("trace_id")
    @RpcFieldTag(id = 5)
    public String traceId;
}
