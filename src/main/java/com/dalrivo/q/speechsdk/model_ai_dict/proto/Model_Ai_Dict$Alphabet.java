/*
 * Holds one alphabet as a list of Model_Ai_Dict$Letter entries under repeated tag 1; EnglishDetail
 * carries one of these under tag 20.
 */
package com.dalrivo.q.speechsdk.model_ai_dict.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Ai_Dict$Alphabet implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Ai_Dict$Letter> letters;

    public Model_Ai_Dict$Alphabet() {
    }
}
