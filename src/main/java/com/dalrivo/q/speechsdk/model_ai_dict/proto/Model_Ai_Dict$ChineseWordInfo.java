/*
 * Flat record of a Chinese word with tags 1 to 34 in order. Most related-word fields (groupWords,
 * synonym, antonym, homonym, similar) are single strings here, where ChineseDetail uses lists.
 * Level and grade data come as LevelSemanticPos and TextbookGradeInfo lists. Only mediaInfo has a
 * Gson SerializedName, so the other multiword fields are keyed in camelCase (pinyinEng,
 * errorProne), unlike the snake_case keys in ChineseDetail.
 */
package com.dalrivo.q.speechsdk.model_ai_dict.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm$Media;
import com.dalrivo.q.speechsdk.model_ai_video.proto.Model_Ai_Video$Video;
import com.dalrivo.q.speechsdk.model_comm.proto.Model_Common$Video;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Ai_Dict$ChineseWordInfo implements Serializable {
    public static final long serialVersionUID = 0L;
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
    @RpcFieldTag(
        id = 4
    )
    public String pinyinEng;
    /**
     * One string under tag 5, whereas ChineseDetail declares groupWords as a list of strings, so
     * the two cannot be assigned directly.
     */
    @RpcFieldTag(
        id = 5
    )
    public String groupWords;
    @RpcFieldTag(
        id = 6
    )
    public String interpret;
    @RpcFieldTag(
        id = 7
    )
    public String interpretCidian;
    @RpcFieldTag(
        id = 8
    )
    public String synonym;
    @RpcFieldTag(
        id = 9
    )
    public String antonym;
    @RpcFieldTag(
        id = 10
    )
    public String refWords;
    @RpcFieldTag(
        id = 11
    )
    public String sentence;
    /**
     * A plain int like stroke, source and wordType; each reads as 0 when the field is never set.
     */
    @RpcFieldTag(
        id = 12
    )
    public int status;
    @RpcFieldTag(
        id = 13
    )
    public int stroke;
    @RpcFieldTag(
        id = 14
    )
    public String radical;
    @RpcFieldTag(
        id = 15
    )
    public String structure;
    @RpcFieldTag(
        id = 16
    )
    public String characteristic;
    @RpcFieldTag(
        id = 17
    )
    public String homonym;
    @RpcFieldTag(
        id = 18
    )
    public String similar;
    @RpcFieldTag(
        id = 19
    )
    public String errorProne;
    @RpcFieldTag(
        id = 20
    )
    public String allegorical;
    @RpcFieldTag(
        id = 21
    )
    public String writing;
    @RpcFieldTag(
        id = 22
    )
    public String puzzle;
    @RpcFieldTag(
        id = 23
    )
    public String english;
    @RpcFieldTag(
        id = 24
    )
    public int source;
    @RpcFieldTag(
        id = 25
    )
    public int wordType;
    @RpcFieldTag(
        id = 26
    )
    public String derivation;
    /**
     * A long, like id; it reads as 0 when never set.
     */
    @RpcFieldTag(
        id = 27
    )
    public long modifyTime;
    @RpcFieldTag(
        id = 28
    )
    public String childInterpret;
    @RpcFieldTag(
        id = 29
    )
    public Model_Ai_Video$Video video;
    @RpcFieldTag(
        id = 30,
        tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Ai_Dict$LevelSemanticPos> meaningPosLevelInfo;
    @RpcFieldTag(
        id = 31,
        tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Ai_Dict$TextbookGradeInfo> textbookGradeInfos;
    @RpcFieldTag(
        id = 32,
        tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Common$Video> writingVideos;
    @RpcFieldTag(
        id = 33
    )
    public String pinyinSpecial;
    /**
     * The only field here with a Gson SerializedName, keyed media_info. Every other field,
     * including pinyinSpecial and writingVideos, is keyed by its Java name.
     */
    @RpcFieldTag(
        id = 34
    )
    @SerializedName("media_info")
    public ModelAiComm$Media mediaInfo;

    public Model_Ai_Dict$ChineseWordInfo() {
    }
}
