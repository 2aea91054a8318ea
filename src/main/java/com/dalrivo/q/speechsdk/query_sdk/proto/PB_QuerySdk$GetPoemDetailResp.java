/*
 * This is the response half of the poem lookup that GetPoemDetailReq starts. The whole answer is
 * one Model_Ai_Poem$PoemItemDetail, read from the JSON key poem_detail.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_ai_poem.proto.Model_Ai_Poem$PoemItemDetail;

import java.io.Serializable;

/**
 * One poem's detail. No caller shows the tag: it is numbered 1.
 */
@RpcKeep
public final class PB_QuerySdk$GetPoemDetailResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    @SerializedName("poem_detail")
    public Model_Ai_Poem$PoemItemDetail poemDetail;
}
