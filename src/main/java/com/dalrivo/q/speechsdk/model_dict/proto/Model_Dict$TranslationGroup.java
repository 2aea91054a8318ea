/*
 * Pairs a Chinese word and its pinyin with a list of ids. The elements are boxed Long, not long,
 * so an entry can be null, and the list itself is null until assigned.
 */
package com.dalrivo.q.speechsdk.model_dict.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Dict$TranslationGroup implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 2)
    public String chinesePinyin;
    @RpcFieldTag(id = 1)
    public String chineseWord;
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    public List<Long> idList;
}
