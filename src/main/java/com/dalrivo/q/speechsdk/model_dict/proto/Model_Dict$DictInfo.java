/*
 * Wrapper holding one Chinese record under tag 1 and one English record under tag 2. Nothing in
 * the class requires either to be set, so both may be null.
 */
package com.dalrivo.q.speechsdk.model_dict.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Dict$DictInfo implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public Model_Dict$ChineseWordInfo chineseWordInfo;
    @RpcFieldTag(id = 2)
    public Model_Dict$EnglishWordInfo englishWordInfo;
}
