/*
 * Request for organization and class data, plus the base header. It passes an int userType code
 * whose values this class doesn't define.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$GetOrgClassReq implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     用户身份
     */
    @RpcFieldTag(id = 1)
    public int userType;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
