/*
 * Holds one Chinese dictionary entry as a data record with no behaviour, built for the RPC layer.
 * Each field's RpcFieldTag id, not its position or name, identifies it on the wire. Gson
 * SerializedName gives four fields snake_case JSON keys, and the rest use Gson's own naming of the
 * Java field. A new instance has null strings, lists and nested records, and zero numbers.
 */
package com.welsato.h.model_dict.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_ai_comm.proto.ModelAiComm$Media;
import com.welsato.h.model_ai_comm.proto.ModelAiComm$NlgInfoV2;
import com.welsato.h.model_ai_video.proto.Model_Ai_Video$Video;
import com.welsato.h.model_comm.proto.Model_Common$Video;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Dict$ChineseWordInfo implements Serializable {
    /**
     * Set explicitly to zero, so adding or removing fields does not change it and older
     * Java-serialized instances stay readable.
     */
    public static final long serialVersionUID = 0L;
    /**
     * Tag ids run from 1 to 34 and from 101 to 104, and each is used once. A new field needs an id
     * not yet taken, and an existing id must keep its meaning.
     */
    @RpcFieldTag(id = 22)
    public String puzzle;
    @RpcFieldTag(id = 24)
    public int source;
    @SerializedName("is_default")
    @RpcFieldTag(id = 104)
    public boolean isDefault;
    /**
     * interpretsNlg, childInterpretsNlg and nlg all use ModelAiComm$NlgInfoV2, under ids 102, 103
     * and 101. Only the first two have snake_case JSON names.
     */
    @SerializedName("interprets_nlg")
    @RpcFieldTag(id = 102)
    public ModelAiComm$NlgInfoV2 interpretsNlg;
    @RpcFieldTag(id = 8)
    public String synonym;
    @RpcFieldTag(id = 23)
    public String english;
    @RpcFieldTag(id = 27)
    public long modifyTime;
    @SerializedName("media_info")
    @RpcFieldTag(id = 34)
    public ModelAiComm$Media mediaInfo;
    @RpcFieldTag(id = 28)
    public String childInterpret;
    @RpcFieldTag(id = 25)
    public int wordType;
    @RpcFieldTag(id = 15)
    public String structure;
    @SerializedName("child_interprets_nlg")
    @RpcFieldTag(id = 103)
    public ModelAiComm$NlgInfoV2 childInterpretsNlg;
    @RpcFieldTag(id = 5)
    public String groupWords;
    @RpcFieldTag(id = 6)
    public String interpret;
    @RpcFieldTag(id = 7)
    public String interpretCidian;
    @RpcFieldTag(id = 16)
    public String characteristic;
    @RpcFieldTag(id = 9)
    public String antonym;
    @RpcFieldTag(id = 10)
    public String refWords;
    @RpcFieldTag(id = 11)
    public String sentence;
    @RpcFieldTag(id = 26)
    public String derivation;
    @RpcFieldTag(id = 13)
    public int stroke;
    @RpcFieldTag(id = 33)
    public String pinyinSpecial;
    @RpcFieldTag(id = 3)
    public String pinyin;
    @RpcFieldTag(id = 4)
    public String pinyinEng;
    @RpcFieldTag(id = 12)
    public int status;
    @RpcFieldTag(id = 31, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Dict$TextbookGradeInfo> textbookGradeInfos;
    @RpcFieldTag(id = 30, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Dict$LevelSemanticPos> meaningPosLevelInfo;
    /**
     * video is a Model_Ai_Video$Video while writingVideos holds Model_Common$Video, so the two are
     * different types and not interchangeable.
     */
    @RpcFieldTag(id = 29)
    public Model_Ai_Video$Video video;
    @RpcFieldTag(id = 2)
    public String word;
    @RpcFieldTag(id = 1)
    public long id;
    @RpcFieldTag(id = 20)
    public String allegorical;
    @RpcFieldTag(id = 14)
    public String radical;
    @RpcFieldTag(id = 19)
    public String errorProne;
    @RpcFieldTag(id = 17)
    public String homonym;
    @RpcFieldTag(id = 18)
    public String similar;
    @RpcFieldTag(id = 32, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Common$Video> writingVideos;
    @RpcFieldTag(id = 21)
    public String writing;
    @RpcFieldTag(id = 101)
    public ModelAiComm$NlgInfoV2 nlg;
}
