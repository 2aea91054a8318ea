/*
 * Request carrying a date value in dateSec, long offset and count, a listAll flag and the base
 * request at id 255.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$ListHomeworkFlowByDateReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long dateSec;
    /**
     * Offset and count are long here, unlike the int pair used in some other requests of this
     * package.
     */
    @RpcFieldTag(id = 2)
    public long offset;
    @RpcFieldTag(id = 3)
    public long count;
    @RpcFieldTag(id = 4)
    public boolean listAll;
    @RpcFieldTag(id = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base$BaseReq baseReq;
}
