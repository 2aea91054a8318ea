/*
 * Response returning a page of question threads, a has-more flag, a long total and the shared base
 * response.
 */
package com.welsato.h.ssugc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcQuestionThread;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_SSUGC$QueryMyAnswerResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_SSUGC$UgcQuestionThread> questionThreads;

    /**
     * hasMore and total are separate fields. Nothing here derives either one from the other or
     * from the list size.
     */
    @RpcFieldTag(id = 2)
    public boolean hasMore;

    @RpcFieldTag(id = 3)
    public long total;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
