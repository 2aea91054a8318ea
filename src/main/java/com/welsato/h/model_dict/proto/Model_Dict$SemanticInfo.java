/*
 * Pairs a long id with a repeated list of string tags. The list is null until it is assigned.
 */
package com.welsato.h.model_dict.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Dict$SemanticInfo implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<String> tags;
    @RpcFieldTag(id = 1)
    public long id;
}
