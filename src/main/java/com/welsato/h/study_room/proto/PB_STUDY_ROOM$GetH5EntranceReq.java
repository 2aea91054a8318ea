/*
 * Request for the H5 entrance state of one device, keyed by a long device uid, plus the shared
 * base header.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
获取H5入口状态
 */
@RpcKeep
public final class PB_STUDY_ROOM$GetH5EntranceReq implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     设备uid
     */
    @RpcFieldTag(id = 1)
    public long deviceUid;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
