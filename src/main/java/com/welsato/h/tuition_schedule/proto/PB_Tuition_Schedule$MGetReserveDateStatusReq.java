/*
 * Request for the reserve status of several dates at once. It sends a repeated list of date longs
 * and one tuition type int, with the base request at tag 0xFF.
 */
package com.welsato.h.tuition_schedule.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Tuition_Schedule$MGetReserveDateStatusReq implements Serializable {

    public static final long serialVersionUID = 0L;

    // 日期列表
    @RpcFieldTag(id = 0x1, tag = RpcFieldTag.Label.REPEATED)
    public List<Long> datesMsec;

    // tuition_type
    @RpcFieldTag(id = 0x2)
    public int tuitionType;

    @RpcFieldTag(id = 0xFF)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

}
