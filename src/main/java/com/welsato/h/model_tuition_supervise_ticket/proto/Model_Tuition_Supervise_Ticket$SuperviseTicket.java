/*
 * Plain data holder for a supervise ticket, carried over an RPC layer that pairs each public field
 * with the numeric id in its RpcFieldTag annotation. It has no methods, so callers read and write
 * the fields directly, and any field never set keeps its Java default of 0, false or null.
 */
package com.welsato.h.model_tuition_supervise_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_study_room.proto.Model_Study_Room$StudentPicture;
import com.welsato.h.model_tuition_course.proto.Model_Tuition_Course$TuitionCourseAlarm;
import com.welsato.h.model_tuition_course.proto.Model_Tuition_Course$TuitionCourseServiceInfo;
import com.welsato.h.model_user.proto.Model_User$LiteUserInfo;

import java.io.Serializable;

@RpcKeep
public final class Model_Tuition_Supervise_Ticket$SuperviseTicket implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Ids 1 to 16 are each used once in this class, so a new field needs an id that is not already
     * taken.
     */
    @RpcFieldTag(id = 1)
    public long ticketId;
    @RpcFieldTag(id = 2)
    public long assignTimeMsec;
    @RpcFieldTag(id = 3)
    public long suggestStartTimeMsec;
    @RpcFieldTag(id = 4)
    public long suggestEndTimeMsec;
    @RpcFieldTag(id = 5)
    public long invalidTimeMsec;
    @RpcFieldTag(id = 6)
    public int pickUpTimeIntervalSec;
    @RpcFieldTag(id = 7)
    public Model_User$LiteUserInfo user;
    @RpcFieldTag(id = 8)
    public Model_Study_Room$StudentPicture image;
    /**
     * Two separate int codes are carried, status at tag 9 and ticketStatus at tag 12; nothing in
     * this class ties them together or limits their ranges.
     */
    @RpcFieldTag(id = 9)
    public int status;
    @RpcFieldTag(id = 10)
    public long roomId;
    @RpcFieldTag(id = 11)
    public Model_Tuition_Course$TuitionCourseAlarm alarm;
    @RpcFieldTag(id = 12)
    public int ticketStatus;
    @RpcFieldTag(id = 13)
    public boolean isSuperviseConfigOpen;
    @RpcFieldTag(id = 14)
    public boolean isInTuitionTicket;
    @RpcFieldTag(id = 15)
    public long answerTimeMsec;
    @RpcFieldTag(id = 16)
    public Model_Tuition_Course$TuitionCourseServiceInfo courseServiceInfo;
}
