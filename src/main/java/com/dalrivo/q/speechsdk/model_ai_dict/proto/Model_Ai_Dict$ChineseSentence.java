/*
 * One sentence entry with its source string and an nlg object, listed under tag 9 of
 * ChineseDetail; all three fields have Gson keys equal to their Java names.
 */
package com.dalrivo.q.speechsdk.model_ai_dict.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm$NlgInfoV2;

import java.io.Serializable;

@RpcKeep
public final class Model_Ai_Dict$ChineseSentence implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public String sentence;
    @RpcFieldTag(id = 2)
    public String source;
    @RpcFieldTag(id = 3)
    public ModelAiComm$NlgInfoV2 nlg;

    public Model_Ai_Dict$ChineseSentence() {
    }
}
