/*
 * Request holding one object id at tag 1; it has no BaseReq field, and an unset id stays 0.
 */
package com.welsato.h.comm_req.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_CommReq$LoadReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long objId;



    public PB_CommReq$LoadReq() {
    }
}
