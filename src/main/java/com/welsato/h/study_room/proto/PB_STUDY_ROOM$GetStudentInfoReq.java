/*
 * Request message that carries only the shared base header under tag 255, with no other fields for
 * the caller to set.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$GetStudentInfoReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Gson reads and writes this field under the JSON key "BaseReq" instead of the Java name.
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
}
