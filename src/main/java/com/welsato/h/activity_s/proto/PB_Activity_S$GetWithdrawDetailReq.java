/*
 * Request for the detail of a single withdrawal, chosen by withdrawId at tag 1, plus the common
 * base header.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_S$GetWithdrawDetailReq implements Serializable {

    public static final long serialVersionUID = 0L;

    /**
     * Holds 0 until set.
     */
    @RpcFieldTag(id = 1)
    public long withdrawId;

    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
}
