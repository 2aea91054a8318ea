/*
 * Requests knowledge video cards for one long chapter id with int offset and count, plus the base
 * request at tag 255.
 */
package com.welsato.h.learning_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Learning_In$GetChapterKnowledgeVideoListReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long chapterId;
    /**
     * offset is tag 2 and count is tag 3 here. ListChapterVideoReq numbers them the other way
     * round (count 2, offset 3).
     */
    @RpcFieldTag(id = 2)
    public int offset;
    @RpcFieldTag(id = 3)
    public int count;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
