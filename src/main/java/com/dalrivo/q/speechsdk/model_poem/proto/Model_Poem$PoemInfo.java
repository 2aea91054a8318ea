/*
 * Groups a list of Poem records with one sentence string.
 */
package com.dalrivo.q.speechsdk.model_poem.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Poem$PoemInfo implements Serializable {

    /**
     * The REPEATED label marks tag 1 as a multi-valued field, held here as a List.
     */
    @RpcFieldTag(
        id = 1,
        tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Poem$Poem> poems;

    @RpcFieldTag(id = 2)
    public String sentence;

    public static final long serialVersionUID = 0L;
}
