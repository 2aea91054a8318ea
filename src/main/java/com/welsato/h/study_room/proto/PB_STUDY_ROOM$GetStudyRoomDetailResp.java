/*
 * Response message for a study room's detail. It returns the room, its tutor room, a string-keyed
 * map of tuition data, a supervising teacher and three supervision values, plus the base response.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$StudyRoomDetail;
import com.welsato.h.model_study_room.proto.Model_Study_Room$StudyRoomUser;
import com.welsato.h.model_study_room.proto.Model_Study_Room$TuitionData;
import com.welsato.h.model_study_room.proto.Model_Study_Room$TutorRoomInfo;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public final class PB_STUDY_ROOM$GetStudyRoomDetailResp implements Serializable {
    /**
     * Fixed at 0, so the Java serialization id stays stable as fields change.
     */
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public Model_Study_Room$StudyRoomDetail studyRoom;

    @RpcFieldTag(id = 2)
    public Model_Study_Room$TutorRoomInfo tutorRoom;

    /**
     * The map itself may be null when absent, and a lookup returns null for a missing key, so
     * guard both.
     */
    @RpcFieldTag(id = 3)
    public Map<String, Model_Study_Room$TuitionData> tuitionData;

    /**
     * This object field may be null when no supervising teacher is filled in.
     */
    @RpcFieldTag(id = 4)
    public Model_Study_Room$StudyRoomUser superviseTeacher;

    /**
     * superviseStatus, superviseTicketId and superviseRoomId are primitives under tags 5 to 7, so
     * unset ones read as 0 and cannot be told apart from a real zero.
     */
    @RpcFieldTag(id = 5)
    public int superviseStatus;
    @RpcFieldTag(id = 6)
    public long superviseTicketId;
    @RpcFieldTag(id = 7)
    public long superviseRoomId;

    /**
     * Gson maps this field to the JSON key "BaseResp".
     */
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

}
