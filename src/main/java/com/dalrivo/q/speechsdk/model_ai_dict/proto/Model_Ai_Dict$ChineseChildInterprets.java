/*
 * Pairs one explanation string with an nlg object under tags 1 and 2; ChineseDetail lists these
 * under tag 30 as childInterpretsV2.
 */
package com.dalrivo.q.speechsdk.model_ai_dict.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm$NlgInfoV2;

import java.io.Serializable;

@RpcKeep
public final class Model_Ai_Dict$ChineseChildInterprets implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public String explain;
    @RpcFieldTag(id = 2)
    public ModelAiComm$NlgInfoV2 nlg;

    public Model_Ai_Dict$ChineseChildInterprets() {
    }
}
