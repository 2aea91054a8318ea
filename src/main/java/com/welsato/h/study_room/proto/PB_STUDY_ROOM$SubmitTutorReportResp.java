/*
 * Reply to a tutor report submission. It returns the report id as a long, which is 0 when the
 * field is absent.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$SubmitTutorReportResp implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName(
            value = "BaseResp"
    )
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(
            id = 1
    )
    public long reportId;
}
