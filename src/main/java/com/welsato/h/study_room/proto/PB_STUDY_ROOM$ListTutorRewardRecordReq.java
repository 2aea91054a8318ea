/*
 * Request with a long teacherUid and classId, a start and end value in starTimeMsec and
 * endTimeMsec, an int offset and count, and the base request at id 255.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$ListTutorRewardRecordReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long teacherUid;
    @RpcFieldTag(id = 2)
    public long classId;
    @RpcFieldTag(id = 3)
    public long starTimeMsec;
    @RpcFieldTag(id = 4)
    public long endTimeMsec;
    /**
     * Offset and count are int here, unlike the long pair used by several sibling requests.
     */
    @RpcFieldTag(id = 5)
    public int offset;
    @RpcFieldTag(id = 6)
    public int count;
    @RpcFieldTag(id = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base$BaseReq baseReq;
}
