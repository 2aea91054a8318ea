/*
 * Requests chapter videos by int grade and subject, with a long videoId and an int count, plus the
 * base request.
 */
package com.welsato.h.learning_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Learning_In$QueryNextChapterVideoReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public int grade;
    @RpcFieldTag(id = 2)
    public int subject;
    /**
     * A long here, while ChapterVideo.videoId is a String, so passing that value needs a parse to
     * long first.
     */
    @RpcFieldTag(id = 3)
    public long videoId;
    @RpcFieldTag(id = 4)
    public int count;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
