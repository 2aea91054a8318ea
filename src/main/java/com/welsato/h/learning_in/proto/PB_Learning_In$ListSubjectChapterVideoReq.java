/*
 * Request message asking for a subject chapter's video list by grade and subject, with count and
 * offset integers and the shared base request under tag 255.
 */
package com.welsato.h.learning_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
// 获取学科章节精讲视频列表
public final class PB_Learning_In$ListSubjectChapterVideoReq implements Serializable {

    public static final long serialVersionUID = 0L;

    // 年级
    @RpcFieldTag(id = 1)
    public int grade;

    // 学科
    @RpcFieldTag(id = 2)
    public int subject;

    // 视频个数
    @RpcFieldTag(id = 3)
    public int count;

    /**
     * Has no comment of its own; as an int it defaults to 0 when left unset.
     */
    @RpcFieldTag(id = 4)
    public int offset;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
