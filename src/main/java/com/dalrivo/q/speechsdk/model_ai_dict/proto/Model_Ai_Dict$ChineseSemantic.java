/*
 * Describes one semantic entry for a Chinese word with a pos string, a repeated list of tag
 * strings and an int level that reads 0 when unset; ChineseDetail lists these under tag 25.
 */
package com.dalrivo.q.speechsdk.model_ai_dict.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Ai_Dict$ChineseSemantic implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
        id = 1
    )
    public String pos;
    @RpcFieldTag(
        id = 2,
        tag = RpcFieldTag.Label.REPEATED
    )
    public List<String> tags;
    @RpcFieldTag(
        id = 3
    )
    public int level;

    public Model_Ai_Dict$ChineseSemantic() {
    }
}
