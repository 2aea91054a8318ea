/*
 * Plain data holder for an RPC request; each public field is bound to a numeric id through
 * RpcFieldTag, and the shared base request sits at id 255 under the Gson key "BaseReq".
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$ListCommonRewardRecordReq implements Serializable {
    /**
     * Java serialization compares this value when reading a stored object back, so changing it
     * breaks reading earlier serialized forms.
     */
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long teacherUid;
    @RpcFieldTag(id = 2)
    public int offset;
    @RpcFieldTag(id = 3)
    public int count;
    @RpcFieldTag(id = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base$BaseReq baseReq;
}
