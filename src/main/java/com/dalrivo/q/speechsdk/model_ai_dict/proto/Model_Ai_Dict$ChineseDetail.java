/*
 * Gathers everything shown for one Chinese word or character: pinyin, meanings at several depths,
 * related words, stroke and structure data, media and nlg blocks. Nested entries come from the
 * sibling types ChineseInterpret, ChineseChildInterprets, ChineseSentence, ChinesePreview,
 * ChineseTranslation and ChineseSemantic. Tags run 1 to 30 and 101 to 104. The RPC layer matches
 * fields by these ids, not by declaration order, so tag 102 being declared first changes nothing,
 * but an existing id must not be renumbered or reused.
 */
package com.dalrivo.q.speechsdk.model_ai_dict.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm$Image;
import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm$Media;
import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm$NlgInfoV2;
import com.dalrivo.q.speechsdk.model_ai_video.proto.Model_Ai_Video$Video;
import com.dalrivo.q.speechsdk.model_comm.proto.Model_Common$Video;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Ai_Dict$ChineseDetail implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Gson key interprets_nlg; it belongs to the 101 to 104 group together with nlg,
     * childInterpretsNlg and isDefault.
     */
    @RpcFieldTag(id = 102)
    @SerializedName("interprets_nlg")
    public ModelAiComm$NlgInfoV2 interpretsNlg;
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
    public String pinyin;
    /**
     * Structured counterpart of the plain-string childInterprets list under tag 22. Both tags are
     * declared and read independently, so code that reads one form does not see data sent only in
     * the other.
     */
    @RpcFieldTag(
        id = 30,
        tag = RpcFieldTag.Label.REPEATED
    )
    @SerializedName("child_interprets_v2")
    public List<Model_Ai_Dict$ChineseChildInterprets> childInterpretsV2;
    @RpcFieldTag(
        id = 4,
        tag = RpcFieldTag.Label.REPEATED
    )
    @SerializedName("group_words")
    public List<String> groupWords;
    /**
     * A single interpretation string, declared beside the structured interprets list under tag 6.
     */
    @RpcFieldTag(
        id = 5
    )
    public String interpret;
    @RpcFieldTag(
        id = 6,
        tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Ai_Dict$ChineseInterpret> interprets;
    @RpcFieldTag(
        id = 7,
        tag = RpcFieldTag.Label.REPEATED
    )
    public List<String> synonyms;
    @RpcFieldTag(
        id = 8,
        tag = RpcFieldTag.Label.REPEATED
    )
    public List<String> antonyms;
    @RpcFieldTag(
        id = 9,
        tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Ai_Dict$ChineseSentence> sentences;
    /**
     * A Java int, so a stroke count that is never set reads as 0, not null. The same holds for
     * wordType, and isDefault reads as false.
     */
    @RpcFieldTag(
        id = 10
    )
    public int stroke;
    @RpcFieldTag(
        id = 11
    )
    public String radical;
    @RpcFieldTag(
        id = 12
    )
    public String structure;
    /**
     * homonyms and similars share the ChinesePreview shape, so each entry carries id, word, pinyin
     * and summary fields rather than a full detail.
     */
    @RpcFieldTag(
        id = 13,
        tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Ai_Dict$ChinesePreview> homonyms;
    @RpcFieldTag(
        id = 14,
        tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Ai_Dict$ChinesePreview> similars;
    @RpcFieldTag(
        id = 15
    )
    @SerializedName("error_prone")
    public String errorProne;
    /**
     * Without a SerializedName annotation, Gson uses the Java field name as the key, so this field
     * is keyed allegorical. The same applies to derivation, radical and the other unannotated
     * fields.
     */
    @RpcFieldTag(
        id = 16
    )
    public String allegorical;
    @RpcFieldTag(
        id = 17
    )
    public String writing;
    @RpcFieldTag(
        id = 18
    )
    public String puzzle;
    @RpcFieldTag(
        id = 19,
        tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Ai_Dict$ChineseTranslation> translation;
    @RpcFieldTag(
        id = 20
    )
    @SerializedName("word_type")
    public int wordType;
    @RpcFieldTag(
        id = 21
    )
    public String derivation;
    @RpcFieldTag(
        id = 22,
        tag = RpcFieldTag.Label.REPEATED
    )
    @SerializedName("child_interprets")
    public List<String> childInterprets;
    @RpcFieldTag(
        id = 23
    )
    @SerializedName("child_img")
    public ModelAiComm$Image childImg;
    /**
     * Typed as Model_Ai_Video$Video, while writingVideos below is a list of Model_Common$Video;
     * these are distinct classes and cannot be assigned to each other.
     */
    @RpcFieldTag(
        id = 24
    )
    public Model_Ai_Video$Video video;
    @RpcFieldTag(
        id = 25,
        tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Ai_Dict$ChineseSemantic> semantics;
    /**
     * Grade labels as plain strings, one per list entry.
     */
    @RpcFieldTag(
        id = 26,
        tag = RpcFieldTag.Label.REPEATED
    )
    public List<String> grade;
    @RpcFieldTag(
        id = 27,
        tag = RpcFieldTag.Label.REPEATED
    )
    @SerializedName("writing_videos")
    public List<Model_Common$Video> writingVideos;
    @RpcFieldTag(
        id = 28
    )
    @SerializedName("pinyin_special")
    public String pinyinSpecial;
    @RpcFieldTag(
        id = 29
    )
    @SerializedName("media_info")
    public ModelAiComm$Media mediaInfo;
    @RpcFieldTag(
        id = 101
    )
    public ModelAiComm$NlgInfoV2 nlg;
    @RpcFieldTag(
        id = 103
    )
    @SerializedName("child_interprets_nlg")
    public ModelAiComm$NlgInfoV2 childInterpretsNlg;
    /**
     * Defaults to false when never set, so a missing flag cannot be told apart from an explicit
     * false.
     */
    @RpcFieldTag(
        id = 104
    )
    @SerializedName("is_default")
    public boolean isDefault;

    public Model_Ai_Dict$ChineseDetail() {
    }
}
