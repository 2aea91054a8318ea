/*
 * Reduced Chinese dictionary record with five fields whose names and tag ids (1, 2, 3, 5, 6) match
 * the same-named fields of Model_Dict$ChineseWordInfo; tag 4 is not declared here.
 */
package com.dalrivo.q.speechsdk.model_dict.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Dict$ChineseWordPreview implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 5)
    public String groupWords;
    @RpcFieldTag(id = 1)
    public long id;
    @RpcFieldTag(id = 6)
    public String interpret;
    @RpcFieldTag(id = 3)
    public String pinyin;
    @RpcFieldTag(id = 2)
    public String word;
}
