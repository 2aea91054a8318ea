/*
 * Gathers optional result parts into one object: dictionary word infos, translation groups and
 * text, Baike entries, an encyclopaedia, poem lists and details, a homework review, guidance
 * items, a market operation and an oral calculation. Each object or list field stays null when its
 * part is absent. Several parts nest further; for example, poemList holds a PaginationSmallResp.
 * JSON keys mix three styles: PascalCase ("ChineseWord"), snake_case ("dict_item_list"), and plain
 * field names where no @SerializedName is set.
 */
package com.dalrivo.q.speechsdk.model_ai.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_ai_baike.proto.Model_Ai_Baike$Baike;
import com.dalrivo.q.speechsdk.model_dict.proto.Model_Dict$ChineseWordInfo;
import com.dalrivo.q.speechsdk.model_dict.proto.Model_Dict$EnglishWordInfo;
import com.dalrivo.q.speechsdk.model_dict.proto.Model_Dict$TranslationGroup;
import com.dalrivo.q.speechsdk.model_homework.proto.Model_Homework$HomeworkReview;
import com.dalrivo.q.speechsdk.model_poem.proto.Model_Poem$PoemInfo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@RpcKeep
public final class Model_Ai$Payload implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * Tag ids in use here are 1 to 18, 20 and 21. A new field needs an id outside that set so it
     * does not collide with an existing tag.
     */
    @RpcFieldTag(id = 11)
    public Model_Ai_Baike$Baike baike;

    @RpcFieldTag(id = 13, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Ai_Baike$Baike> baikeList;

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    @SerializedName("ChineseWord")
    public List<Model_Dict$ChineseWordInfo> chineseWord;

    @RpcFieldTag(id = 16)
    @SerializedName("dict_item_list")
    public Model_Ai$DictItemListInfo dictItemList;

    /**
     * dictionaryList and dictionaryDetail: no caller shows their tags; they take the free ids 17
     * and 18 in declaration order.
     */
    @RpcFieldTag(id = 17)
    @SerializedName("dictionary_list")
    public Model_Ai$DictionaryList dictionaryList;

    @RpcFieldTag(id = 18)
    @SerializedName("dictionary_detail")
    public Model_Ai$DictionaryDetail dictionaryDetail;

    @RpcFieldTag(id = 15)
    public Model_Ai$Encyclopaedia encyclopaedia;

    @RpcFieldTag(id = 2)
    @SerializedName("EnglishWord")
    public Model_Dict$EnglishWordInfo englishWord;

    /**
     * The list at tag 4 (JSON "EnglishWords") is separate from the single englishWord at tag 2
     * (JSON "EnglishWord"). Only the trailing "s" tells the keys apart.
     */
    @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
    @SerializedName("EnglishWords")
    public List<Model_Dict$EnglishWordInfo> englishWords;

    @RpcFieldTag(id = 6, tag = RpcFieldTag.Label.REPEATED)
    @SerializedName("ExtraChineseWord")
    public List<Model_Dict$ChineseWordInfo> extraChineseWord;

    /**
     * JSON object keys arrive as strings, and Gson parses each one into a Long here. A key that is
     * not a number makes parsing fail.
     */
    @RpcFieldTag(id = 8)
    @SerializedName("ExtraNlg")
    public Map<Long, Model_Ai$NlgInfo> extraNlg;

    @RpcFieldTag(id = 9, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Ai$RecommendIntention> guideList;

    @RpcFieldTag(id = 5)
    public Model_Homework$HomeworkReview homeworkReview;

    @RpcFieldTag(id = 12)
    public Model_Ai$MarketOperation marketOperation;

    @RpcFieldTag(id = 14)
    public Model_Ai$OralCalculation oralCalculation;

    /**
     * The JSON key "poem_detail" appears twice on one nested path: here, and again inside
     * Model_Ai$PoemDetail for its own poemDetail field.
     */
    @RpcFieldTag(id = 21)
    @SerializedName("poem_detail")
    public Model_Ai$PoemDetail poemDetail;

    @RpcFieldTag(id = 7)
    @SerializedName("PoemInfo")
    public Model_Poem$PoemInfo poemInfo;

    @RpcFieldTag(id = 20)
    @SerializedName("poem_list")
    public Model_Ai$PoemList poemList;

    @RpcFieldTag(id = 10, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Dict$TranslationGroup> transGroups;

    @RpcFieldTag(id = 3)
    public String translation;

}
