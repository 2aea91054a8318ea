package com.welsato.h.self_learning.proto;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * A message of the self-learning service that TuitionRoomApi sends; none of its own fields is
 * read by a built caller yet, so it carries none.
 */
@RpcKeep
public final class Pb_Self_Learning$SetTorneLorRoomUserStatusResp implements Serializable {
    public static final long serialVersionUID = 0L;
}
