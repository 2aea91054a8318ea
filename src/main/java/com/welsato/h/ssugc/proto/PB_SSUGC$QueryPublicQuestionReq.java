/*
 * Request for public question cards filtered by grade and subject lists, paged by a long limit and
 * offset, with the shared base request.
 */
package com.welsato.h.ssugc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_SSUGC$QueryPublicQuestionReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Integer> grades;

    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<Integer> subjects;

    /**
     * Limit and offset are longs that default to zero. No code here keeps them non-negative or
     * bounds the limit.
     */
    @RpcFieldTag(id = 3)
    public long limit;

    @RpcFieldTag(id = 4)
    public long offset;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
