/*
 * Describes one reply item: an int delay, a nested highlight-text object and a nested image
 * object. Both nested fields are null when the payload omits them.
 */
package com.dalrivo.q.speechsdk.model_ai_assist.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm$HighlightTexts;
import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm$Image;

import java.io.Serializable;

@RpcKeep
public final class ModelAiAssist$ReplyContent implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * This is a primitive int, so it reads as 0 when the payload omits it.
     */
    @RpcFieldTag(
            id = 1
    )
    @SerializedName("delayed_show_ms")
    public int delayedShowMs;
    @RpcFieldTag(
            id = 2
    )
    @SerializedName("content_text")
    public ModelAiComm$HighlightTexts contentText;
    @RpcFieldTag(
            id = 3
    )
    public ModelAiComm$Image image;

    public ModelAiAssist$ReplyContent() {
    }
}
