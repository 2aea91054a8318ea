/*
 * Request body for a feedback check: a lecture id under RpcFieldTag id 1, plus the shared base
 * parameters under id 255, which Gson reads and writes under the JSON key "BaseReq".
 */
package com.welsato.h.ehs.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Ehs_StudyRoom$CheckFeedbackReq implements Serializable {

    public static final long serialVersionUID = 0;

    /**
     * 课程ID
     */
    @RpcFieldTag(
            id = 1
    )
    public long lectureId;
    /**
     * 通用参数
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseReq baseReq;

}
