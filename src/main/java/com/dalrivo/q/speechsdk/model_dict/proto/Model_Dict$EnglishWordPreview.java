/*
 * Reduced English dictionary record with five fields whose names and tag ids match
 * Model_Dict$EnglishWordInfo, including americanPhonetic at 23. Unlike the Chinese preview, it has
 * no id field.
 */
package com.dalrivo.q.speechsdk.model_dict.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Dict$EnglishWordPreview implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 23)
    public String americanPhonetic;
    @RpcFieldTag(id = 6)
    public String interpret;
    @RpcFieldTag(id = 3)
    public String phonetic;
    @RpcFieldTag(id = 4)
    public String property;
    @RpcFieldTag(id = 2)
    public String word;
}
