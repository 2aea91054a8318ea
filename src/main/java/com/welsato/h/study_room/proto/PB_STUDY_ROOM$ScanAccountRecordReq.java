/*
 * Holds a query made of offset and count ints, a teacher id, and a start and end time as longs, at
 * wire ids 1 to 5, with the shared BaseReq at id 255.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$ScanAccountRecordReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public int offset;
    @RpcFieldTag(id = 2)
    public int count;
    @RpcFieldTag(id = 3)
    public long teacherId;
    /**
     * Both time bounds are plain longs, and nothing here checks that startTime is not after
     * endTime; unset bounds stay 0.
     */
    @RpcFieldTag(id = 4)
    public long startTime;
    @RpcFieldTag(id = 5)
    public long endTime;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
