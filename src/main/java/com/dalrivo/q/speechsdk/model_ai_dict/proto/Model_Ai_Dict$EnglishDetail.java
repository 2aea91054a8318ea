/*
 * Gathers one English word entry: spelling, phonetic and American phonetic with audio for each,
 * property and interpretations, transforms, phrases, related word lists, pronunciation videos and
 * an alphabet. Nested entries come from PropertyWithInterpret, EnglishTransform,
 * PhraseWithInterpret, EnExample and Alphabet. Tags run 1 to 20 plus 101 for nlg. Fields are
 * matched by tag id, so nlg being declared first changes nothing.
 */
package com.dalrivo.q.speechsdk.model_ai_dict.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm$NlgInfoV2;
import com.dalrivo.q.speechsdk.model_comm.proto.Model_Common$Video;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Ai_Dict$EnglishDetail implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
        id = 101
    )
    public ModelAiComm$NlgInfoV2 nlg;
    @RpcFieldTag(
        id = 1
    )
    public long id;
    @RpcFieldTag(
        id = 2
    )
    public String word;
    @RpcFieldTag(
        id = 3
    )
    public String phonetic;
    @RpcFieldTag(
        id = 4
    )
    @SerializedName("american_phonetic")
    public String americanPhonetic;
    /**
     * property and interpret are single strings, while the interprets list under tag 9 holds
     * structured PropertyWithInterpret entries.
     */
    @RpcFieldTag(
        id = 5
    )
    public String property;
    @RpcFieldTag(
        id = 6
    )
    public String interpret;
    /**
     * Gson key pron_audio; it is a String, so the audio is carried as text, not bytes.
     */
    @RpcFieldTag(
        id = 7
    )
    @SerializedName("pron_audio")
    public String pronAudio;
    @RpcFieldTag(
        id = 8
    )
    @SerializedName("american_pron_audio")
    public String americanPronAudio;
    @RpcFieldTag(
        id = 9,
        tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Ai_Dict$PropertyWithInterpret> interprets;
    @RpcFieldTag(
        id = 10,
        tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Ai_Dict$EnglishTransform> transforms;
    @RpcFieldTag(
        id = 11,
        tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Ai_Dict$PhraseWithInterpret> phrases;
    /**
     * antonyms, synonyms and expand all reuse EnExample, so each entry has eng, interpret and
     * resources fields.
     */
    @RpcFieldTag(
        id = 12,
        tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Ai_Dict$EnExample> antonyms;
    @RpcFieldTag(
        id = 13,
        tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Ai_Dict$EnExample> synonyms;
    @RpcFieldTag(
        id = 14,
        tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Ai_Dict$EnExample> expand;
    /**
     * This field and usages have no SerializedName, so Gson uses their Java names as keys.
     */
    @RpcFieldTag(
        id = 15
    )
    public String baike;
    @RpcFieldTag(
        id = 16
    )
    public String usages;
    /**
     * wordType and pageType are ints that read as 0 when never set.
     */
    @RpcFieldTag(
        id = 17
    )
    @SerializedName("word_type")
    public int wordType;
    @RpcFieldTag(
        id = 18
    )
    @SerializedName("page_type")
    public int pageType;
    @RpcFieldTag(
        id = 19,
        tag = RpcFieldTag.Label.REPEATED
    )
    @SerializedName("pron_videos")
    public List<Model_Common$Video> pronVideos;
    @RpcFieldTag(
        id = 20
    )
    public Model_Ai_Dict$Alphabet alphabet;

    public Model_Ai_Dict$EnglishDetail() {
    }
}
