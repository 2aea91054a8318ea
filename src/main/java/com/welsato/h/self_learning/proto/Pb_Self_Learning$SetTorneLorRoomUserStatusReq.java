package com.welsato.h.self_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Sets the current user's status in a self-learning room (the study room view model sends 2 when
 * the homework check is completed, 1 when not); the callers show no wire tags, so the fields are
 * numbered in declaration order.
 */
@RpcKeep
public final class Pb_Self_Learning$SetTorneLorRoomUserStatusReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long roomId;

    @RpcFieldTag(id = 2)
    public int newStatus;
}
