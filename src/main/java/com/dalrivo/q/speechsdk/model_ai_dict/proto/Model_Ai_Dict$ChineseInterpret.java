/*
 * One meaning of a Chinese entry: the explanation text, its example strings under repeated tag 2,
 * and an nlg object. ChineseDetail holds a list of these under tag 6.
 */
package com.dalrivo.q.speechsdk.model_ai_dict.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm$NlgInfoV2;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Ai_Dict$ChineseInterpret implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
        id = 1
    )
    public String explain;
    @RpcFieldTag(
        id = 2,
        tag = RpcFieldTag.Label.REPEATED
    )
    public List<String> examples;
    @RpcFieldTag(
        id = 3
    )
    public ModelAiComm$NlgInfoV2 nlg;

    public Model_Ai_Dict$ChineseInterpret() {
    }
}
