/*
 * Startup request that sends a grade id and a board code as ints, beside BaseReq.
 */
package com.taldatec.user.ops.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.taldatec.user.comm_base.proto.PB_Base$BaseReq;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_Ops$InStartupReq implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    /**
     * Tag 102 sits well apart from gradeId's tag 1; fields are matched by tag, so both sides must
     * use the same ids.
     */
    @RpcFieldTag(id = 102)
    public int board;
    @RpcFieldTag(id = 1)
    public int gradeId;

    public PB_Ops$InStartupReq() {
    }
}
