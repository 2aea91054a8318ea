/*
 * Pairs an English word record under tag 2 with a Chinese word record under tag 1. Either may be
 * null, since nothing here requires one to be set.
 */
package com.welsato.h.model_dict.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Dict$DictInfo implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 2)
    public Model_Dict$EnglishWordInfo englishWordInfo;
    @RpcFieldTag(id = 1)
    public Model_Dict$ChineseWordInfo chineseWordInfo;
}
