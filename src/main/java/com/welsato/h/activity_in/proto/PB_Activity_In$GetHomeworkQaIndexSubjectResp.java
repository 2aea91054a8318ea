/*
 * Response listing subject ids as boxed integers in a repeated field, plus the BaseResp envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

/**
 * The list holds Integer values, the same type as the int subject field that GetHomeworkQaIndexReq
 * sends.
 */
@RpcKeep
public final class PB_Activity_In$GetHomeworkQaIndexSubjectResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 科目列表
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Integer> subjects;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_Activity_In$GetHomeworkQaIndexSubjectResp() {
    }

}
