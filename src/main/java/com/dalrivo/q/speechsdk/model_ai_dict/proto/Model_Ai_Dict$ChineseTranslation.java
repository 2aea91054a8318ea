/*
 * Pairs a group-words string with its English text. Unlike in ChineseDetail, groupWords here is a
 * single string, though it is still keyed group_words for Gson.
 */
package com.dalrivo.q.speechsdk.model_ai_dict.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class Model_Ai_Dict$ChineseTranslation implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    @SerializedName("group_words")
    public String groupWords;
    @RpcFieldTag(id = 2)
    public String english;

    public Model_Ai_Dict$ChineseTranslation() {
    }
}
