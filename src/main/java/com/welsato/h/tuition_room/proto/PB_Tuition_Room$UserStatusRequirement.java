/*
 * A one-flag message nested in TuitionRoomUserDataRequirement; need stays false, as Java booleans
 * start, unless a caller sets it.
 */
package com.welsato.h.tuition_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Whether the users' status is wanted (TuitionRoomUserDataRequirement.userStatus).
 */
@RpcKeep
public final class PB_Tuition_Room$UserStatusRequirement implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public boolean need;
}
