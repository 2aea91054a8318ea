/*
 * Carries a reduced English word record made of five string fields. Their tag ids match the fields
 * of the same name in Model_Dict$EnglishWordInfo, and unlike the Chinese preview it has no id
 * field.
 */
package com.welsato.h.model_dict.proto;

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
    @RpcFieldTag(id = 2)
    public String word;
    @RpcFieldTag(id = 4)
    public String property;
}
