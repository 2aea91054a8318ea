/*
 * Response message for joining a study room. It carries an auto-raise-hand flag, raise-hand info,
 * a first-join flag and the base response.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$RaiseHandsStudent;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$JoinStudyRoomResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * autoRaiseHand and isFirstJoin are primitives, so an unset one reads as false, the same as an
     * explicit false.
     */
    @RpcFieldTag(id = 1)
    public boolean autoRaiseHand;
    /**
     * This object field may be null, so check it before reading raise-hand details.
     */
    @RpcFieldTag(id = 2)
    public Model_Study_Room$RaiseHandsStudent raiseHandInfo;
    @RpcFieldTag(id = 3)
    public boolean isFirstJoin;


    /**
     * Gson uses the JSON key "BaseResp".
     */
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
}
