/*
 * Request to enter a classroom that names a room and a class; the shared base request uses tag
 * 255, well above the message's own tags 1 and 2.
 */
package com.welsato.h.npy.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_NPY$EnterNPYClassroomReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long roomID;
    @RpcFieldTag(id = 2)
    public long classID;
    /**
     * Gson writes this field under the JSON key BaseReq rather than the Java field name.
     */
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
