/*
 * Groups a Chinese word and its pinyin with a list of ids under repeated tag 3. The entries are
 * boxed Long objects, so reading one as a long unboxes it.
 */
package com.welsato.h.model_dict.proto;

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
