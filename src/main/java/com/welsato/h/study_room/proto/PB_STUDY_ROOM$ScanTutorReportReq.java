/*
 * Carries a report query at ids 1 to 6, plus BaseReq at id 255. It holds offset and count ints, a
 * user id, a day value as a long, and the boolean flags withRecalled and withDraft.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$ScanTutorReportReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public int offset;
    @RpcFieldTag(id = 2)
    public int count;
    @RpcFieldTag(id = 3)
    public long userId;
    @RpcFieldTag(id = 4)
    public long day;
    /**
     * Both flags are primitive booleans, so a flag the caller never sets is sent as false.
     */
    @RpcFieldTag(id = 5)
    public boolean withRecalled;
    @RpcFieldTag(id = 6)
    public boolean withDraft;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
