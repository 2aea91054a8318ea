/*
 * Request for a payment template, keyed by a uuid, an integer related type and a long related id,
 * and carrying a device child address plus the base request.
 */
package com.welsato.h.play_biz.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/*
 * 支付模版获取
 */
@RpcKeep
public final class PB_Play_Biz$GetPayTemplateReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /* Uuid */
    @RpcFieldTag(id = 1)
    public String uuid;
    /* 关联类型 */
    @RpcFieldTag(id = 2)
    public int relatedType;
    /* 关联ID */
    @RpcFieldTag(id = 3)
    public long relatedId;
    /* 设备子账户地址信息 */
    @RpcFieldTag(id = 4)
    public PB_Play_Biz$DeviceChildAddress deviceChildAddress;
    /**
     * Tags 1 to 4 hold the body and tag 255 the envelope, named BaseReq in JSON; numeric fields
     * start at 0 and object fields at null on a new instance.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
