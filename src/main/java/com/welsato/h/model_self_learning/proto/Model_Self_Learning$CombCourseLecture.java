package com.welsato.h.model_self_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_tuition_course.proto.Model_Tuition_Course$Lecture;
import com.welsato.h.model_tuition_room.proto.Model_Tuition_Room$RoomInfo;

import java.io.Serializable;

/**
 * The fields that the study room widgets read (RoomWidgetInfoBean); the tags follow their order.
 * Reservation status 1 is subscribed.
 */
@RpcKeep
public final class Model_Self_Learning$CombCourseLecture implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public Model_Tuition_Course$Lecture lecture;

    @RpcFieldTag(id = 2)
    public Model_Tuition_Room$RoomInfo roomInfo;

    @RpcFieldTag(id = 3)
    public int reservationStatus;

    @RpcFieldTag(id = 4)
    public long reservationParticipantCount;
}
