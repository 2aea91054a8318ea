/*
 * Carries a reduced Chinese word record with no behaviour of its own. Its five fields use the same
 * RPC tag ids (1, 2, 3, 5, 6) as the fields of the same name in Model_Dict$ChineseWordInfo.
 */
package com.welsato.h.model_dict.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Dict$ChineseWordPreview implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 3)
    public String pinyin;
    @RpcFieldTag(id = 1)
    public long id;
    @RpcFieldTag(id = 2)
    public String word;
    @RpcFieldTag(id = 6)
    public String interpret;
    @RpcFieldTag(id = 5)
    public String groupWords;
}
