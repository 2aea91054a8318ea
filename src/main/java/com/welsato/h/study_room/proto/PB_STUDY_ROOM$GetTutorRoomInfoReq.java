/*
 * Request message for tutor room info, keyed by study room id, tutor room id and a uid, plus the
 * base header.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$GetTutorRoomInfoReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * All three keys are primitive longs under tags 1 to 3, so any key left unset reads as 0.
     */
    @RpcFieldTag(id = 1)
    public long studyRoomId;
    @RpcFieldTag(id = 2)
    public long tutorRoomId;
    @RpcFieldTag(id = 3)
    public long uid;

    /**
     * Gson serializes this field under the JSON key "BaseReq".
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
}
