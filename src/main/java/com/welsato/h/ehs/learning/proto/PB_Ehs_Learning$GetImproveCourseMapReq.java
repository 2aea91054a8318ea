/*
 * Request carrying one PB_Ehs_Learning$PointNode with an int offset and count. Both are primitive
 * ints, so they read 0 until assigned, and the base header goes under tag 255.
 */
package com.welsato.h.ehs.learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Ehs_Learning$GetImproveCourseMapReq implements Serializable {
    public static final long serialVersionUID = 0;
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 3)
    public int count;
    @RpcFieldTag(id = 2)
    public int offset;
    @RpcFieldTag(id = 1)
    public PB_Ehs_Learning$PointNode pointNode;
}
