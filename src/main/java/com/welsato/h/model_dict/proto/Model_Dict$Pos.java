/*
 * Names a part of speech by an int id and a string name. Its id is an int, whereas
 * Model_Dict$SemanticInfo uses a long.
 */
package com.welsato.h.model_dict.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Dict$Pos implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 2)
    public String name;
    @RpcFieldTag(id = 1)
    public int id;
}
