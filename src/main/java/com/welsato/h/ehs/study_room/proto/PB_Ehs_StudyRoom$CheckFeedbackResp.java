/*
 * Reply to a feedback check: a single boolean at tag 1 that stays false unless set, since Java
 * starts primitive fields at false, and the base response at tag 255 under the JSON key
 * "BaseResp".
 */
package com.welsato.h.ehs.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Ehs_StudyRoom$CheckFeedbackResp implements Serializable {

    public static final long serialVersionUID = 0;

    /**
     * 是否显示反馈输入窗
     */
    @RpcFieldTag(
            id = 1
    )
    public boolean result;
    /**
     * 通用参数
     */
    @SerializedName("BaseResp")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseResp baseResp;

}
