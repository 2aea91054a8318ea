package com.welsato.h.comm_base.proto;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Has no fields; requests carry it under tag 255 as the common envelope.
 */
@RpcKeep
public final class PB_Base$BaseReq implements Serializable {
    public static final long serialVersionUID = 0L;
}
