package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/**
 * Whether the pad is bound (isBind) and may use the device (checkPermission). No caller shows the wire tags, so they are numbered in declaration order.
 */
@RpcKeep
public final class PB_Activity_S$CheckPadBindMiviBexResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public boolean isBind;
    @RpcFieldTag(id = 2)
    public boolean checkPermission;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
