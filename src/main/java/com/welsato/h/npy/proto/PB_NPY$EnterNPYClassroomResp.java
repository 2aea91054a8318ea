/*
 * Reply to entering a classroom, carrying a student id, the room id and a token string, with the
 * shared base response at tag 255.
 */
package com.welsato.h.npy.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_NPY$EnterNPYClassroomResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long studentID;
    @RpcFieldTag(id = 2)
    public long roomID;
    /**
     * The token is null unless it is assigned, so check it before use.
     */
    @RpcFieldTag(id = 3)
    public String token;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
