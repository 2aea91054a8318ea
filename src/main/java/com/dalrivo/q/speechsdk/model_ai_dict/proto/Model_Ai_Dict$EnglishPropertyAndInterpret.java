/*
 * Pairs one property string with one interpret string; EnglishPreview lists these under tag 7 with
 * the Gson key property_interpret.
 */
package com.dalrivo.q.speechsdk.model_ai_dict.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Ai_Dict$EnglishPropertyAndInterpret implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public String property;
    @RpcFieldTag(id = 2)
    public String interpret;

    public Model_Ai_Dict$EnglishPropertyAndInterpret() {
    }
}
