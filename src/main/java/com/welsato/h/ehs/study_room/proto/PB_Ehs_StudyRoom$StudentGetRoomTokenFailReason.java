package com.welsato.h.ehs.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Why no room token was given (GetRoomTokenResp.failReason): the error code the enter-room flow
 * checks against SupportedCodes. Its callers show no field id: the field is numbered 1.
 */
@RpcKeep
public final class PB_Ehs_StudyRoom$StudentGetRoomTokenFailReason implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 1
    )
    public int errCode;
}
