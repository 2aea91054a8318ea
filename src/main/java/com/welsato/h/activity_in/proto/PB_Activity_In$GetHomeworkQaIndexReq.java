/*
 * Paged request for the homework Q&A index, holding a subject id, an offset and count for paging,
 * a query type and the BaseReq envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_In$GetHomeworkQaIndexReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 科目id
     */
    @RpcFieldTag(
            id = 1
    )
    public int subject;
    /**
     * 偏移
     */
    @RpcFieldTag(
            id = 2
    )
    public int offset;
    /**
     * 数量
     */
    @RpcFieldTag(
            id = 3
    )
    public int count;
    /**
     * 查询类型
     */
    @RpcFieldTag(
            id = 4
    )
    public int queryType;
    /**
     * All four payload fields are ints that default to 0; to get a second page of ten, set offset
     * 10 and count 10.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_Activity_In$GetHomeworkQaIndexReq() {
    }

}
