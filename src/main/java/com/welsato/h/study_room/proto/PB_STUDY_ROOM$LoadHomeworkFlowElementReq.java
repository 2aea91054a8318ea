/*
 * Request naming one homework by its long id at tag 1, with the base request at tag 255; an unset
 * id stays 0.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$LoadHomeworkFlowElementReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long homeworkId;

    /**
     * Gson reads and writes this field as "BaseReq".
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_STUDY_ROOM$LoadHomeworkFlowElementReq() {
    }
}
