package com.welsato.h.tuition_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_tuition_room.proto.Model_Tuition_Room$TuitionRoomUser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A message of the tuition room service (TuitionRoomApi): the users asked for, as the study room's
 * student tile reads them; numbered in declaration order, the common response part at tag 255 as
 * in the other messages.
 */
@RpcKeep
public final class PB_Tuition_Room$MGetTuitionRoomUserResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Tuition_Room$TuitionRoomUser> userList = new ArrayList<>();

    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
}
