/*
 * Holds one problem card. It has an id and content, plain and rich-text forms of the content and
 * options, answers as a string list, image and audio URLs, and NLG strings for the correct,
 * incorrect, unknown and transfer cases. Ints cover the quiz flag, effects, sequence, problem
 * total and total count. The fields are declared in alphabetical order, and ids 1 to 21 each
 * appear exactly once, so a new field would take 22.
 */
package com.dalrivo.q.speechsdk.model_ai.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Ai$ProblemCard implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 6, tag = RpcFieldTag.Label.REPEATED)
    public List<String> answer;

    @RpcFieldTag(id = 3)
    @SerializedName("audio_url")
    public String audioUrl;

    @RpcFieldTag(id = 4)
    public String content;

    @RpcFieldTag(id = 9)
    @SerializedName("correct_nlg")
    public String correctNlg;

    @RpcFieldTag(id = 1)
    public String id;

    @RpcFieldTag(id = 2)
    @SerializedName("image_url")
    public String imageUrl;

    @RpcFieldTag(id = 10)
    @SerializedName("incorrect_nlg")
    public String incorrectNlg;

    /**
     * isQuiz is an int rather than a boolean, so its JSON value must be a number. Gson will not
     * read true or false into it.
     */
    @RpcFieldTag(id = 16)
    @SerializedName("is_quiz")
    public int isQuiz;

    @RpcFieldTag(id = 14)
    @SerializedName("knowledge_name")
    public String knowledgeName;

    @RpcFieldTag(id = 12)
    public String nlg;

    @RpcFieldTag(id = 5, tag = RpcFieldTag.Label.REPEATED)
    public List<String> options;

    @RpcFieldTag(id = 21)
    @SerializedName("problem_error_hint")
    public String problemErrorHint;

    @RpcFieldTag(id = 19)
    @SerializedName("problem_seq")
    public int problemSeq;

    @RpcFieldTag(id = 20)
    @SerializedName("problem_total")
    public int problemTotal;

    /**
     * richTextContent and richTextOptions (tags 17, 18) sit beside content and options (tags 4,
     * 5), so each card can carry both a plain form and a rich-text form.
     */
    @RpcFieldTag(id = 17)
    @SerializedName("rich_text_content")
    public String richTextContent;

    @RpcFieldTag(id = 18, tag = RpcFieldTag.Label.REPEATED)
    @SerializedName("rich_text_options")
    public List<String> richTextOptions;

    @RpcFieldTag(id = 8)
    @SerializedName("show_effects")
    public int showEffects;

    @RpcFieldTag(id = 15)
    @SerializedName("total_num")
    public int totalNum;

    @RpcFieldTag(id = 13)
    @SerializedName("transfer_nlg")
    public String transferNlg;

    @RpcFieldTag(id = 11)
    @SerializedName("unknown_nlg")
    public String unknownNlg;

    @RpcFieldTag(id = 7)
    @SerializedName("unknown_option")
    public String unknownOption;

}
