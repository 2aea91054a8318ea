/*
 * Response for the homework Q&A entry, holding a repeated list of homework cards, a hasMore flag,
 * a subscription flag, the server timestamp and the BaseResp envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$HomeworkCard;

import java.io.Serializable;
import java.util.List;

/**
 * The matching request has no offset or count, so this request and response pair has no fields for
 * fetching the next page that hasMore points to.
 */
@RpcKeep
public final class PB_Activity_In$GetHomeworkQaEntryResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 卡片列表
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Activity_In$HomeworkCard> cards;
    /**
     * 是否还有数据
     */
    @RpcFieldTag(
            id = 2
    )
    public boolean hasMore;
    /**
     * 是否订阅
     */
    @RpcFieldTag(
            id = 3
    )
    public boolean subscribed;
    /**
     * 服务器时间戳
     */
    @RpcFieldTag(
            id = 4
    )
    public long systemTimestamp;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_Activity_In$GetHomeworkQaEntryResp() {
    }

}
