/*
 * A short summary of a Chinese word, used by ChineseDetail for its homonyms and similars lists. It
 * keeps id, word, pinyin, group words and stroke from the detail form, adds a multitone flag, and
 * carries display fields keyed show_words and show_interprets under tags 100 and 101.
 */
package com.dalrivo.q.speechsdk.model_ai_dict.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm$HighlightTexts;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Ai_Dict$ChinesePreview implements Serializable {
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
        id = 4,
        tag = RpcFieldTag.Label.REPEATED
    )
    @SerializedName("group_words")
    public List<String> groupWords;
    @RpcFieldTag(
        id = 10
    )
    public int stroke;
    @RpcFieldTag(
        id = 11
    )
    @SerializedName("pinyin_special")
    public String pinyinSpecial;
    /**
     * Defaults to false when never set, so absence cannot be told apart from an explicit false.
     */
    @RpcFieldTag(
        id = 12
    )
    public boolean multitone;
    @RpcFieldTag(
        id = 100
    )
    @SerializedName("show_words")
    public ModelAiComm$HighlightTexts showWords;
    @RpcFieldTag(
        id = 101
    )
    @SerializedName("show_interprets")
    public String showInterprets;

    public Model_Ai_Dict$ChinesePreview() {
    }
}
