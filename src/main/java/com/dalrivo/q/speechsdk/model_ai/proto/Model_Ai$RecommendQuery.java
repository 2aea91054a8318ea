/*
 * Holds a repeated list of text strings (tag 1) and an int delayedShow (tag 2). No @SerializedName
 * is set, so the JSON keys match the field names.
 */
package com.dalrivo.q.speechsdk.model_ai.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Ai$RecommendQuery implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 2)
    public int delayedShow;

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<String> text;

}
