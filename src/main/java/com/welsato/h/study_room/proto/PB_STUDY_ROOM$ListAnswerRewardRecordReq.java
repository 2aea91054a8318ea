/*
 * Request message that lists answer reward records for a teacher. It filters by studentSn and a
 * start/end time window, pages by offset and count, and carries the base header.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$ListAnswerRewardRecordReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long teacherUid;

    /**
     * studentSn is the only String field here, so it alone can be null rather than a default
     * value.
     */
    @RpcFieldTag(id = 2)
    public String studentSn;

    /**
     * starTimeMsec and endTimeMsec bound the window as primitive longs, so an unset bound reads as
     * 0.
     */
    @RpcFieldTag(id = 3)
    public long starTimeMsec;

    @RpcFieldTag(id = 4)
    public long endTimeMsec;

    /**
     * offset and count are ints here, not longs as in the study room list request.
     */
    @RpcFieldTag(id = 5)
    public int offset;

    @RpcFieldTag(id = 6)
    public int count;

    /**
     * Gson uses the JSON key "BaseReq".
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
}
