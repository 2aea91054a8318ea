/*
 * Request message for a study room's detail, keyed by study room id, tutor room id with its reuse
 * count, class id and an int org type, plus the base header.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$GetStudyRoomDetailReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long studyRoomId;

    /**
     * tutorRoomId and tutorRoomReuseTimes travel together as tags 2 and 3; as primitives, either
     * one reads as 0 when unset.
     */
    @RpcFieldTag(id = 2)
    public long tutorRoomId;
    @RpcFieldTag(id = 3)
    public long tutorRoomReuseTimes;
    @RpcFieldTag(id = 4)
    public long classId;
    /**
     * orgType is an int, unlike the long keys before it.
     */
    @RpcFieldTag(id = 5)
    public int orgType;

    /**
     * Gson serializes this under the JSON key "BaseReq".
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

}
