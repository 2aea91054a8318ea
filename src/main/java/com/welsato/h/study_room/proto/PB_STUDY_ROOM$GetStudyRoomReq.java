/*
 * Request message for a page of study rooms in a class, bounded by offset and count, plus the base
 * header.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$GetStudyRoomReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * offset and count are longs; as primitives, a count left unset reads the same as an explicit
     * 0.
     */
    @RpcFieldTag(id = 1)
    public long offset;
    @RpcFieldTag(id = 2)
    public long count;
    @RpcFieldTag(id = 3)
    public long classId;

    /**
     * Gson uses the JSON key "BaseReq".
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
}
