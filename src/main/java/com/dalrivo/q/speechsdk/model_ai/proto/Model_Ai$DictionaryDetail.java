package com.dalrivo.q.speechsdk.model_ai.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$ChineseDetail;
import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$EnglishDetail;
import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$EnglishPhraseDetail;

import java.io.Serializable;
import java.util.List;

/**
 * The dictionary details of an assistant payload, the fields the dictionary detail processors
 * read. No caller shows the tags: they are numbered in declaration order.
 */
@RpcKeep
public final class Model_Ai$DictionaryDetail implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    @SerializedName("chinese_detail")
    public List<Model_Ai_Dict$ChineseDetail> chineseDetail;

    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    @SerializedName("english_detail")
    public List<Model_Ai_Dict$EnglishDetail> englishDetail;

    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    @SerializedName("english_phrase")
    public List<Model_Ai_Dict$EnglishPhraseDetail> englishPhrase;
}
