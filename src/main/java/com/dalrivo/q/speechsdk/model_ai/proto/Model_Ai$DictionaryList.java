/*
 * Holds one dictionary lookup result in six tagged fields: template, type and query-key strings,
 * the repeated Chinese and English preview lists, and a query-type string, each mapped to JSON by
 * Gson.
 */
package com.dalrivo.q.speechsdk.model_ai.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$ChinesePreview;
import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$EnglishPreview;

import java.io.Serializable;
import java.util.List;

/**
 * One dictionary query result, the fields app.dict.mapper.DictionaryList and the dictionary list
 * processors read. No caller shows the tags: they are numbered in declaration order.
 */
@RpcKeep
public final class Model_Ai$DictionaryList implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String template;

    @RpcFieldTag(id = 2)
    @SerializedName("dictionary_type")
    public String dictionaryType;

    @RpcFieldTag(id = 3)
    @SerializedName("query_key")
    public String queryKey;

    @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
    @SerializedName("chinese_previews")
    public List<Model_Ai_Dict$ChinesePreview> chinesePreviews;

    @RpcFieldTag(id = 5, tag = RpcFieldTag.Label.REPEATED)
    @SerializedName("english_previews")
    public List<Model_Ai_Dict$EnglishPreview> englishPreviews;

    @RpcFieldTag(id = 6)
    @SerializedName("dictionary_query_type")
    public String dictionaryQueryType;
}
