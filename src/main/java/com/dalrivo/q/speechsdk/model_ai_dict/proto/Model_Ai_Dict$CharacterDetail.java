/*
 * Carries one character entry: a numeric id, the character text and its attached media, each under
 * its own field tag from 1 to 3.
 */
package com.dalrivo.q.speechsdk.model_ai_dict.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm$Media;

import java.io.Serializable;

@RpcKeep
public final class Model_Ai_Dict$CharacterDetail implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long id;
    @RpcFieldTag(id = 2)
    public String character;
    /**
     * Gson reads and writes this field under the JSON key audio_info, not the Java name audioInfo.
     */
    @RpcFieldTag(id = 3)
    @SerializedName("audio_info")
    public ModelAiComm$Media audioInfo;

    public Model_Ai_Dict$CharacterDetail() {
    }
}
