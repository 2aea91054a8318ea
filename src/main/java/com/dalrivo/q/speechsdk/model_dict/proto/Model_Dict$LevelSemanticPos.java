/*
 * Groups an int level with a part-of-speech entry (Model_Dict$Pos) and a semantic entry
 * (Model_Dict$SemanticInfo). Model_Dict$ChineseWordInfo keeps a list of these, and both nested
 * references start null.
 */
package com.dalrivo.q.speechsdk.model_dict.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Dict$LevelSemanticPos implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 3)
    public int level;
    @RpcFieldTag(id = 1)
    public Model_Dict$Pos pos;
    @RpcFieldTag(id = 2)
    public Model_Dict$SemanticInfo semanticInfo;
}
