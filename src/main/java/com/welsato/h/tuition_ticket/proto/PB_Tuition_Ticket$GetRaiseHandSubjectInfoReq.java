/*
 * Request message carrying a repeated list of integer subject codes and the shared base request at
 * tag 255.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Tuition_Ticket$GetRaiseHandSubjectInfoReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * The REPEATED label marks a list field; boxed Integer is needed because Java generics cannot
     * hold int.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Integer> subjects;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
