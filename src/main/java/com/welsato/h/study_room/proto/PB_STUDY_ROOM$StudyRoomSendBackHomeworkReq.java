/*
 * Request to send a homework back from a study room. It carries a mode, a message, two
 * correction-status codes and ticket options.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$StudyRoomSendBackHomeworkReq implements Serializable {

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
    public long homeworkId;
    /**
     * mode and both status fields are plain ints with no enum, so this class puts no limit on
     * their range, and an unset value is 0.
     */
    @RpcFieldTag(
            id = 2
    )
    public int mode;
    @RpcFieldTag(
            id = 3
    )
    public String message;
    @RpcFieldTag(
            id = 4
    )
    public int tutorCorrectStatus;
    /**
     * If ifCreateTicket is false, ticketId is still sent and stays 0 unless assigned. Nothing in
     * this class ties the two fields together.
     */
    @RpcFieldTag(
            id = 5
    )
    public boolean ifCreateTicket;
    @RpcFieldTag(
            id = 6
    )
    public int correctStatus;
    @RpcFieldTag(
            id = 7
    )
    public long ticketId;
    @RpcFieldTag(
            id = 8
    )
    public boolean isSpecialHomework;
}
