/*
 * Response message returning a nickname, an integer reason code and a notice message model, with
 * the shared base response at tag 255.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$NoticeMessage;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Ticket$GetOperationNoticeResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * Tag 1 string; stays null if never assigned.
     */
    @RpcFieldTag(id = 1)
    public String nickName;

    // 原因
    @RpcFieldTag(id = 2)
    public int reason;

    // 消息
    @RpcFieldTag(id = 3)
    public Model_Study_Room$NoticeMessage message;
}
