/*
 * Holds a text string and a type string, serialized under the capitalized JSON keys "Text" and
 * "Type". Both stay null when the payload leaves them out.
 */
package com.dalrivo.q.speechsdk.model_ai.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class Model_Ai_Nlg$NlgInfo implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    @SerializedName("Text")
    public String text;
    @RpcFieldTag(
            id = 2
    )
    @SerializedName("Type")
    public String type;

    public Model_Ai_Nlg$NlgInfo() {
    }
}
