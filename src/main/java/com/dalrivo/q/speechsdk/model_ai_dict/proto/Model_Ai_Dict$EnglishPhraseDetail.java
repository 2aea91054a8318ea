/*
 * Describes one English phrase: a preview string, the phrase with its translation and phonetics,
 * transforms, the words inside it as EnglishPreview summaries, and an nlg object under tag 101.
 * The list field is named transform here but transforms in EnglishDetail, though both hold
 * EnglishTransform entries.
 */
package com.dalrivo.q.speechsdk.model_ai_dict.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm$NlgInfoV2;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Ai_Dict$EnglishPhraseDetail implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long id;
    @RpcFieldTag(id = 2)
    @SerializedName("phrase_preview")
    public String phrasePreview;
    @RpcFieldTag(id = 3)
    public String phrase;
    @RpcFieldTag(id = 4)
    public String translation;
    @RpcFieldTag(id = 5)
    public String phonetic;
    @RpcFieldTag(id = 6)
    @SerializedName("american_phonetic")
    public String americanPhonetic;
    @RpcFieldTag(id = 7, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Ai_Dict$EnglishTransform> transform;
    /**
     * Each word is an EnglishPreview summary, not a full EnglishDetail.
     */
    @RpcFieldTag(id = 8, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Ai_Dict$EnglishPreview> words;
    @RpcFieldTag(id = 101)
    public ModelAiComm$NlgInfoV2 nlg;

    public Model_Ai_Dict$EnglishPhraseDetail() {
    }
}
