/*
 * Response to the activity detail request: a repeated list of finished task ids, the remaining
 * count, a course id, then the address id and shipment number, with the shared base response at
 * 255.
 */
package com.welsato.h.launcher.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Launcher$GetChildrenActivityDetailResp implements Serializable {
    /**
     * A fixed serialVersionUID of 0L lets Java serialization read instances across builds;
     * changing it makes older serialized instances unreadable.
     */
    public static final long serialVersionUID = 0L;
    /**
     * 完成的任务id
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Long> finishedTaskIds;
    /**
     * 剩余机会次数
     */
    @RpcFieldTag(id = 2)
    public long remainTimes;
    /**
     * 课程id
     */
    @RpcFieldTag(id = 3)
    public long courseId;
    /**
     * 收货地址，当需要地址信息时才有内容
     */
    @RpcFieldTag(id = 4)
    public long addressId;
    /**
     * 物流单号，当需要地址信息时才有内容
     */
    @RpcFieldTag(id = 5)
    public String shipmentNumber;
    /**
     * Gson maps this field to the JSON key "BaseResp" rather than the Java field name.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
