/*
 * Looks up an activity's basic information by an integer code rather than a long id, with the
 * shared request header at tag 255 under the JSON key BaseReq.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_S$GetBasicActivityInfoReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public int code;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
