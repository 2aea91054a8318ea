/*
 * Paged response for the homework Q&A index, holding a repeated list of full cards, the total, a
 * hasMore flag, the server timestamp, counts of finished and unfinished items, and the BaseResp
 * envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$HomeworkFullyCard;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Activity_In$GetHomeworkQaIndexResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 卡片列表
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Activity_In$HomeworkFullyCard> cards;
    /**
     * 总数
     */
    @RpcFieldTag(
            id = 2
    )
    public long total;
    /**
     * 是否还有更多数据
     */
    @RpcFieldTag(
            id = 3
    )
    public boolean hasMore;
    /**
     * 服务器时间戳
     */
    @RpcFieldTag(
            id = 4
    )
    public long systemTimestamp;
    /**
     * 已完成的总数
     */
    @RpcFieldTag(
            id = 5
    )
    public long finishedTotal;
    /**
     * 未完成的总数
     */
    @RpcFieldTag(
            id = 6
    )
    public long unfinishedTotal;
    /**
     * total, finishedTotal and unfinishedTotal are separate longs; this class does not check that
     * the two parts add up to total or that the size of cards matches the count requested.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_Activity_In$GetHomeworkQaIndexResp() {
    }

}
