/*
 * A poem record that keeps its text fields beside nested author, media, video and NlgInfo objects,
 * all public and tagged with RPC field ids 1 to 14.
 */
package com.dalrivo.q.speechsdk.model_poem.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_ai.proto.Model_Ai_Nlg$NlgInfo;
import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm$Media;
import com.dalrivo.q.speechsdk.model_ai_video.proto.Model_Ai_Video$Video;

import java.io.Serializable;

/**
 * 古诗词
 */
@RpcKeep
public final class Model_Poem$Poem implements Serializable {

    @RpcFieldTag(id = 10)
    public Model_Ai_Nlg$NlgInfo poemSpeaks;

    @RpcFieldTag(id = 14)
    @SerializedName("media_info")
    public ModelAiComm$Media mediaInfo;

    @RpcFieldTag(id = 4)
    public String content;

    @RpcFieldTag(id = 12)
    public Model_Ai_Video$Video video;

    /**
     * This plain author string sits beside the structured authorInfo record at tag 9, and nothing
     * here keeps the two in step.
     */
    @RpcFieldTag(id = 2)
    public String author;

    @RpcFieldTag(id = 1)
    public String title;

    @RpcFieldTag(id = 13)
    public String translationUgcName;

    @RpcFieldTag(id = 6)
    public String annotation;

    @RpcFieldTag(id = 5)
    public String translation;

    @RpcFieldTag(id = 9)
    public Model_Poem$Author authorInfo;

    @RpcFieldTag(id = 11)
    public String ttsConf;

    @RpcFieldTag(id = 7)
    public String authorDetail;

    @RpcFieldTag(id = 8)
    public long id;

    /**
     * A dynasty string kept apart from the dynasty field of the nested Author record.
     */
    @RpcFieldTag(id = 3)
    public String dynasty;

    public static final long serialVersionUID = 0L;
}
