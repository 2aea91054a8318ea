/*
 * Holds no fields, so it serializes to an empty object and carries no data beyond its type.
 */
package com.dalrivo.q.speechsdk.comm_base.proto;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Base$BaseReq implements Serializable {
    public static final long serialVersionUID = 0L;

    public PB_Base$BaseReq() {
    }
}
