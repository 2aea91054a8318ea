package com.welsato.h.ehs.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

/**
 * items is a repeated list of TorneLorStatisticItem under tag 1, and label is a single string
 * under tag 2. Both stay null when the response omits them.
 */
@RpcKeep
public final class PB_Ehs_StudyRoom$GetTorneLorStudentStatisticResp implements Serializable {

    public static final long serialVersionUID = 0;

    /**
     * 数据统计项
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<PB_Ehs_StudyRoom$TorneLorStatisticItem> items;
    /**
     * 标签
     */
    @RpcFieldTag(
            id = 2
    )
    public String label;
    /**
     * 通用应答
     */
    @SerializedName("BaseResp")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseResp baseResp;

}
