package com.welsato.h.ehs.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_tuition_room.proto.Model_Tuition_Room$TuitionRoomUser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Response of the ehs study room endpoint that EhsApi posts it to (ScanTorneLorUser), with the
 * fields its callers use; the callers show no wire tags, so they are numbered in declaration
 * order. The common response part sits at tag 255 as in the other messages of this module.
 */
@RpcKeep
public final class PB_Ehs_StudyRoom$ScanTorneLorUserResp implements Serializable {

    public static final long serialVersionUID = 0;

    @RpcFieldTag(
            id = 1
    )
    public long total;

    @RpcFieldTag(
            id = 2,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<PB_Ehs_StudyRoom$TorneLorBeginTime> torneLorBeginTimes;

    /**
     * The users of the room (the study room view model lists them and finds the current user
     * among them); an absent list reads as empty.
     */
    @RpcFieldTag(
            id = 3,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Tuition_Room$TuitionRoomUser> userList = new ArrayList<>();

    /**
     * 通用参数
     */
    @SerializedName("BaseResp")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseResp baseResp;
}
