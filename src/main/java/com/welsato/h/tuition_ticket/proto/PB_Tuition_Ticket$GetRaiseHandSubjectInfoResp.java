/*
 * Response message returning a repeated list of subject info models at tag 1 and the shared base
 * response at tag 255.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_tuition_ticket.proto.Model_Tuition_Ticket$RaiseHandSubjectInfo;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Tuition_Ticket$GetRaiseHandSubjectInfoResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * REPEATED marks this as a list field; it is null, not empty, until assigned.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Tuition_Ticket$RaiseHandSubjectInfo> infos;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
