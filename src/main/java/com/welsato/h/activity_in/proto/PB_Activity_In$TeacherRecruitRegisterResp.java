/*
 * Response to the recruitment registration, carrying only the BaseResp envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_In$TeacherRecruitRegisterResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * There is no payload field; Gson uses the key BaseResp.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_Activity_In$TeacherRecruitRegisterResp() {
    }

}
