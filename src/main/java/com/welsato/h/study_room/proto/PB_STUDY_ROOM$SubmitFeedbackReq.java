/*
 * Feedback submission for a study room: a type code, the room id, the students concerned, an app
 * id, free text, the teacher's name and when it happened.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_STUDY_ROOM$SubmitFeedbackReq implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName(
            value = "BaseReq"
    )
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(
            id = 1
    )
    public int feedbackType;
    @RpcFieldTag(
            id = 2
    )
    public long roomId;
    /**
     * The elements are boxed Long, so the list can hold null entries. The field itself is null
     * rather than empty when unset.
     */
    @RpcFieldTag(
            id = 3,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Long> studentIds;
    /**
     * An int code, unlike the long ids around it; 0 marks an unset value.
     */
    @RpcFieldTag(
            id = 4
    )
    public int studentAppId;
    @RpcFieldTag(
            id = 5
    )
    public String description;
    @RpcFieldTag(
            id = 6
    )
    public String teacherName;
    /**
     * Held in a long. An int millisecond count would wrap past 2,147,483,647, roughly 24.8 days.
     */
    @RpcFieldTag(
            id = 7
    )
    public long happenedTimeMsec;
}
