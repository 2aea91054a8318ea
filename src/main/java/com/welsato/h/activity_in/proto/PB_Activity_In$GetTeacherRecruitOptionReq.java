/*
 * Request for the teacher recruitment option lists; it carries only the BaseReq envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_In$GetTeacherRecruitOptionReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Gson uses the key BaseReq, and no filter fields come with it.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_Activity_In$GetTeacherRecruitOptionReq() {
    }

}
