package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One recognised piece of a finger-read sentence; its text is what the tracker joins. No caller
 * shows the wire tag; it is numbered 1.
 */
@RpcKeep
public final class PB_QuerySdk$BralaRixSentenceCnResult implements Serializable {
    public static final long serialVersionUID = 0L;

    @SerializedName("text")
    @RpcFieldTag(id = 1)
    public String text;

    /** What is spoken for this piece: SentenceResultFragment reads nlg.nlgContent. */
    @SerializedName("nlg")
    @RpcFieldTag(id = 2)
    public PB_QuerySdk$NlgResult nlg;
}
