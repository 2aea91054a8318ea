/*
 * Request message describing one metric (its name, a double value, string tags and an int type
 * code) plus the base request header.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public final class PB_STUDY_ROOM$EmitMetricsReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    @RpcFieldTag(
            id = 1
    )
    public String metricsName;

    @RpcFieldTag(
            id = 2
    )
    public double value;

    /**
     * tags is a Map<String, String> with no REPEATED label; it is null until assigned, and this
     * class neither copies nor checks it.
     */
    @RpcFieldTag(
            id = 3
    )
    public Map<String, String> tags;

    @RpcFieldTag(
            id = 4
    )
    public int metricsType;

    public PB_STUDY_ROOM$EmitMetricsReq() {
    }

}
