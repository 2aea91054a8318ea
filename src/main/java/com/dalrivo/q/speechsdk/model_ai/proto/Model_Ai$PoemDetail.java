/*
 * Couples a query-type string (JSON "poem_query_type", tag 1) with one
 * Model_Ai_Poem$PoemItemDetail (tag 2). Payload holds this type at tag 21.
 */
package com.dalrivo.q.speechsdk.model_ai.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_ai_poem.proto.Model_Ai_Poem$PoemItemDetail;

import java.io.Serializable;

@RpcKeep
public final class Model_Ai$PoemDetail implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 2)
    @SerializedName("poem_detail")
    public Model_Ai_Poem$PoemItemDetail poemDetail;

    @RpcFieldTag(id = 1)
    @SerializedName("poem_query_type")
    public String poemQueryType;

}
