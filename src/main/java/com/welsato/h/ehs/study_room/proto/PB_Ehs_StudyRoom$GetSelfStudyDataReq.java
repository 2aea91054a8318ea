/*
 * Request with no fields of its own: only the common base parameters at tag 255, which Gson reads
 * and writes under the JSON key "BaseReq".
 */
package com.welsato.h.ehs.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Ehs_StudyRoom$GetSelfStudyDataReq implements Serializable {

    public static final long serialVersionUID = 0;

    /**
     * 通用参数
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseReq baseReq;

}
