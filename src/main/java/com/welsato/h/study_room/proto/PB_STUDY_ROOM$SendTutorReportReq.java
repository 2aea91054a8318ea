/*
 * Carries one long reportId at wire id 1 and the shared BaseReq, which Gson reads and writes under
 * the key BaseReq.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$SendTutorReportReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long reportId;
    @RpcFieldTag(id = 2)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
