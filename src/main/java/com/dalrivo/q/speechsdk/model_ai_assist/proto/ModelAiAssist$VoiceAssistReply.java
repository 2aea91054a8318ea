/*
 * Bundles an ordered list of PB reply items with a boolean read from the JSON key "auto_speak".
 */
package com.dalrivo.q.speechsdk.model_ai_assist.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class ModelAiAssist$VoiceAssistReply implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * The field is marked REPEATED, and Gson leaves the list null, not empty, when the key is
     * missing, so check it before iterating.
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<ModelAiAssist$ReplyContent> reply;
    @RpcFieldTag(
            id = 2
    )
    @SerializedName("auto_speak")
    public boolean autoSpeak;

    public ModelAiAssist$VoiceAssistReply() {
    }
}
