/*
 * Response message returning a long id under tag 1 and an int status under tag 2, alongside the
 * shared base response at tag 255.
 */
package com.welsato.h.tutor.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Tutor$CheckTutorStatusResp implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long tutorId;

    /**
     * Unassigned, this reads as 0, the same as an explicit zero status.
     */
    @RpcFieldTag(id = 2)
    public int status;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

}
