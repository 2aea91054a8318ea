/*
 * Has the same fields, ids and JSON keys as PB_QUESTION$ScanQuestionsReq: cursor, limit, a status
 * list and BaseReq.
 */
package com.welsato.h.question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_QUESTION$ScanQuestionsV2Req implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long cursor;

    @RpcFieldTag(id = 2)
    public int limit;

    /**
     * Boxed Integer status codes, so several can be sent in one request.
     */
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    public List<Integer> status;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
