/*
 * A reply for the activity detail call, carrying the BaseResp status, a repeated list of finished
 * task ids as boxed Longs, a remaining count, course and address ids, and a shipment number
 * string.
 */
package com.dalrivo.q.speechsdk.launcher.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Launcher$GetChildrenActivityDetailResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * The elements are boxed Long, so the list can hold null entries, unlike the primitive long
     * fields below it.
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(id = 1, tag = com.bytedance.rpc.annotation.RpcFieldTag.Label.REPEATED)
    public List<Long> finishedTaskIds;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
    public long remainTimes;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
    public long courseId;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 4)
    public long addressId;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 5)
    public String shipmentNumber;

}
