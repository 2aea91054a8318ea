/*
 * Holds an English text with its interpretation and a resources string; EnglishDetail uses this
 * shape for its antonyms, synonyms and expand lists.
 */
package com.dalrivo.q.speechsdk.model_ai_dict.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Ai_Dict$EnExample implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public String eng;
    @RpcFieldTag(id = 2)
    public String interpret;
    @RpcFieldTag(id = 3)
    public String resources;

    public Model_Ai_Dict$EnExample() {
    }
}
