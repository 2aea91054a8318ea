/*
 * Plain data record for one Chinese dictionary entry. It holds text fields for the word, its
 * readings and many kinds of notes, plus numeric codes, nested AI-text, media and video objects,
 * and lists of per-meaning and textbook details. It has no methods, and every field is public and
 * mutable, so readers and writers share state directly. Each field carries a distinct RpcFieldTag
 * id, running 1 to 34 and then 101 to 104. Fields are declared alphabetically, so declaration
 * order says nothing about the numbering. Model_Dict$DictInfo refers to this record.
 */
package com.dalrivo.q.speechsdk.model_dict.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm$Media;
import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm$NlgInfoV2;
import com.dalrivo.q.speechsdk.model_ai_video.proto.Model_Ai_Video$Video;
import com.dalrivo.q.speechsdk.model_comm.proto.Model_Common$Video;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Dict$ChineseWordInfo implements Serializable {
    /**
     * A fixed serialVersionUID of 0 stops Java serialization from computing one from the class
     * shape, so adding or removing fields does not by itself change the stream identifier.
     */
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 20)
    public String allegorical;
    @RpcFieldTag(id = 9)
    public String antonym;
    @RpcFieldTag(id = 16)
    public String characteristic;
    /**
     * Gson reads and writes this field under the key child_interprets_nlg rather than its Java
     * name. interpretsNlg, isDefault and mediaInfo get explicit snake_case keys the same way,
     * while nlg and the other fields carry no such annotation.
     */
    @SerializedName("child_interprets_nlg")
    @RpcFieldTag(id = 103)
    public ModelAiComm$NlgInfoV2 childInterpretsNlg;
    @RpcFieldTag(id = 28)
    public String childInterpret;
    @RpcFieldTag(id = 26)
    public String derivation;
    @RpcFieldTag(id = 23)
    public String english;
    @RpcFieldTag(id = 19)
    public String errorProne;
    @RpcFieldTag(id = 5)
    public String groupWords;
    @RpcFieldTag(id = 17)
    public String homonym;
    /**
     * This is a primitive long, so a fresh instance whose id was never assigned reports 0 rather
     * than null. The same holds for modifyTime and the int codes source, status, stroke and
     * wordType.
     */
    @RpcFieldTag(id = 1)
    public long id;
    @RpcFieldTag(id = 6)
    public String interpret;
    @RpcFieldTag(id = 7)
    public String interpretCidian;
    @SerializedName("interprets_nlg")
    @RpcFieldTag(id = 102)
    public ModelAiComm$NlgInfoV2 interpretsNlg;
    @SerializedName("is_default")
    @RpcFieldTag(id = 104)
    public boolean isDefault;
    /**
     * This repeated field has no initializer, so it is null, not empty, until assigned;
     * textbookGradeInfos and writingVideos behave the same. Each element pairs an int level with a
     * part of speech and a semantic entry.
     */
    @RpcFieldTag(id = 30, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Dict$LevelSemanticPos> meaningPosLevelInfo;
    @SerializedName("media_info")
    @RpcFieldTag(id = 34)
    public ModelAiComm$Media mediaInfo;
    @RpcFieldTag(id = 27)
    public long modifyTime;
    /**
     * Three fields share the NlgInfoV2 type: this one, interpretsNlg and childInterpretsNlg. They
     * are told apart only by name and tag id (101, 102, 103).
     */
    @RpcFieldTag(id = 101)
    public ModelAiComm$NlgInfoV2 nlg;
    @RpcFieldTag(id = 3)
    public String pinyin;
    @RpcFieldTag(id = 4)
    public String pinyinEng;
    @RpcFieldTag(id = 33)
    public String pinyinSpecial;
    @RpcFieldTag(id = 22)
    public String puzzle;
    @RpcFieldTag(id = 14)
    public String radical;
    @RpcFieldTag(id = 10)
    public String refWords;
    @RpcFieldTag(id = 11)
    public String sentence;
    @RpcFieldTag(id = 18)
    public String similar;
    @RpcFieldTag(id = 24)
    public int source;
    @RpcFieldTag(id = 12)
    public int status;
    @RpcFieldTag(id = 13)
    public int stroke;
    @RpcFieldTag(id = 15)
    public String structure;
    @RpcFieldTag(id = 8)
    public String synonym;
    @RpcFieldTag(id = 31, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Dict$TextbookGradeInfo> textbookGradeInfos;
    /**
     * This field uses the video class from the AI video model package, whereas writingVideos uses
     * the common-model video class. The two are distinct types and are not interchangeable.
     */
    @RpcFieldTag(id = 29)
    public Model_Ai_Video$Video video;
    @RpcFieldTag(id = 2)
    public String word;
    @RpcFieldTag(id = 25)
    public int wordType;
    @RpcFieldTag(id = 21)
    public String writing;
    @RpcFieldTag(id = 32, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Common$Video> writingVideos;
}
