/*
 * Requests one object by its long id; when the field is never set, objId defaults to 0.
 */
package com.dalrivo.q.speechsdk.comm_req.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_CommReq$LoadReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public long objId;

    public PB_CommReq$LoadReq() {
    }
}
