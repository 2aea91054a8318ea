/*
 * Links a part of speech (tag 1) and a semantic info record (tag 2) with an int level (tag 3).
 * Model_Dict$ChineseWordInfo holds a list of these under tag 30.
 */
package com.welsato.h.model_dict.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Dict$LevelSemanticPos implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public Model_Dict$Pos pos;
    @RpcFieldTag(id = 3)
    public int level;
    @RpcFieldTag(id = 2)
    public Model_Dict$SemanticInfo semanticInfo;
}
