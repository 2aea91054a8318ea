/*
 * Request with a long date, a long userId, a limit and offset pair, and the base request at id
 * 255.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$ListTuitionRecordReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long date;
    @RpcFieldTag(id = 2)
    public long userId;
    /**
     * This field is named limit rather than count, and it is tagged at id 3, ahead of offset at id
     * 4.
     */
    @RpcFieldTag(id = 3)
    public long limit;
    @RpcFieldTag(id = 4)
    public long offset;
    @RpcFieldTag(id = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base$BaseReq baseReq;
}
